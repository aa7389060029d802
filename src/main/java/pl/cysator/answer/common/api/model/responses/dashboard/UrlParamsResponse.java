/*
 * Holds the listing-filter parameters attached to a banner link, as parsed by Gson. These are
 * paging and ordering strings, multi-valued filters as string lists, a nested price range, a sale
 * value and a search query. Getters return fields unchanged, except the price min and max helpers,
 * which reach into the nested price object.
 */
package pl.cysator.answer.common.api.model.responses.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrlParamsResponse {

    @SerializedName("page")
    private String page;

    /**
     * Page and pageSize are strings, not numbers, and are kept as the JSON supplies them.
     */
    @SerializedName("pageSize")
    private String pageSize;

    @SerializedName("order")
    private String order;

    @SerializedName("category")
    private List<String> categories;

    @SerializedName("pseudocategory")
    private List<String> pseudoCategories;

    @SerializedName("feature")
    private List<String> features;

    @SerializedName("size")
    private List<String> sizes;

    @SerializedName("color")
    private List<String> colors;

    @SerializedName("brand")
    private List<String> brands;

    @SerializedName("price")
    private UrlParamsPriceResponse price;

    /**
     * Sale is a boxed Integer, so a missing key stays null instead of 0.
     */
    @SerializedName("sale")
    private Integer sale;

    @SerializedName("query")
    private String query;

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getOrder() {
        return order;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getPseudoCategories() {
        return pseudoCategories;
    }

    public List<String> getFeatures() {
        return features;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public List<String> getColors() {
        return colors;
    }

    public List<String> getBrands() {
        return brands;
    }

    public UrlParamsPriceResponse getPrice() {
        return price;
    }

    /**
     * Returns null instead of throwing when the price key was absent, and otherwise whatever the
     * nested object's min holds. getPriceMax below does the same for max.
     */
    public String getPriceMin(){
        return (price!=null)?price.getMin():null;
    }

    public String getPriceMax(){
        return (price!=null)?price.getMax():null;
    }

    public Integer getSale() {
        return sale;
    }

    public String getQuery() {
        return query;
    }
}
