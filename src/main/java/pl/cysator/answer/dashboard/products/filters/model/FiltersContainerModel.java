/*
 * Holds the result of one filters request: eight FilterModel lists, a found-products count, sale
 * and regular-price flags, and three price ranges. FiltersConverter creates it and fills it
 * through the setters, and readers use the getters. The lists stay null until set; the converter
 * sets each to a list, which may be empty. The price fields keep -1 unless the converter's price
 * branch writes them.
 */
package pl.cysator.answer.dashboard.products.filters.model;

import java.util.List;

public class FiltersContainerModel {


    /**
     * Package-visible, so code in this package can read or replace a list without the accessors.
     */
    List<FilterModel> genderFilterList;
    List<FilterModel> categoryFilterList;
    List<FilterModel> subcategoriesFilterList;
    List<FilterModel> typeFilterList;
    List<FilterModel> sizesFilterList;
    List<FilterModel> colorsFilterList;
    List<FilterModel> brandsFilterList;
    List<FilterModel> featuresFilterList;

    /**
     * Taken from the response's total results.
     */
    private int foundProductsCount;
    private boolean onlyProductsFromSale = false;
    /**
     * These defaults matter only for instances not filled by FiltersConverter, which writes all
     * four flags.
     */
    private boolean isSaleAvailable = true;
    private boolean onlyProductsWithRegularPrice = false;
    private boolean isRegularPriceAvailable = true;

    /**
     * -1 means no value was supplied. If the response has range prices, the total and selected
     * pairs are set and the suggested pair stays -1. If it has only suggested prices, only that
     * pair is set. If it has neither, all six stay -1.
     */
    private int minTotalPrice = -1;
    private int maxTotalPrice = -1;
    /**
     * The converter clamps the selected range into the total range. For example, a total of
     * 50..400 and a selected 20..500 are stored as 50..400.
     */
    private int minSelectedPrice = -1;
    private int maxSelectedPrice = -1;
    private int minSuggestedPrice = -1;
    private int maxSuggestedPrice = -1;

    public List<FilterModel> getGenderFilterList() {
        return genderFilterList;
    }

    public void setGenderFilterList(List<FilterModel> genderFilterList) {
        this.genderFilterList = genderFilterList;
    }

    public List<FilterModel> getCategoryFilterList() {
        return categoryFilterList;
    }

    public void setCategoryFilterList(List<FilterModel> categoryFilterList) {
        this.categoryFilterList = categoryFilterList;
    }

    public List<FilterModel> getSubcategoriesFilterList() {
        return subcategoriesFilterList;
    }

    public void setSubcategoriesFilterList(List<FilterModel> subcategoriesFilterList) {
        this.subcategoriesFilterList = subcategoriesFilterList;
    }

    public List<FilterModel> getTypeFilterList() {
        return typeFilterList;
    }

    public void setTypeFilterList(List<FilterModel> typeFilterList) {
        this.typeFilterList = typeFilterList;
    }

    public List<FilterModel> getFeaturesFilterList() {
        return featuresFilterList;
    }

    public void setFeaturesFilterList(List<FilterModel> featuresFilterList) {
        this.featuresFilterList = featuresFilterList;
    }

    public List<FilterModel> getSizesFilterList() {
        return sizesFilterList;
    }

    public void setSizesFilterList(List<FilterModel> sizesFilterList) {
        this.sizesFilterList = sizesFilterList;
    }

    public List<FilterModel> getColorsFilterList() {
        return colorsFilterList;
    }

    public void setColorsFilterList(List<FilterModel> colorsFilterList) {
        this.colorsFilterList = colorsFilterList;
    }

    public List<FilterModel> getBrandsFilterList() {
        return brandsFilterList;
    }

    public void setBrandsFilterList(List<FilterModel> brandsFilterList) {
        this.brandsFilterList = brandsFilterList;
    }

    public int getFoundProductsCount() {
        return foundProductsCount;
    }

    public void setFoundProductsCount(int foundProductsCount) {
        this.foundProductsCount = foundProductsCount;
    }

    public boolean isOnlyProductsFromSale() {
        return onlyProductsFromSale;
    }

    public void setOnlyProductsFromSale(boolean onlyProductsFromSale) {
        this.onlyProductsFromSale = onlyProductsFromSale;
    }

    public boolean isSaleAvailable() {
        return isSaleAvailable;
    }

    public void setSaleAvailable(boolean saleAvailable) {
        isSaleAvailable = saleAvailable;
    }

    public boolean isOnlyProductsWithRegularPrice() {
        return onlyProductsWithRegularPrice;
    }

    public void setOnlyProductsWithRegularPrice(boolean onlyProductsWithRegularPrice) {
        this.onlyProductsWithRegularPrice = onlyProductsWithRegularPrice;
    }

    public boolean isRegularPriceAvailable() {
        return isRegularPriceAvailable;
    }

    public void setRegularPriceAvailable(boolean regularPriceAvailable) {
        isRegularPriceAvailable = regularPriceAvailable;
    }

    public int getMinTotalPrice() {
        return minTotalPrice;
    }

    public void setMinTotalPrice(int minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }

    public int getMaxTotalPrice() {
        return maxTotalPrice;
    }

    public void setMaxTotalPrice(int maxTotalPrice) {
        this.maxTotalPrice = maxTotalPrice;
    }

    public int getMinSelectedPrice() {
        return minSelectedPrice;
    }

    public void setMinSelectedPrice(int minSelectedPrice) {
        this.minSelectedPrice = minSelectedPrice;
    }

    public int getMaxSelectedPrice() {
        return maxSelectedPrice;
    }

    public void setMaxSelectedPrice(int maxSelectedPrice) {
        this.maxSelectedPrice = maxSelectedPrice;
    }

    public int getMinSuggestedPrice() {
        return minSuggestedPrice;
    }

    public void setMinSuggestedPrice(int minSuggestedPrice) {
        this.minSuggestedPrice = minSuggestedPrice;
    }

    public int getMaxSuggestedPrice() {
        return maxSuggestedPrice;
    }

    public void setMaxSuggestedPrice(int maxSuggestedPrice) {
        this.maxSuggestedPrice = maxSuggestedPrice;
    }
}
