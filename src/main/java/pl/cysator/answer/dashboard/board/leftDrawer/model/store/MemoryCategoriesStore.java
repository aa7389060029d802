/*
 * Keeps the last saved category map in a singleton. getCategories hands out a copy of that map,
 * and it fails when nothing has been saved yet or the data has been cleared.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.store;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.common.api.model.categories.PseudoCategory;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;

import rx.Completable;
import rx.Observable;

@Singleton
public class MemoryCategoriesStore implements CategoriesStore {
    /**
     * Null until saveCategoryItemModel is called, and null again after clearSavedData.
     */
    private Map<Integer,CategoryModel> categoryItemModelsMap;
    @Inject
    public MemoryCategoriesStore() {

    }

    @Override public Observable<Map<Integer,CategoryModel>> getCategories() {
        if(categoryItemModelsMap != null){
            // Copying the map lets callers add or remove entries without touching the stored one,
            // though the CategoryModel values are shared.
            return Observable.just(new HashMap<>(categoryItemModelsMap));
        }
        return Observable.error(new RuntimeException("No category"));
    }

    /**
     * Slug lookups always fail here, because this store only ever holds the category map.
     */
    @Override
    public Observable<PseudoCategory> getPseudoCategoryFromSlug(String slug) {
        return Observable.error(new Exception("Not available locally"));
    }

    /**
     * Keeps the caller's map itself, so later changes the caller makes to it show up in this
     * store.
     */
    public void saveCategoryItemModel(Map<Integer,CategoryModel> categoryItemModelsMap) {
        this.categoryItemModelsMap = categoryItemModelsMap;
    }

    @Override
    public Completable clearSavedData() {
        categoryItemModelsMap = null;
        return Completable.complete();
    }
}
