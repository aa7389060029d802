/*
 * Full-screen search screen that shows either a history list or a hint list in one container and
 * returns the chosen query to its caller as an activity result. Each edit of the toolbar text goes
 * to the presenter's onQueryChanged. A Done or Search key press calls onSearchButtonClick and logs
 * an analytics event. Taps in either list pass the row position to the presenter. The presenter
 * answers through the SearchView methods: it fills the lists, switches which one is visible, and
 * calls closeWithQuery, which ends the screen with RESULT_OK.
 */
package pl.cysator.answer.dashboard.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.transitionseverywhere.TransitionManager;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.search.model.SearchInputModel;

public class SearchActivity extends MvpActivity<SearchView> implements SearchView {
    /**
     * Extra key under which closeWithQuery puts the query in the result intent.
     */
    public static final String KEY_SEARCH_QUERY = "SEARCH_QUERY";
    public static String TAG = "SearchActivity";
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_et)
    EditText toolbarSearchEt;
    private InputMethodManager imm;
    private String currentQuery;
    private SearchInputAdapter searchHintsAdapter;
    private SearchInputAdapter searchHistoryAdapter;

    /**
     * The intent carries no extras. The query comes back only through the result, so a caller must
     * start this activity for a result to receive it.
     */
    public static Intent getStartingIntent(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        return intent;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh instance currentQuery is still null here, because only the text watcher and
        // setSearchText assign it, so the presenter starts with a null query.
        presenter.setSearchQuery(currentQuery);
        // Kept for the editor-action listener, which uses it to hide the keyboard after a submit.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The adapters must exist before onViewReady, because showSearchInputList and
        // showSearchHintsList dereference them without a null check.
        initViews();
        setupSearchFieldListeners();

        presenter.onViewReady();
    }

    private void initViews() {
        searchHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        searchHintsRv.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchInputAdapter(this);
        searchHintsAdapter = new SearchInputAdapter(this);
        searchHistoryAdapter.setItemClickListener(this::onSearchItemCLick);
        searchHintsAdapter.setItemClickListener(this::onSearchHintItemCLick);

        searchHistoryRv.setAdapter(searchHistoryAdapter);
        searchHintsRv.setAdapter(searchHintsAdapter);
    }

    private void setupSearchFieldListeners() {

        toolbarSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so each keystroke sends the whole current text, not
                // just the changed part.
                notifySearchFragmentQueryChanged(toolbarSearchEt.getText().toString());
            }
        });

        toolbarSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only these two IME actions submit; any other action does nothing here. Returning
            // false leaves the event unconsumed, so the framework's default handling still runs.
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                notifySearchFragmentSearchActionClicked();
                imm.hideSoftInputFromWindow(toolbarSearchEt.getWindowToken(), 0);
            }
            return false;
        });
    }

    private void notifySearchFragmentQueryChanged(String query) {
        // Cached so that the analytics event on submit reports the text typed last.
        currentQuery = query;
        presenter.onQueryChanged(query);
    }

    private void notifySearchFragmentSearchActionClicked() {
        presenter.onSearchButtonClick();
        // The label is currentQuery, which is null if nothing was typed or set yet.
        analyticsUtils.sendEvent("Search", AnalyticsEventActions.INPUT, getString(R.string.search), currentQuery);
    }

    private void onSearchItemCLick(Integer pos) {
        presenter.onHistorySearchItemClick(pos);
    }

    private void onSearchHintItemCLick(Integer pos) {
        presenter.onHintSearchItemClick(pos);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including a return from another screen, not only when the screen
        // is first shown.
        analyticsUtils.sendShownScreenInfo(this, getString(R.string.search_screen_name), presenter.isUserLoggedIn(), presenter.getUserId());
    }


    @Override
    public void setSearchText(String query) {
        // Only the cached query changes; the text shown in the toolbar field stays as it is.
        currentQuery = query;
    }

    @Override
    public void setSearchInputListVisible() {
        // Skipping this when history is already visible avoids starting a transition that changes
        // nothing.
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
        // Passing false is what shows the hints, because it hides the history list.
        if (searchHintsRv.getVisibility() != View.VISIBLE) {
            updateSearchListsVisibility(false);
        }
    }

    /**
     * The lists are exclusive: true shows history and hides hints, false does the reverse.
     * INVISIBLE keeps each list's layout space, and beginDelayedTransition animates the visibility
     * changes made right after it inside container.
     */
    private void updateSearchListsVisibility(boolean searchHistoryVisible) {
        TransitionManager.beginDelayedTransition(container);
        searchHistoryRv.setVisibility(searchHistoryVisible ? View.VISIBLE : View.INVISIBLE);
        searchHintsRv.setVisibility(searchHistoryVisible ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void closeWithQuery(String searchQuery) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(KEY_SEARCH_QUERY, searchQuery);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void initInjections() {
        // Fills presenter and analyticsUtils from the app component.
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter<SearchView> createPresenter() {
        // Returns the injected instance, so injection must already have run when the base class
        // asks for the presenter.
        return presenter;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

}
