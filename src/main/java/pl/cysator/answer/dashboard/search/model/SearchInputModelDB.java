/*
 * Realm row for one saved search, keyed by its query text, with the time it was last used in epoch
 * milliseconds.
 */
package pl.cysator.answer.dashboard.search.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SearchInputModelDB extends RealmObject {

    /**
     * As the primary key, saving the same text again through insertOrUpdate overwrites its time
     * instead of adding a duplicate row.
     */
    @PrimaryKey
    private String query;
    private long lastUsageTime;

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    public SearchInputModelDB() {

    }

    public SearchInputModelDB(String query, long lastUsageTime) {
        setQuery(query);
        setLastUsageTime(lastUsageTime);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public long getLastUsageTime() {
        return lastUsageTime;
    }

    public void setLastUsageTime(long lastUsageTime) {
        this.lastUsageTime = lastUsageTime;
    }
}
