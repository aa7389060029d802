/*
 * Persists the shopping basket in the default Realm: one row per product variant with a count and
 * insert time, plus a single discounts row keyed by DUMMY_ID that holds a discount code and a gift
 * card code. Every method opens its own Realm instance, runs one transaction and closes it, so
 * callers share no open Realm or cached state. The two load methods do their work only when the
 * returned Observable is subscribed. Each Observable-returning write method performs its write
 * immediately at call time and returns an Observable of a single ready value, the affected id.
 */
package pl.cysator.answer.dashboard.storage.basket.model.store;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.database.RealmBasketDiscounts;
import pl.cysator.answer.common.database.RealmBasketProduct;

import rx.Emitter;
import rx.Observable;

public class RealmBasketStore {

    /**
     * Written in place of a code to clear the discount or gift card field while keeping the
     * discounts row.
     */
    public static final String EMPTY_STRING = "";

    private static final String DEFAULT_VARIANT_ID_KEY = "defaultVariantId";
    private static final String ID_KEY = "id";

    /**
     * Fixed primary id of the only discounts row; the loads and saves look the row up by it, the
     * saves create it with it, and the saves return it as their result.
     */
    public static final int DUMMY_ID = 999;

    @Inject
    public RealmBasketStore() {
    }

    /**
     * Emits copies of the stored products newest first, then completes. Both events are sent from
     * inside the transaction callback; the copies stay readable after the Realm is closed.
     */
    public Observable<List<RealmBasketProduct>> loadBasket() {
        // The Realm is opened per subscription on the subscribing thread and closed in finally
        // even if the query throws; BUFFER holds the single list if the subscriber requests it
        // late.
        return Observable.fromEmitter(emitter -> {
            Realm defaultRealm = Realm.getDefaultInstance();
            try {
                defaultRealm.executeTransaction(realm -> {

                    // copyFromRealm detaches the results so the list survives the close below; an
                    // empty basket emits an empty list rather than nothing.
                    List<RealmBasketProduct> products = realm.copyFromRealm(realm.where(RealmBasketProduct.class)
                            .sort("insertDate", Sort.DESCENDING)
                            .findAll());

                    emitter.onNext(products);
                    emitter.onCompleted();

                });
            } finally {
                defaultRealm.close();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Emits a copy of the single discounts row, which may be null before anything has been saved.
     */
    public Observable<RealmBasketDiscounts> loadBasketDiscounts() {
        return Observable.fromEmitter(emitter -> {
            Realm defaultRealm = Realm.getDefaultInstance();
            try {
                defaultRealm.executeTransaction(realm -> {

                    RealmBasketDiscounts realmBasketDiscounts = realm.where(RealmBasketDiscounts.class)
                            .equalTo(ID_KEY, DUMMY_ID)
                            .findFirst();

                    emitter.onNext(realmBasketDiscounts != null ? realm.copyFromRealm(realmBasketDiscounts) : null);
                    emitter.onCompleted();

                });
            } finally {
                defaultRealm.close();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Adds a variant or, if it is already stored, raises its count by exactly one and ignores
     * count; e.g. variant 10 stored with count 2, addProduct(10, 5) writes count 3. The insert
     * date is refreshed either way, so the product moves to the top of loadBasket's order.
     */
    public Observable<Integer> addProduct(int variantId, int count) {
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(realm -> {

            RealmBasketProduct product = realm.where(RealmBasketProduct.class)
                    .equalTo(DEFAULT_VARIANT_ID_KEY, variantId)
                    .findFirst();

            // A fresh unmanaged object is built rather than editing the found one;
            // copyToRealmOrUpdate then writes it over any stored object with the same primary key.
            RealmBasketProduct newProduct = new RealmBasketProduct();
            newProduct.setDefaultVariantId(variantId);

            if (product != null) {
                newProduct.setCount(product.getCount() + 1);
            } else {
                newProduct.setCount(count);
            }

            Date date = Calendar.getInstance().getTime();
            newProduct.setInsertDate(date);

            realm.copyToRealmOrUpdate(newProduct);

        });
        defaultRealm.close();

        // The write is done before this Observable exists, so subscribing later neither repeats
        // nor delays it.
        return Observable.just(variantId);
    }

    /**
     * Deletes the first row with this variant id; a variant not in the basket is a no-op, and the
     * id is emitted either way.
     */
    public Observable<Integer> removeProduct(int variantId) {
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(realm -> {
            RealmObject obj = realm.where(RealmBasketProduct.class).equalTo(DEFAULT_VARIANT_ID_KEY, variantId).findFirst();
            if (obj != null)
                obj.deleteFromRealm();
        });
        defaultRealm.close();

        return Observable.just(variantId);
    }

    /**
     * Moves oldVariantId's row to newVariantId with a new count, in three cases: the new variant
     * is absent, the new variant is already a different stored row (merge), or both ids name the
     * same row (plain count change).
     */
    public Observable<Integer> editProduct(int oldVariantId, int newVariantId, int count) {

        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(realm -> {

            RealmBasketProduct oldProduct = realm.where(RealmBasketProduct.class)
                    .equalTo(DEFAULT_VARIANT_ID_KEY, oldVariantId).findFirst();

            RealmBasketProduct product = realm.where(RealmBasketProduct.class)
                    .equalTo(DEFAULT_VARIANT_ID_KEY, newVariantId).findFirst();

            if (product == null) {
                // The old row is copied out detached, retargeted and reinserted, and the managed
                // original deleted, so the basket holds one row under the new id and keeps the old
                // insert date.
                RealmBasketProduct newProduct = realm.copyFromRealm(oldProduct);
                newProduct.setCount(count);
                newProduct.setDefaultVariantId(newVariantId);
                oldProduct.deleteFromRealm();
                realm.copyToRealm(newProduct);
                return;
            }

            // Merge example: old 5, new 7 stored with count 3, count 4: row 5 is deleted and row 7
            // becomes 7, so count is added here, not assigned.
            if (oldProduct.getDefaultVariantId() != product.getDefaultVariantId()) {
                oldProduct.deleteFromRealm();
                product.setCount(product.getCount() + count);
            } else {
                // Same variant: count replaces the stored count.
                oldProduct.setCount(count);
            }

        });
        defaultRealm.close();

        return Observable.just(newVariantId);
    }

    /**
     * Products and discounts are wiped in two separate transactions, so a failure in the second
     * leaves the basket already empty.
     */
    public void clearDB() {
        removeProducts();
        removeDiscounts();
    }

    private void removeDiscounts() {
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(realm -> {
            RealmResults<RealmBasketDiscounts> all = realm.where(RealmBasketDiscounts.class).findAll();
            all.deleteAllFromRealm();
        });
        defaultRealm.close();
    }

    private void removeProducts() {
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(realm -> {
            RealmResults<RealmBasketProduct> all = realm.where(RealmBasketProduct.class).findAll();
            all.deleteAllFromRealm();
        });
        defaultRealm.close();
    }


    /**
     * Upserts the discount code on the single discounts row, leaving its gift card value untouched
     * when the row exists.
     */
    public Observable<Integer> saveDiscountCode(String discountCode) {
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(realm -> {
            RealmBasketDiscounts realmBasketDiscounts = realm.where(RealmBasketDiscounts.class)
                    .equalTo(ID_KEY, DUMMY_ID)
                    .findFirst();

            if (realmBasketDiscounts != null) {
                realmBasketDiscounts.setDiscountCode(discountCode);
                return;
            }

            // First save: the row is created with only the id and this field set, so the gift card
            // field starts at whatever RealmBasketDiscounts defaults to.
            realmBasketDiscounts = new RealmBasketDiscounts();

            realmBasketDiscounts.setId(DUMMY_ID);
            realmBasketDiscounts.setDiscountCode(discountCode);

            realm.copyToRealmOrUpdate(realmBasketDiscounts);
        });
        defaultRealm.close();

        return Observable.just(DUMMY_ID);
    }

    /**
     * Mirror of saveDiscountCode for the gift card field; the discount code is left as stored.
     */
    public Observable<Integer> saveGiftcard(String giftcardNumber) {
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(realm -> {
            RealmBasketDiscounts realmBasketDiscounts = realm.where(RealmBasketDiscounts.class)
                    .equalTo(ID_KEY, DUMMY_ID)
                    .findFirst();

            if (realmBasketDiscounts != null) {
                realmBasketDiscounts.setGiftcardCode(giftcardNumber);
                return;
            }

            realmBasketDiscounts = new RealmBasketDiscounts();

            realmBasketDiscounts.setId(DUMMY_ID);
            realmBasketDiscounts.setGiftcardCode(giftcardNumber);

            realm.copyToRealmOrUpdate(realmBasketDiscounts);
        });
        defaultRealm.close();

        return Observable.just(DUMMY_ID);
    }

    /**
     * Clearing writes the empty string instead of deleting, so the discounts row and the gift card
     * value remain and loadBasketDiscounts then returns a row with an empty code.
     */
    public Observable<Integer> removeDiscountCart() {
        return saveDiscountCode(EMPTY_STRING);
    }

    public Observable<Integer> removeGiftcard() {
        return saveGiftcard(EMPTY_STRING);
    }
}
