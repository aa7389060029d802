/*
 * Adapts the sectioned delivery list for a RecyclerView, inserting one extra extension row
 * directly after whichever model is checked. The base HeaderRecyclerAdapter renders headers and
 * items. This class shifts positions past the extension back by one and picks an address or
 * pickup-point extension from the matching DeliveryItem. It binds error flags set by the fragment
 * into the extension views on each bind. Selection is read from the models' checked flags, so each
 * lookup rescans the list, and the flags reach the screen only after the caller notifies a data
 * change.
 */
package pl.cysator.answer.checkout.delivery.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.checkout.view.DeliveryAddressExtensionView;
import pl.cysator.answer.checkout.view.DeliveryPointExtensionView;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryType;
import pl.cysator.answer.paymentAndDelivery.view.HeaderRecyclerAdapter;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public class DeliverySectionAdapter extends HeaderRecyclerAdapter {

    public static final String TAG = "DeliverySectionAdapter";

    /**
     * Extra view types handled here; any other type is created and bound by the base adapter.
     */
    public static final int ADDRESS_EXTENSION_VIEW_TYPE = 10;
    public static final int POINT_EXTENSION_VIEW_TYPE = 11;

    public final List<SectionModel> sectionModels;
    /**
     * Holds the most recently inflated address extension; enableSelectedAddressFieldErrorState
     * reads it to see which address option is active.
     */
    public DeliveryAddressExtensionView addressExtensionView;
    private DeliveryPointExtensionView pointExtensionView;
    private final CheckoutActivityComponent checkoutComponent;
    private final List<DeliveryItem> deliveryItems;

    private AnimationListener animationListener;

    private boolean addressFieldErrorState;
    private boolean additionalAddressFieldErrorState;
    private boolean pickupPointFieldErrorState;
    private boolean invoiceFieldErrorState;
    /**
     * The two filled-address flags are set together by enableSelectedAddressFieldErrorState, which
     * keeps at most one of them true.
     */
    private boolean filledAddressFieldErrorState;
    private boolean filledAdditionalAddressFieldErrorState;

    public DeliverySectionAdapter(List<SectionModel> sectionModels,
                                  List<DeliveryItem> deliveryItems,
                                  CheckoutActivityComponent checkoutComponent) {
        super(sectionModels);
        this.sectionModels = sectionModels;
        this.checkoutComponent = checkoutComponent;
        this.deliveryItems = deliveryItems;
    }

    /**
     * Maps an adapter position back to a model index by skipping the extension row; with model 2
     * checked, position 3 is the extension and position 5 maps to model 4, while positions 0 to 2
     * are unchanged.
     */
    private int recalculatePosition(int position) {
        if (hasAnyItemSelected() && getSelectedItemPosition() < position)
            return position - 1;
        else
            return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflated extension is kept in a field and given the component before use.
        if (viewType == ADDRESS_EXTENSION_VIEW_TYPE) {
            addressExtensionView = (DeliveryAddressExtensionView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_delivery_extension, parent, false);
            addressExtensionView.withComponent(checkoutComponent);
            return new SimpleViewHolder(addressExtensionView);
        } else if (viewType == POINT_EXTENSION_VIEW_TYPE) {
            pointExtensionView = (DeliveryPointExtensionView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_delivery_point_extension, parent, false);
            pointExtensionView.withComponent(checkoutComponent);
            return new SimpleViewHolder(pointExtensionView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ADDRESS_EXTENSION_VIEW_TYPE) {
            setupAddressCellView((DeliveryAddressExtensionView) holder.itemView, position);
        } else if (getItemViewType(position) == POINT_EXTENSION_VIEW_TYPE) {
            setupPickupPointCellView((DeliveryPointExtensionView) holder.itemView, position);
        } else {
            //reindex position in case extension appears on list
            setupSectionCellView(holder, position);
        }
    }

    private void setupAddressCellView(DeliveryAddressExtensionView extensionView, int position) {
        extensionView.setSeparatorVisible(shouldShowSeparator(position));
        extensionView.setAnimationListener(animationListener);
        extensionView.enableAddressErrorState(addressFieldErrorState);
        extensionView.enableAdditionalAddressErrorState(additionalAddressFieldErrorState);
        extensionView.enableInvoiceErrorState(invoiceFieldErrorState);
        extensionView.enableFilledAddressErrorState(filledAddressFieldErrorState);
        extensionView.enableFilledAdditionalAddressErrorState(filledAdditionalAddressFieldErrorState);
        extensionView.hideLoading();
    }

    private void setupPickupPointCellView(DeliveryPointExtensionView extensionView, int position) {
        extensionView.setSeparatorVisible(shouldShowSeparator(position));
        // position - 1 is the checked model, which sits just above its extension row.
        extensionView.extensionFor(sectionModels.get(position - 1));
        extensionView.enablePickupPointErrorState(pickupPointFieldErrorState);
        extensionView.enableInvoiceErrorState(invoiceFieldErrorState);
    }

    private void setupSectionCellView(RecyclerView.ViewHolder holder, int position) {
        // Section rows at or after the extension read the model one index earlier.
        SectionModel section = recyclerModels.get(recalculatePosition(position));
        if (holder instanceof ItemViewHolder) {
            populateItemWithEnableFlag((ItemViewHolder) holder, recalculatePosition(position), section, section.isEnabled());
        } else {
            populateHeader(holder, section);
        }
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Called only for extension rows, where the raw position indexes the model shown just below
     * the extension; the separator is hidden when that model is a header or the extension is last.
     * The last-row test comes first, so an extension after the final model never reads past the
     * list.
     */
    private boolean shouldShowSeparator(int position) {
        return position != getItemCount() - 1 && !sectionModels.get(position).isSection();
    }

    // The row right after the checked item holds its extension view
    @Override
    public int getItemViewType(int position) {
        if (!hasAnyItemSelected())
            return super.getItemViewType(position);
        // The position <= 0 guard keeps get(position - 1) from reading index -1.
        if (position <= 0 || !sectionModels.get(position - 1).isChecked())
            return super.getItemViewType(recalculatePosition(position));
        else
            return getProperExtensionType(position);
    }

    /**
     * Only DeliveryType.delivery gets the address extension; every other type gets the
     * pickup-point one.
     */
    private int getProperExtensionType(int position) {
        if (getDeliveryItemAt(position).getDeliveryType() == DeliveryType.delivery)
            return ADDRESS_EXTENSION_VIEW_TYPE;
        else
            return POINT_EXTENSION_VIEW_TYPE;
    }

    private DeliveryItem getDeliveryItemAt(int position) {
        // Subtracts the headers before the checked model to index deliveryItems; for models [H, A,
        // B, H, C] with C checked, extension position 5 gives 5 - 1 - 2 = 2, that is C's delivery
        // item.
        return deliveryItems.get(position - 1 - countHeadersToPosition(position));
    }

    private int countHeadersToPosition(int position) {
        int count = 0;
        for (int i = 0; i < position; i++)
            if (sectionModels.get(i).isSection())
                count++;
        return count;
    }

    @Override
    public int getItemCount() {
        // Adds one for the extension row, only while a model is checked.
        return super.getItemCount() + (hasAnyItemSelected() ? 1 : 0);
    }

    private boolean hasAnyItemSelected() {
        for (SectionModel sectionModel : sectionModels)
            if (sectionModel.isChecked())
                return true;
        return false;
    }

    /**
     * Returns null when no model is checked.
     */
    public SectionModel getSelectedItem() {
        int position = getSelectedItemPosition();

        if (position < 0 || position > sectionModels.size())
            return null;

        return sectionModels.get(position);
    }

    /**
     * Returns the index of the first checked model, or -1 when none is checked.
     */
    public int getSelectedItemPosition() {
        for (int i = 0; i < sectionModels.size(); i++) {
            SectionModel sectionModel = sectionModels.get(i);
            if (sectionModel.isChecked())
                return i;
        }
        return -1;
    }

    public void enableAddressFieldErrorState(boolean state) {
        addressFieldErrorState = state;
    }

    public void enableAdditionalAddressFieldErrorState(boolean state) {
        additionalAddressFieldErrorState = state;
    }

    public void enablePickupPointFieldErrorState(boolean state) {
        pickupPointFieldErrorState = state;
    }

    public void enableSelectedAddressFieldErrorState(boolean state) {
        // The error goes to the additional-address field when that option is checked in the last
        // address extension, otherwise to the main address field, and the other flag is cleared.
        if (addressExtensionView != null && addressExtensionView.isAdditionalAddressChecked()) {
            filledAdditionalAddressFieldErrorState = state;
            filledAddressFieldErrorState = false;
        } else {
            filledAddressFieldErrorState = state;
            filledAdditionalAddressFieldErrorState = false;
        }
    }

    public void enableInvoiceFieldErrorState(boolean state) {
        invoiceFieldErrorState = state;
    }

    /**
     * Plain holder for extension rows; onBindViewHolder binds them by casting itemView.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
