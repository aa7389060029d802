/*
 * Fetches product lists and product details from the API service, merges them with closet data,
 * and keeps the results in an in-memory store. Lists are saved as they arrive and detail responses
 * are saved on success. A failed detail request falls back to whatever the memory store returns
 * for that variant. A single shared instance is provided through dependency injection.
 */
package pl.cysator.answer.dashboard.products.model;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductsListModel;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetProductModel;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;

import rx.Observable;

@Singleton
public class ProductRepository {

    /**
     * Sort values sent as the order query parameter; ProductQueryModel swaps ORDER_NEWEST for
     * ORDER_NEW_CATEGORY_NEW when only new items are requested.
     */
    public static final String ORDER_NEWEST = "date";
    public static final String ORDER_NEW_CATEGORY_NEW = "new";
    public static final String ORDER_SALE = "sale";
    public static final String ORDER_CHEAPEST = "priceASC";
    public static final String ORDER_EXPENSIVE = "priceDESC";

    private MemoryProductsStore memoryProductsStore;
    private AnswearApiService apiService;
    private ClosetRepository closetRepository;
    private UserRepository userRepository;

    @Inject
    public ProductRepository(MemoryProductsStore memoryProductsStore, AnswearApiService apiService,
                             ClosetRepository closetRepository, UserRepository userRepository) {
        this.memoryProductsStore = memoryProductsStore;
        this.apiService = apiService;
        this.closetRepository = closetRepository;
        this.userRepository = userRepository;
    }

    /**
     * Emits once both the product response and the closet list have arrived, paired by zipWith;
     * the converter also receives the store's saved-product count, and the converted list is then
     * saved to the store.
     */
    public Observable<ProductsListModel> loadProducts(ProductQueryModel queryModel) {
        // Runs as soon as loadProducts is called, not on subscription, so saved products are
        // cleared even if the returned Observable is never subscribed.
        memoryProductsStore.clearSavedProducts();
        return apiService.getProductList(queryModel.createProductsQueryMap())
                .zipWith(loadClosetData(), (response, closetModels)
                        -> ProductConverter.convertProductList(response.getData(),
                        memoryProductsStore.getSavedProductsCount(), closetModels)
                )
                .doOnNext(productsListModel -> memoryProductsStore.saveProducts(productsListModel));
    }

    private Observable<List<ClosetProductModel>> loadClosetData() {
        // Login state is read when the closet Observable is built, and the closet is always
        // requested in ascending price order.
        return closetRepository.loadCloset(userRepository.isUserLoggedIn(), ORDER_CHEAPEST);
    }

    @NonNull
    public Observable<ProductDetailModel> loadProductDetails(int productId, int variantId) {
        // Any error from the API path, including an unsuccessful response, switches to the memory
        // store's result for variantId; that fallback Observable is built as soon as this method
        // runs.
        return loadProductFromApi(productId, variantId)
                .onErrorResumeNext(memoryProductsStore.loadProductDetails(variantId));
    }

    private Observable<ProductDetailModel> loadProductFromApi(int productId, int variantId) {
        return apiService.getProductDetails(productId, variantId)
                .map(response -> {
                    // An unsuccessful response is turned into an error so that the fallback in
                    // loadProductDetails takes over; because of this, doOnNext never saves it.
                    if (response.isActionSuccess()) {
                        return ProductConverter.convertProductDetails(response.getData(),
                                memoryProductsStore.getProductWithDefaultVariantId(variantId));
                    } else {
                        throw new IllegalStateException("Product details request was not successful");
                    }
                })
                .doOnNext(memoryProductsStore::saveProductDetails);
    }

    public Observable<ProductDetailModel> updateProductState(ProductDetailModel productDetailsModel) {
        // Pairs the given details model with newly loaded closet data and lets the converter
        // combine the two.
        return Observable.just(productDetailsModel)
                .zipWith(loadClosetData(), ProductConverter::updateDetailsModelWithCloset);
    }
}
