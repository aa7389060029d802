/*
 * Persists closet products in the default Realm and reads them back as RxJava Observables. Writes
 * flatten a ClosetProductModel and its SimpleVariantModel list into a RealmClosetProduct holding
 * ProductVariantObject records, and reads rebuild detached models from those records. Stored
 * products are looked up by their default variant id. Each method opens a Realm instance for its
 * work and closes it when done, so no instance is shared between calls. The remove and update
 * methods that return an Observable hand back loadCloset, so subscribers receive the closet as it
 * is after the change.
 */
package pl.cysator.answer.dashboard.storage.closet.model.store;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.database.ProductVariantObject;
import pl.cysator.answer.common.database.RealmClosetProduct;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.Price;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetProductModel;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;

import rx.Emitter;
import rx.Observable;

/**
 * Class responsible for saving {@link ClosetProductModel} to Realm database.
 */

public class RealmClosetStore {
    public static final String TAG = "RealmClosetStore";
    /**
     * This is the Realm field name used by the queries below. It has to match the stored field of
     * RealmClosetProduct, or Realm rejects the query.
     */
    private static final String DEFAULT_VARIANT_ID_KEY = "defaultVariantId";

    @Inject
    public RealmClosetStore() {
    }

    public Observable<List<ClosetProductModel>> loadCloset() {
        // The query runs on each subscription, not when loadCloset is called. Because of this, an
        // Observable returned after a change reads the updated data. BUFFER keeps the single
        // emitted list until the subscriber requests it.
        return Observable.fromEmitter(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            try {
            realm.executeTransaction(realm1 -> {
                // The records are converted into plain models while the Realm is open. Managed
                // objects become unusable once the finally block closes the instance, but the
                // emitted list does not depend on it.
                List<ClosetProductModel> closetProductModelList = convertToClosetProductModel(realm1
                        .where(RealmClosetProduct.class)
                        .findAll());
                emitter.onNext(closetProductModelList);
                emitter.onCompleted();
            });
            } finally {
                realm.close();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * The write happens immediately, at call time. The returned Observable only re-emits the same
     * model and does no further work on subscription.
     */
    public Observable<ClosetProductModel> addToCloset(ClosetProductModel closetProductModel) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmClosetProduct realmClosetProduct = new RealmClosetProduct();
            realmClosetProduct.setProductId(closetProductModel.getProductId());
            realmClosetProduct.setBrand(closetProductModel.getBrand());
            realmClosetProduct.setDefaultVariantId(closetProductModel.getVariationId());
            realmClosetProduct.setProductVariantsList(createProductVariantsObjectList(closetProductModel
                    .getVariantModelList()));
            realmClosetProduct.setName(closetProductModel.getName());
            // copyToRealmOrUpdate overwrites an existing record with the same primary key instead
            // of adding a second one.
            realm1.copyToRealmOrUpdate(realmClosetProduct);
        });
        realm.close();
        return Observable.just(closetProductModel);
    }

    /**
     * Builds one ProductVariantObject per variant, in list order, copying the colour, size, image,
     * price and availability fields. An empty input gives an empty RealmList.
     */
    private RealmList<ProductVariantObject> createProductVariantsObjectList(List<SimpleVariantModel>
                                                                                    simpleVariantModels) {
        RealmList<ProductVariantObject> productVariantObjectList = new RealmList<>();
        for (SimpleVariantModel simpleVariantModel : simpleVariantModels) {
            Price price = simpleVariantModel.getPrice();
            ProductVariantObject productVariantObject = new ProductVariantObject(simpleVariantModel.getVariantId(),
                    simpleVariantModel.getColorAttribute().getId(),
                    simpleVariantModel.getColorAttribute().getName(),
                    simpleVariantModel.getColorAttribute().getColor(),
                    simpleVariantModel.getSizeAttribute().getId(),
                    simpleVariantModel.getSizeAttribute().getName(),
                    simpleVariantModel.getImageUrl(),
                    price.getPriceRegular(),
                    price.getPriceSale(),
                    price.isOnSale(),
                    simpleVariantModel.isAvailable());
            productVariantObjectList.add(productVariantObject);
        }
        return productVariantObjectList;
    }

    @NonNull
    private List<ClosetProductModel> convertToClosetProductModel(List<RealmClosetProduct> realmClosetProductList) {
        List<ClosetProductModel> closetProductModelList = new ArrayList<>();
        for (RealmClosetProduct realmClosetProduct : realmClosetProductList) {
            // Reverses createProductVariantsObjectList. Each stored product becomes a
            // ClosetProductModel whose variant list is rebuilt from its ProductVariantObject
            // records.
            ClosetProductModel closetProductModel = new ClosetProductModel(realmClosetProduct.getDefaultVariantId(),
                    realmClosetProduct.getProductId(), realmClosetProduct.getName(), realmClosetProduct.getBrand());
            List<SimpleVariantModel> simpleVariantModelList = new ArrayList<>();
            for (ProductVariantObject productVariantObject : realmClosetProduct.getProductVariantsList()) {
                SizeAttribute sizeAttribute = new SizeAttribute(productVariantObject.getSizeId(),
                        productVariantObject.getSizeName());
                ColorAttribute colorAttribute = new ColorAttribute(productVariantObject.getColorId(),
                        productVariantObject.getColorName(), productVariantObject.getColorUrl());
                Price price = new Price(productVariantObject.getPriceRegular(),
                        productVariantObject.getPriceSale(), productVariantObject.isOnSale());
                // The fourth argument follows the stored availability flag: 1 when the variant is
                // available, 0 otherwise. The third argument is always 1.
                SimpleVariantModel simpleVariantModel = new SimpleVariantModel(sizeAttribute, colorAttribute,
                        1, productVariantObject.isAvailable() ? 1 : 0, productVariantObject.getVariantId(), price,
                        productVariantObject.getProductImageUrl(), productVariantObject.isAvailable());
                simpleVariantModelList.add(simpleVariantModel);
            }
            closetProductModel.setVariantModelList(simpleVariantModelList);
            closetProductModelList.add(closetProductModel);
        }
        return closetProductModelList;
    }

    /**
     * Only the first record with a matching default variant id is deleted. The return value is a
     * fresh loadCloset, so a subscriber reads the closet after the deletion.
     */
    public Observable<List<ClosetProductModel>> removeProduct(ClosetProductModel closetProductModel) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmClosetProduct realmClosetProduct = realm1
                    .where(RealmClosetProduct.class)
                    .equalTo(DEFAULT_VARIANT_ID_KEY, closetProductModel.getVariationId())
                    .findFirst();
            realmClosetProduct.deleteFromRealm();
        });
        realm.close();
        return loadCloset();
    }

    /**
     * Each id gets its own Realm instance and transaction. Deletions therefore commit one by one,
     * and a failure partway through leaves the earlier ones in place.
     */
    public void removeProducts(List<Integer> selectedProductsToRemoveIds) {
        for (int i = 0; i < selectedProductsToRemoveIds.size(); i++) {
            removeProductFromRealm(selectedProductsToRemoveIds.get(i));
        }
    }

    private void removeProductFromRealm(Integer defaultVariantId) {
        Realm realm = Realm.getDefaultInstance();
        // Unlike removeProduct, this deletes every record with the id. If no record matches, the
        // transaction commits without changing anything.
        realm.executeTransaction(instance ->
                instance.where(RealmClosetProduct.class)
                        .equalTo(DEFAULT_VARIANT_ID_KEY, defaultVariantId)
                        .findAll()
                        .deleteAllFromRealm());
        realm.close();
    }

    /**
     * Moves the record stored under the old id defaultVariantId to the variation id of
     * productToChange. For example, with old id 10 and new id 12 and no record for 12, record 10
     * becomes 12. If 12 is already stored, record 10 is just deleted.
     */
    public Observable<List<ClosetProductModel>> updateProduct(ClosetProductModel productToChange,
                                                              int defaultVariantId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmClosetProduct realmClosetProductToReplace = realm1
                    .where(RealmClosetProduct.class)
                    .equalTo(DEFAULT_VARIANT_ID_KEY, defaultVariantId)
                    .findFirst();
            RealmClosetProduct realmClosetProductToCompare = realm1
                    .where(RealmClosetProduct.class)
                    .equalTo(DEFAULT_VARIANT_ID_KEY, productToChange.getVariationId())
                    .findFirst();
            // The new variant is already stored, so the old entry would be a duplicate
            if (realmClosetProductToCompare == null || productToChange.getVariationId() == defaultVariantId) {
                // A detached copy is taken before the delete, because the managed object becomes
                // invalid once it is deleted. The copy keeps the brand, name and variant list
                // while its id changes.
                RealmClosetProduct changedProduct = realm1.copyFromRealm(realmClosetProductToReplace);
                changedProduct.setDefaultVariantId(productToChange.getVariationId());
                realmClosetProductToReplace.deleteFromRealm();
                realm1.copyToRealmOrUpdate(changedProduct);
            } else {
                realmClosetProductToReplace.deleteFromRealm();
            }
        });
        realm.close();
        return loadCloset();
    }

    /**
     * Clears every stored closet product in a single transaction.
     */
    public void removeAllProducts() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 ->
                        realm1.where(RealmClosetProduct.class)
                                .findAll()
                                .deleteAllFromRealm());
        realm.close();
    }
}
