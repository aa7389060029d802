/*
 * Search screen as a fragment with no text field of its own. Typed text and submits arrive from
 * outside through the public onSearchQueryChanged and onSearchButtonClicked, and both are passed
 * on to the presenter. As in the activity, the presenter's SearchView callbacks fill the history
 * and hint lists and switch which one is shown, while closeWithQuery has an empty body here.
 * Injection uses a dashboard component taken from the host activity and kept for later injections.
 */
package pl.cysator.answer.dashboard.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.transitionseverywhere.TransitionManager;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.search.model.SearchInputModel;

public class SearchFragment extends MvpFragment implements SearchView {
    public static String TAG = "SearchFragment";
    @Inject
    SearchPresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;
    @BindView(R.id.search_history_rv)
    RecyclerView searchHistoryRv;
    @BindView(R.id.search_hints_rv)
    RecyclerView searchHintsRv;
    @BindView(R.id.container)
    ViewGroup container;
    private String currentQuery;
    private AnswearActivityComponent component;


    private SearchInputAdapter searchHintsAdapter;
    private SearchInputAdapter searchHistoryAdapter;

    /**
     * A plain instance with no arguments bundle; the query is set later through
     * onSearchQueryChanged.
     */
    public static SearchFragment getInstance() {
        return new SearchFragment();
    }

    @Override
    protected int getLayout() {
        // The activity's layout is reused; the binder looks up only the two lists and the
        // container from it.
        return R.layout.activity_search;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // On a new instance this passes null. If the view is rebuilt while the fragment object
        // survives, it passes the last query cached from onSearchQueryChanged or setSearchText.
        presenter.setSearchQuery(currentQuery);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters must exist before onViewReady, because the show methods use them without a
        // null check.
        initViews();
        presenter.onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsUtils.sendShownScreenInfo(getContext(), getString(R.string.search_screen_name), presenter.isUserLoggedIn(), presenter.getUserId());
    }

    @Override
    protected void initInjections() {
        // The component is built once per fragment instance and then reused. The cast fails if the
        // host activity is not a BaseActivity.
        if (component == null) {
            component = AnswearApp.get(getActivity()).getDashboardComponent((BaseActivity) getActivity());
        }
        component.inject(this);
    }

    @Override
    protected MvpPresenter<SearchView> createPresenter() {
        return presenter;
    }

    private void initViews() {
        searchHistoryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchHintsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchHistoryAdapter = new SearchInputAdapter(getActivity());
        searchHintsAdapter = new SearchInputAdapter(getActivity());
        searchHistoryAdapter.setItemClickListener(this::onSearchItemCLick);
        searchHintsAdapter.setItemClickListener(this::onSearchHintItemCLick);

        searchHistoryRv.setAdapter(searchHistoryAdapter);
        searchHintsRv.setAdapter(searchHintsAdapter);
    }

    public void onSearchQueryChanged(String query) {
        currentQuery = query;
        // The query is cached before being forwarded.
        presenter.onQueryChanged(query);
    }

    public void onSearchButtonClicked() {
        presenter.onSearchButtonClick();
        // Unlike the activity, the label comes from the presenter's query rather than the cached
        // currentQuery.
        analyticsUtils.sendEvent("Search", AnalyticsEventActions.INPUT, getString(R.string.search), getSearchQuery());
    }

    public String getSearchQuery() {
        // Gives null until the presenter has been injected, so callers must accept a null query.
        return presenter != null ? presenter.getSearchQuery() : null;
    }

    private void onSearchItemCLick(Integer pos) {
        presenter.onHistorySearchItemClick(pos);
    }

    private void onSearchHintItemCLick(Integer pos) {
        presenter.onHintSearchItemClick(pos);
    }

    @Override
    public void setSearchText(String query) {
        // Only the cache changes; no view shows this text.
        currentQuery = query;
    }

    @Override
    public void closeWithQuery(String searchQuery) {

    }

    @Override
    public void setSearchInputListVisible() {
        // Switches to history only if it is not already visible, which avoids an empty transition.
        if (searchHistoryRv.getVisibility() != View.VISIBLE) {
            updateSearchListsVisibility(true);
        }
    }

    @Override
    public void showSearchInputList(List<SearchInputModel> searchInputModelList) {
        searchHistoryAdapter.setSearchInputModels(searchInputModelList);
        searchHistoryAdapter.notifyDataSetChanged();
        if (searchHistoryRv.getVisibility() != View.VISIBLE) {
            updateSearchListsVisibility(true);
        }
    }

    @Override
    public void showSearchHintsList(List<SearchInputModel> searchInputModelList, String query) {
        searchHintsAdapter.setSearchInputModels(searchInputModelList);
        searchHintsAdapter.setQuery(query);
        searchHintsAdapter.notifyDataSetChanged();
        // A false argument shows hints and hides history.
        if (searchHintsRv.getVisibility() != View.VISIBLE) {
            updateSearchListsVisibility(false);
        }
    }

    private void updateSearchListsVisibility(boolean searchHistoryVisible) {
        // The two lists are exclusive, and the change is animated within container.
        TransitionManager.beginDelayedTransition(container);
        searchHistoryRv.setVisibility(searchHistoryVisible ? View.VISIBLE : View.INVISIBLE);
        searchHintsRv.setVisibility(searchHistoryVisible ? View.INVISIBLE : View.VISIBLE);
    }

}
