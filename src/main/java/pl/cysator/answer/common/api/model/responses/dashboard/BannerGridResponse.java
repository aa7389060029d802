/*
 * Holds one dashboard banner tile as parsed by Gson. It carries image data, a link URL with nested
 * filter parameters, and optional discount-code and discount-date overlays. Each field comes from
 * the JSON key in its annotation and is returned unchanged by its getter, with no checks or
 * conversions.
 */
package pl.cysator.answer.common.api.model.responses.dashboard;

import com.google.gson.annotations.SerializedName;

public class BannerGridResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("bannerId")
    private String bannerId;

    @SerializedName("bannerName")
    private String bannerName;

    /**
     * The JSON key alt fills alternativeName, so renaming this field is harmless but changing the
     * annotation key stops it being read.
     */
    @SerializedName("alt")
    private String alternativeName;

    /**
     * Width and height stay strings as sent, so callers that need numbers must parse them.
     */
    @SerializedName("width")
    private String width;

    @SerializedName("height")
    private String height;

    @SerializedName("url")
    private String url;

    @SerializedName("filepath")
    private String filepath;

    @SerializedName("urlParams")
    private UrlParamsResponse urlParams;

    @SerializedName("discountCode")
    private String discountCode;

    /**
     * A missing discountCodeEnabled key reads as false and a missing discountCodePosition reads as
     * 0, so a position of 0 alone does not mean the code is shown.
     */
    @SerializedName("discountCodeEnabled")
    private boolean discountCodeEnabled;

    @SerializedName("discountCodePosition")
    private int discountCodePosition;

    @SerializedName("discountDateEnabled")
    private boolean discountDateEnabled;

    /**
     * Start and end dates are kept as raw strings, and no date parsing happens here.
     */
    @SerializedName("discountStartDate")
    private String discountStartDate;

    @SerializedName("discountEndDate")
    private String discountEndDate;

    @SerializedName("discountDatePosition")
    private int discountDatePosition;

    public String getId() {
        return id;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getAlternativeName() {
        return alternativeName;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public UrlParamsResponse getUrlParams() {
        return urlParams;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getDiscountCode() { return discountCode; }

    public int getDiscountCodePosition() { return discountCodePosition; }

    public String getDiscountStartDate() { return discountStartDate; }

    public String getDiscountEndDate() { return discountEndDate; }

    public int getDiscountDatePosition() { return discountDatePosition; }

    /**
     * The boolean getters use the get prefix rather than is.
     */
    public boolean getDiscountCodeEnabled() { return discountCodeEnabled; }

    public boolean getDiscountDateEnabled() { return discountDateEnabled; }
}
