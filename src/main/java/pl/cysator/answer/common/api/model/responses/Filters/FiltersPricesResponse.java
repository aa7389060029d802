/*
 * Groups three from/to price ranges under the keys range, selected and suggest. Any of them is
 * null when its key is missing, so callers should check each before reading bounds.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

public class FiltersPricesResponse {
    @SerializedName("range")
    PriceRangeResponse rangePrices;

    @SerializedName("selected")
    PriceRangeResponse selectedPrices;

    @SerializedName("suggest")
    PriceRangeResponse suggestedPrices;

    public PriceRangeResponse getRangePrices() {
        return rangePrices;
    }

    public PriceRangeResponse getSelectedPrices() {
        return selectedPrices;
    }

    public PriceRangeResponse getSuggestedPrices() {
        return suggestedPrices;
    }
}
