/*
 * A popup-style panel that lets the user pick filters from a RecyclerView and reports the choice
 * through a FiltersListener. A caller configures it with setupChosenElement, a layout manager,
 * setAdapterWithItemDecoration, createSelectedFilterList and setListener, then calls show. The
 * accept button sends the current adapter's models; the close icon or a tap on the panel only
 * notifies onClose. The first show records header and button heights on a posted runnable. Later
 * shows use those heights, with a per-type margin, to cap the list height before fading the panel
 * in.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.animation.AnimationUtils;
import pl.cysator.answer.dashboard.brands.view.BrandSearchView;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.filters.model.FiltersChoice;
import pl.cysator.answer.dashboard.products.filters.view.FilterColorAdapter;
import pl.cysator.answer.dashboard.products.filters.view.FilterListAdapter;
import pl.cysator.answer.dashboard.products.filters.view.FilterSingleChoiceListAdapter;
import pl.cysator.answer.dashboard.products.filters.view.FiltersListener;
import pl.cysator.answer.dashboard.products.filters.view.ItemOffsetDecoration;

public class FiltersListView extends RelativeLayout {

    private static final int COLORS_COLUMN_COUNT = 4;
    /**
     * Used for every fade-in of this panel, both the immediate one and the delayed one after the
     * height check.
     */
    public static final int FADE_ANIMATION_DURATION = 300;
    /**
     * Space subtracted from the panel height when capping the list: 200 for the brand filter,
     * which also shows the search field, and 180 otherwise.
     */
    private static final int MARGIN_BRANDS = 200;
    private static final int MARGIN_OTHERS = 180;

    @BindView(R.id.button_accept)
    Button acceptButton;
    @BindView(R.id.close_icon)
    ImageView closeIcon;
    @BindView(R.id.header_container)
    RelativeLayout headerContainer;
    @BindView(R.id.popup_container)
    LinearLayout linearLayout;
    @BindView(R.id.filter_title_label)
    TextView filterTitleLabel;
    @BindView(R.id.filters_recycler)
    RecyclerView filtersRecycler;
    @BindView(R.id.chosen_filters)
    TextView chosenFilters;
    @BindView(R.id.separator_1)
    View topChosenFiltersSeparator;
    @BindView(R.id.brand_search_view)
    BrandSearchView brandSearchView;
    @BindView(R.id.selected_filters_scroll_view)
    HorizontalScrollView selectedFiltersScrollview;

    /**
     * Must be set through setListener before any button or panel click, since every click path
     * calls it without a null check.
     */
    private FiltersListener listener;
    private List<FilterModel> selectedFilters;
    /**
     * Ordinal of a FiltersChoice value, set by setupChosenElement; only a comparison with brand is
     * ever made.
     */
    private int type;
    private int headerHeight;
    private int buttonHeight;
    /**
     * Becomes true only inside the runnable posted by measureConstantElements, so it switches
     * show() into its capping path from the second call on.
     */
    private boolean wasConstantHeightsMeasured = false;
    private int viewMargins;
    private ItemOffsetDecoration itemOffsetDecoration;

    public FiltersListView(final Context context) {
        this(context, null);
    }

    public FiltersListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiltersListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.filters_list_view, this);
        ButterKnife.bind(this);
        setupListeners();
        brandSearchView.setSearchInputMargin((int)getResources().getDimension(R.dimen.margin_slarge));
        // One decoration instance is kept so setAdapterWithItemDecoration can remove it before it
        // might add it again.
        itemOffsetDecoration = new ItemOffsetDecoration(getContext(), R.dimen.margin_small);
    }

    public void setScrollingEnabled(final boolean enabled) {
        filtersRecycler.setNestedScrollingEnabled(enabled);
    }

    private void setupListeners() {
        acceptButton.setOnClickListener(v -> informAboutFiltersChoice());
        closeIcon.setOnClickListener(v -> closeWithoutSavingData());
        // Touching the list moves focus to it
        filtersRecycler.setOnTouchListener((v, event) -> {
            v.requestFocus();
            // Returning false lets the recycler go on handling the touch for scrolling and item
            // clicks after taking focus.
            return false;
        });
        // A click on the panel's own background is treated like the close icon, so it discards the
        // choice.
        this.setOnClickListener(v -> closeWithoutSavingData());
    }

    private void closeWithoutSavingData() {
        listener.onClose();
        // For the brand filter, closing also clears the search text and lets the list size itself
        // to its content again.
        if (isBrandsFilterType(type)) {
            refreshViewSetup();
        }
    }

    public boolean isBrandFilterType() {
        return isBrandsFilterType(type);
    }

    /**
     * Picks the adapter by its runtime class and sends its model list and filter type to the
     * listener. Any adapter that is neither list kind is cast to FilterColorAdapter.
     */
    private void informAboutFiltersChoice() {
        if (filtersRecycler.getAdapter() instanceof FilterListAdapter) {
            listener.onFiltersChosen(
                    ((FilterListAdapter) filtersRecycler.getAdapter()).getFilterModelList(),
                    ((FilterListAdapter) filtersRecycler.getAdapter()).getTypeOfFilters());
        } else if (filtersRecycler.getAdapter() instanceof FilterSingleChoiceListAdapter) {
            listener.onFiltersChosen(
                    ((FilterSingleChoiceListAdapter) filtersRecycler.getAdapter()).getFilterModelList(),
                    ((FilterSingleChoiceListAdapter) filtersRecycler.getAdapter()).getTypeOfFilters());
        } else {
            listener.onFiltersChosen(
                    ((FilterColorAdapter) filtersRecycler.getAdapter()).getFilterModelList(),
                    ((FilterColorAdapter) filtersRecycler.getAdapter()).getTypeOfFilters());
        }
    }

    /**
     * Resets the brand search and undoes any fixed or capped height on the recycler.
     */
    public void refreshViewSetup() {
        brandSearchView.clearSearchLabel();
        setupHeightOnlyAsNeeded();
    }

    /**
     * Keeps the current width but returns the height to WRAP_CONTENT, replacing params from
     * setupConstantRecyclerHeight or fixHeightOfRecyclerIfNeeded.
     */
    public void setupHeightOnlyAsNeeded() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(filtersRecycler.getWidth(), LayoutParams.WRAP_CONTENT);
        filtersRecycler.setLayoutParams(params);
    }

    public void show() {
        // Once heights are known, the panel is laid out INVISIBLE so the recycler gets a measured
        // height. After 150 ms the height is capped and the panel fades in.
        if (wasConstantHeightsMeasured) {
            setVisibility(View.INVISIBLE);
            new Handler().postDelayed(this::fixHeightOfRecyclerIfNeeded, 150);
        } else {
            AnimationUtils.fadeInView(this, FADE_ANIMATION_DURATION);
        }
        // On the first call it fades in directly and only schedules the measuring, because the
        // header and button have no measured sizes yet.
        if (!wasConstantHeightsMeasured) {
            measureConstantElements();
        }
    }

    public void showNoMeasured() {
        AnimationUtils.fadeInView(this, FADE_ANIMATION_DURATION);
    }

    private void measureConstantElements() {
        // Posting defers the reads until after a layout pass. Before that, getMeasuredHeight
        // returns 0.
        headerContainer.post(() -> {
            headerHeight = headerContainer.getMeasuredHeight();
            buttonHeight = acceptButton.getMeasuredHeight();
            wasConstantHeightsMeasured = true;
        });
    }

    /**
     * Must come before show, since viewMargins feeds the height cap. The brand type shows the
     * search field and hides the top separator; other types do the reverse.
     */
    public void setupChosenElement(final int type) {
        this.type = type;
        if (isBrandsFilterType(type)) {
            brandSearchView.setVisibility(View.VISIBLE);
            topChosenFiltersSeparator.setVisibility(View.GONE);
            viewMargins = MARGIN_BRANDS;
        } else {
            brandSearchView.setVisibility(View.GONE);
            topChosenFiltersSeparator.setVisibility(View.VISIBLE);
            viewMargins = MARGIN_OTHERS;
        }
    }

    private boolean isBrandsFilterType(final int type) {
        return type == FiltersChoice.brand.ordinal();
    }

    /**
     * Removing the decoration before any re-add keeps a single instance attached when adapters are
     * switched. Only the colour grid gets the item spacing.
     */
    public void setAdapterWithItemDecoration(final RecyclerView.Adapter adapter) {
        filtersRecycler.setAdapter(adapter);
        filtersRecycler.removeItemDecoration(itemOffsetDecoration);
        if (adapter instanceof FilterColorAdapter) {
            filtersRecycler.addItemDecoration(itemOffsetDecoration);
        }
    }

    /**
     * Copies only models whose isSelected is true. Example: A(selected), B(not), C(selected) gives
     * [A, C] and the label "A, C". This must run before updateSelectedItemsList, which assumes the
     * list exists.
     */
    public void createSelectedFilterList(final List<FilterModel> selectedFilters) {
        this.selectedFilters = new ArrayList<>();
        for (FilterModel filterModel : selectedFilters) {
            if (filterModel.isSelected()) {
                this.selectedFilters.add(filterModel);
            }
        }

        updateSelectedLabel();
    }

    private void updateSelectedLabel() {
        String selectedItems = "";
        for (FilterModel selectedFilter : selectedFilters) {
            selectedItems = selectedItems.concat(selectedFilter.getName() + ", ");
        }
        // Each name is followed by ", ", so the last two characters are cut off: "A, B, " becomes
        // "A, B". An empty list stays "" and shows the absence text.
        setSelectedFiltersLabel(!TextUtils.isEmpty(selectedItems) ? selectedItems.substring(0, selectedItems.length() - 2) : selectedItems);
    }

    /**
     * Empty or null text shows the absence string in grey; anything else shows in the highlight
     * colour. The scroller is then posted to scroll fully right so the newest names stay visible.
     */
    public void setSelectedFiltersLabel(String selectedPlacesText) {
        if (TextUtils.isEmpty(selectedPlacesText)) {
            chosenFilters.setText(getResources().getString(R.string.absence));
            chosenFilters.setTextColor(getResources().getColor(R.color.pinkish_grey));
        } else {
            chosenFilters.setText(selectedPlacesText);
            chosenFilters.setTextColor(getResources().getColor(R.color.sandy_brown));
        }
        selectedFiltersScrollview.post(() -> selectedFiltersScrollview.fullScroll(View.FOCUS_RIGHT));
    }

    /**
     * Keeps the label in step with a single toggle. A deselected model is removed by equals, and
     * the label is rebuilt from the remaining list.
     */
    public void updateSelectedItemsList(final FilterModel filterModel) {
        if (filterModel.isSelected()) {
            selectedFilters.add(filterModel);
        } else {
            selectedFilters.remove(filterModel);
        }
        updateSelectedLabel();
    }

    /**
     * After a 100 ms delay, the brand list's current width and height are written back as fixed
     * layout params. Other types are left unchanged.
     */
    public void setupRecyclerHeight(final int selectedFilterType) {
        new Handler().postDelayed(() -> {
            if (isBrandsFilterType(selectedFilterType)) {
                setupConstantRecyclerHeight();
            }
        }, 100);
    }

    private void setupConstantRecyclerHeight() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(filtersRecycler.getWidth(), filtersRecycler.getHeight());
        filtersRecycler.setLayoutParams(params);
    }

    /**
     * Four columns for the colour grid; setListLayoutManager switches back to a single vertical
     * list.
     */
    public void setColorsLayoutManager() {
        filtersRecycler.setLayoutManager(new GridLayoutManager(getContext(), COLORS_COLUMN_COUNT));
    }

    public void setListLayoutManager() {
        filtersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setPopupTitle(final String popupTitle) {
        filterTitleLabel.setText(popupTitle);
    }

    public void setListener(final FiltersListener listener) {
        this.listener = listener;
        // Text typed into the brand search field goes straight to the listener's onSearchChanged.
        brandSearchView.setActionCallback(listener::onSearchChanged);
    }

    public void setAcceptButtonText(final int resId) {
        acceptButton.setText(getResources().getString(resId));
    }

    private void fixHeightOfRecyclerIfNeeded() {
        // Example: panel 1600, header 120, button 140, brand margin 200 gives 1600 - 260 - 200 =
        // 1140. A recycler measured at 1300 is set to 1140 high, while one at 900 keeps its
        // height.
        int maxListHeight = (getMeasuredHeight() - (headerHeight + buttonHeight)) - viewMargins;
        if (maxListHeight < filtersRecycler.getMeasuredHeight()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(filtersRecycler.getWidth(), maxListHeight);
            filtersRecycler.setLayoutParams(params);
        }
        AnimationUtils.fadeInView(this, FADE_ANIMATION_DURATION);
    }

}
