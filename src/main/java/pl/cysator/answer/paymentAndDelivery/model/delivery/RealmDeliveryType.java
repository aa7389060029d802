/*
 * Realm-stored record of one delivery option: its delivery type kept as the enum ordinal and used
 * as primary key, plus id, name, extra and delivery-time texts, alternative title, price and
 * checked and enabled flags. Each public getter and setter goes through a matching realmGet$ or
 * realmSet$ accessor, and only the delivery type is converted at that boundary, between
 * DeliveryType and its int ordinal.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_cysator_answer_paymentAndDelivery_model_delivery_RealmDeliveryTypeRealmProxyInterface;

/**
 * Wrapper for domain object to save in Realm database
 */
public class RealmDeliveryType extends RealmObject
        implements pl_cysator_answer_paymentAndDelivery_model_delivery_RealmDeliveryTypeRealmProxyInterface {

    public static final String TAG = "RealmDeliveryType";

    /**
     * The key is the DeliveryType ordinal, so a table holds at most one row per delivery type, and
     * reordering the enum constants would change which type a stored row maps back to.
     */
    @PrimaryKey
    private int deliveryType;
    private String id;
    private String name;
    private String additionalInfo;
    /**
     * Price is kept as a float, so values like 9.99 are stored only approximately.
     */
    private float price;
    private boolean isChecked;
    private boolean isEnabled;
    private String deliveryTimeInfo;
    private String alternativeTitle;

    /**
     * A RealmObjectProxy subclass gets its object context injected here; a plain instance built
     * with new skips this and just holds its field values.
     */
    public RealmDeliveryType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The stored int indexes DeliveryType.values(), so 0 gives the first constant; an int outside
     * the enum's range throws ArrayIndexOutOfBoundsException.
     */
    public DeliveryType getDeliveryType() {
        return DeliveryType.values()[realmGet$deliveryType()];
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        // Stores the ordinal, so a null argument throws NullPointerException.
        realmSet$deliveryType(deliveryType.ordinal());
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAdditionalInfo() {
        return realmGet$additionalInfo();
    }

    public void setAdditionalInfo(String additionalInfo) {
        realmSet$additionalInfo(additionalInfo);
    }

    public float getPrice() {
        return realmGet$price();
    }

    public void setPrice(float price) {
        realmSet$price(price);
    }

    public boolean isChecked() {
        return realmGet$isChecked();
    }

    /**
     * Writes the isChecked field through its accessor; the getter and setter drop the "is" prefix
     * of the field name.
     */
    public void setChecked(boolean checked) {
        realmSet$isChecked(checked);
    }

    public boolean isEnabled() {
        return realmGet$isEnabled();
    }

    public void setEnabled(boolean enabled) {
        realmSet$isEnabled(enabled);
    }

    public String getDeliveryTimeInfo() {
        return realmGet$deliveryTimeInfo();
    }

    public void setDeliveryTimeInfo(String deliveryTimeInfo) {
        realmSet$deliveryTimeInfo(deliveryTimeInfo);
    }

    public String getAlternativeTitle() {
        return realmGet$alternativeTitle();
    }

    public void setAlternativeTitle(String alternativeTitle) {
        realmSet$alternativeTitle(alternativeTitle);
    }

    /**
     * The realmGet$ and realmSet$ methods below satisfy the proxy interface and just read or write
     * the fields; because every public getter and setter calls them, a subclass that overrides
     * them can redirect all access without changing those public methods.
     */
    @Override
    public int realmGet$deliveryType() {
        return deliveryType;
    }

    @Override
    public void realmSet$deliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$additionalInfo() {
        return additionalInfo;
    }

    @Override
    public void realmSet$additionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public float realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(float price) {
        this.price = price;
    }

    @Override
    public boolean realmGet$isChecked() {
        return isChecked;
    }

    @Override
    public void realmSet$isChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean realmGet$isEnabled() {
        return isEnabled;
    }

    @Override
    public void realmSet$isEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Delivery-time text is stored unchanged; null is kept as null.
     */
    @Override
    public String realmGet$deliveryTimeInfo() {
        return deliveryTimeInfo;
    }

    @Override
    public void realmSet$deliveryTimeInfo(String deliveryTimeInfo) {
        this.deliveryTimeInfo = deliveryTimeInfo;
    }

    @Override
    public String realmGet$alternativeTitle() {
        return alternativeTitle;
    }

    @Override
    public void realmSet$alternativeTitle(String alternativeTitle) {
        this.alternativeTitle = alternativeTitle;
    }
}
