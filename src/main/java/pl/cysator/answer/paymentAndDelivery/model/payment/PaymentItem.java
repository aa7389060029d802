/*
 * Payment option held in memory, built from API data or copied from a stored RealmPaymentType,
 * with a mutable checked flag for the user's choice. Items order by payment type alone, which
 * PaymentItemConverter relies on to group them under headers.
 */
package pl.cysator.answer.paymentAndDelivery.model.payment;

import androidx.annotation.NonNull;

public class PaymentItem implements Comparable<PaymentItem> {

    public static final String TAG = "PaymentItem";

    private PaymentType paymentType;
    private String id;
    private String name;
    private String additionalInfo;
    private boolean checked;

    public PaymentItem(PaymentType paymentType, String id, String name) {
        // Leaves additionalInfo null; checked starts false in every constructor.
        this(paymentType, id, name, null);
    }

    public PaymentItem(PaymentType paymentType, String id, String name, String additionalInfo) {
        this.paymentType = paymentType;
        this.id = id;
        this.name = name;
        this.additionalInfo = additionalInfo;
    }

    /**
     * Copies type, id, name and extra info; the checked flag is not stored in Realm, so it starts
     * false.
     */
    public PaymentItem(RealmPaymentType realmPaymentType) {
        this(
            realmPaymentType.getPaymentType(),
            realmPaymentType.getId(),
            realmPaymentType.getName(),
            realmPaymentType.getAdditionalInfo()
        );
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "PaymentItem{" +
            "paymentType=" + paymentType +
            ", id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", additionalInfo='" + additionalInfo + '\'' +
            ", checked=" + checked +
            '}';
    }

    @Override
    public int compareTo(@NonNull PaymentItem paymentItem) {
        // Only the type is compared, so two items of the same type are equal in order and keep
        // their relative order in a stable sort.
        if (this.getPaymentType() == paymentItem.getPaymentType())
            return 0;
        // Example: online (ordinal 0) against on_delivery (ordinal 1) gives -1, so online items
        // sort first.
        return this.getPaymentType().ordinal() > paymentItem.getPaymentType().ordinal() ? 1 : -1;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }
}
