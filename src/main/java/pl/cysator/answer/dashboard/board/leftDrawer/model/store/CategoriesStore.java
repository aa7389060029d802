/*
 * Common contract for the category sources. The memory, network and Realm stores each return the
 * category map keyed by id, look up a pseudo category by slug and clear what they hold, all as Rx
 * streams.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.store;

import java.util.Map;

import pl.cysator.answer.common.api.model.categories.PseudoCategory;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;

import rx.Completable;
import rx.Observable;

public interface CategoriesStore {
    Observable<Map<Integer,CategoryModel>> getCategories();

    Observable<PseudoCategory> getPseudoCategoryFromSlug(String slug);

    Completable clearSavedData();

}
