/*
 * Defines the contract between the categories screen and its presenter. The presenter reacts to
 * main-category switches and selections, and the view receives the category tree, the id of the
 * item to expand, analytics calls, and requests to open a product list or the brands screen.
 */
package pl.cysator.answer.dashboard.categories.mvp;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.board.leftDrawer.view.CategoryItemModel;
import pl.cysator.answer.dashboard.board.navigation.CategorySelectionListener;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;

public interface CategoriesMvp {

    interface CategoriesView extends MvpView {

        void showProductList(SelectedFilterModel filterModel);

        void setupCategory(CategoryItemModel model);

        /**
         * The presenter passes a category id here, not a list position.
         */
        void setupExpandedCategory(int i);

        void setCategorySelectionListener(CategorySelectionListener listener);

        void sendEventCategoryClicked();

        void showBrands(MainCategories selectedCategory, int i);
    }

    interface CategoriesPresenter extends MvpPresenter<CategoriesView> {

        void onMainCategorySwitched(MainCategories category);

        void onCategorySelected(MainCategories category);
    }
}
