/*
 * Turns API delivery responses into DeliveryItem lists, and those items into SectionModel rows for
 * a list view. The three list builders differ in which responses they keep, how they set the
 * enabled flag, and whether they mark the user's stored default as checked. createDeliveryList
 * then sorts the items by type and puts a header row before each run of one type.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.model.responses.cart.DeliveryResponse;
import pl.cysator.answer.common.api.model.responses.user.DefaultDeliveryResponse;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public class DeliveryItemConverter {
    public static final String TAG = "DeliveryItemConverter";
    /**
     * Id given to header rows so they can be told apart from option rows, which carry the item id.
     */
    public static final String HEADER_ID = "section header";
    public static final String FLAG_TYPE_DELIVERY = "delivery";
    public static final String FLAG_TYPE_PICK_UP_POINT = "pickuppoint";

    private DeliveryItemConverter() {
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order. The list must not be
     * empty, since get(0) throws on it. Example: [pickup A, courier B, courier C] sorts to [B, C,
     * A] and yields five rows: header(courier), B, C, header(reception), A.
     */
    public static List<SectionModel> createDeliveryList(ResourceProvider resourceProvider, List<DeliveryItem> deliveryItems) {
        List<SectionModel> result = new ArrayList<>();
        Collections.sort(deliveryItems);
        DeliveryItem firstItem = deliveryItems.get(0);
        result.add(new SectionModel(HEADER_ID, getHeaderForType(resourceProvider, firstItem.getDeliveryType())));
        result.add(new SectionModel(firstItem.getId(), firstItem.getName(), createInfo(firstItem),
                firstItem.getPrice(), firstItem.isChecked(), firstItem.isEnabled(), hasAlternativeTitle(firstItem)));
        // After the first item, a header is added each time the type differs from the previous
        // item. Sorting first makes each type appear in a single run, so each header appears once.
        for (int i = 1; i < deliveryItems.size(); i++) {
            DeliveryItem item = deliveryItems.get(i);
            if (item.getDeliveryType() != deliveryItems.get(i - 1).getDeliveryType()) {
                result.add(new SectionModel(HEADER_ID, getHeaderForType(resourceProvider, item.getDeliveryType())));
            }
            result.add(new SectionModel(item.getId(), item.getName(), createInfo(item),
                    item.getPrice(), item.isChecked(), item.isEnabled(), hasAlternativeTitle(item)));
        }
        return result;
    }

    private static boolean hasAlternativeTitle(DeliveryItem firstItem) {
        return firstItem.getAlternativeTitle() != null && !firstItem.getAlternativeTitle().isEmpty();
    }

    /**
     * Yields the delivery time text, or an empty string when that text is null.
     */
    public static String createInfo(DeliveryItem deliveryItem) {
        StringBuilder info = new StringBuilder();
        if (deliveryItem.getDeliveryTimeInfo() != null) {
            info.append(deliveryItem.getDeliveryTimeInfo());
        }
        return info.toString();
    }

    public static List<DeliveryItem> createDeliveryItemsList(List<DeliveryResponse> deliveryResponses) {
        List<DeliveryItem> result = new ArrayList<>();
        for (int i = 0; i < deliveryResponses.size(); i++) {
            result.add(createDeliveryItem(deliveryResponses.get(i)));
        }
        return result;
    }

    /**
     * Like createDeliveryItemsList, but also checks the item that matches the stored default. An
     * item already checked by its response stays checked, so more than one item may end up
     * checked.
     */
    public static List<DeliveryItem> createDeliveryItemsListWithDefault(List<DeliveryResponse> deliveryResponses,
                                                                        DefaultDeliveryResponse defaultDeliveryResponse) {
        List<DeliveryItem> result = new ArrayList<>();
        for (int i = 0; i < deliveryResponses.size(); i++) {
            DeliveryItem item = createDeliveryItem(deliveryResponses.get(i));
            if (deliveryTypesMatch(defaultDeliveryResponse, item)) {
                item.setChecked(true);
            }
            result.add(item);
        }
        return result;
    }

    /**
     * True only when the default has a non-null id, the default is available, the item is enabled
     * and the two ids are equal.
     */
    private static boolean deliveryTypesMatch(DefaultDeliveryResponse defaultDeliveryResponse, DeliveryItem item) {
        return defaultDeliveryResponse.getDeliveryId() != null && item.isEnabled()
                && defaultDeliveryResponse.isAvailable() &&
                item.getId().equals(defaultDeliveryResponse.getDeliveryId());
    }

    /**
     * Cart items are always enabled and keep the checked state sent in the response.
     */
    private static DeliveryItem createDeliveryItem(DeliveryResponse deliveryResponse) {
        return new DeliveryItem(createDeliveryType(deliveryResponse),
                deliveryResponse.getId(),
                deliveryResponse.getName(),
                deliveryResponse.getCost(),
                deliveryResponse.isChecked(),
                true,
                deliveryResponse.getDeliveryTimeInfo(),
                deliveryResponse.getAlternativeTitle()
        );
    }

    /**
     * Drops inactive responses. Items start unchecked, so only the stored default, if it matches,
     * ends up checked.
     */
    public static List<DeliveryItem> createUserDeliveryItemsList(List<DeliveryResponse> deliveryResponses,
                                                                        DefaultDeliveryResponse defaultDeliveryResponse) {
        List<DeliveryItem> result = new ArrayList<>();
        for (int i = 0; i < deliveryResponses.size(); i++) {
            if (deliveryResponses.get(i).isActive()) {
                DeliveryItem item = createRawDeliveryItem(deliveryResponses.get(i));
                if (deliveryTypesMatch(defaultDeliveryResponse, item)) {
                    item.setChecked(true);
                }
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Enabled is the inverse of the response's disabled flag. Checked starts false through the
     * seven-argument constructor.
     */
    private static DeliveryItem createRawDeliveryItem(DeliveryResponse deliveryResponse) {
        return new DeliveryItem(createDeliveryType(deliveryResponse),
                deliveryResponse.getId(),
                deliveryResponse.getName(),
                deliveryResponse.getCost(),
                !deliveryResponse.isDisabled(),
                deliveryResponse.getDeliveryTimeInfo(),
                deliveryResponse.getAlternativeTitle()
        );
    }

    @NonNull
    private static DeliveryType createDeliveryType(DeliveryResponse deliveryResponse) {
        // Only the exact string "delivery" gives the delivery type; any other value, including a
        // different letter case, maps to pickuppoint. The type must not be null.
        return deliveryResponse.getType().equals(FLAG_TYPE_DELIVERY) ? DeliveryType.delivery : DeliveryType.pickuppoint;
    }

    public static String getHeaderForType(ResourceProvider resourceProvider, DeliveryType deliveryType) {
        switch (deliveryType) {
            case delivery:
                return resourceProvider.getString(R.string.delivery_header_courier);
            case pickuppoint:
                return resourceProvider.getString(R.string.delivery_header_reception);
        }
        // Reached only for a type that no case above covers.
        return "";
    }
}
