/*
 * Shows the brand list and a brand search box, with a presenter driving both through the BrandsMvp
 * view methods. initInjections builds or reuses the activity component and injects the presenter;
 * onCreateView then creates the BrandsAdapter, routes search text and brand clicks to the
 * presenter, and hands it the category from the arguments. The presenter answers through
 * showPremiumBrands, showBrands and refresh, which update the adapter, and through
 * showProductsView, which passes the chosen filter up to the hosting listener.
 */
package pl.cysator.answer.dashboard.brands.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;
import pl.cysator.answer.dashboard.brands.mvp.BrandsMvp;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;

public class BrandsFragment extends MvpFragment implements BrandsMvp.BrandsView {
    public static final String TAG = "BrandsFragment";

    @Inject
    BrandsMvp.BrandsPresenter presenter;

    @BindView(R.id.brand_recycler_view)
    RecyclerView brandRecyclerView;
    private BrandsAdapter brandsAdapter;
    private AnswearActivityComponent component;

    @BindView(R.id.brand_search)
    BrandSearchView brandSearchView;

    /**
     * Creating the fragment here is what puts the category under "selected_main_category", which
     * onCreateView reads back.
     */
    public static BrandsFragment getInstance(MainCategories mainCategories) {
        BrandsFragment brandsFragment = new BrandsFragment();
        Bundle bundle = new BundleBuilder()
                .putSerializable("selected_main_category", mainCategories).build();
        brandsFragment.setArguments(bundle);
        return brandsFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_brands_list;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the injected field, so it is null until initInjections has run.
        return presenter;
    }

    @Override
    protected void initInjections() {
        // The component is fetched once and reused, so repeat injections go to the same component.
        if(component == null) {
            component = AnswearApp.get(getActivity()).getDashboardComponent((BaseActivity) getActivity());
        }
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super.onCreateView must leave brandRecyclerView and brandSearchView bound, since they
        // are used right after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        brandsAdapter = new BrandsAdapter();
        brandRecyclerView.setAdapter(brandsAdapter);
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        brandSearchView.setActionCallback(presenter::onSearchChanged);
        brandsAdapter.setActionCallback(presenter::onBrandSelected);

        // Reading the argument needs the Bundle set by getInstance; a fragment made without it has
        // null arguments.
        presenter.setSelectedCategory((MainCategories) getArguments().getSerializable("selected_main_category"));

        // Touching the list moves focus onto it; returning false leaves the event unconsumed so
        // the list still scrolls.
        brandRecyclerView.setOnTouchListener((view1, motionEvent) -> {
            view1.requestFocus();
            return false;
        });
        return view;
    }

    @Override
    public void showPremiumBrands(List<PremiumBrandModel> brands) {
        brandsAdapter.setHeaderModel(brands);
    }

    @Override
    public void showBrands(List<BrandModel> brandModels) {
        brandsAdapter.setBrands(brandModels);
    }

    @Override
    public void refresh() {
        brandsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProductsView(SelectedFilterModel model) {
        // With no listener attached the selection is dropped; otherwise the model travels wrapped
        // by Parceler under "filter_model".
        if(fragmentCommunicationListener != null) {
            Bundle bundle = new BundleBuilder().putParcelable("filter_model", Parcels.wrap(model)).build();
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_PRODUCTS_FROM_BRANDS, bundle);
        }

    }
}
