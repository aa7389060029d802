/*
 * Calls the search presenter makes on its screen: show the history or hint list, reveal history
 * again, set the field text, and close with the chosen query.
 */
package pl.cysator.answer.dashboard.search;

import java.util.List;

import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.search.model.SearchInputModel;

public interface SearchView extends MvpView {
    void showSearchInputList(List<SearchInputModel> searchInputModels);
    void showSearchHintsList(List<SearchInputModel> searchInputModels, String currentQuery);
    void setSearchInputListVisible();
    void setSearchText(String text);
    void closeWithQuery(String query);
}
