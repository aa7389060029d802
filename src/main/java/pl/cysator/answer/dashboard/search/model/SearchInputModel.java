/*
 * Search entry for the view that pairs a query with whether it came from saved history or from
 * server hints.
 */
package pl.cysator.answer.dashboard.search.model;

import java.util.ArrayList;
import java.util.List;

public class SearchInputModel {

    public enum TYPE {HISTORIC_SEARCH, HINT_SEARCH}

    private String query;
    private TYPE type;

    public SearchInputModel() {
    }

    /**
     * Rows read from storage always become HISTORIC_SEARCH entries.
     */
    public SearchInputModel(SearchInputModelDB searchInputModelDB) {
        this(searchInputModelDB.getQuery(), TYPE.HISTORIC_SEARCH);
    }

    public SearchInputModel(String query, TYPE type) {
        this.query = query;
        this.type = type;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public TYPE getType() {
        return type;
    }

    /**
     * Converts stored rows in order, one model per row; an empty input gives an empty list.
     */
    public static List<SearchInputModel> fromDBModel(List<SearchInputModelDB> searchInputModelsDB) {
        ArrayList<SearchInputModel> result = new ArrayList<>();
        for (SearchInputModelDB searchInputModelDB : searchInputModelsDB) {
            result.add(new SearchInputModel(searchInputModelDB));
        }
        return result;
    }
}
