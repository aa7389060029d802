/*
 * Brand of an ordered item; Gson fills id and name, but no getter exposes them.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

public class OrderBrandResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;
}
