/*
 * Address form opened during checkout. It reuses AddressActivity but gets its presenter under the
 * CheckoutAddress qualifier from the activity component that CheckoutActivity stores in the
 * application. Both starting intents carry the view state and address type, and the second also
 * carries an invoice address.
 */
package pl.cysator.answer.checkout.view;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.address.view.AddressActivity;
import pl.cysator.answer.common.di.annotations.CheckoutAddress;

public class CheckoutAddressActivity extends AddressActivity {

    public static final String TAG = "CheckoutAddressActivity";

    @Inject
    @CheckoutAddress
    AddressMvp.AddressPresenter presenter;

    /**
     * Used when no existing address is passed, for example when adding a new one; only the state
     * and type extras are set.
     */
    public static Intent getStartingIntent(Context context, AddressActivity.AddressViewState state, AddressType addressType) {
        Intent intent = new Intent(context, CheckoutAddressActivity.class);
        intent.putExtra("ADDRESS_VIEW_STATE", state);
        intent.putExtra("ADDRESS_VIEW_TYPE", addressType);
        return intent;
    }

    /**
     * Also puts the given address under the "ADDRESS" extra, alongside the same state and type
     * keys.
     */
    public static Intent getStartingIntent(Context context, AddressActivity.AddressViewState state, InvoiceAddress address, AddressType addressType) {
        Intent intent = new Intent(context, CheckoutAddressActivity.class);
        intent.putExtra("ADDRESS_VIEW_STATE", state);
        intent.putExtra("ADDRESS_VIEW_TYPE", addressType);
        intent.putExtra("ADDRESS", address);
        return intent;
    }

    @Override
    public AddressMvp.AddressPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initInjections() {
        // Relies on the component that CheckoutActivity.initInjections stores and its onDestroy
        // clears, so this activity is injected only while a CheckoutActivity holds one.
        AnswearApp.get(this).getCheckoutActivityComponent().inject(this);
    }
}
