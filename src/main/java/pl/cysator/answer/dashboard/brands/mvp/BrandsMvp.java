/*
 * Pairs the brands screen's view and presenter contracts: the presenter pushes regular and premium
 * brand lists to the view, asks it to refresh after search changes, and opens products filtered by
 * the brand the user picks.
 */
package pl.cysator.answer.dashboard.brands.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;

public interface BrandsMvp {

    interface BrandsView extends MvpView {
        void showBrands(List<BrandModel> brandModels);

        void showProductsView(SelectedFilterModel selectedFilterModel);

        /**
         * Redraws the lists already shown, whose contents the presenter changes in place.
         */
        void refresh();

        void showPremiumBrands(List<PremiumBrandModel> list);
    }

    interface BrandsPresenter extends MvpPresenter<BrandsView> {
        void onSearchChanged(String value);

        void setSelectedCategory(MainCategories mainCategories);

        void onBrandSelected(BrandModel brandModel);
    }
}
