/*
 * Loads drawer categories through a chain of memory, Realm and network stores. loadCategories
 * serves the memory copy, and only if that errors does it subscribe to Realm and network together.
 * Realm results are saved to memory and network results to Realm; clearSavedCategories empties
 * memory, then Realm.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model;

import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.common.api.model.categories.PseudoCategory;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.MemoryCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.NetworkCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.RealmCategoriesStore;

import rx.Completable;
import rx.Observable;

public class CategoriesRepository {
    private RealmCategoriesStore realmCategoriesStore;
    private MemoryCategoriesStore memoryCategoriesStore;
    private NetworkCategoriesStore networkCategoriesStore;

    @Inject
    public CategoriesRepository(MemoryCategoriesStore memoryCategoriesStore,
                                NetworkCategoriesStore networkCategoriesStore,
                                RealmCategoriesStore realmCategoriesStore) {
        this.memoryCategoriesStore = memoryCategoriesStore;
        this.networkCategoriesStore = networkCategoriesStore;
        this.realmCategoriesStore = realmCategoriesStore;
    }

    public Observable<Map<Integer, CategoryModel>> loadCategories() {
        // merge subscribes to both sources at once, so a caller may receive both the Realm copy
        // and the network one, in either order. A Realm error ends the whole stream, because only
        // network errors are swallowed.
        return memoryCategoriesStore.getCategories()
                .onErrorResumeNext(Observable.merge(
                        loadFromRealm(),
                        loadFromNetwork()
                ));
    }

    private Observable<Map<Integer, CategoryModel>> loadFromNetwork() {
        // A network failure completes empty instead of erroring. What reaches the caller is the
        // output of saving into Realm, not the raw response.
        return networkCategoriesStore.getCategories()
                .onErrorResumeNext(Observable.empty())
                .flatMap(realmCategoriesStore::saveCategoryItemModel);
    }

    private Observable<Map<Integer, CategoryModel>> loadFromRealm() {
        return realmCategoriesStore.getCategories()
                .doOnNext(memoryCategoriesStore::saveCategoryItemModel);
    }

    public Observable<PseudoCategory> getPseudoCategoryFromSlug(String slug) {
        return networkCategoriesStore.getPseudoCategoryFromSlug(slug);
    }

    public Completable clearSavedCategories() {
        // andThen starts the Realm clear only after the memory clear completes; if the memory
        // clear fails, Realm is left untouched.
        return memoryCategoriesStore.clearSavedData()
                .andThen(realmCategoriesStore.clearSavedData());
    }
}
