package pl.cysator.answer.common.api.model.responses.cart;

import com.google.gson.annotations.SerializedName;

/**
 * A payment method. type "prepaid" means paid online; active and disabled read false when
 * absent.
 */
public class PaymentResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("active")
    private boolean active;

    @SerializedName("disabled")
    private boolean disabled;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
