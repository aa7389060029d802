/*
 * Keeps fetched products and product details in memory as one injected singleton. saveProducts
 * adds list pages keyed by default variant id, and getProducts replays them as an Observable
 * snapshot. saveProductDetails fills the cache that loadProductDetails reads. clearSavedProducts
 * empties only the product list, not the details.
 */
package pl.cysator.answer.dashboard.products.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductsListModel;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class MemoryProductsStore {

    private int totalProductsCount;

    /**
     * LinkedHashMap keeps products in the order they were first saved; saving the same default
     * variant id again replaces the value but keeps its original place.
     */
    private Map<Integer, ProductModel> products = new LinkedHashMap<>();
    private Map<Integer, ProductDetailModel> productDetails = new HashMap<>();

    @Inject
    public MemoryProductsStore() {
    }

    public Observable<List<ProductModel>> getProducts() {
        return getAllProducts();
    }

    private Observable<List<ProductModel>> getAllProducts() {
        // The map is read when a subscriber subscribes, not when getProducts is called, and each
        // subscriber gets its own copy of the values.
        return Observable.create(new Observable.OnSubscribe<List<ProductModel>>() {
            @Override
            public void call(final Subscriber<? super List<ProductModel>> subscriber) {
                // An empty store emits no list at all, only completion.
                if (products != null && products.size() > 0) {
                    subscriber.onNext(new ArrayList<>(products.values()));
                }
                subscriber.onCompleted();
            }
        });
    }

    public ProductModel getProductWithDefaultVariantId(final int defaultVariantId) {
        return products.get(defaultVariantId);
    }

    public void saveProducts(final ProductsListModel products) {
        for (final ProductModel product : products.getProductModelList()) {
            this.products.put(product.getDefaultVariantId(), product);
        }
        totalProductsCount = products.getTotalProductsCount();
    }

    public Observable<ProductDetailModel> loadProductDetails(final int variationId) {
        if (productDetails != null && productDetails.get(variationId) != null) {
            return Observable.just(productDetails.get(variationId));
        }
        // A miss ends the stream with an error instead of an empty stream.
        return Observable.error(new Throwable("No product for variationId"));
    }

    public void saveProductDetails(final ProductDetailModel productDetailModel) {
        if (productDetailModel != null) {
            productDetails.put(productDetailModel.getDefaultVariantId(), productDetailModel);
        }
    }

    public int getSavedProductsCount() {
        return products.size();
    }

    public void clearSavedProducts() {
        products = new LinkedHashMap<>();
    }
}
