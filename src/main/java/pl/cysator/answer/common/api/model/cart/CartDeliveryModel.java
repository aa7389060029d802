/*
 * Gson model of the cart's delivery choice: an id and an optional point id, with setters so the
 * choice can be changed on the same object.
 */
package pl.cysator.answer.common.api.model.cart;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CartDeliveryModel {
    public static final String TAG = "CartDeliveryModel";
    @SerializedName("id")
    private String id;
    /**
     * Null when the JSON omits pointId or sends null, so callers must check it before use.
     */
    @SerializedName("pointId")
    @Nullable
    private String pointId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Nullable
    public String getPointId() {
        return pointId;
    }

    public void setPointId(@Nullable String pointId) {
        this.pointId = pointId;
    }
}
