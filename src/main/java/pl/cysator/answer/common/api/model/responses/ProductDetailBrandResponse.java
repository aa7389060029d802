/*
 * A product's brand; Gson fills the int id too, but only the name can be read.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class ProductDetailBrandResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
