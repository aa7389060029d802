/*
 * Presents the dashboard tiles by loading the tile list for a saved category and turning tile
 * clicks into navigation, analytics and clipboard calls on its view. Attaching the view, the view
 * becoming visible and a category switch all lead to reloadTilesWithSavedCategory. That method
 * fetches tiles on an IO thread and hands them to onTilesLoaded on the main thread. The last
 * loaded list and the category used for that load are kept in fields, so the click handlers take
 * tile positions and category labels from the most recent load.
 */
package pl.cysator.answer.dashboard.tiles.mvp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;
import pl.cysator.answer.dashboard.tiles.model.Tile;
import pl.cysator.answer.dashboard.tiles.model.TilesRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class DashboardTilePresenter extends MvpPresenterImp<DashboardTilesMvp.DashboardTilesView>
        implements DashboardTilesMvp.DashboardTilesPresenter {

    public static final String TAG = DashboardTilePresenter.class.getSimpleName();

    private TilesRepository tilesRepository;
    private final UserRepository userRepository;
    private AnswearPreferences preferences;
    /**
     * Last list delivered by the repository; it is null until the first load completes, and
     * onTileClick looks tiles up in it to find their position.
     */
    private List<Tile> tiles;
    /**
     * Category used by the most recent reload; its toString() is the category label sent with both
     * analytics events.
     */
    private MainCategories categories;

    @Inject
    public DashboardTilePresenter(TilesRepository tilesRepository,
                                  UserRepository userRepository,
                                  AnswearPreferences preferences) {
        this.tilesRepository = tilesRepository;
        this.userRepository = userRepository;
        this.preferences = preferences;
    }


    @Override
    public void onViewAttached() {
        super.onViewAttached();
        reloadTilesWithSavedCategory();
    }

    @Override
    public void onViewVisibleToUser() {
        reloadTilesWithSavedCategory();
    }

    @Override
    public void onMainCategorySwitched(MainCategories mainCategory) {
        preferences.saveTileCategory(mainCategory);
        reloadTilesWithSavedCategory();
    }

    @Override
    public MainCategories getSavedMainCategory() {
        return preferences.getSavedTileCategory();
    }

    @Override
    public void reloadTilesWithSavedCategory() {
        // The load key is read from the saved products category, while getSavedMainCategory reads
        // the saved tile category.
        categories = preferences.getSavedProductsCategory();
        // Loading is shown only when a view exists, but the load itself always starts.
        if (isViewAttached()) {
            view.showLoading();
        }

        // Repository work runs on an IO thread and results are delivered on the Android main
        // thread, where the view may be touched; failures go to onError.
        tilesRepository.loadTilesForCategory(categories)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTilesLoaded, this::onError);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    @Override
    public void onTileClick(Tile tile) {
        if (isViewAttached()) {
            // The reported position is one-based: the first tile reports 1, and a tile not found
            // in the list gives indexOf -1, so it reports 0.
            view.sendEventTileClicked(tiles.indexOf(tile) + 1, categories.toString());
            view.showProductsView(SelectedFilterModel.forTile(parseCategories(tile),
                                                              tile.getListTitle(),
                                                              tile));
        }
    }

    @Override
    public void onTileCodeClick(Tile tile) {
        view.copyToClipboard(tile.getDiscountCode());
        view.sendEventTileCodeClicked(this.categories.toString());
    }

    @Override
    public boolean isUserLoggedIn() {
        return userRepository.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }

    /**
     * Converts the tile's string category ids to integers, e.g. ["12", "7"] becomes [12, 7]; a
     * non-numeric id makes Integer.parseInt throw NumberFormatException.
     */
    private List<Integer> parseCategories(Tile tile) {
        final List<Integer> categories = new ArrayList<>();
        if (tile == null || tile.getUrlParams() == null || tile.getUrlParams().getCategories() == null) {
            // placeholder category id when the tile carries no categories
            categories.add(-999);
        } else {
            for (int i = 0; i < tile.getUrlParams().getCategories().size(); i++) {
                categories.add(Integer.parseInt(tile.getUrlParams().getCategories().get(i)));
            }
        }

        return categories;
    }

    /**
     * The list is stored even when no view is attached, so later clicks can still find positions;
     * loading is hidden only after the tiles have been handed to the view.
     */
    private void onTilesLoaded(List<Tile> tiles) {
        this.tiles = tiles;
        if (isViewAttached()) {
            view.showTiles(tiles);
            view.hideLoading();
        }
    }

}
