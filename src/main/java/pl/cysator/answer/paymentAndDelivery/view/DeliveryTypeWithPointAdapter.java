/*
 * Extends the header/item list so that, when the checked row is a pickup-point delivery, one extra
 * row holding a point picker view appears directly below it. Adapter positions are mapped back to
 * model indices by recalculatePosition, and getItemCount adds the extra row. Selection state lives
 * in the SectionModel list shared with the base adapter, whose click handler changes it. The
 * chosen DeliveryItem is found by matching the checked model's id against the delivery items. The
 * region and place methods forward to the most recently inflated point view, so an extension
 * holder must have been created before they are called.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryType;

public class DeliveryTypeWithPointAdapter extends HeaderRecyclerAdapter {
    /**
     * View type for the inserted pickup-point row, kept apart from the header and item types of
     * the base adapter.
     */
    private static final int POINT_EXTENSION_VIEW_TYPE = 11;
    /**
     * Offset from an extension row back to the checked model it belongs to.
     */
    private static final int PREVIOUS_ELEMENT = 1;

    private DeliveryPointListener listener;
    private DeliveryTypePointView deliveryTypePointView;

    /**
     * Read by getDeliveryItemAt as if it lists one item per non-header model, in the same order.
     */
    private final List<DeliveryItem> deliveryItems;
    /**
     * The same list object the base adapter holds as recyclerModels, so checks made by the base
     * click handler are seen here.
     */
    public final List<SectionModel> sectionModels;


    public DeliveryTypeWithPointAdapter(List<SectionModel> recyclerSectionModels, List<DeliveryItem> originalDeliveryItems) {
        super(recyclerSectionModels);
        this.sectionModels = recyclerSectionModels;
        this.deliveryItems = originalDeliveryItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case POINT_EXTENSION_VIEW_TYPE:
                // Kept in a field so populateRegionList and the other forwarders can reach it;
                // each new extension holder replaces the previous reference.
                deliveryTypePointView = (DeliveryTypePointView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_type_point_view, parent, false);
                return new SimpleViewHolder(deliveryTypePointView);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }

    }

    // Rows after a selected pickup point are shifted by the inserted point extension row.
    private int recalculatePosition(int position) {

        // Example: with the checked pickup model at index 2, adapter position 3 is the extension
        // row and position 4 maps to model index 3.
        if (hasAnyItemSelected() && getSelectedModelPosition() < position &&
                getChosenDeliveryItem().getDeliveryType() == DeliveryType.pickuppoint) {
            return position - 1;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The extension row always sits right after the checked model, so position minus one is
        // that model.
        if (getItemViewType(position) == POINT_EXTENSION_VIEW_TYPE) {
            DeliveryTypePointView typePointView = (DeliveryTypePointView) holder.itemView;
            typePointView.setPointListener(listener);
            typePointView.extensionFor(sectionModels.get(position - PREVIOUS_ELEMENT));
        } else {
            // The remapped index is used both for the lookup and for populate, so the click
            // handler later checks the right model.
            SectionModel sectionModel = recyclerModels.get(recalculatePosition(position));

            if (holder instanceof HeaderRecyclerAdapter.ItemViewHolder) {
                populateItemWithEnableFlag((ItemViewHolder) holder, recalculatePosition(position), sectionModel, sectionModel.isEnabled());
            } else {
                populateHeader(holder, sectionModel);
            }
        }
    }

    private boolean shouldShowSeparator(int position) {
        return position != getItemCount() - 1 && !sectionModels.get(position).isSection();
    }

    @Override
    public int getItemViewType(int position) {
        // With nothing checked there is no extension row and positions map one to one onto models.
        if (!hasAnyItemSelected()) return super.getItemViewType(position);

        // Only the row right after the checked model can be the extension; getProperExtensionType
        // decides whether it really is one.
        if (position > 0 && sectionModels.get(position - PREVIOUS_ELEMENT).isChecked()) {
            return getProperExtensionType(position);
        } else {
            return super.getItemViewType(recalculatePosition(position));
        }
    }

    private int getProperExtensionType(int position) {
        // A courier-type choice inserts no row, so this position is an ordinary model row.
        if (getDeliveryItemAt(position).getDeliveryType() == DeliveryType.delivery) {
            return super.getItemViewType(recalculatePosition(position));
        } else {
            return POINT_EXTENSION_VIEW_TYPE;
        }
    }

    private DeliveryItem getDeliveryItemAt(int position) {
        // Example: models [header, A, B checked], position 3 gives (3 - 1) - 1 header = item index
        // 1, which is B.
        return deliveryItems.get((position - PREVIOUS_ELEMENT) - countHeadersToPosition(position));
    }

    private int countHeadersToPosition(int position) {
        int headers = 0;
        // Counts header models at indices below position only.
        for (int i = 0; i < position; i++) {
            if (sectionModels.get(i).isSection()) {
                headers++;
            }
        }
        return headers;
    }

    @Override
    public int getItemCount() {
        DeliveryItem chosenItem = getChosenDeliveryItem();
        // Only a chosen pickup point adds a row; no selection, or an id with no matching item,
        // adds nothing.
        boolean shouldIncrement = chosenItem != null && chosenItem.getDeliveryType() == DeliveryType.pickuppoint;
        return super.getItemCount() + (shouldIncrement ? 1 : 0);
    }

    private DeliveryItem getChosenDeliveryItem() {
        SectionModel selectedModel = getSelectedItem();

        for (DeliveryItem item : deliveryItems) {
            // The first item whose id equals the checked model's id wins; null is returned when
            // nothing is checked.
            if (selectedModel != null && selectedModel.getId().equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    private boolean hasAnyItemSelected() {
        for (SectionModel section : sectionModels) {
            if (section.isChecked()) {
                return true;
            }
        }
        return false;
    }

    public SectionModel getSelectedItem() {
        // First checked index, or -1 when none is checked.
        int selectedModelPosition = getSelectedModelPosition();
        if (selectedModelPosition >= 0 && selectedModelPosition <= sectionModels.size()) {
            return sectionModels.get(selectedModelPosition);
        } else {
            return null;
        }
    }

    private int getSelectedModelPosition() {
        for (int i = 0; i < sectionModels.size(); i++) {
            if (sectionModels.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public void setDeliveryPointListener(DeliveryPointListener deliveryPointListener) {
        this.listener = deliveryPointListener;
    }

    public void populateRegionList(List<String> regionNameList) {
        // Needs deliveryTypePointView to have been set by onCreateViewHolder.
        deliveryTypePointView.populateRegionList(regionNameList);
    }

    public void populatePlacesList(List<String> placesNameList) {
        deliveryTypePointView.populatePlacesList(placesNameList);
    }

    public void setRegionAsSelected(int position) {
        deliveryTypePointView.setRegionAsSelected(position);

    }

    public void setPlaceAsSelected(int position) {
        deliveryTypePointView.setPlaceAsSelected(position);
    }

    /**
     * Plain holder with no bound fields; the point view fills itself in onBindViewHolder.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
