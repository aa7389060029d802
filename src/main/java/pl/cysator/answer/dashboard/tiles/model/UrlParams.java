/*
 * Bean of product query parameters: the Parcelable wrapper reads each field through its getter and
 * restores it through its setter after the no-argument constructor. Because of that, adding or
 * removing a field means changing the getter and setter pair and the wrapper's write and read
 * order together, or parcels will read back misaligned.
 */
package pl.cysator.answer.dashboard.tiles.model;

import org.parceler.Parcel;

import java.util.List;

/**
 * Product query parameters attached to a tile. Parceled through bean getters and setters, so
 * each field keeps a public getter and setter pair.
 */
@Parcel(Parcel.Serialization.BEAN)
public class UrlParams {
    /**
     * Page number kept as text, as are pageSize and the price bounds; nothing here checks that
     * they hold digits.
     */
    private String page;
    private String pageSize;
    private String order;
    /**
     * Any of the lists may be null; parceling keeps null and empty lists apart.
     */
    private List<String> categories;
    private List<String> pseudoCategories;
    private List<String> features;
    private List<String> sizes;
    private List<String> colors;
    private String priceMin;
    private String priceMax;
    /**
     * Integer rather than int, so an absent sale value stays null through parceling.
     */
    private Integer sale;
    private List<String> brands;
    private String query;

    /**
     * Used when a tile is read back from a parcel.
     */
    public UrlParams() {
    }

    /**
     * Keeps the given lists as references, not copies, so later changes to a caller's list show up
     * here.
     */
    public UrlParams(String page, String pageSize, String order, List<String> categories, List<String> pseudoCategories, List<String> features, List<String> sizes, List<String> colors, String priceMin, String priceMax, Integer sale, List<String> brands, String query) {
        this.page = page;
        this.pageSize = pageSize;
        this.order = order;
        this.categories = categories;
        this.pseudoCategories = pseudoCategories;
        this.features = features;
        this.sizes = sizes;
        this.colors = colors;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
        this.sale = sale;
        this.brands = brands;
        this.query = query;
    }

    public String getPage() {
        return page;
    }

    /**
     * Setters accept any value, null included, without checks.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public List<String> getCategories() {
        // Returns the held list itself, so a caller can change it in place.
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getPseudoCategories() {
        return pseudoCategories;
    }

    public void setPseudoCategories(List<String> pseudoCategories) {
        this.pseudoCategories = pseudoCategories;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    /**
     * May return null; unboxing it into an int without a check throws NullPointerException.
     */
    public Integer getSale() {
        return sale;
    }

    public void setSale(Integer sale) {
        this.sale = sale;
    }

    public List<String> getBrands() {
        return brands;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
