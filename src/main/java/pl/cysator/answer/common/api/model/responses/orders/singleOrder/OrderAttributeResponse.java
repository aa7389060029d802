/*
 * Holds a name and value pair, such as a product's color or size, read by Gson from the keys name
 * and value.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

public class OrderAttributeResponse {

    @SerializedName("name")
    String name;

    @SerializedName("value")
    String value;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
