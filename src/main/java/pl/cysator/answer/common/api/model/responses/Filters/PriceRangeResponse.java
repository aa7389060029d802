/*
 * A from/to price pair in whole ints, used for each of the three price ranges in
 * FiltersPricesResponse.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

public class PriceRangeResponse {

    /**
     * Nothing here enforces priceFrom being less than or equal to priceTo.
     */
    @SerializedName("from")
    int priceFrom;

    @SerializedName("to")
    int priceTo;

    public int getPriceFrom() {
        return priceFrom;
    }

    public int getPriceTo() {
        return priceTo;
    }
}
