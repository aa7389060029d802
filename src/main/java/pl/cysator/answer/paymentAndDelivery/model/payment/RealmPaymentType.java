/*
 * Realm-stored record of one payment option: its PaymentType kept as the enum ordinal and used as
 * primary key, plus id, name and extra info. Public getters and setters go through realmGet$ and
 * realmSet$ accessors, and the type is converted to and from its ordinal at that boundary;
 * PaymentItem is built from these records.
 */
package pl.cysator.answer.paymentAndDelivery.model.payment;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_cysator_answer_paymentAndDelivery_model_payment_RealmPaymentTypeRealmProxyInterface;

/**
 * Wrapper for domain object to save in Realm database
 */
public class RealmPaymentType extends RealmObject
        implements pl_cysator_answer_paymentAndDelivery_model_payment_RealmPaymentTypeRealmProxyInterface {

    public static final String TAG = "RealmPaymentType";

    /**
     * The key is the PaymentType ordinal, so at most one row exists per payment type; with online
     * at 0 and on_delivery at 1, reordering the enum would remap stored rows.
     */
    @PrimaryKey
    private int paymentType;
    private String id;
    private String name;
    private String additionalInfo;

    /**
     * Only a RealmObjectProxy subclass gets its object context injected; an instance built with
     * new keeps plain field values.
     */
    public RealmPaymentType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The stored int indexes PaymentType.values(), so 1 gives on_delivery; an out-of-range int
     * throws ArrayIndexOutOfBoundsException.
     */
    public PaymentType getPaymentType() {
        return PaymentType.values()[realmGet$paymentType()];
    }

    public void setPaymentType(PaymentType paymentType) {
        // Stores the ordinal; a null type throws NullPointerException.
        realmSet$paymentType(paymentType.ordinal());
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

    /**
     * These accessors read and write the fields directly; the public methods call them so that an
     * overriding subclass can redirect all access.
     */
    @Override
    public int realmGet$paymentType() {
        return paymentType;
    }

    @Override
    public void realmSet$paymentType(int paymentType) {
        this.paymentType = paymentType;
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
}
