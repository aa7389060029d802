/*
 * Persists the category tree in the default Realm and reads it back as CategoryModel maps.
 * getCategories loads the top-level rows and rebuilds each subtree recursively.
 * saveCategoryItemModel wipes every stored category row and writes the given map. clearSavedData
 * only wipes. Each operation opens its own Realm instance when subscribed and closes it
 * afterwards, so the results hold no live database objects.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.store;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.common.api.model.categories.PseudoCategory;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.RealmCategoryItemModel;

import rx.Completable;
import rx.Emitter;
import rx.Observable;

@Singleton
public class RealmCategoriesStore implements CategoriesStore {
    /**
     * Field name used to pick top-level rows; it must match the nestingLevel field of
     * RealmCategoryItemModel.
     */
    private static final String NESTING_LEVEL = "nestingLevel";

    @Inject
    public RealmCategoriesStore() {

    }

    @Override
    public Observable<Map<Integer,CategoryModel>> getCategories() {
        return Observable.<Map<Integer,CategoryModel>>fromEmitter(
                emitter -> {
                    // Runs on subscription, on the subscribing thread, and the finally block
                    // closes the instance even if the transaction throws.
                    Realm realm = Realm.getDefaultInstance();
                    try {
                    realm.executeTransaction(
                            realm1 -> {
                                Map<Integer,CategoryModel> categories = new HashMap<>();
                                // Only roots with nesting level 0 are queried, and their
                                // descendants come in through childList; a tree with two roots and
                                // five children gives a map of two entries.
                                for (RealmCategoryItemModel realmCategoryItemModel : realm1.where(RealmCategoryItemModel.class).equalTo(NESTING_LEVEL, 0).findAll()) {
                                    CategoryModel categoryItemModel = createCategoryItemModel(realmCategoryItemModel);
                                    categories.put(categoryItemModel.getCategoryId(),categoryItemModel);
                                }

                                // An empty store emits no item and only completes, so a subscriber
                                // never receives an empty map. The emission runs inside the open
                                // transaction, before the Realm closes.
                                if (categories.size() > 0) {
                                    emitter.onNext(categories);
                                }
                                emitter.onCompleted();
                            });
                    } finally {
                        realm.close();
                    }
                }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Pseudo categories are never stored here, so lookups always fail.
     */
    @Override
    public Observable<PseudoCategory> getPseudoCategoryFromSlug(String slug) {
        return Observable.error(new Exception("Not available locally"));
    }

    /**
     * Builds plain CategoryModel copies depth-first, so the result keeps no Realm objects and
     * stays usable after the Realm closes.
     */
    private CategoryModel createCategoryItemModel(RealmCategoryItemModel realmCategoryItemModel) {
        List<CategoryModel> childList = new ArrayList<>();
        List<RealmCategoryItemModel> childItemList = realmCategoryItemModel.getChildList();
        // A null child list and an empty one both become null, which matches what
        // createRealmCategory stores.
        if (childItemList == null || childItemList.size() == 0) {
            childList = null;
        } else {
            for (RealmCategoryItemModel childItem : childItemList) {
                childList.add(createCategoryItemModel(childItem));
            }
        }
        CategoryModel categoryItemModel = new CategoryModel(realmCategoryItemModel.getCategoryId(),
                realmCategoryItemModel.getCategoryTitle(),
                childList,
                realmCategoryItemModel.getNestingLevel()
        );
        return categoryItemModel;
    }


    /**
     * Replaces the whole stored tree with the given map, then emits that same map unchanged so the
     * call can pass the data on down a chain.
     */
    public Observable<Map<Integer,CategoryModel>> saveCategoryItemModel(Map<Integer,CategoryModel> categoryItemModels) {
        return Observable.<Map<Integer,CategoryModel>>fromEmitter(
                emitter -> {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                    realm.executeTransaction(
                            realm1 -> {
                                // Deleting first, in the same transaction, drops any category
                                // missing from the new map. If a later step throws,
                                // executeTransaction cancels the transaction, so the delete is
                                // undone too.
                                realm1.where(RealmCategoryItemModel.class).findAll().deleteAllFromRealm();
                                for (Map.Entry<Integer, CategoryModel> categoryItemModel : categoryItemModels.entrySet()) {
                                    // Null values are skipped. The map keys are not used, because
                                    // ids come from each model.
                                    if (categoryItemModel.getValue() == null) {
                                        continue;
                                    }else {
                                        // Copies the node together with its whole child tree.
                                        // Because categoryId is the primary key, a repeated id
                                        // updates the earlier row instead of failing.
                                        realm.copyToRealmOrUpdate(createRealmCategory(categoryItemModel.getValue()));
                                    }
                                }
                                emitter.onNext(categoryItemModels);
                                emitter.onCompleted();
                            });
                    } finally {
                        realm.close();
                    }
                }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Works like createCategoryItemModel in reverse: it recurses and creates unmanaged objects,
     * and it never sets the expanded flag, which stays false.
     */
    private RealmCategoryItemModel createRealmCategory(CategoryModel categoryItemModel) {
        RealmCategoryItemModel realmCategoryItemModel = new RealmCategoryItemModel();
        realmCategoryItemModel.setCategoryId(categoryItemModel.getCategoryId());
        realmCategoryItemModel.setCategoryTitle(categoryItemModel.getCategoryTitle());
        realmCategoryItemModel.setNestingLevel(categoryItemModel.getNestingLevel());
        List<CategoryModel> categoryItemModelChildList = categoryItemModel.getChildList();
        // A node with no children gets a null list, not an empty one.
        if (categoryItemModelChildList == null || categoryItemModelChildList.size() == 0) {
            realmCategoryItemModel.setChildList(null);
        } else {
            realmCategoryItemModel.setChildList(new RealmList<>());
            for (CategoryModel childItem : categoryItemModelChildList) {
                realmCategoryItemModel.getChildList().add(createRealmCategory(childItem));
            }
        }

        return realmCategoryItemModel;
    }

    @Override
    public Completable clearSavedData() {

        // Deletes every category row in one transaction and signals completion from inside that
        // transaction.
        return Completable.fromEmitter(completableEmitter -> {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(
                    realm1 -> {
                        realm1.where(RealmCategoryItemModel.class).findAll().deleteAllFromRealm();
                        completableEmitter.onCompleted();
                    });
            realm.close();
        });


    }
}
