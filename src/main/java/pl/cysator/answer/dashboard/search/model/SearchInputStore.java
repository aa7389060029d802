/*
 * Realm storage for saved search queries: saves upsert by query with a timestamp, reads return
 * every row newest first inside a one-item Observable, and clearing deletes every row.
 */
package pl.cysator.answer.dashboard.search.model;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class SearchInputStore implements SearchInputPersistenceStorage {

    private Realm realm;

    /**
     * Binds the store to the default Realm instance opened on the calling thread, since Realm
     * instances are confined to their thread.
     */
    public SearchInputStore() {
        realm = Realm.getDefaultInstance();
    }

    public SearchInputStore(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void saveSearchInput(String query, long currentTimeMillis) {
        // Realm writes must run inside a transaction; insertOrUpdate replaces any row with the
        // same query key.
        realm.beginTransaction();
        SearchInputModelDB searchInputModel = new SearchInputModelDB(query, currentTimeMillis);
        realm.insertOrUpdate(searchInputModel);
        realm.commitTransaction();
    }

    @Override
    public Observable<RealmResults<SearchInputModelDB>> getAllInputSearches() {
        // The query runs when this method is called, not on subscription; just emits the results
        // once and completes.
        return Observable.just(realm.where(SearchInputModelDB.class)
                .sort("lastUsageTime", Sort.DESCENDING)
                .findAll());
    }

    @Override
    public void clearAllSearchInputs() {
        // Opens its own default instance and closes it through try-with-resources;
        // executeTransaction commits, or cancels if the block throws.
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction(realm -> {
                realm.where(SearchInputModelDB.class)
                        .findAll()
                        .deleteAllFromRealm();
            });
        }
    }
}
