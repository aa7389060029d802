/*
 * Drives a search screen: it shows up to twenty saved queries from local storage, switches to
 * server hints once the trimmed query reaches two characters, and on submit or item tap saves the
 * query with the current time and closes the view with it. Hint requests run on an IO thread and
 * deliver on the main thread, and a newer request unsubscribes the one in flight so its hints
 * can't arrive later. The last history and hint lists are kept so click positions from the view
 * map back to items, and currentQuery is shared by every path that saves or returns the query.
 */
package pl.cysator.answer.dashboard.search;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.search.model.SearchHintsResponse;
import pl.cysator.answer.dashboard.search.model.SearchInputModel;
import pl.cysator.answer.dashboard.search.model.SearchInputPersistenceStorage;
import pl.cysator.answer.dashboard.search.model.SearchInputRepository;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenterImp extends MvpPresenterImp<SearchView> implements SearchPresenter {

    /**
     * Trimmed queries shorter than this show history instead of hints; for example "a " trims to
     * "a", length 1, so history is shown.
     */
    private static final int QUERY_MIN_LENGTH_HINT_SEARCH = 2;
    /**
     * Storage returns rows newest first, so this cap keeps the twenty most recently used queries.
     */
    private static final int HISTORIC_SEARCH_LIMIT = 20;

    /**
     * Held so a newer query, or a return to history, can cancel the pending hint request.
     */
    private Subscription hintsSubscription;
    private String currentQuery;

    /**
     * Click positions from the view index into these lists, so they must match what the view last
     * displayed.
     */
    private List<SearchInputModel> searchHistoryItems;
    private List<SearchInputModel> searchHintItems;


    private SearchInputPersistenceStorage searchInputStore;
    private SearchInputRepository searchInputRepository;
    private UserRepository userRepository;

    public SearchPresenterImp(SearchInputPersistenceStorage searchInputStore, SearchInputRepository searchInputRepository,
                              UserRepository userRepository) {
        this.searchInputStore = searchInputStore;
        this.searchInputRepository = searchInputRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void onViewReady() {
        loadLastUsedSearchQueries();
    }

    private void loadLastUsedSearchQueries() {
        // Cancels a pending hint request so its result can't replace the history list.
        if (hintsSubscription != null && !hintsSubscription.isUnsubscribed()) hintsSubscription.unsubscribe();
        // Flattens the stored rows, keeps the first HISTORIC_SEARCH_LIMIT, regroups them into one
        // list and converts them to view models; with no rows toList still emits one empty list.
        searchInputStore.getAllInputSearches()
                .flatMap(Observable::from)
                .limit(HISTORIC_SEARCH_LIMIT)
                .toList()
                .map(SearchInputModel::fromDBModel)
                .doOnNext(this::onGetSavedSearchInputsSuccess)
                .subscribe(s -> {}, this::onError);
    }

    /**
     * The list is cached even without a view, so a later return to history can reveal it without
     * reloading.
     */
    private void onGetSavedSearchInputsSuccess(List<SearchInputModel> searchHistoryItems) {
        this.searchHistoryItems = searchHistoryItems;
        if(isViewAttached()) {
            view.showSearchInputList(searchHistoryItems);
        }
    }

    @Override
    public void setSearchQuery(String query) {
        // Stored as given, without the trimming onQueryChanged applies.
        currentQuery = query;
    }

    @Override
    public void onQueryChanged(String query) {
        // Trimming before the length check means whitespace alone never starts a hint request.
        this.currentQuery = query.trim();
        if (currentQuery.length() >= QUERY_MIN_LENGTH_HINT_SEARCH) {
            requestNewHints(currentQuery);
        } else showHistorySearchQueries();
    }

    private void showHistorySearchQueries() {
        if (hintsSubscription != null && !hintsSubscription.isUnsubscribed()) hintsSubscription.unsubscribe();
        // History loads the first time only; after that the cached list is just made visible
        // again.
        if(searchHistoryItems == null) loadLastUsedSearchQueries();
        else view.setSearchInputListVisible();
    }

    private void requestNewHints(String query) {
        if (hintsSubscription != null && !hintsSubscription.isUnsubscribed()) hintsSubscription.unsubscribe();
        // The request runs on the IO scheduler, and conversion and delivery happen on the main
        // thread where the view can be touched.
        hintsSubscription = searchInputRepository.requestSearchHints(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::convertHints)
                .subscribe(this::onHintsRequestSuccess, this::onHintRequestFailure);
    }

    private void onHintRequestFailure(Throwable throwable) {
    }

    private List<SearchInputModel> convertHints(SearchHintsResponse searchHintsResponse) {
        ArrayList<SearchInputModel> result = new ArrayList<>();
        // A response with no hint list gives an empty list instead of failing in the loop.
        if (searchHintsResponse.getHints() == null) return result;
        for (String query : searchHintsResponse.getHints()) {
            result.add(new SearchInputModel(query, SearchInputModel.TYPE.HINT_SEARCH));
        }
        return result;
    }

    private void onHintsRequestSuccess(List<SearchInputModel> searchInputModels) {
        searchHintItems = searchInputModels;
        if(isViewAttached()) {
            // Passes the query current at delivery time, which may differ from the one the request
            // was made with.
            view.showSearchHintsList(searchInputModels, currentQuery);
        }
    }

    @Override
    public void onSearchButtonClick() {
        saveCurrentQueryAndSearch();
    }

    @Override
    public void onHistorySearchItemClick(int position) {
        // Requires history to have loaded and position to lie within the last list shown.
        onSearchItemClick(searchHistoryItems.get(position));
    }

    @Override
    public void onHintSearchItemClick(int position) {
        onSearchItemClick(searchHintItems.get(position));
    }

    private void onSearchItemClick(SearchInputModel item) {
        currentQuery = item.getQuery();
        // Puts the chosen text in the field first, so it matches the query the view closes with.
        view.setSearchText(currentQuery);
        saveCurrentQueryAndSearch();
    }

    private void saveCurrentQueryAndSearch() {
        // Saving comes first, so the query is stored even when no view is attached to close.
        saveCurrentQueryToDB();
        showProductsWithCurrentQuery();
    }

    private void saveCurrentQueryToDB() {
        // The current epoch milliseconds become the entry's last usage time; entries are keyed by
        // query, so a repeated query only gets a newer time.
        searchInputStore.saveSearchInput(currentQuery, DateTime.now().getMillis());
    }

    private void showProductsWithCurrentQuery() {
        if(isViewAttached()) {
            view.closeWithQuery(currentQuery);
        }
    }

    @Override
    public String getSearchQuery() {
        return currentQuery;
    }

    @Override
    public boolean isUserLoggedIn() {
        return userRepository.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }
}
