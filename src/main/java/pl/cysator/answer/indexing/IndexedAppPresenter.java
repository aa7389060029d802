/*
 * Turns an incoming link into a screen for the view: a bundle of ids or a web URL becomes product
 * details, a filtered product list, a new main category followed by an app restart, or an info
 * dialog. Both onIntentFetched overloads first rebuild the shared productQueryModel. The URL path
 * then splits the address into slash-led segments, reads the page-type segment and the common
 * filter segments into that model, and hands the model to the view. A special-page link without
 * category ids is resolved through an asynchronous pseudo-category lookup, and its callback
 * finishes filling the model field before the list is shown.
 */
package pl.cysator.answer.indexing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.model.categories.PseudoCategory;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesRepository;
import pl.cysator.answer.dashboard.board.leftDrawer.model.MainCategoriesMatcher;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class IndexedAppPresenter extends MvpPresenterImp<IndexedAppMvp.IndexedAppView> implements IndexedAppMvp.IndexedAppPresenter {

    /**
     * Whole-path match after the domain is removed: '/p/specjalne/', then a slug of letters,
     * digits and dashes, then '.html' and anything after it; group 2 is the slug.
     */
    private static final String PRODUCT_PSEUDO_CATEGORY_PATTERN = "(/p/specjalne/){1}([a-zA-Z0-9-]+){1}(\\.html.*){1}";

    private static final int PRODUCT_PSEUDO_CATEGORY_GROUP_POSITION = 2;
    /**
     * Leading digits, a dash, any one character, then one or more characters that are neither a
     * dot nor a backslash; it is used with find() on the path after the domain and slash.
     */
    private static final String PRODUCT_CATEGORY_ID_PATTERN = "(^\\d+)-.[^\\\\.]+";
    private static final String CATEGORY_ID_PATTERN = "\\d+";
    private static final String ANSWEAR_DOMAIN_URL = "https://answear.com";

    private final CategoriesRepository categoriesRepository;
    private final ResourceProvider resourceProvider;
    private final AnswearPreferences preferences;

    /**
     * Rebuilt by each onIntentFetched call, filled by the parse methods and the pseudo-category
     * callback, and passed to the view as is.
     */
    private ProductQueryModel productQueryModel;
    private String url;

    @Inject
    public IndexedAppPresenter(CategoriesRepository categoriesRepository, ResourceProvider resourceProvider, AnswearPreferences preferences) {
        this.categoriesRepository = categoriesRepository;
        this.resourceProvider = resourceProvider;
        this.preferences = preferences;
    }

    @Override
    public void onIntentFetched(Bundle data) {
        // Keys are tested in this order and only the first one present is handled; a bundle with
        // none of them does nothing.
        if (data.containsKey("product_id")) {
            handleProductDetailsData(data.getInt("product_id"));
        } else if (data.containsKey("category_id")) {
            handleProductsListData(data.getInt("category_id"), null);
        } else if (data.containsKey("brand_id")) {
            handleProductsListData(null, data.getInt("brand_id"));
        } else if (data.containsKey("gender_id")) {
            handleMainCategoryChange(data.getInt("gender_id"));
        }
    }

    private void handleProductDetailsData(int productId) {
        if (isViewAttached()) view.showProductDetails(productId);
    }

    private void handleProductsListData(Integer categoryId, Integer brandId) {
        // The callers pass exactly one non-null id; the title defaults to the generic results
        // string.
        productQueryModel = new ProductQueryModel();
        productQueryModel.setCategoryName(resourceProvider.getString(R.string.filters_results));
        if (categoryId != null) {
            productQueryModel.setCategories(listOf(categoryId));
        } else if (brandId != null) {
            productQueryModel.setBrands(listOf(brandId));
        }
        loadProductList(productQueryModel);
    }

    private void handleMainCategoryChange(int genderId) {
        preferences.saveProductsCategory(MainCategoriesMatcher.createMainCategoryFromId(genderId));
        if (isViewAttached()) view.restartApp();
    }

    /**
     * Returns a new resizable ArrayList holding the values in argument order.
     */
    private <T> List<T> listOf(T... values) {
        List<T> list = new ArrayList<>();
        Collections.addAll(list, values);
        return list;
    }

    @Override
    public void onIntentFetched(String url) {
        this.url = url;
        String noQuery;
        // A '?' at index 0 is not taken as a query start, so such a URL is kept whole; otherwise
        // everything from the first '?' is dropped, e.g. '.../bags-123-k.html/p-2?utm=x' becomes
        // '.../bags-123-k.html/p-2'.
        int queryIndex = url.indexOf("?");
        if (queryIndex > 0) {
            noQuery = url.substring(0, queryIndex);
        } else {
            noQuery = url;
        }
        Timber.i("fetched url: " + url);

        productQueryModel = new ProductQueryModel();
        productQueryModel.setCategoryName(resourceProvider.getString(R.string.filters_results));

        // Page types are checked in this order on the query-free URL: '-k.html' category list,
        // '/p/specjalne' special page, '-t.html' pseudo-category list, a leading numeric product
        // id, then the bare domain; anything else gets the info dialog. Example:
        // '<domain>/bags-123-k.html/p-2' yields categories [123] and page 2.
        if (noQuery.contains("-k.html")) {
            parseUrlForProductList(noQuery);
            loadProductList(productQueryModel);
        } else if (noQuery.contains("/p/specjalne")) {
            parseUrlForDashboard(noQuery);
            // Category ids from a '/k-' segment take priority; without them the slug after
            // '/p/specjalne/' is looked up remotely, and a path that does not match the slug
            // pattern shows the info dialog.
            if ((productQueryModel.getCategories() != null && !productQueryModel.getCategories().isEmpty())) {
                loadProductList(productQueryModel);
            } else {
                String pseudoCategoryName = fetchPseudoCategoryName(noQuery);
                if (pseudoCategoryName != null) {
                    requestPseudoCategoryInfo(pseudoCategoryName);
                } else {
                    if (isViewAttached()) view.showInfoDialog();
                }
            }

        } else if (noQuery.contains("-t.html")) {
            parseUrlForPseudocategories(noQuery);
            loadProductList(productQueryModel);
        } else if (fetchProductVariationId(noQuery) != null) {
            // The id is parsed a second time here to pass it on.
            if (isViewAttached()) view.showProductDetails(fetchProductVariationId(noQuery));
        } else if (isBaseUrl(noQuery)) {
            if (isViewAttached()) view.restartApp();
        } else {
            if (isViewAttached()) view.showInfoDialog();
        }
    }

    private boolean isBaseUrl(String noQueryUrl) {
        // Only exact matches count, with or without a single trailing slash; an http scheme or a
        // www host does not match.
        return noQueryUrl.equals(ANSWEAR_DOMAIN_URL) || noQueryUrl.equals(ANSWEAR_DOMAIN_URL + "/");
    }

    private String fetchPseudoCategoryName(String noQueryUrl) {
        Pattern pattern = Pattern.compile(PRODUCT_PSEUDO_CATEGORY_PATTERN);
        Matcher matcher = pattern.matcher(noQueryUrl.replace(ANSWEAR_DOMAIN_URL, ""));
        // The pattern always has three groups, so after a full match this returns the slug, e.g.
        // '/p/specjalne/summer-sale.html' gives 'summer-sale'.
        if (matcher.matches() && matcher.groupCount() >= PRODUCT_PSEUDO_CATEGORY_GROUP_POSITION) {
            return matcher.group(2);
        } else {
            return null;
        }
    }

    private Integer fetchProductVariationId(String noQueryUrl) {
        // Removing the domain and slash lets the pattern's ^ anchor at the path, e.g.
        // '456789-red-shoes.html' finds '456789-red-shoes' and returns 456789; a path that does
        // not start with digits and a dash returns null.
        noQueryUrl = noQueryUrl.replace(ANSWEAR_DOMAIN_URL + "/", "");
        Pattern pattern = Pattern.compile(PRODUCT_CATEGORY_ID_PATTERN);
        Matcher matcher = pattern.matcher(noQueryUrl);
        if (matcher.find()) {
            pattern = Pattern.compile(CATEGORY_ID_PATTERN);
            matcher = pattern.matcher(matcher.group());
            if (matcher.find()) {
                return Integer.parseInt(matcher.group());
            }
        }
        return null;
    }

    private void parseUrlForPseudocategories(String noQueryUrl) {
        // Split before every '/' so each part keeps its leading slash
        String[] parts = noQueryUrl.split("(?=/)");
        // Only the first '-t.html' segment is read, and its first digit run becomes the single
        // pseudo-category, e.g. '/summer-77-t.html' gives [77]; a segment without digits still
        // sets an empty list.
        List<Integer> pseudoCategories = new ArrayList<>();
        for (String part : parts) {
            if (part.contains("-t.html")) {
                Pattern pattern = Pattern.compile(CATEGORY_ID_PATTERN);
                Matcher matcher = pattern.matcher(part);
                if (matcher.find()) {
                    pseudoCategories.add(Integer.parseInt(matcher.group()));
                }
                productQueryModel.setPseudoCategories(pseudoCategories);
                break;
            }
        }
        parseCommonParams(parts);
    }

    private void fetchCategoryName() {
        categoriesRepository.loadCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> onCategoriesLoaded(categories), throwable -> onError(throwable));
    }

    private void requestPseudoCategoryInfo(String urlSlug) {
        view.showLoading();
        // Fetches on the io scheduler and delivers on the main thread; both callbacks hide the
        // loading indicator shown above.
        categoriesRepository.getPseudoCategoryFromSlug(urlSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pseudoCategory -> onPseudoCategoryLoaded(pseudoCategory), throwable -> onPseudoCategoryLoadFailed(throwable));
    }

    private void onPseudoCategoryLoaded(PseudoCategory pseudoCategory) {
        // Replaces any pseudo-categories with the single loaded id and swaps the generic title for
        // the pseudo-category name; the list is shown only if the view is still attached.
        List<Integer> pseudoCategories = new ArrayList<>();
        pseudoCategories.add(pseudoCategory.categoryId);
        productQueryModel.setPseudoCategories(pseudoCategories);
        productQueryModel.setCategoryName(pseudoCategory.name);

        if (isViewAttached()) {
            view.hideLoading();
            loadProductList(productQueryModel);
        }
    }

    private void onPseudoCategoryLoadFailed(Throwable throwable) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showInfoDialog();
        }
    }

    private void onCategoriesLoaded(Map<Integer, CategoryModel> categoryModelMap) {
        // Looks for the map entry whose id equals the first category id and takes its title; the
        // list is loaded whether or not a match is found.
        for (int id : categoryModelMap.keySet()) {
            if (id == productQueryModel.getCategories().get(0)) {
                productQueryModel.setCategoryName(categoryModelMap.get(id).getCategoryTitle());
                break;
            }
        }
        loadProductList(productQueryModel);
    }

    private void parseUrlForDashboard(String noQueryUrl) {
        // Every '/k-' segment made only of comma-separated digits sets the categories, so a later
        // one replaces an earlier one; e.g. '/k-12,34' gives [12, 34], while '/k-12,ab' is
        // ignored.
        String[] parts = noQueryUrl.split("(?=/)");
        for (String part : parts) {
            if (part.contains("/k-") && partContainsClearCategory(part)) {
                productQueryModel.setCategories(fetchListOfParams(part));
            }
        }

        parseCommonParams(parts);
    }

    private boolean partContainsClearCategory(String part) {
        // After the split each segment begins with its only slash, so substring(3) drops the '/k-'
        // prefix. A piece passes only if it equals its own first digit run; empty pieces pass, so
        // '/k-' alone is accepted and yields an empty list.
        String categoryIds = part.substring(3);
        String[] ids = categoryIds.split(",");
        for (String id : ids) {
            if (!id.isEmpty() && !id.equals(fetchDecimalId(id))) return false;
        }
        return true;
    }

    /**
     * Returns the first digit run in the string, or an empty string when there is none.
     */
    private String fetchDecimalId(String string) {
        Pattern pattern = Pattern.compile(CATEGORY_ID_PATTERN);
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    private void loadProductList(ProductQueryModel productQueryModel) {
        if (isViewAttached()) view.showProductList(productQueryModel);
    }

    private void parseUrlForProductList(String noQueryUrl) {
        String[] parts = noQueryUrl.split("(?=/)");
        // As in the pseudo-category parser, the first '-k.html' segment supplies one category from
        // its first digit run, and the loop stops there.
        List<Integer> categories = new ArrayList<>();
        for (String part : parts) {
            if (part.contains("-k.html")) {
                Pattern pattern = Pattern.compile(CATEGORY_ID_PATTERN);
                Matcher matcher = pattern.matcher(part);
                if (matcher.find()) {
                    categories.add(Integer.parseInt(matcher.group()));
                }
                productQueryModel.setCategories(categories);
                break;
            }
        }

        parseCommonParams(parts);
    }

    private void parseCommonParams(String[] filterParameters) {
        // Each segment after the split begins with its only slash, so contains('/p-') means the
        // segment starts with it and substring(3) leaves the value. A repeated segment type
        // overwrites the earlier one, except '/s-', which adds its ids to the categories already
        // set.
        for (String part : filterParameters) {
            if (part.contains("/p-")) {
                productQueryModel.setPageToLoad(fetchSingleParam(part));
            } else if (part.contains("/r-")) {
                productQueryModel.setPageSize(fetchSingleParam(part));
            } else if (part.contains("/a-")) {
                fetchAttributes(productQueryModel, part);
            } else if (part.contains("/b-")) {
                productQueryModel.setBrands(fetchListOfParams(part));
            } else if (part.contains("/s-")) {
                List<Integer> list = productQueryModel.getCategories();
                list.addAll(fetchListOfParams(part));
                productQueryModel.setCategories(list);
            } else if (part.contains("/f-")) {
                productQueryModel.setFeatures(fetchListOfParams(part));
            } else if (part.contains("/c-")) {
                List<Integer> priceList = fetchListOfParams(part);
                // Prices need exactly two values, e.g. '/c-100,300' sets min 100 and max 300; any
                // other count is ignored.
                if (priceList.size() == 2) {
                    productQueryModel.setPriceMin(priceList.get(0));
                    productQueryModel.setPriceMax(priceList.get(1));
                }
            } else if (part.contains("/o-")) {
                productQueryModel.setSortType(matchSortType(part));
            } else if (part.contains("/sale-")) {
                // '/sale-1' sets only the sale flag, '/sale-0' sets only the regular-price flag,
                // and any other value clears both.
                productQueryModel.setSale(part.substring(6).equals("1"));
                productQueryModel.setRegularPrice(part.substring(6).equals("0"));
            }
        }
    }

    private String matchSortType(String part) {
        // Maps '/o-plh', '/o-phl' and '/o-sf' to price ascending, price descending and sale order;
        // any other code sorts by date.
        String sortType = part.substring(3);
        if (sortType.equals("plh")) {
            return "priceASC";
        } else if (sortType.equals("phl")) {
            return "priceDESC";
        } else if (sortType.equals("sf")) {
            return "sale";
        }
        return "date";
    }

    private List<Integer> fetchListOfParams(String part) {
        List<Integer> list = new ArrayList<>();
        // Parses comma-separated ints after the three-character prefix and skips empty pieces,
        // e.g. '/b-3,,5' gives [3, 5]; any other non-numeric piece makes parseInt throw.
        String valuesString = part.substring(3);
        String[] values = valuesString.split(",");
        for (String value : values) {
            if (!value.isEmpty()) list.add(Integer.parseInt(value));
        }
        return list;
    }

    private void fetchAttributes(ProductQueryModel productQueryModel, String part) {
        List<Integer> list = new ArrayList<>();
        String valuesString;
        String[] values;
        // Only attributes 101 (sizes) and 118 (colors) are read; others are ignored. substring(7)
        // strips the "/a-101-" or "/a-118-" prefix. Empty pieces are skipped, and every other value
        // after it must parse as an int.
        if (part.contains("/a-101-")) {
            valuesString = part.substring(7);
            values = valuesString.split(",");
            for (String value : values) {
                if (!value.isEmpty()) list.add(Integer.parseInt(value));
            }
            productQueryModel.setSizes(list);
        } else if (part.contains("/a-118-")) {
            valuesString = part.substring(7);
            values = valuesString.split(",");
            for (String value : values) {
                if (!value.isEmpty()) list.add(Integer.parseInt(value));
            }
            productQueryModel.setColors(list);
        }
    }

    private int fetchSingleParam(String part) {
        // The whole value after the prefix must be an int, e.g. '/p-2' gives 2; otherwise
        // NumberFormatException propagates.
        return Integer.parseInt(part.substring(3));
    }

}
