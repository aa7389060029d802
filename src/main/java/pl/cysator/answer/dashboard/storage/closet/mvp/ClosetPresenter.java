/*
 * Drives the closet screen: it loads the user's saved products through ClosetRepository, wraps
 * each one in a StorageProductListModel with its variants, sorts them by the selected price order
 * and hands the list to the view. Load, edit, save, delete and move-to-basket actions each start
 * an Rx chain subscribed on the io scheduler and observed on the Android main thread. Most of
 * these chains end in onClosetListLoaded, which rebuilds productListModels from the list the
 * repository returns. productListModels and currentSortingModel are state shared by the sort, edit
 * and click handlers; the list stays null until the first load succeeds, so handlers that iterate
 * it need a completed load. The logged-in flag from UserRepository is passed into each repository
 * call instead of being branched on here, except when adding to the basket.
 */
package pl.cysator.answer.dashboard.storage.closet.mvp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.callbacks.SortingMethodSelectionListener;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.products.list.model.SortingModel;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.dashboard.products.model.entities.Price;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetProductModel;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.dashboard.storage.closet.model.comparators.ClosetProductBiggestPriceComparator;
import pl.cysator.answer.dashboard.storage.closet.model.comparators.ClosetProductSmallestPriceComparator;
import pl.cysator.answer.dashboard.storage.model.ProductVariantModel;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@PerActivity
public class ClosetPresenter extends MvpPresenterImp<ClosetMvp.ClosetView>
        implements ClosetMvp.ClosetPresenter {

    private ClosetRepository closetRepository;
    private UserRepository userRepository;
    private BasketRepository basketRepository;
    private ResourceProvider resourceProvider;
    private AnswearMessagesProvider messagesProvider;
    private ProductRepository productRepository;

    /**
     * Rows currently shown, replaced by a new list on every load. It is null before the first
     * load, which performSortingChange checks for.
     */
    private List<StorageProductListModel> productListModels;

    /**
     * The two sort options, with ascending price at index 0; performSortingChange indexes this
     * list by the position the view reports.
     */
    private List<SortingModel> sortingModelList;
    /**
     * Selected option. Its request tag is sent to loadCloset and picks the comparator in
     * sortProducts. It is compared by reference in performSortingChange, so it must be an element
     * of sortingModelList.
     */
    private SortingModel currentSortingModel;

    /**
     * The sort options are built before loading because loadProductsInCloset reads
     * currentSortingModel's tag. With no view attached yet, the load only fills productListModels.
     */
    @Inject
    public ClosetPresenter(UserRepository userRepository,
                           ClosetRepository closetRepository,
                           ProductRepository productRepository,
                           BasketRepository basketRepository,
                           ResourceProvider resourceProvider,
                           AnswearMessagesProvider messagesProvider) {
        this.userRepository = userRepository;
        this.closetRepository = closetRepository;
        this.productRepository = productRepository;
        this.basketRepository = basketRepository;
        this.resourceProvider = resourceProvider;
        this.messagesProvider = messagesProvider;
        createSortingModelList();
        loadProductsInCloset();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Recreating the options resets the sort to ascending price on every attach, and the
        // reload gives the view fresh rows; the view then receives this new list object, which
        // later selection positions index into.
        createSortingModelList();
        loadProductsInCloset();
        view.setupSortingModelList(sortingModelList);
        view.setupSortingSelectionListener(sortingSelectionListener);
    }

    private void createSortingModelList() {
        sortingModelList = new ArrayList<>();
        sortingModelList.add(new SortingModel(resourceProvider.getString(R.string.from_cheapest), "priceASC", true));
        sortingModelList.add(new SortingModel(resourceProvider.getString(R.string.from_most_expensive), "priceDESC"));
        currentSortingModel = sortingModelList.get(0);
    }

    @Override
    public void checkIfUserIsLoggedIn() {
        view.setupProperView(userRepository.isUserLoggedIn());
    }

    @Override
    public boolean isUserLoggedIn() {
        return userRepository.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }

    @Override
    public void onLogInClick() {
        view.showLoginView();
    }

    @Override
    public void onRegisterClick() {
        view.showRegistrationView();
    }

    @Override
    public void loadProductsInCloset() {
        if (isViewAttached())
            view.showLoading();
        // The sort tag goes with the request, but the result is sorted again locally in
        // sortProducts.
        closetRepository.loadCloset(userRepository.isUserLoggedIn(), currentSortingModel.getRequestTag()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClosetListLoaded, this::onError);
    }

    private void removeProductFromCloset(StorageProductListModel productModel) {
        closetRepository.removeProduct(userRepository.isUserLoggedIn(), productModel.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClosetListLoaded, this::onError);
    }

    @Override
    public void onSortIconClick() {
        view.changeSortingListVisibility();
    }

    /**
     * Product details are loaded first, only as a step before the basket call: their content is
     * unused, and a failure there reaches onMoveToBasketError without touching the basket.
     * Logged-in users add by row id through the server call; others add locally with the row's
     * stored count. Whatever the add emits is mapped back to the closet row, so the success
     * handler knows which row to remove.
     */
    @Override
    public void onAddProductToBasket(StorageProductListModel closetProductModel) {
        if (isViewAttached())
            view.showLoading();
        productRepository.loadProductDetails(closetProductModel.getProductId(), closetProductModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ProductDetailModel, Observable<?>>() {
                    @Override
                    public Observable<Cart> call(ProductDetailModel productDetailModel) {
                        if (userRepository.isUserLoggedIn()) {
                            return basketRepository.addProductAsLogged(closetProductModel.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            return basketRepository.addProductLocally(closetProductModel.getId(), closetProductModel.getCount());
                        }
                    }
                })
                .map(o -> closetProductModel)
                .subscribe(this::onMoveToBasketSuccess, this::onMoveToBasketError);
    }

    /**
     * Ignores its argument and clears edit mode on every row, making all of them clickable again.
     */
    @Override
    public void onCancelEdit(StorageProductListModel productModel) {
        for (StorageProductListModel model : productListModels) {
            model.setEdited(false);
            model.setClickable(true);
        }
        view.refresh();
    }

    @Override
    public void onEditProduct(StorageProductListModel productModel) {
        loadProductVariations(productModel);
    }

    /**
     * Variants come from a fresh product details load. The row's variant model is replaced before
     * the list switches into edit mode for that row.
     */
    private void loadProductVariations(StorageProductListModel productModel) {
        productRepository.loadProductDetails(productModel.getProductId(), productModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productDetailModel -> {
                    createVariantsList(productModel, productDetailModel);
                    updateListView(productModel);
                }, this::onError);
    }

    private void updateListView(StorageProductListModel productModel) {
        for (StorageProductListModel model : productListModels) {
            // Only the edited row is marked edited and stays clickable, so every other row is
            // locked. For example, editing id 7 in rows 5, 7 and 9 leaves only row 7 clickable.
            model.setEdited(productModel.getId() == model.getId());
            model.setClickable(productModel.getId() == model.getId());
        }
        view.refresh();
    }

    /**
     * Copies each variant's size, colour and price into new attribute objects. The row's own id is
     * passed to fromVariantList, whereas onClosetListLoaded passes the stored variation id.
     */
    private void createVariantsList(StorageProductListModel productModel, ProductDetailModel productDetailModel) {
        List<SimpleVariantModel> variantList = new ArrayList<>();
        for (ProductVariant productVariant : productDetailModel.getProductVariantList()) {
            SizeAttribute sizeAttribute = new SizeAttribute(productVariant.getSizeAttribute().getId(), productVariant.getSizeAttribute().getName());
            ColorAttribute colorAttribute = new ColorAttribute(productVariant.getColorAttribute().getId(), productVariant.getColorAttribute().getName(), productVariant.getColorAttribute().getColor());
            Price price = new Price(productVariant.getProductInfo().getPrice().getPriceRegular(), productVariant.getProductInfo().getPrice().getPriceSale(), productVariant.getProductInfo().getPrice().isOnSale());
            variantList.add(new SimpleVariantModel(sizeAttribute, colorAttribute, 1, productVariant.getCount(), productVariant.getProductInfo().getId(), price, getPrimaryImageUrl(productVariant)));
        }
        productModel.setProductVariantModel(ProductVariantModel.fromVariantList(variantList, productModel.getId()));
    }

    /**
     * Returns the URL of the first image flagged primary. If none is flagged or the list is empty,
     * it falls back to getFirstImageUrl.
     */
    private String getPrimaryImageUrl(ProductVariant variant) {
        for (ImageModel imageModel : variant.getProductImageList()) {
            if (imageModel.isPrimary()) return imageModel.getUrl();
        }
        return variant.getFirstImageUrl();
    }

    /**
     * Removal runs only from the dialog's positive callback. The same message key supplies the
     * text and both button titles.
     */
    @Override
    public void onDeleteProduct(StorageProductListModel productModel) {
        view.showConfirmationDialog(resourceProvider.getString(R.string.confirm_removing_title),
                messagesProvider.getActionMessage("CONFIRM_REMOVE_FROM_SAFE_MESSAGE"),
                messagesProvider.getActionTitle("CONFIRM_REMOVE_FROM_SAFE_MESSAGE"),
                messagesProvider.getActionNegativeTitle("CONFIRM_REMOVE_FROM_SAFE_MESSAGE"),
                () -> removeProductFromCloset(productModel));
    }

    /**
     * Ids of all rows are passed in their current sorted order, so the details screen gets the
     * whole list alongside the clicked row; index i in both lists belongs to the same row.
     */
    @Override
    public void onProductClicked(StorageProductListModel storageProductListModel) {
        if (isViewAttached()) view.showProductDetails(storageProductListModel.getProductId(), storageProductListModel.getId(),
                getProductsIds(productListModels), getVariationsIds(productListModels));
    }

    private List<Integer> getProductsIds(List<StorageProductListModel> storageProductListModels) {
        List<Integer> ids = new ArrayList<>();
        for (StorageProductListModel storageProductListModel : storageProductListModels) {
            ids.add(storageProductListModel.getProductId());
        }
        return ids;
    }

    /**
     * Reads each row's selected variant id. onClosetListLoaded only keeps rows whose variant list
     * is non-empty.
     */
    private List<Integer> getVariationsIds(List<StorageProductListModel> storageProductListModels) {
        List<Integer> ids = new ArrayList<>();
        for (StorageProductListModel storageProductListModel : storageProductListModels) {
            ids.add(storageProductListModel.getSelectedVariant().getVariantId());
        }
        return ids;
    }

    /**
     * If another row already holds the newly selected variant, the user must confirm in the
     * merging dialog before the update is sent; otherwise it is sent at once.
     */
    @Override
    public void onSaveProduct(StorageProductListModel modelToUpdate) {
        if (checkIfProductAlreadyExists(modelToUpdate)) {
            view.showConfirmationDialog(resourceProvider.getString(R.string.confirm_removing_title),
                    messagesProvider.getActionMessage("CONFIRM_MERGING_PRODUCT_IN_SAFE_MESSAGE"),
                    messagesProvider.getActionTitle("CONFIRM_MERGING_PRODUCT_IN_SAFE_MESSAGE"),
                    messagesProvider.getActionNegativeTitle("CONFIRM_MERGING_PRODUCT_IN_SAFE_MESSAGE"),
                    () -> updateProductInCloset(modelToUpdate));
        } else {
            updateProductInCloset(modelToUpdate);
        }
    }

    private void updateProductInCloset(StorageProductListModel modelToUpdate) {
        if (isViewAttached()) view.showLoading();
        // Sends the product id, row id and selected variant. The list the repository returns
        // rebuilds every row.
        closetRepository.updateProduct(userRepository.isUserLoggedIn(), modelToUpdate.getProductId(), modelToUpdate.getId(), modelToUpdate.getSelectedVariant()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClosetListLoaded, this::onError);
    }

    /**
     * The row itself is skipped by reference, so an unchanged variant is not counted. For example,
     * with rows holding variants 3 and 5, switching the second row to 3 returns true.
     */
    private boolean checkIfProductAlreadyExists(StorageProductListModel modelToUpdate) {
        for (StorageProductListModel model : productListModels) {
            if (model == modelToUpdate)
                continue;
            if (model.getSelectedVariant().getVariantId() == modelToUpdate.getSelectedVariant().getVariantId())
                return true;
        }
        return false;
    }

    private void onMoveToBasketError(Throwable throwable) {
        onError(throwable);
    }

    /**
     * The moved-to-cart alert is shown right away, before the closet removal completes.
     */
    private void onMoveToBasketSuccess(StorageProductListModel closetProductModel) {
        removeProductFromClosetWithAutomaticNavigation(closetProductModel);
        if (isViewAttached()) view.showAlertView(messagesProvider.getActionMessage("MOVED_TO_CART_MESSAGE"), true);
    }

    private void removeProductFromClosetWithAutomaticNavigation(StorageProductListModel productModel) {
        closetRepository.removeProduct(userRepository.isUserLoggedIn(), productModel.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProductRemoved, this::onError);
    }

    /**
     * When moving the last row to the basket empties the closet, the user is sent to the basket
     * view.
     */
    private void onProductRemoved(List<ClosetProductModel> closetProductModelList) {
        onClosetListLoaded(closetProductModelList);
        if (productListModels.isEmpty() && isViewAttached())
            view.showBasketView();
    }

    /**
     * Rows whose product has no variants are dropped, so the list can be shorter than the
     * repository's. The new list is sorted before it reaches the view.
     */
    private void onClosetListLoaded(List<ClosetProductModel> closetProductModelList) {
        productListModels = new ArrayList<>();
        for (ClosetProductModel closetProductModel : closetProductModelList) {
            StorageProductListModel storageProductListModel = new StorageProductListModel(closetProductModel);
            if (closetProductModel.getVariantModelList().size() > 0) {
                storageProductListModel.setProductVariantModel(ProductVariantModel.fromVariantList(closetProductModel.getVariantModelList(), closetProductModel.getVariationId()));
                productListModels.add(storageProductListModel);
            }
        }
        sortProducts();
        updateClosetList(productListModels);
    }

    /**
     * A tag other than these two leaves the order from the repository unchanged.
     */
    private void sortProducts() {
        if (currentSortingModel.getRequestTag().equals("priceASC")) {
            Collections.sort(productListModels, new ClosetProductSmallestPriceComparator());
        } else if (currentSortingModel.getRequestTag().equals("priceDESC")) {
            Collections.sort(productListModels, new ClosetProductBiggestPriceComparator());
        }
    }

    /**
     * Without a view the rows are kept but not shown; onViewAttached loads again anyway.
     */
    private void updateClosetList(List<StorageProductListModel> storageProductModelList) {
        if (isViewAttached()) {
            view.hideLoading();
            view.setupProductsList(storageProductModelList);
        }
    }

    /**
     * Picking the already active option only toggles the list's visibility. A new option re-sorts
     * the loaded rows locally, without a request, and reports the change. Reference comparison
     * works because currentSortingModel is only ever taken from sortingModelList.
     */
    private void performSortingChange(int position) {
        if (currentSortingModel != sortingModelList.get(position)) {
            currentSortingModel = sortingModelList.get(position);
            if (productListModels != null) {
                sortProducts();
                updateClosetList(productListModels);
            }
            view.sendEventSortingChanged();
        }
        view.changeSortingListVisibility();
    }

    /**
     * Handed to the view in onViewAttached; the view calls it with the chosen position.
     */
    private SortingMethodSelectionListener sortingSelectionListener = ClosetPresenter.this::performSortingChange;

    /**
     * Reloads the rows and, with a view attached, refreshes the logged-in or logged-out layout.
     */
    @Override
    public void refreshCloset() {
        loadProductsInCloset();
        if (isViewAttached()) checkIfUserIsLoggedIn();
    }
}
