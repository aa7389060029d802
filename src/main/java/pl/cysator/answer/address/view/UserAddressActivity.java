/*
 * An AddressActivity subclass that supplies a user-address presenter and builds the Intents that
 * start it. Each Intent carries the view state and address type under fixed string keys, and one
 * overload also carries an InvoiceAddress under "ADDRESS". The presenter field is filled by Dagger
 * in initInjections, and getPresenter hands it to the base class.
 */
package pl.cysator.answer.address.view;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.common.di.annotations.UserAddressPresenter;

public class UserAddressActivity extends AddressActivity {

    public static final String TAG = "UserAddressActivity";

    /**
     * The qualifier picks which presenter binding Dagger injects into this field.
     */
    @Inject
    @UserAddressPresenter
    pl.cysator.answer.address.mvp.UserAddressPresenter presenter;

    public static Intent getStartingIntent(Context context, AddressViewState viewState, AddressType addressType) {
        Intent intent = new Intent(context, UserAddressActivity.class);
        intent.putExtra("ADDRESS_VIEW_STATE", viewState);
        intent.putExtra("ADDRESS_VIEW_TYPE", addressType);

        return intent;
    }

    public static Intent getStartingIntent(Context context, AddressViewState viewState, InvoiceAddress address,
                                           AddressType addressType) {
        Intent intent = new Intent(context, UserAddressActivity.class);
        intent.putExtra("ADDRESS_VIEW_STATE", viewState);
        intent.putExtra("ADDRESS_VIEW_TYPE", addressType);
        intent.putExtra("ADDRESS", address);

        return intent;
    }

    @Override
    public AddressMvp.AddressPresenter getPresenter() {
        // Returns null until initInjections has run.
        return presenter;
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }
}
