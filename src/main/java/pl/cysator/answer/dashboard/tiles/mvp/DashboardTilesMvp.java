/*
 * Defines the contract between the tiles screen and its presenter. The view renders tiles, opens
 * the products screen, copies discount codes and reports analytics events. The presenter reacts to
 * lifecycle, category and click events and exposes the user's login state and id.
 */
package pl.cysator.answer.dashboard.tiles.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;
import pl.cysator.answer.dashboard.tiles.model.Tile;

public interface DashboardTilesMvp {

    interface DashboardTilesView extends MvpView {
        void showTiles(List<Tile> tiles);

        void showProductsView(SelectedFilterModel filterModel);

        /**
         * position is one-based, computed by the presenter from the tile's index in the most
         * recently loaded list.
         */
        void sendEventTileClicked(int position, String categoryName);

        void sendEventTileCodeClicked(String categoryName);

        void copyToClipboard(String code);
    }

    interface DashboardTilesPresenter extends MvpPresenter<DashboardTilesView> {

        void reloadTilesWithSavedCategory();

        void onMainCategorySwitched(MainCategories mainCategory);

        MainCategories getSavedMainCategory();

        void onTileClick(Tile tile);

        void onTileCodeClick(Tile tile);

        boolean isUserLoggedIn();

        String getUserId();

        void onViewVisibleToUser();
    }

}
