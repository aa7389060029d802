/*
 * Drives a paged product list. It builds four sort options, loads pages of products for a query
 * through the repository on an io thread, takes results on the main thread, and merges each page
 * into one list kept for the view. A copy of the query passed to setQueryModel is edited by sort
 * and filter changes, while the original stays as the baseline for the heading. One subscription
 * field blocks overlapping list loads. A favourite tap either removes all variations of a model
 * from the closet or loads details and shows a size popup, and after closet changes the closet is
 * re-read to refresh each product's favourite flag.
 */
package pl.cysator.answer.dashboard.products.list.mvp;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.callbacks.SortingMethodSelectionListener;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.list.model.SortingModel;
import pl.cysator.answer.dashboard.products.model.ProductConverter;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.products.model.entities.ProductsListModel;
import pl.cysator.answer.dashboard.products.model.entities.SizeVariantAttribute;
import pl.cysator.answer.dashboard.products.productHelpers.ProductAttributeParser;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetProductModel;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.dashboard.storage.model.StorageConverter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProductsListPresenter extends MvpPresenterImp<ProductsListMvp.ProductView> implements ProductsListMvp.ProductsListPresenter {

    /**
     * Passed as showLoading; onViewReady also passes its negation, false, as firstPage when it
     * replays cached products.
     */
    private static final boolean WAS_PRODUCT_LOADED = true;

    private final ResourceProvider resourceProvider;
    private final ClosetRepository closetRepository;
    private final AnswearMessagesProvider messagesProvider;
    private final UserRepository userRepository;
    private ProductRepository productRepository;
    /**
     * Pages accumulate here and are cleared only when a response reports itself as a first page.
     */
    private List<ProductModel> products;
    /**
     * Working query; after each response its page to load and pages count are advanced, so the
     * next request continues from there.
     */
    private ProductQueryModel currentProductQueryModel;
    private List<SortingModel> sortingModelList;
    private SortingModel currentSortingModel;
    /**
     * Baseline compared with the working query through filtersEqual to pick the heading.
     */
    private ProductQueryModel originalProductQueryModel;
    /**
     * Non-null and still subscribed means a list request is in flight; RxJava unsubscribes it
     * after completion or error, which lifts the guard.
     */
    private Subscription loadProductsSubscription;
    /**
     * Given to the view, which calls it with the tapped position in sortingModelList.
     */
    private SortingMethodSelectionListener sortingSelectionListener = this::adjustSortingListState;
    /**
     * Total from the last response, kept so a re-created view can show the count without
     * reloading.
     */
    private int productsTotalCount;

    public ProductsListPresenter(ProductRepository productRepository, ResourceProvider resourceProvider,ClosetRepository closetRepository,UserRepository userRepository, AnswearMessagesProvider messagesProvider) {
        this.productRepository = productRepository;
        this.closetRepository = closetRepository;
        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        this.messagesProvider = messagesProvider;
        products = new ArrayList<>();
    }

    /**
     * The list reloads only when a different entry is picked. Picking the current one again just
     * sends the event and hides or shows the list. Page 1 makes the request start over instead of
     * continuing the current pagination.
     */
    private void adjustSortingListState(int position) {
        if (currentSortingModel != sortingModelList.get(position)) {
            currentSortingModel = sortingModelList.get(position);
            currentProductQueryModel.setSortType(currentSortingModel.getRequestTag());
            currentProductQueryModel.setPageToLoad(1);
            loadProductsWithCurrentQueryModel();
        }
        view.sendEventSortingChanged();
        view.changeSortingListVisibility();
    }

    /**
     * currentSortingModel is set only by onViewAttached or a selection, so this needs the view
     * attached first.
     */
    @Override
    public String getOrderTag() {
        return currentSortingModel.getRequestTag();
    }

    @Override
    public void setOrderTag(String orderTag) {
        // Call after onViewAttached: each attach rebuilds the list and resets the selection to
        // "date". A null tag (a fresh view) takes the query's own sort, as a tile or a link sets
        // it, or else "date". If no tag matches, every entry is deselected and
        // currentSortingModel keeps its old value.
        if (orderTag == null) {
            // Reads the working query, so setQueryModel must have run before.
            orderTag = currentProductQueryModel.getSortType() != null
                    ? currentProductQueryModel.getSortType() : sortingModelList.get(0).getRequestTag();
        }

        for (SortingModel sortingModel : sortingModelList) {
            if (!sortingModel.getRequestTag().equals(orderTag)) {
                sortingModel.setSelected(false);
            } else {
                sortingModel.setSelected(true);
                currentSortingModel = sortingModel;
            }
        }
    }

    /**
     * Each attach builds a new list, and the view receives that new object and a listener bound to
     * it.
     */
    @Override
    public void onViewAttached() {
        super.onViewAttached();
        createSortingModelList();
        view.setupSortingModelList(sortingModelList);
        view.setupSortingSelectionListener(sortingSelectionListener);
        view.setPopupButtonTitle(R.string.button_add_to_closet);
    }

    /**
     * The order fixes the positions the listener receives: 0 is date (selected by default), 1
     * priceASC, 2 priceDESC, 3 sale.
     */
    private void createSortingModelList() {
        sortingModelList = new ArrayList<>();
        sortingModelList.add(new SortingModel(resourceProvider.getString(R.string.from_newest), "date", true));
        sortingModelList.add(new SortingModel(resourceProvider.getString(R.string.from_cheapest), "priceASC"));
        sortingModelList.add(new SortingModel(resourceProvider.getString(R.string.from_most_expensive), "priceDESC"));
        sortingModelList.add(new SortingModel(resourceProvider.getString(R.string.from_sales), "sale"));
        currentSortingModel = sortingModelList.get(0);
    }

    /**
     * An empty or null list means nothing has loaded yet, so it writes the chosen sort into the
     * query and loads. Otherwise it replays the cached state to a re-created view, and re-reads
     * the closet so the favourite flags match it.
     */
    @Override
    public void onViewReady() {
        if (products == null || products.size() == 0) {
            currentProductQueryModel.setSortType(currentSortingModel.getRequestTag());
            loadProductsWithCurrentQueryModel();
        } else {
            view.showProducts(products, !WAS_PRODUCT_LOADED, WAS_PRODUCT_LOADED);
            view.setupCategoryName(getCategoryNameOrQuery());
            view.setupCountOfDisplayedProducts(productsTotalCount);
            updateProductsFavouriteState();
        }
    }

    /**
     * Keeps the passed object itself as the working query. It reapplies the chosen sort so
     * filtering does not drop it. If a request is in flight, no new one starts.
     */
    @Override
    public void onFiltersChanged(ProductQueryModel currentProductQueryModel) {
        this.currentProductQueryModel = currentProductQueryModel;
        this.currentProductQueryModel.resetPagination();
        this.currentProductQueryModel.setSortType(currentSortingModel.getRequestTag());
        loadProductsWithCurrentQueryModel();
    }

    @Override
    public void onEndOfListAchieved() {
        if (!isLoadProductsRequestInProgress()) {
            loadNextPage();
        }
    }

    private boolean isLoadProductsRequestInProgress() {
        return loadProductsSubscription != null && !loadProductsSubscription.isUnsubscribed();
    }

    /**
     * Does nothing while a request is in flight, so callers' query changes wait for the next call.
     * The loading indicator is shown only if a view is attached.
     */
    public void loadProductsWithCurrentQueryModel() {
        if(!isLoadProductsRequestInProgress()) {
            if(isViewAttached()) view.showLoading();
            loadProductsSubscription = productRepository.loadProducts(currentProductQueryModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onProductsLoaded, this::onError);
        }
    }

    /**
     * Example: a response for page 2 of 5 appends its items, sets the next page to 3 and the pages
     * count to 5. An empty first page leaves the list empty and shows the no-products label
     * instead. Data is stored even with no view attached, so onViewReady can replay it.
     */
    private void onProductsLoaded(ProductsListModel response) {
        if (response.isFirstPage()) {
            products.clear();
        }
        products.addAll(response.getProductModelList());
        productsTotalCount = response.getTotalProductsCount();
        currentProductQueryModel.setPageToLoad(response.getPage() + 1);
        currentProductQueryModel.setPagesCount(response.getTotalPages());
        if(isViewAttached()) {
            view.hideLoading();
            if (products.size() > 0) {
                view.showProducts(products, response.isFirstPage(), WAS_PRODUCT_LOADED);
            } else {
                view.showNoProductsLabel(getCategoryNameOrQuery());
            }
            view.setupCountOfDisplayedProducts(response.getTotalProductsCount());
            view.setupCategoryName(getCategoryNameOrQuery());
        }
    }

    /**
     * Stops once the pagination reports every page loaded, so scrolling at the end sends no more
     * requests.
     */
    private void loadNextPage() {
        if (currentProductQueryModel.getPagination().allPagesLoaded()) return;
        loadProductsWithCurrentQueryModel();
    }

    @Override
    public void onFilterIconClick() {
        // Hands over both the baseline and the working query.
        if(isViewAttached()) view.showFiltersView(originalProductQueryModel, currentProductQueryModel);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    @Override
    public void onSortIconClick() {
        view.changeSortingListVisibility();
    }

    @Override
    public void onProductClicked(int productId, int defaultVariationId) {
        // Both ids must match; with no match nothing is shown and no event is sent.
        int clickedItemPosition = findClickedItemPosition(productId, defaultVariationId);
        if (clickedItemPosition > -1 && isViewAttached()){
            view.setSelectedDetailsPosition(clickedItemPosition);
            view.sendEventProductClicked();
            // Passes ids of every loaded product in list order. For example, products (7, 70) and
            // (9, 90) give [7, 9] and [70, 90], and position 1 for the second.
            view.showProductDetails(productId, defaultVariationId, getProductsIds(products), getDefaultVariantIds(products));
        }
    }

    private int findClickedItemPosition(int productId, int defaultVariationId) {
        for (int i = 0; i < products.size(); i++) {
            if(products.get(i).getId() == productId
                    && products.get(i).getDefaultVariantId() == defaultVariationId){
                return i;
            }
        }
        return -1;
    }

    /**
     * The baseline is replaced on every call, but the working copy is made only on the first one.
     * Later calls keep the current filters, sort and pagination and only change what the heading
     * compares against.
     */
    @Override
    public void setQueryModel(ProductQueryModel productQueryModel) {
        originalProductQueryModel = productQueryModel;
        if (currentProductQueryModel == null) {
            currentProductQueryModel = originalProductQueryModel.copy();
        }
    }

    private List<Integer> getProductsIds(List<ProductModel> products){
        List<Integer> productIds = new ArrayList<>();
        for (ProductModel product : products) {
            productIds.add(product.getId());
        }
        return productIds;
    }

    private List<Integer> getDefaultVariantIds(List<ProductModel> products){
        List<Integer> variantIds = new ArrayList<>();
        for (ProductModel product : products) {
            variantIds.add(product.getDefaultVariantId());
        }
        return variantIds;
    }

    /**
     * With unchanged filters it returns the category name, else the search query, else an empty
     * string. With changed filters it returns the filters_results text.
     */
    private String getCategoryNameOrQuery() {
        if (originalProductQueryModel.filtersEqual(currentProductQueryModel)) {
            if(currentProductQueryModel.getCategoryName() != null) return currentProductQueryModel.getCategoryName();
            if(currentProductQueryModel.getSearchQuery() != null) return currentProductQueryModel.getSearchQuery();
        } else {
            return resourceProvider.getString(R.string.filters_results);
        }
        return "";
    }

    @Override
    public void onFavouriteClicked(int productId, int defaultVariationId) {
        // Loading is shown before branching; the removal result and the loaded details each hide
        // it. The analytics event is sent at once, before either request finishes.
        view.showLoading();

        if (isAnyVariationInCloset(productId, defaultVariationId)) {
            removeProductsForSelectedModel(defaultVariationId);
        }else {
            loadProductDetails(productId, defaultVariationId);
        }
        view.sendEventFavouriteClicked();
    }

    private void loadProductDetails(int productId, int defaultVariationId) {
        // The flatMap runs after observeOn, so the closet check runs on the main thread. It sets
        // the favourite flag before the popup gets the details. This request is not stored, so it
        // does not block list loads.
        productRepository.loadProductDetails(productId, defaultVariationId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ProductDetailModel, Observable<ProductDetailModel>>() {
                    @Override
                    public Observable<ProductDetailModel> call(ProductDetailModel productDetailModel) {
                        ensureIfIsFavourite(productDetailModel);
                        return Observable.just(productDetailModel);
                    }})
                .subscribe(productDetailModel -> this.onProductLoaded(productDetailModel), error -> this.onError(error));
    }

    /**
     * The model is found by its default variation id alone, and every one of its variation ids is
     * removed, with the login state passed to the repository.
     */
    private void removeProductsForSelectedModel(int defaultVariationId) {
        ProductModel productModel = findSelectedModel(defaultVariationId);
        closetRepository.removeAllProductsForSelectedModel(userRepository.isUserLoggedIn(), productModel.getVariationIds())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatedProductModels -> this.onRemoveProductsFromClosetSuccess(), error -> this.onError(error));
    }

    private void onRemoveProductsFromClosetSuccess() {
        if (isViewAttached()) {
            updateProductsFavouriteState();
            view.hideLoading();
        }
    }

    /**
     * Asks the closet about every variation id of the model, not just the tapped default one.
     */
    private boolean isAnyVariationInCloset(int productId, int defaultVariationId) {
        ProductModel productModel = findSelectedModel(defaultVariationId);
        return closetRepository.checkIfProductIsFavourite(productModel.getVariationIds());
    }

    private ProductModel findSelectedModel(int defaultVariationId) {
        for (ProductModel productModel : products) {
            if (productModel.getDefaultVariantId() == defaultVariationId) {
                return productModel;
            }
        }
        return null;
    }

    private void ensureIfIsFavourite(ProductDetailModel productDetailModel){
        boolean isFavorite = closetRepository.checkIfProductIsFavourite(productDetailModel.getProductModel().getVariationIds());
        productDetailModel.getProductModel().setFavourite(isFavorite);
    }

    @Override
    public void onAddToClosetClick(List<FilterModel> sizeFilters, ProductDetailModel productDetailsItem) {
        // An empty selection keeps the popup open with an alert that cannot be closed. Otherwise
        // the popup hides before the request starts.
        List<Integer> productsToAdd = StorageConverter.findSelectedVariants(sizeFilters);

        if(productsToAdd.isEmpty()){
            view.showAlertInsideSizesPopup(messagesProvider.getActionMessage("FORM_MISSING_SIZE_MESSAGE"), false);
        }else {
            view.hidePopup();
            closetRepository.addProductToCloset(userRepository.isUserLoggedIn(), productsToAdd, productDetailsItem, "priceASC")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(addedProducts -> this.onAddToClosetSuccess(), error -> this.onError(error));
        }
    }

    /**
     * The favourite refresh runs even with no view attached, since it updates the stored products;
     * the alert, event and loading state need a view.
     */
    private void onAddToClosetSuccess(){
        updateProductsFavouriteState();
        if (isViewAttached()) {
            showProductAddedToClosetAlert();
            view.sendEventProductListSize();
            view.hideLoading();
        }
    }

    private void showProductAddedToClosetAlert() {
        view.showAlertView(messagesProvider.getActionMessage("ADDED_TO_SAFE_MESSAGE"), true);
    }

    @Override
    public void onPopupCancelClick() {
        if(isViewAttached()) view.hidePopup();
    }

    private void onProductLoaded(ProductDetailModel productDetailModel) {
        if(isViewAttached()) {
            view.hideLoading();
            view.showPopupWithSizes(parseProductVariants(productDetailModel), R.string.choose_size, productDetailModel);
        }
    }

    /**
     * Groups variants by colour and returns the sizes of the colour whose variant id equals the
     * default variant id. For example, red-S (11), red-M (12) and blue-S (13) with default 12 give
     * red's [S(11), M(12)]. With no match, null goes to the parser.
     */
    private List<FilterModel> parseProductVariants(ProductDetailModel productDetail) {
        List<ProductVariant> productVariants = productDetail.getProductVariantList();
        ColorAttribute selectedColor = null;
        // Hashtable accepts no null keys or values, so every variant needs a colour attribute.
        Map<ColorAttribute, List<SizeVariantAttribute>> colorsList = new Hashtable<>();

        if (productVariants != null && productVariants.size() > 0) {
            for (ProductVariant variant : productVariants) {
                if (variant.getProductInfo().getId() == productDetail.getDefaultVariantId()) {
                    selectedColor = variant.getColorAttribute();
                }
                putVariantInfoIntoMap(variant, colorsList);
            }
        }
        return ProductAttributeParser.parseToFilterList(fetchSizesList(colorsList, selectedColor));
    }

    @Nullable
    private List<SizeVariantAttribute> fetchSizesList(Map<ColorAttribute, List<SizeVariantAttribute>> colorsList, ColorAttribute selectedColor) {
        return selectedColor != null ? colorsList.get(selectedColor) : null;
    }

    /**
     * The list for a colour is created the first time that colour appears. Each variant is then
     * appended in input order with its size, id and stock count.
     */
    private void putVariantInfoIntoMap(ProductVariant variant, Map<ColorAttribute, List<SizeVariantAttribute>> colorMap) {
        List<SizeVariantAttribute> sizesList = colorMap.get(variant.getColorAttribute());
        if (sizesList == null) {
            sizesList = new ArrayList<>();
            colorMap.put(variant.getColorAttribute(), sizesList);
        }
        sizesList.add(new SizeVariantAttribute(variant.getSizeAttribute(), variant.getProductInfo().getId(), variant.getCount()));
    }

    @Override
    public void updateProductsFavouriteState() {
        // Errors are ignored, so on failure every favourite flag keeps its previous value.
        closetRepository.getClosetProductModels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshProductsFavouriteInfo, error ->  {});
    }

    /**
     * Each loaded product's flag is recomputed from its variation ids against the closet, and then
     * the whole view is reloaded, not just changed rows.
     */
    private void refreshProductsFavouriteInfo(List<ClosetProductModel> closetProductModels){
        for (ProductModel productModel : products) {
            boolean isFavourite = ProductConverter.checkIfExistInCloset(productModel.getVariationIds(), closetProductModels);
            productModel.setFavourite(isFavourite);
        }
        if (isViewAttached()) {
            view.reloadProductsView();
        }
    }

    @Override
    public boolean isUserLoggedIn() {
        return userRepository.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }
}
