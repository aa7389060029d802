/*
 * Holds one delivery option as parsed by Gson. Each field is filled from the JSON key in its
 * annotation and returned unchanged by its getter. Keys absent from the payload leave the object
 * fields null and the primitives false or 0.
 */
package pl.cysator.answer.common.api.model.responses.cart;

import com.google.gson.annotations.SerializedName;

public class DeliveryResponse {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("type")
    String type;

    @SerializedName("code")
    String code;

    /**
     * The JSON keys disabled and checked fill fields prefixed with is, and the getters isDisabled
     * and isChecked return them.
     */
    @SerializedName("disabled")
    boolean isDisabled;

    @SerializedName("checked")
    boolean isChecked;

    /**
     * A missing cost key reads as 0, the same value a free delivery would carry.
     */
    @SerializedName("cost")
    float cost;

    @SerializedName("deliveryTime")
    String deliveryTimeInfo;

    @SerializedName("alternativeTitle")
    String alternativeTitle;

    @SerializedName("active")
    boolean active;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public float getCost() {
        return cost;
    }

    public String getDeliveryTimeInfo() {
        return deliveryTimeInfo;
    }

    public String getAlternativeTitle() {
        return alternativeTitle;
    }

    public boolean isActive() {
        return active;
    }


}
