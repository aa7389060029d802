/*
 * Holds the product-list filter a user picked, made up of category ids and a name, an optional
 * brand and an optional tile, and is serialized by Parceler in bean mode through its getters and
 * setters. The factory methods use -1 to mean "no brand" and null to mean "no tile";
 * getBrandOrNull and isFromTile read those markers back. getTransformedCategories derives a new id
 * list from the stored ids, with special cases decided by the first id.
 */
package pl.cysator.answer.dashboard.products.model;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import pl.cysator.answer.dashboard.tiles.model.Tile;

@Parcel(Parcel.Serialization.BEAN)
public class SelectedFilterModel {
    public static final String TAG = "SelectedFilterModel";
    /**
     * Placeholder id that none() puts in the list; getTransformedCategories treats it like -1 and
     * returns an empty list.
     */
    public static final int EXPANDED_CATEGORY_NONE = -999;
    private List<Integer> categoriesIds;
    private String categoryName;
    private int brand;
    /**
     * No constructor sets this; it changes only through the setter or deserialization.
     */
    private boolean productsLoadedFromTile = false;
    private Tile tile;

    /**
     * Fields stay null, 0 and false until setters fill them in, which is how bean deserialization
     * populates the object.
     */
    public SelectedFilterModel() {
        //No-arg for parcel.
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are visible here.
     */
    public SelectedFilterModel(List<Integer> categigeirId, String categoryName, int brand, Tile tile) {
        this.categoriesIds = categigeirId;
        this.categoryName = categoryName;
        this.brand = brand;
        this.tile = tile;
    }

    /**
     * Produces a filter whose only category id is EXPANDED_CATEGORY_NONE, with no name, brand -1
     * and no tile.
     */
    public static SelectedFilterModel none() {
        List<Integer> categoriesIds = new ArrayList<>();
        categoriesIds.add(EXPANDED_CATEGORY_NONE);
        return new SelectedFilterModel(
                categoriesIds,
                null,
                -1,
                null);
    }

    public static SelectedFilterModel forBrand(List<Integer> categoriesIds, String categoryName, int brand) {
        return new SelectedFilterModel(categoriesIds, categoryName, brand, null);
    }

    public static SelectedFilterModel forCategory(List<Integer> categoriesIds, String categoryName) {
        return new SelectedFilterModel(categoriesIds, categoryName, -1, null);
    }

    public static SelectedFilterModel forTile(List<Integer> categoriesIds, String categoryName, Tile tile) {
        return new SelectedFilterModel(categoriesIds, categoryName, -1, tile);
    }

    /**
     * Requires a non-null, non-empty id list; get(0) throws otherwise, and
     * getTransformedCategories depends on this too.
     */
    public int getFirstCategoryId() {
        return categoriesIds.get(0);
    }

    public List<Integer> getCategoriesIds() {
        return categoriesIds;
    }

    public void setCategoriesIds(List<Integer> categoriesIds) {
        this.categoriesIds = categoriesIds;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setBrand(int brand) {
        this.brand = brand;

    }

    public void setTile(Tile tile) {
        this.tile = tile;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getBrand() {
        return brand;
    }

    public void clearBrand() {
        this.brand = -1;
    }

    /**
     * Maps the -1 marker to null, e.g. brand 12 gives 12 and brand -1 gives null.
     */
    public Integer getBrandOrNull() {
        return brand == -1 ? null : brand;
    }

    public boolean isFromTile() {
        return this.tile != null;
    }

    public Tile getTile() {
        return tile;
    }

    public boolean isProductsLoadedFromTile() {
        return productsLoadedFromTile;
    }

    public void setProductsLoadedFromTile(boolean productsLoadedFromTile) {
        this.productsLoadedFromTile = productsLoadedFromTile;
    }

    /**
     * Builds a new list each time, so callers can modify the result without touching
     * categoriesIds; e.g. [1, 40, 41] gives [6764, 6582, 40, 41], [7, 8] gives [7, 8], and [-1] or
     * [-999] gives [].
     */
    public List<Integer> getTransformedCategories() {

        List<Integer> transformedCategories = new ArrayList<>();

        if (getFirstCategoryId() == -1 || getFirstCategoryId() == EXPANDED_CATEGORY_NONE) {
            return transformedCategories;
        }

        if (getFirstCategoryId() == 1) { // the main category is replaced by two fixed categories
            transformedCategories.add(6764);
            transformedCategories.add(6582);

            if (getCategoriesIds().size() > 1) { // also add the remaining selected categories
                transformedCategories.addAll(getCategoriesIds().subList(1, getCategoriesIds().size()));
            }
        } else {
            transformedCategories.addAll(getCategoriesIds());
        }

        return transformedCategories;
    }
}
