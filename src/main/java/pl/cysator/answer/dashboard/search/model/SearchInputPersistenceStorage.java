/*
 * Local storage contract for saved search queries: read them all, save one with a timestamp, or
 * delete them all.
 */
package pl.cysator.answer.dashboard.search.model;

import io.realm.RealmResults;

import rx.Observable;

public interface SearchInputPersistenceStorage {

    Observable<RealmResults<SearchInputModelDB>> getAllInputSearches();

    void saveSearchInput(String query, long currentTimeMillis);

    void clearAllSearchInputs();
}
