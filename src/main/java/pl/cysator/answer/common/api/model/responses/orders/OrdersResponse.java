/*
 * Holds one page of the order list. Gson fills the result count from total_results, the page
 * number from page and the orders from list. The counts default to 0 when their keys are missing.
 */
package pl.cysator.answer.common.api.model.responses.orders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersResponse {

    @SerializedName("total_results")
    int totalResultsCount;

    @SerializedName("page")
    int pageNumber;

    @SerializedName("list")
    List<SingleOrderResponse> orderResponseList;

    public List<SingleOrderResponse> getOrderResponseList() {
        return orderResponseList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalResultsCount() {
        return totalResultsCount;
    }
}
