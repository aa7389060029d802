/*
 * Contract that both the search activity and the search fragment call: they report view readiness,
 * query edits, submits and list taps by position, and they read the current query and login state
 * for analytics.
 */
package pl.cysator.answer.dashboard.search;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;

public interface SearchPresenter extends MvpPresenter<SearchView> {
    void onViewReady();

    void setSearchQuery(String currentQuery);

    void onSearchButtonClick();

    void onQueryChanged(String query);

    void onHistorySearchItemClick(int pos);

    void onHintSearchItemClick(int pos);

    String getSearchQuery();

    boolean isUserLoggedIn();

    String getUserId();
}
