/*
 * One delivery option as shown to the user: its type, id, name, price, checked and enabled flags,
 * and display texts. Items sort by type alone but compare equal by id alone. A sort therefore
 * groups options of one type, while equality and hashing treat two items with the same id as one,
 * whatever their other fields.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

import androidx.annotation.NonNull;

public class DeliveryItem implements Comparable<DeliveryItem> {
    public static final String TAG = "DeliveryItem";
    private DeliveryType deliveryType;
    private String id;
    private String name;
    private float price;
    /**
     * The only field with a setter. Converters and the repository use setChecked to move the
     * selection between items in place.
     */
    private boolean isChecked;
    private boolean isEnabled;
    private String deliveryTimeInfo;
    private String alternativeTitle;
    private String additionalInfo;

    /**
     * Shortcut that starts the item unchecked and without additional info.
     */
    public DeliveryItem(DeliveryType deliveryType, String id, String name, float price, boolean isEnabled, String deliveryTimeInfo, String alternativeTitle) {
        this(deliveryType, id, name, price, false, isEnabled, deliveryTimeInfo, alternativeTitle);
    }

    public DeliveryItem(DeliveryType deliveryType, String id, String name, float price, boolean isChecked, boolean isEnabled, String deliveryTimeInfo, String alternativeTitle) {
        this.deliveryType = deliveryType;
        this.id = id;
        this.name = name;
        this.price = price;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.deliveryTimeInfo = deliveryTimeInfo;
        this.alternativeTitle = alternativeTitle;
    }

    /**
     * Full form. additionalInfo is set after delegating because the eight-argument constructor
     * leaves it null.
     */
    public DeliveryItem(DeliveryType deliveryType, String id, String name, String additionalInfo, float price, boolean isChecked, boolean isEnabled, String deliveryTimeInfo, String alternativeTitle) {
        this(deliveryType, id, name, price, isChecked, isEnabled, deliveryTimeInfo, alternativeTitle);
        this.additionalInfo = additionalInfo;
    }

    /**
     * Copies every field of a RealmDeliveryType, including its checked state and additional info.
     */
    public DeliveryItem(RealmDeliveryType realmDeliveryType) {
        this(realmDeliveryType.getDeliveryType(), realmDeliveryType.getId(), realmDeliveryType.getName(),
                realmDeliveryType.getAdditionalInfo(), realmDeliveryType.getPrice(),
                realmDeliveryType.isChecked(), realmDeliveryType.isEnabled(),
                realmDeliveryType.getDeliveryTimeInfo(), realmDeliveryType.getAlternativeTitle());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Orders by DeliveryType declaration order. A delivery item against a pickuppoint item
     * compares ordinals 0 and 1 and gives -1. Two items of one type give 0, and because
     * Collections.sort is stable they keep their input order.
     */
    @Override
    public int compareTo(@NonNull DeliveryItem item) {
        if (this.getDeliveryType() == item.getDeliveryType()) {
            return 0;
        } else {
            return this.getDeliveryType().ordinal() > item.getDeliveryType().ordinal() ? 1 : -1;
        }
    }

    /**
     * Equality rests on id only, matching hashCode below.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeliveryItem)) {
            return false;
        }
        return this.getId().equals(((DeliveryItem) obj).getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getDeliveryTimeInfo() {
        return deliveryTimeInfo;
    }

    public String getAlternativeTitle() {
        return alternativeTitle;
    }
}
