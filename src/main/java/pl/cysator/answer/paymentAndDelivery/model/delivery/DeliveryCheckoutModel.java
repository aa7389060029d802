/*
 * Holds the state of the delivery step of checkout. It keeps a default and an alternative delivery
 * address with a flag choosing between them, an optional invoice address with its flag, a
 * free-text note, a selected region pair, a pickup point id, the chosen delivery option and a
 * save-as-default flag. Callers fill it through setters; the only value derived from the others is
 * the selected delivery address.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

import androidx.core.util.Pair;

import pl.cysator.answer.address.model.InvoiceAddress;

public class DeliveryCheckoutModel {
    public static final String TAG = "DeliveryCheckoutModel";
    /**
     * Address used for delivery while isOtherSelected is false.
     */
    private InvoiceAddress defaultAddress;
    /**
     * Address used instead of defaultAddress once isOtherSelected is true.
     */
    private InvoiceAddress otherAddress;
    private InvoiceAddress invoiceAddress;
    private boolean isOtherSelected;
    private boolean isInvoiceSelected;
    private String info;
    private Pair<String, String> selectedRegion;
    private String deliveryPointId;

    private DeliveryItem selectedDelivery;

    private boolean setAsDefault;

    /**
     * Leaves every field null or false until the setters fill them.
     */
    public DeliveryCheckoutModel() {

    }

    /**
     * Sets only the two addresses and the switch between them. The invoice fields, note, region,
     * point id and chosen delivery stay null or false.
     */
    public DeliveryCheckoutModel(InvoiceAddress defaultAddress, InvoiceAddress otherAddress, boolean isOtherSelected) {
        this.defaultAddress = defaultAddress;
        this.otherAddress = otherAddress;
        this.isOtherSelected = isOtherSelected;
    }

    public boolean isInvoiceSelected() {
        return isInvoiceSelected;
    }

    public Pair<String, String> getSelectedRegion() {
        return selectedRegion;
    }

    public InvoiceAddress getInvoiceAddress() {
        return invoiceAddress;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public InvoiceAddress getDefaultAddress() {
        return defaultAddress;
    }

    public InvoiceAddress getOtherAddress() {
        return otherAddress;
    }

    public DeliveryItem getSelectedDelivery() {
        return selectedDelivery;
    }

    public boolean isOtherSelected() {
        return isOtherSelected;
    }

    public boolean isSetAsDefault() {
        return setAsDefault;
    }

    public void setDefaultAddress(InvoiceAddress defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setOtherAddress(InvoiceAddress otherAddress) {
        this.otherAddress = otherAddress;
    }

    public void setSelectedDelivery(DeliveryItem selectedDelivery) {
        this.selectedDelivery = selectedDelivery;
    }

    public void setOtherSelected(boolean otherSelected) {
        isOtherSelected = otherSelected;
    }

    public void setInvoiceAddress(InvoiceAddress invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setSelectedRegion(Pair<String, String> selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public void setInvoiceSelected(boolean invoiceSelected) {
        isInvoiceSelected = invoiceSelected;
    }

    public void setSetAsDefault(boolean setAsDefault) {
        this.setAsDefault = setAsDefault;
    }

    /**
     * Picks the address by the flag alone. With isOtherSelected true it returns otherAddress even
     * when that is null, and never falls back to defaultAddress.
     */
    public InvoiceAddress getSelectedDeliveryAddress() {
        return isOtherSelected ? otherAddress : defaultAddress;
    }

    public String getDeliveryPointId() {
        return deliveryPointId;
    }

    public void setDeliveryPointId(String deliveryPointId) {
        this.deliveryPointId = deliveryPointId;
    }
}
