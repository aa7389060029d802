/*
 * Drives the product details screen. onViewReadyWithProductId loads a product off the main thread
 * and refreshes its state, then hands it to onProductLoaded. That method rebuilds colorToSizeMap
 * from the variant list and pushes the details, colors, sizes, images and brand to the attached
 * view. Color and size choices are read back from the view models last sent to the view, matched
 * by name against the map, and combined into a ProductVariant. Favourite and closet actions go
 * through ClosetRepository and then re-run updateModelState, so the whole screen is redrawn from
 * the refreshed model. findSelectedVariant and parseToSizeList read productDetailModel without a
 * null check, so they need a product to have loaded first.
 */
package pl.cysator.answer.dashboard.products.details.mvp;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.products.model.SizeViewModel;
import pl.cysator.answer.dashboard.products.model.entities.CategoryAttribute;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;
import pl.cysator.answer.dashboard.products.model.entities.SizeVariantAttribute;
import pl.cysator.answer.dashboard.products.productHelpers.ProductAttributeParser;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.dashboard.storage.model.StorageConverter;
import pl.cysator.answer.dashboard.views.ColorViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProductDetailsPresenter extends MvpPresenterImp<ProductDetailsMvp.ProductDetailsView> implements ProductDetailsMvp.ProductDetailsPresenter {

    public static final String TAG = "ProductDetailsPresenter";
    /**
     * Product id of the last accepted load, reused by onColorChanged to reload with another
     * variant and by onError for logging.
     */
    private int id;
    private ProductRepository productRepository;
    /**
     * Groups sizes by color: each key is a variant's color and its list holds one
     * SizeVariantAttribute per variant of that color, in variant-list order. Lookups depend on
     * ColorAttribute equality and hashing, and the map is replaced on every load.
     */
    private Map<ColorAttribute, List<SizeVariantAttribute>> colorToSizeMap;
    private ProductDetailModel productDetailModel;
    private ResourceProvider resourceProvider;
    /**
     * Kept across loads. putVariantInfoIntoMap overwrites it when a variant id equals the default
     * variant id; parseProductVariants only falls back to the model's choice while it is still
     * null.
     */
    private ColorAttribute selectedColor;
    /**
     * Only assigned while null, so the first loaded model's size stays in effect for later loads.
     */
    private SizeAttribute selectedSize;
    /**
     * View models last handed to the view; their selection flags are the only source of the user's
     * color and size choice.
     */
    private List<ColorViewModel> colorViewModels;
    private List<SizeViewModel> sizeViewModelList;
    private UserRepository userRepository;
    private ClosetRepository closetRepository;
    /**
     * Forwarded to the size parser and carried into the reload that onColorChanged triggers.
     */
    private boolean shouldShowSelectedSize = false;
    private AnswearMessagesProvider messagesProvider;

    @Inject
    public ProductDetailsPresenter(ProductRepository productRepository, ResourceProvider resourceProvider, ClosetRepository closetRepository, UserRepository userRepository, AnswearMessagesProvider messagesProvider) {
        this.productRepository = productRepository;
        this.resourceProvider = resourceProvider;
        // Created here so lookups made before the first load see an empty map instead of null.
        colorToSizeMap = new Hashtable<>();
        this.closetRepository = closetRepository;
        this.userRepository = userRepository;
        this.messagesProvider = messagesProvider;
    }


    @Override
    public void onViewReadyWithProductId(int id, int variantId, boolean shouldShowSelectedSize) {
        // Negative ids are ignored: no load starts and earlier state is kept.
        if (id < 0) {
            return;
        }
        this.id = id;
        this.shouldShowSelectedSize = shouldShowSelectedSize;

        // The load runs on the io scheduler. Because flatMap comes after observeOn, the closet is
        // loaded from the main thread, as the dashboard loads it, so a details screen opened before
        // any other screen (a push or a link) still finds it; the favourite flag is set from it
        // before onProductLoaded sees the model.
        productRepository.loadProductDetails(id, variantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(productRepository::updateProductState)
                .subscribe(this::onProductLoaded, this::onError);
    }

    @Override
    public void onShareClick() {
        view.shareContent(createShareContent());
    }

    /**
     * Joins the site_url string resource with the product url; before a load this is null, and
     * that null is passed on to shareContent.
     */
    private String createShareContent() {
        if (productDetailModel != null) {
            return resourceProvider.getString(R.string.site_url) + productDetailModel.getProductUrl();
        }
        return null;
    }

    @Override
    public void onFavoriteClick() {
        if (isViewAttached()) {
            if (productDetailModel != null) {
                // If the product is not yet a favourite, a size popup for the default color lets
                // the user pick variants to add. Otherwise every closet entry for the default
                // color is removed and the product state is refreshed.
                if (!productDetailModel.getProductModel().isFavourite()) {
                    view.showPopupWithSizes(parseToSizeList(), R.string.choose_size);
                } else {
                    closetRepository
                            .removeAllProductsWithDefaultColor(
                                    userRepository.isUserLoggedIn(),
                                    productDetailModel.getDefaultVariantId(),
                                    productDetailModel.getProductVariantList())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((productModels -> updateModelState(this.productDetailModel)), this::onError);
                }
            }
        }
    }

    /**
     * Re-reads the favourite state on the io scheduler, then goes through onProductLoaded on the
     * main thread, which rebuilds the map and redraws colors, sizes and images.
     */
    private void updateModelState(ProductDetailModel productDetailModel) {
        productRepository
                .updateProductState(productDetailModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((productDetailModel1 -> onProductLoaded(productDetailModel1)), this::onError);

    }

    @Override
    public void onSizeChanged() {

    }

    @Override
    public void onAddToClosetClick(List<FilterModel> filterList, boolean isSizeRequired) {
        // Variant ids picked in the popup. When none are picked, an alert is shown and the popup
        // stays open.
        List<Integer> selectedVariants = StorageConverter.findSelectedVariants(filterList);
        if (selectedVariants.isEmpty()) {
            view.showAlertView(messagesProvider.getActionMessage("FORM_MISSING_SIZE_MESSAGE"), false);
        } else {
            view.hidePopup();
            // The sort key string "priceASC" is passed to the closet repository as is.
            closetRepository
                    .addProductToCloset(
                            userRepository.isUserLoggedIn(),
                            selectedVariants,
                            productDetailModel,
                            "priceASC")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(productModels -> {
                        // The refresh is asynchronous, so the confirmation alert appears before
                        // the refreshed model reaches the view.
                        updateModelState(productDetailModel);
                        showProductAddedToClosetAlert();
                    }, this::onError);
        }

    }

    private void showProductAddedToClosetAlert() {
        // The closet callback can arrive after the view has detached, so the alert is skipped
        // then.
        if (!isViewAttached()) {
            return;
        }
        view.showAlertView(messagesProvider.getActionMessage("ADDED_TO_SAFE_MESSAGE"), true);
    }

    @Override
    public ProductVariant getSelectedVariant() {
        // Returns null unless both a color and a size resolve. Note that findSelectedSize walks
        // sizeViewModelList.
        if (findSelectedColor() == null || findSelectedSize() == null) {
            return null;
        } else {
            return findSelectedVariant();
        }
    }

    @Override
    public void onCancelPopupClick() {
        view.hidePopup();
    }

    /**
     * Finds the color of the default variant and turns that color's sizes into filter entries. If
     * no variant has the default id, the attribute stays null and the parser receives null.
     */
    private List<FilterModel> parseToSizeList() {
        List<ProductVariant> productVariantList = productDetailModel.getProductVariantList();
        ColorAttribute attribute = null;
        if (productVariantList != null && productVariantList.size() > 0) {
            for (ProductVariant variant : productVariantList) {
                if (variant.getProductInfo().getId() == productDetailModel.getDefaultVariantId()) {
                    attribute = variant.getColorAttribute();
                    break;
                }
            }
        }
        return ProductAttributeParser.parseToFilterList(fetchSizesList(colorToSizeMap, attribute));
    }

    /**
     * The guard matters because Hashtable.get throws NullPointerException for a null key.
     */
    private List<SizeVariantAttribute> fetchSizesList(Map<ColorAttribute, List<SizeVariantAttribute>> map, ColorAttribute attribute) {
        if (attribute != null) {
            return map.get(attribute);
        }
        return null;
    }

    @Override
    public void onColorChanged() {
        // Rebuild sizes
        // Rebuild images
        // Load new product for a new color

        selectedColor = findSelectedColor();
        // selectedColor is updated first so that showSizes reads the new color's list. Suppose a
        // size is selected but the new color has no size of that name: findSelectedSize returns
        // null and the first variant of the new color matches. The screen then reloads with that
        // variant's id.
        final ProductVariant selectedVariant = findSelectedVariant();
        if (selectedVariant != null) {
            showProductImages(selectedVariant.getProductImageList());
        }
        showSizes();
        if (selectedVariant != null) {
            onViewReadyWithProductId(id, selectedVariant.getProductInfo().getId(), shouldShowSelectedSize);
        }
    }

    /**
     * The loop has no break, so if several view models are flagged, the last one wins. The name is
     * matched against the map keys, and the stored selectedColor is the fallback when nothing is
     * flagged or no key matches.
     */
    private ColorAttribute findSelectedColor() {
        if (colorViewModels == null) {
            return null;
        }
        ColorViewModel selectedColorViewModel = null;
        for (ColorViewModel colorViewModel : colorViewModels) {
            if (colorViewModel.isSelected()) {
                selectedColorViewModel = colorViewModel;
            }
        }
        if (selectedColorViewModel == null) {
            return selectedColor;
        } else {
            for (ColorAttribute attribute : colorToSizeMap.keySet()) {
                if (attribute.getName().equals(selectedColorViewModel.getName())) {
                    return attribute;
                }
            }
        }

        return selectedColor;
    }

    @Nullable
    private ProductVariant findSelectedVariant() {
        ColorAttribute colorAttribute = findSelectedColor();
        SizeAttribute sizeAttribute = findSelectedSize();
        List<ProductVariant> productVariants = productDetailModel.getProductVariantList();
        for (ProductVariant variant : productVariants) {
            if (variantMatches(colorAttribute, sizeAttribute, variant)) {
                return variant;
            }
        }
        return null;
    }

    @Nullable
    private SizeAttribute findSelectedSize() {
        // Takes the first flagged size and matches it by name only within the currently selected
        // color's size list.
        ColorAttribute colorAttribute = findSelectedColor();
        SizeViewModel selectedSizeViewModel = null;
        for (SizeViewModel sizeViewModel : sizeViewModelList) {
            if (sizeViewModel.isSelected()) {
                selectedSizeViewModel = sizeViewModel;
                break;
            }
        }
        if (selectedSizeViewModel == null) {
            return null;
        } else {
            List<SizeVariantAttribute> sizeVariantAttributes = colorToSizeMap.get(colorAttribute);
            for (SizeVariantAttribute attribute : sizeVariantAttributes) {
                if (selectedSizeViewModel.getName().equals(attribute.getSizeAttribute().getName())) {
                    return attribute.getSizeAttribute();
                }
            }
        }
        return null;
    }

    /**
     * With no size, any variant of the color matches, so the caller gets the first such variant in
     * list order.
     */
    private boolean variantMatches(ColorAttribute colorAttribute, SizeAttribute sizeAttribute, ProductVariant productVariant) {
        if (sizeAttribute != null) {
            return productVariant.getColorAttribute().equals(colorAttribute) && productVariant.getSizeAttribute().equals(sizeAttribute);
        } else {
            return productVariant.getColorAttribute().equals(colorAttribute);
        }
    }


    @Override
    public void onShowSizeTableClick() {
        if (isViewAttached()) {
            view.showSizeTableDialog(fetchProperCategory());
        }
    }

    // Returns the first category that has a size table, or -1 if there is none
    private int fetchProperCategory() {
        if (productDetailModel != null) {
            for (CategoryAttribute category : productDetailModel.getCategories()) {
                if (category.getId() == 230 ||
                        category.getId() == 229 ||
                        category.getId() == 203 ||
                        category.getId() == 204) {
                    return category.getId();
                }
            }
        }
        return -1;
    }


    @Override
    public void onCloseFullScreenClick() {
        view.closeImageFullScreen();
    }

    private void onProductLoaded(ProductDetailModel productDetailModel) {
        this.productDetailModel = productDetailModel;
        // Reset before parsing so colors from the previous load do not linger. The model is stored
        // even when no view is attached.
        colorToSizeMap = new Hashtable<>();
        parseProductVariants();
        if (isViewAttached()) {
            view.showProductDetails(productDetailModel.getProductModel());
            // The -1 result from fetchProperCategory doubles as the signal to hide the size table.
            if (fetchProperCategory() == -1) {
                view.hideSizeTable();
            }
            showProductImages(productDetailModel.getProductImageList());
            showProductBrand(productDetailModel);
        }
    }

    private void parseProductVariants() {
        List<ProductVariant> productVariantList = productDetailModel.getProductVariantList();
        // With a null or empty variant list, the map stays empty and colors and sizes are not
        // pushed, so the view keeps whatever it showed before.
        if (productVariantList != null && productVariantList.size() > 0) {
            for (ProductVariant variant : productVariantList) {
                putVariantInfoIntoMap(variant);
            }
            if (selectedColor == null) {
                selectedColor = productDetailModel.findSelectedColorFromDetailModel();
            }
            if (selectedSize == null) {
                selectedSize = productDetailModel.findSelectedSizeFromDetailModel();
            }

            if (isViewAttached()) {
                // Both methods read selectedColor, which has just been settled above.
                showColors();
                showSizes();
            }
        }
    }

    private void showProductImages(List<ImageModel> imageModelList) {
        // A null image list leaves the pictures already on screen.
        if (imageModelList != null) {
            view.showProductPictures(imageModelList);
        }
    }

    private void showProductBrand(ProductDetailModel detailModel) {
        if (detailModel.getBrandName() != null) {
            view.showBrandName(detailModel.getBrandName());
        }
    }


    private void putVariantInfoIntoMap(ProductVariant productVariant) {
        // Example: variants (red,S,id 1), (red,M,id 2) and (blue,S,id 3) give red→[S/1, M/2] and
        // blue→[S/3]. If the default variant id is 2, selectedColor becomes red.
        List<SizeVariantAttribute> sizeVariantAttributes = colorToSizeMap.get(productVariant.getColorAttribute());
        if (sizeVariantAttributes == null) {
            sizeVariantAttributes = new ArrayList<>();
            colorToSizeMap.put(productVariant.getColorAttribute(), sizeVariantAttributes);
        }

        sizeVariantAttributes.add(new SizeVariantAttribute(productVariant.getSizeAttribute(), productVariant.getProductInfo().getId(), productVariant.getCount()));
        if (productVariant.getProductInfo().getId() == productDetailModel.getDefaultVariantId()) {
            selectedColor = productVariant.getColorAttribute();
        }
    }

    private void showColors() {
        Set<ColorAttribute> colorAttributes = colorToSizeMap.keySet();
        // Hashtable key iteration order follows hashing, not variant order. The selected flag
        // compares color ids with selectedColor.
        colorViewModels = new ArrayList<>(colorAttributes.size());
        for (ColorAttribute colorAttribute : colorAttributes) {
            colorViewModels.add(new ColorViewModel(colorAttribute.getName(), colorAttribute.getColor(),
                    colorAttribute.getId() == selectedColor.getId()));
        }
        view.showColors(colorViewModels);
    }

    private void showSizes() {
        // Builds the size list for the selected color from the stored selectedSize; the result is
        // kept so that findSelectedSize can later read its flags.
        sizeViewModelList = ProductAttributeParser.parseToSizeViewModelList(colorToSizeMap.get(selectedColor), selectedSize, shouldShowSelectedSize);
        view.showSizeList(sizeViewModelList);
    }

    @Override
    protected void onError(Throwable t) {
        // Load and closet errors are only logged with the product id; the view is not told.
        Timber.e(t, "Product %d loading error", id);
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
    public void onItemShown() {
        // Only reports once a product has loaded and a view is attached.
        if (isViewAttached() && productDetailModel != null) {
            view.sendProductShownInfo(productDetailModel);
        }
    }
}
