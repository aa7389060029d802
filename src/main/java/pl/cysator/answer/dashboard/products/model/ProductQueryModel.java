/*
 * Holds the filters, search text, sort order and paging of a product listing, and turns them into
 * the flat string map sent as request query parameters. The page number and page count live in a
 * separate Pagination object reached through delegating accessors, while pageSize and all filters
 * are plain fields. fillWithUrlParams overlays values taken from a tile's UrlParams, copy makes an
 * independent duplicate, and filtersEqual compares only the filter fields. createProductsQueryMap
 * builds on createFiltersQueryMap by adding paging and sort keys. Parceler serializes the model as
 * a bean through its no-arg constructor and getter/setter pairs.
 */
package pl.cysator.answer.dashboard.products.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import pl.cysator.answer.dashboard.tiles.model.UrlParams;

/**
 * BEAN serialization means the Parcelable wrapper goes through these accessors, so pageToLoad and
 * pagesCount travel through the delegating getters rather than as a Pagination field.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ProductQueryModel {

    /**
     * Initial pageSize for new instances; the Parcelable read and fillWithUrlParams can replace
     * it.
     */
    public static final int DEFAULT_PAGE_SIZE = 60;

    /**
     * Delegates to whichever Pagination is current, and resetPagination can swap that object for a
     * new one.
     */
    public Integer getPageToLoad() {
        return pagination.getPageToLoad();
    }

    public void setPageToLoad(Integer pageToLoad) {
        this.pagination.setPageToLoad(pageToLoad);
    }

    public int getPagesCount() {
        return pagination.getPagesCount();
    }

    public void setPagesCount(int pagesCount) {
        this.pagination.setPagesCount(pagesCount);
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Replaced wholesale by resetPagination, so a reference obtained earlier from getPagination no
     * longer affects this model after a reset.
     */
    private Pagination pagination = new Pagination();
    private Integer pageSize = DEFAULT_PAGE_SIZE;
    private String sortType;
    private List<Integer> categories;
    private List<Integer> pseudoCategories;
    private List<Integer> features;
    private List<Integer> sizes;
    private List<Integer> colors;
    private Integer priceMin;
    private Integer priceMax;
    private boolean sale;
    private boolean regularPrice;
    private boolean onlyNew;
    private boolean onlyOutlet;
    private List<Integer> brands;
    private String searchQuery;
    private String categoryName;
    private boolean fromTile;


    public ProductQueryModel() {
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public List<Integer> getPseudoCategories() {
        return pseudoCategories;
    }

    public void setPseudoCategories(List<Integer> pseudoCategories) {
        this.pseudoCategories = pseudoCategories;
    }

    public List<Integer> getFeatures() {
        return features;
    }

    public void setFeatures(List<Integer> features) {
        this.features = features;
    }

    public List<Integer> getSizes() {
        return sizes;
    }

    public void setSizes(List<Integer> sizes) {
        this.sizes = sizes;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public Integer getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(Integer priceMin) {
        this.priceMin = priceMin;
    }

    public Integer getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(Integer priceMax) {
        this.priceMax = priceMax;
    }

    public boolean isSale() {
        return sale;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }

    public void setRegularPrice(boolean regularPrice) {
        this.regularPrice = regularPrice;
    }

    public boolean isRegularPrice() {
        return regularPrice;
    }

    public List<Integer> getBrands() {
        return brands;
    }

    public void setBrands(List<Integer> brands) {
        this.brands = brands;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * Returns the live object, so changes made through it alter this model's page state.
     */
    public Pagination getPagination() {
        return pagination;
    }

    public boolean isOnlyNew() {
        return onlyNew;
    }

    public void setOnlyNew(boolean onlyNew) {
        this.onlyNew = onlyNew;
    }

    public boolean isOnlyOutlet() {
        return onlyOutlet;
    }

    public void setOnlyOutlet(boolean onlyOutlet) {
        this.onlyOutlet = onlyOutlet;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isFromTile() {
        return fromTile;
    }

    public void setFromTile(boolean fromTile) {
        this.fromTile = fromTile;
    }

    /**
     * Only page state is cleared; filters, sort type and pageSize stay as they are.
     */
    public void resetPagination() {
        pagination = new Pagination();
    }

    /**
     * Each non-null tile parameter replaces the matching field, and absent ones leave the field
     * unchanged; the sale flags are the exception and are always rewritten. A null tileParams
     * changes nothing, not even fromTile.
     */
    public void fillWithUrlParams(UrlParams tileParams) {
        if (tileParams == null) {
            return;
        }

        if (tileParams.getCategories() != null) {
            // Values arrive as strings and are parsed; a non-numeric or null element makes
            // Integer.valueOf throw.
            this.categories = listOfIntegers(tileParams.getCategories());
        }
        if (tileParams.getPseudoCategories() != null) {
            this.pseudoCategories = listOfIntegers(tileParams.getPseudoCategories());
        }
        if (tileParams.getPriceMin() != null) {
            this.priceMin = Integer.valueOf(tileParams.getPriceMin());
        }
        if (tileParams.getPriceMax() != null) {
            this.priceMax = Integer.valueOf(tileParams.getPriceMax());
        }
        if (tileParams.getBrands() != null) {
            this.brands = listOfIntegers(tileParams.getBrands());
        }
        if (tileParams.getSizes() != null) {
            this.sizes = listOfIntegers(tileParams.getSizes());
        }
        if (tileParams.getColors() != null) {
            this.colors = listOfIntegers(tileParams.getColors());
        }
        if (tileParams.getFeatures() != null) {
            this.features = listOfIntegers(tileParams.getFeatures());
        }
        if (tileParams.getQuery() != null) {
            this.searchQuery = tileParams.getQuery();
        }
        if (tileParams.getOrder() != null) {
            this.sortType = tileParams.getOrder();
        }
        if (tileParams.getPage() != null) {
            this.pagination.setPageToLoad(Integer.valueOf(tileParams.getPage()));
        }
        if (tileParams.getPageSize() != null) {
            this.pageSize = Integer.valueOf(tileParams.getPageSize());
        }

        setFromTile(true);

        // getSale drives two exclusive flags: 1 sets sale, 0 sets regularPrice, and null or any
        // other value clears both.
        sale = tileParams.getSale() != null && tileParams.getSale() == 1;
        regularPrice = tileParams.getSale() != null && tileParams.getSale() == 0;
    }

    /**
     * Returns null for a null input so callers can tell an absent list from an empty one; for
     * example ["4", "12"] becomes [4, 12].
     */
    private List<Integer> listOfIntegers(List<String> strings) {
        if (strings == null) {
            return null;
        }
        List<Integer> listOfIntegers = new ArrayList<>();
        for (String string : strings) {
            listOfIntegers.add(Integer.valueOf(string));
        }
        return listOfIntegers;
    }

    /**
     * The copy gets its own Pagination from the field initializer and new list instances, so later
     * edits to one model's lists or page state do not reach the other.
     */
    public ProductQueryModel copy() {
        ProductQueryModel copy = new ProductQueryModel();
        copy.setPageSize(getPageSize());
        copy.setSortType(getSortType());
        copy.setPriceMin(getPriceMin());
        copy.setPriceMax(getPriceMax());
        copy.setSale(isSale());
        copy.setRegularPrice(isRegularPrice());
        copy.setOnlyNew(isOnlyNew());
        copy.setOnlyOutlet(isOnlyOutlet());
        copy.setSearchQuery(getSearchQuery());
        copy.setCategoryName(getCategoryName());
        copy.setPageToLoad(getPageToLoad());
        copy.setPagesCount(getPagesCount());
        copy.setCategories(copyOrNull(getCategories()));
        copy.setPseudoCategories(copyOrNull(getPseudoCategories()));
        copy.setFeatures(copyOrNull(getFeatures()));
        copy.setSizes(copyOrNull(getSizes()));
        copy.setColors(copyOrNull(getColors()));
        copy.setBrands(copyOrNull(getBrands()));
        copy.setFromTile(isFromTile());
        return copy;
    }

    /**
     * Keeps null as null; a non-null list becomes a new ArrayList with the same elements in the
     * same order.
     */
    private List<Integer> copyOrNull(List<Integer> list) {
        return list != null ? new ArrayList<>(list) : null;
    }


    /**
     * Compares only what affects filtering: the sale, price and new/outlet flags, the lists, the
     * price bounds and searchQuery. pageSize, sortType, paging, categoryName and fromTile are
     * ignored, so queries that differ only in page or order compare equal. List comparison is
     * order-sensitive, so [1, 2] and [2, 1] differ.
     */
    public boolean filtersEqual(ProductQueryModel that) {
        if (this == that) return true;
        // The exact-class check means an instance of a subclass never matches.
        if (that == null || getClass() != that.getClass()) return false;

        if (sale != that.sale) return false;
        if (regularPrice != that.regularPrice) return false;
        if (onlyNew != that.onlyNew) return false;
        if (onlyOutlet != that.onlyOutlet) return false;
        // Null-aware: two null fields match, while null against an empty list does not.
        if (categories != null ? !categories.equals(that.categories) : that.categories != null)
            return false;
        if (pseudoCategories != null ? !pseudoCategories.equals(that.pseudoCategories) : that.pseudoCategories != null)
            return false;
        if (features != null ? !features.equals(that.features) : that.features != null)
            return false;
        if (sizes != null ? !sizes.equals(that.sizes) : that.sizes != null) return false;
        if (colors != null ? !colors.equals(that.colors) : that.colors != null) return false;
        if (priceMin != null ? !priceMin.equals(that.priceMin) : that.priceMin != null)
            return false;
        if (priceMax != null ? !priceMax.equals(that.priceMax) : that.priceMax != null)
            return false;
        if (brands != null ? !brands.equals(that.brands) : that.brands != null) return false;
        return searchQuery != null ? searchQuery.equals(that.searchQuery) : that.searchQuery == null;

    }

    /**
     * Only values that are set become entries; null fields, null lists and false flags add
     * nothing. For example categories [5, 9], priceMin 100 and onlyNew true give category[0]=5,
     * category[1]=9, price[min]=100 and new=true.
     */
    public Map<String, String> createFiltersQueryMap() {
        Map<String, String> queryMap = new HashMap<>();
        if (categories != null) {
            addQueryList(queryMap, categories, "category");
        }
        if (pseudoCategories != null) {
            addQueryList(queryMap, pseudoCategories, "pseudocategory");
        }
        if (priceMin != null) {
            queryMap.put("price[min]", String.valueOf(priceMin));
        }
        if (priceMax != null) {
            queryMap.put("price[max]", String.valueOf(priceMax));
        }
        if (brands != null) {
            addQueryList(queryMap, brands, "brand");
        }
        if (sizes != null) {
            addQueryList(queryMap, sizes, "size");
        }
        if (colors != null) {
            addQueryList(queryMap, colors, "color");
        }
        if (features != null) {
            addQueryList(queryMap, features, "feature");
        }
        if (searchQuery != null) {
            queryMap.put("query", searchQuery);
        }
        // sale is sent as "1", while the other flags are sent as "true".
        if (sale) {
            queryMap.put("sale", String.valueOf(1));
        }
        if (regularPrice) {
            queryMap.put("regular_price", stringFromBoolean(true));
        }
        if (onlyNew) {
            queryMap.put("new", stringFromBoolean(true));
        }
        if (onlyOutlet) {
            queryMap.put("outlet", stringFromBoolean(true));
        }

        return queryMap;
    }

    /**
     * Starts from the filter map and adds paging and sort entries, so the result always holds
     * pageSize and page, and holds order only when sortType is set.
     */
    public Map<String, String> createProductsQueryMap() {
        Map<String, String> filtersQueryMap = createFiltersQueryMap();
        filtersQueryMap.put("pageSize", String.valueOf(pageSize));
        filtersQueryMap.put("page", String.valueOf(getPageToLoad()));
        if (sortType != null) {
            filtersQueryMap.put("order", getProperSortType());
        }
        return filtersQueryMap;
    }

    /**
     * Substitutes ORDER_NEW_CATEGORY_NEW when newest-first ordering ("date") is combined with
     * onlyNew; every other combination passes sortType through unchanged.
     */
    private String getProperSortType() {
        if (ProductRepository.ORDER_NEWEST.equals(sortType) && onlyNew) {
            return ProductRepository.ORDER_NEW_CATEGORY_NEW;
        } else {
            return sortType;
        }
    }

    /**
     * Writes one entry per element, keyed by the base name and a zero-based index; for example
     * brands [7] gives brand[0]=7, and an empty list adds nothing.
     */
    private void addQueryList(Map<String, String> queryMap, List<Integer> elements, String key) {
        if (elements == null) {
            return;
        }
        for (int i = 0; i < elements.size(); i++) {
            queryMap.put(key + "[" + i + "]", String.valueOf(elements.get(i)));
        }
    }

    /**
     * Covers categories, pageSize, sortType, colors, sizes, price bounds, features,
     * pseudo-categories, the sale flags and brands, with the labelled parts joined directly with
     * no separator.
     */
    @Override
    public String toString() {
        String categories = "categories: " + this.categories;
        String pageSize = "pageSize: " + this.pageSize;
        String sortType = "sortType: " + this.sortType;
        String colors = "colors: " + this.colors;
        String sizes = "sizes: " + this.sizes;
        String prices = "prices: " + this.priceMin + " - " + this.priceMax;
        String features = "features: " + this.features;
        String pseudo = "pseudoCat: " + this.pseudoCategories;
        String sale = "sale: " + this.sale;
        String regularPrice = "regularPrice: " + this.regularPrice;
        String brands = "brands: " + this.brands;
        return categories + pageSize + sortType + colors + sizes + prices + features + pseudo + sale + regularPrice + brands;
    }

    /**
     * Gives "true" or "false" for the boolean query values.
     */
    private String stringFromBoolean(boolean value) {
        return value ? "true" : "false";
    }
}
