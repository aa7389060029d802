/*
 * Contract through which DeliveryInvoiceInfoPresenter shows the invoice address, checkbox state
 * and info text, plus hooks for events, delete confirmation and errors.
 */
package pl.cysator.answer.checkout.mvp;

import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface DeliveryInvoiceView extends MvpView {
    void provideInvoiceAddress(InvoiceAddress invoiceAddress);

    void hideInvoice();

    void setInvoiceSelected(boolean invoiceSelected);

    boolean isInvoiceChecked();

    void confirmDelete(Runnable run);

    void showInfo(String info);

    void showEmptyInfo();

    void showEmptyInvoice();

    void sendEventAddInvoiceSuccess();

    void showRemoveInvoiceError();

}
