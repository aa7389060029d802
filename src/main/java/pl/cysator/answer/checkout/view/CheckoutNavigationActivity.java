/*
 * Base for checkout activities that react to an address change and advance past a given checkout
 * id.
 */
package pl.cysator.answer.checkout.view;

import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.common.mvp.view.MvpView;

public abstract class CheckoutNavigationActivity<V extends MvpView> extends MvpActivity<V> {

    public abstract void onAddressChanged();

    public abstract void goNext(String checkoutId);

}
