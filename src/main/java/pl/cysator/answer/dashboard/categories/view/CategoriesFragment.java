/*
 * Shows the category menu for the main category stored in preferences and forwards navigation to
 * its host. On view creation it selects that category in the switch, asks the presenter to load
 * the menu, wires the switch listener, and builds the list adapter. The adapter receives the
 * selection listener that the presenter handed over through setCategorySelectionListener. Requests
 * for products or brands become fragment actions carrying a bundle, and they are sent only if a
 * communication listener is set.
 */
package pl.cysator.answer.dashboard.categories.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.board.leftDrawer.view.CategoryItemAdapter;
import pl.cysator.answer.dashboard.board.leftDrawer.view.CategoryItemModel;
import pl.cysator.answer.dashboard.board.navigation.CategorySelectionListener;
import pl.cysator.answer.dashboard.categories.mvp.CategoriesMvp;
import pl.cysator.answer.dashboard.categories.mvp.CategoriesPresenter;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;
import pl.cysator.answer.views.MainCategorySwitchView;

public class CategoriesFragment extends MvpFragment implements CategoriesMvp.CategoriesView {

    /**
     * Id of the placeholder root the adapter starts with, until the presenter supplies the real
     * tree.
     */
    private static final Integer MAIN_CATEGORY_DUMMY_ID = -999;

    @Inject
    CategoriesPresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;
    @BindView(R.id.main_selection)
    MainCategorySwitchView mainSelection;
    @BindView(R.id.categories)
    RecyclerView categoriesRecyclerView;
    @Inject
    AnswearPreferences preferences;
    private CategoryItemAdapter adapter;
    private AnswearActivityComponent component;
    private CategorySelectionListener listener;

    /**
     * Puts the main category in the arguments bundle as a Serializable under
     * selected_main_category.
     */
    public static CategoriesFragment getInstance(MainCategories selectedMainCategory) {
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(new BundleBuilder().putSerializable("selected_main_category", selectedMainCategory).build());
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainSelection.setSelection(getMainCategory());
        // The result is delivered through the Android main-thread scheduler after the io work, so
        // setupCategory runs after setupRecycler below has created the adapter.
        presenter.onCategorySelected(getMainCategory());
        setupListener();
        setupRecycler();
    }

    private void setupListener() {
        mainSelection.setSwitchListener(category -> {
            // Sends the analytics event first. The presenter then drops the inner selection and
            // reloads the menu for the new category.
            analyticsUtils.sendEvent("Category", AnalyticsEventActions.CLICK, getString(R.string.category_gender, category));
            presenter.onMainCategorySwitched(category);
        });
    }

    private void setupRecycler() {
        CategoryItemModel nullableModel = new CategoryItemModel(MAIN_CATEGORY_DUMMY_ID, "nullableModel", null);
        adapter = new CategoryItemAdapter(nullableModel, getContext());
        // The adapter keeps whatever listener reference is set now, so the presenter must have
        // called setCategorySelectionListener before this line runs.
        adapter.setListener(listener);
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        categoriesRecyclerView.setAdapter(adapter);
    }

    private MainCategories getMainCategory() {
        return preferences.getSavedProductsCategory();
    }

    @Override
    protected void initInjections() {
        // The component is fetched once and reused on later injections.
        if (component == null) {
            component = AnswearApp.get(getActivity()).getDashboardComponent((BaseActivity) getActivity());
        }
        component.inject(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the injected field, so injection must have run before the base class asks for
        // the presenter.
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_categories;
    }

    @Override
    public void showProductList(SelectedFilterModel filterModel) {
        // With no communication listener set, the request is dropped.
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_PRODUCTS_FROM_CATEGORIES, new BundleBuilder().putParcelable("filter_model", Parcels.wrap(filterModel)).build());
        }
    }

    @Override
    public void setupCategory(CategoryItemModel model) {
        // Forces the root open, since the presenter collapsed every item before this call.
        model.setExpanded(true);
        adapter.setCategoryModel(model);
    }

    @Override
    public void setupExpandedCategory(int i) {
        adapter.expandCategoryManually(i);
    }

    @Override
    public void setCategorySelectionListener(CategorySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendEventCategoryClicked() {
        analyticsUtils.sendEvent("Category", AnalyticsEventActions.CLICK, getString(R.string.category_name_event));
    }

    @Override
    public void showBrands(MainCategories selectedCategory, int brandsId) {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_BRANDS, new BundleBuilder().putSerializable("selected_main_category", selectedCategory).build());
        }
    }
}
