/*
 * Keeps the user's closet of saved product variations, reading and changing it through either the
 * remote API or a local Realm store, as each call's fromApi flag selects. Remote results pass
 * through convertResponseToClosetProductModels, which maps the server's safe items to
 * ClosetProductModels on the main thread; local results come from the store. Most paths end in
 * notifyAboutListChange, which caches the list in closetProductModels and pushes it to a
 * BehaviorSubject that observers read. The lookups behind removing, updating, merging and
 * favourite checks scan that cache without a null check, so the closet must have been loaded or
 * added to before they are used.
 */
package pl.cysator.answer.dashboard.storage.closet.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.safe.SafeItem;
import pl.cysator.answer.common.api.model.safe.SafeResponse;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.Price;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;
import pl.cysator.answer.dashboard.storage.closet.model.store.RealmClosetStore;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;
import pl.cysator.answer.dashboard.storage.model.StorageConverter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

@Singleton
public class ClosetRepository {
    /**
     * Sort values sent to the API as the "order" field; the delete and edit calls always ask for
     * cheapest first.
     */
    public static final String ORDER_CHEAPEST = "priceASC";
    public static final String ORDER_EXPENSIVE = "priceDESC";

    private List<ClosetProductModel> closetProductModels;
    /**
     * Created while closetProductModels is still null, so the subject's default value is null, and
     * a subscriber arriving before the first load receives null first.
     */
    private Subject<List<ClosetProductModel>, List<ClosetProductModel>> closetListSubject = BehaviorSubject.create(closetProductModels);

    private RealmClosetStore realmStore;
    private AnswearApiService apiService;

    @Inject
    public ClosetRepository(AnswearApiService apiService, RealmClosetStore closetStore) {
        this.realmStore = closetStore;
        this.apiService = apiService;
    }

    /**
     * The order argument affects only the API path; the local branch returns whatever order the
     * store yields.
     */
    public Observable<List<ClosetProductModel>> loadCloset(boolean fromApi, String order) {
        if (fromApi) {
            return convertResponseToClosetProductModels(apiService.getCloset(order));
        } else {
            return realmStore.loadCloset().doOnNext(this::notifyAboutListChange).doOnNext(this::saveProducts);
        }
    }

    Observable<List<ClosetProductModel>> convertResponseToClosetProductModels(Observable<GeneralResponse<SafeResponse>> closetContentResponse) {
        // Network work runs on the io scheduler, while mapping, caching and notifying run on the
        // Android main thread, so along this path the cache is written on the main thread.
        return closetContentResponse.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::convertToClosetProductModels)
                .doOnNext(this::notifyAboutListChange)
                .doOnNext(this::saveProducts);
    }

    private List<ClosetProductModel> convertToClosetProductModels(GeneralResponse<SafeResponse> response) {
        List<ClosetProductModel> closetProductModels = new ArrayList<>();
        List<SafeItem> safeItems = response.getData().getSafeItems();

        // A null or empty item list yields an empty closet rather than an error, and that empty
        // list still replaces the cache.
        if(null != safeItems && safeItems.size() > 0) {
            for (SafeItem safe : safeItems) {
                // The variation id arrives as a string and is parsed, so a non-numeric value
                // throws NumberFormatException and ends the stream with an error.
                ClosetProductModel closetModel = new ClosetProductModel(Integer.valueOf(safe.getVariation().getId()), Integer.valueOf(safe.getProductId()),
                        safe.getVariation().getName(), safe.getVariation().getBrandItem().getName());

                safeClosetVariation(closetModel, safe);
                closetProductModels.add(closetModel);
            }
        }
        return closetProductModels;
    }

    private void safeClosetVariation(ClosetProductModel closetProductModel,  SafeItem safeItem) {
        // Each closet model from the server gets a one-element variant list describing only its
        // own variation, unlike the local add path, which attaches all of the product's variants.
        List<SimpleVariantModel> variantModels = new ArrayList<>();
        SizeAttribute sizeAttribute = new SizeAttribute(safeItem.getVariation().getSizeItem().getValue(), safeItem.getVariation().getSizeItem().getName());
        ColorAttribute colorAttribute = new ColorAttribute(safeItem.getVariation().getColorItem().getValue(), safeItem.getVariation().getColorItem().getName());

        Price price = new Price(safeItem.getVariation().getPriceRegular(), safeItem.getVariation().getPriceSale(), safeItem.getVariation().isSale());
        SimpleVariantModel simpleVariantModel = new SimpleVariantModel(sizeAttribute, colorAttribute,
                1, safeItem.getVariation().getStock(), Integer.parseInt(safeItem.getVariation().getId()),
                price, safeItem.getVariation().getPrimaryImage().getUrl(), safeItem.getVariation().isAvailable());
        variantModels.add(simpleVariantModel);
        closetProductModel.setVariantModelList(variantModels);
    }

    private void saveProducts(List<ClosetProductModel> closetProductModels) {
        this.closetProductModels = closetProductModels;
    }

    public Observable<List<ClosetProductModel>> removeProduct(boolean fromApi, int productId) {
        List<Integer> productIds = new ArrayList<>();
        // A one-id list lets the shared map builder be reused; the API replies with the updated
        // closet, which replaces the cache.
        productIds.add(productId);

        if (fromApi) {
            return convertResponseToClosetProductModels(
                    apiService.deleteItemsFromSafe(createMapForDeleteProducts(productIds)));
        } else {
            // The local branch hands the store the cached model for this id, which is found only
            // if the id is in the cached list.
            return realmStore.removeProduct(findModel(productId))
                    .doOnNext(this::notifyAboutListChange);
        }
    }

    private Map<String, String> createMapForDeleteProducts(List<Integer> idsToDelete) {
        Map<String, String> fieldMap = new HashMap<>();
        // Keys are indexed array-style: ids [5, 9] give id[0]=5 and id[1]=9, plus order=priceASC.
        // An empty list sends only the order field.
        for (int i = 0; i < idsToDelete.size(); i++) {
            String key = "id[" + i + "]";
            fieldMap.put(key, String.valueOf(idsToDelete.get(i)));
        }
        fieldMap.put("order", ORDER_CHEAPEST);
        return fieldMap;
    }

    public Observable<List<ClosetProductModel>> removeAllProductsWithDefaultColor(boolean fromApi, int defaultVariantId, List<ProductVariant> productVariants) {
        // Only ids that have the default variant's colour and are already in the cached closet are
        // removed.
        List<Integer> idsToRemove = findAllVariantsWithSelectedColor(defaultVariantId, productVariants);

        if (fromApi) {
            return convertResponseToClosetProductModels(
                    apiService.deleteItemsFromSafe(createMapForDeleteProducts(idsToRemove)));

        } else {
            // The store removal is invoked as soon as this method is called, not when the returned
            // stream is subscribed; the result is a fresh local load.
            realmStore.removeProducts(idsToRemove);
            return loadCloset(fromApi, ORDER_CHEAPEST);
        }
    }

    /**
     * Method that removes variations regardless model color
     * @param fromApi
     * @param idsToRemove - all ids of variations with single model
     * @return
     */
    public Observable<List<ClosetProductModel>> removeAllProductsForSelectedModel(boolean fromApi, List<Integer> idsToRemove) {
        // Ids not in the cached closet are dropped first, so the request or store call covers only
        // stored variations. An empty result still goes out, which for the API means only the
        // order field is sent.
        idsToRemove = findAllVariantsStoredInCloset(idsToRemove);

        if (fromApi) {
            return convertResponseToClosetProductModels(
                    apiService.deleteItemsFromSafe(createMapForDeleteProducts(idsToRemove)));

        } else {
            realmStore.removeProducts(idsToRemove);
            return loadCloset(fromApi, ORDER_CHEAPEST);
        }
    }

    private List<Integer> findAllVariantsStoredInCloset(List<Integer> ids) {
        List<Integer> idsToRemove = new ArrayList<>();
        for(Integer id : ids) {
            if(closetContainsVariation(id)) {
                idsToRemove.add(id);
            }
        }
        return idsToRemove;
    }

    /**
     * Example: default variant 42 has colour 7; variants are 42 (colour 7), 43 (colour 7) and 44
     * (colour 3); the closet holds 42 and 44. The result is [42].
     */
    private List<Integer> findAllVariantsWithSelectedColor(int defaultVariantId, List<ProductVariant> productVariants) {
        List<Integer> variantsWithSelectedColor = new ArrayList<>();
        // If the default variant is not in the list this is -1, and only variants whose colour id
        // is also -1 can match.
        int defaultColorId = findDefaultVariantColorId(defaultVariantId, productVariants);
        for (ProductVariant variant : productVariants) {
            if (variant.getColorAttribute().getId() == defaultColorId &&
                    closetContainsVariation(variant.getProductInfo().getId())) {
                variantsWithSelectedColor.add(variant.getProductInfo().getId());
            }
        }
        return variantsWithSelectedColor;
    }

    /**
     * Linear scan of the cached list by variation id; it throws if nothing has been cached yet.
     */
    private boolean closetContainsVariation(int variantId) {
        for (ClosetProductModel item : closetProductModels) {
            if (item.getVariationId() == variantId) {
                return true;
            }
        }
        return false;
    }

    private int findDefaultVariantColorId(int defaultVariantId, List<ProductVariant> productVariants) {
        for (ProductVariant productVariant : productVariants) {
            if (productVariant.getProductInfo().getId() == defaultVariantId) {
                return productVariant.getColorAttribute().getId();
            }
        }
        return -1;
    }

    public Observable<List<ClosetProductModel>> updateProduct(boolean fromApi, int productId, int variationId, SimpleVariantModel selectedVariant) {
        // Selecting the variation already stored is a no-op that re-emits the cached list without
        // calling the API or the store.
        if (variationId != selectedVariant.getVariantId()) {
            if (fromApi) {
                return convertResponseToClosetProductModels(
                        apiService.editSafeVariant(variationId, selectedVariant.getVariantId(), ORDER_CHEAPEST));
            } else {
                // The cached model is changed in place before the store call, and the old id is
                // passed alongside it. This branch does not push the store's result to the
                // subject.
                ClosetProductModel existingProduct = findModel(variationId);
                if (existingProduct != null) {
                    existingProduct.setVariationId(selectedVariant.getVariantId());
                    return realmStore.updateProduct(existingProduct, variationId);
                } else {
                    // An unknown variation id leaves everything unchanged and re-emits the cache.
                    return Observable.just(closetProductModels);
                }
            }
        } else {
            // Same variant selected, nothing to update
            return Observable.just(closetProductModels);
        }
    }

    @Nullable
    private ClosetProductModel findModel(int variationId) {
        // Returns the first model with a matching variation id, or null.
        for (ClosetProductModel model : closetProductModels) {
            if (model.getVariationId() == variationId) {
                return model;
            }
        }
        return null;
    }

    public Observable<List<ClosetProductModel>> mergeCloset(String sortBy) {
        // Sends every variation id in the cached list to the API's add endpoint with the chosen
        // order. The server's reply then replaces the cache, so the cache must already hold the
        // items to send.
        return convertResponseToClosetProductModels(
                apiService.addProductsToSafe(createFieldMapForAddToSafe(fetchIdsFromClosetModels(), sortBy))
        );
    }

    private List<Integer> fetchIdsFromClosetModels() {
        List<Integer> ids = new ArrayList<>();
        for (ClosetProductModel item : closetProductModels) {
            ids.add(item.getVariationId());
        }
        return ids;
    }

    public Observable<List<ClosetProductModel>> addProductToCloset(boolean fromApi, List<Integer> variantIds, ProductDetailModel productModel, String sortBy) {
        if (fromApi) {
            return convertResponseToClosetProductModels(
                    apiService.addProductsToSafe(createFieldMapForAddToSafe(variantIds, sortBy))
            );
        } else {
            // In the local add, all variants of the product are parsed and those whose ids were
            // requested are picked. One closet model is made per pick, and each carries the full
            // variant list.
            List<SimpleVariantModel> variantModels = StorageConverter.parseProductVariants(productModel);
            List<SimpleVariantModel> matchedVariantModels = StorageConverter.getSelectedVariants(variantIds, variantModels);
            List<ClosetProductModel> closetProductModels = new ArrayList<>();
            for (SimpleVariantModel variantModel : matchedVariantModels) {
                ClosetProductModel closetProductModel = createClosetProduct(productModel, variantModel);
                closetProductModel.setVariantModelList(variantModels);
                closetProductModels.add(closetProductModel);
            }

            // concatMap writes the models to the store one after another in list order. toList
            // waits for all of them before the new items are appended to the cache and broadcast.
            return Observable.from(closetProductModels)
                    .concatMap(realmStore::addToCloset).toList()
                    .map(this::addNewProductsToList)
                    .doOnNext(this::notifyAboutListChange);
        }
    }

    private Map<String, String> createFieldMapForAddToSafe(List<Integer> ids, String sortBy) {
        Map<String, String> fieldMap = new HashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            String key = "id[" + i + "]";
            fieldMap.put(key, String.valueOf(ids.get(i)));
        }
        // Same indexed layout as the delete map, but with the caller's sort value.
        fieldMap.put("order", sortBy);
        return fieldMap;
    }

    private ClosetProductModel createClosetProduct(ProductDetailModel productDetailModel, SimpleVariantModel variantModel) {
        ProductModel productModel = productDetailModel.getProductModel();
        // The variation id comes from the chosen variant, while the product id, name and brand
        // come from the product detail.
        return new ClosetProductModel(variantModel.getVariantId(),
                productModel.getId(), productModel.getName(),
                productDetailModel.getBrandName());
    }

    private List<ClosetProductModel> addNewProductsToList(List<ClosetProductModel> newProducts) {
        // Appends to the same list instance that observers already received (creating it if none
        // was loaded yet), and returns that instance.
        if (closetProductModels == null) {
            closetProductModels = new ArrayList<>();
        }
        closetProductModels.addAll(newProducts);
        return closetProductModels;
    }

    private void notifyAboutListChange(List<ClosetProductModel> closetProductModels) {
        // The cache is set before emitting, so a subscriber that reads from the repository while
        // handling the event sees the new list.
        this.closetProductModels = closetProductModels;
        closetListSubject.onNext(closetProductModels);
    }

    public Observable<List<ClosetProductModel>> observeClosetProductsChange() {
        return closetListSubject;
    }

    public void removeLocallyStoredProducts() {
        realmStore.removeAllProducts();
    }

    // True if any of the given ids matches a variation stored in the closet
    public boolean checkIfProductIsFavourite(List<Integer> productIds) {
        // For n ids and m cached items this makes up to n·m comparisons and stops at the first
        // hit; the cache must not be null.
        for(Integer productId : productIds) {
            for (ClosetProductModel closedModel : closetProductModels) {
                if (closedModel.getVariationId() == productId) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isClosetEmpty() {
        // A missing cache counts as empty, so this works before any load.
        return null == closetProductModels || closetProductModels.size() == 0;
    }

    public Observable<List<ClosetProductModel>> getClosetProductModels() {
        // Emits the current cached reference, which is null before any load.
        return Observable.just(closetProductModels);
    }
}
