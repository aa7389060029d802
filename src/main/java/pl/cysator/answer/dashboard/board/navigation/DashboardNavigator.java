/*
 * Contract for the dashboard's navigation: it switches main-category dashboards, tiles, search and
 * settings, and it opens checkout, login, registration, the basket, the closet, profile pages and
 * info screens. It also takes the host activity's results and reports basket and closet changes.
 * Checkout is handed an Action callback that receives the CheckoutResult. The product list,
 * product detail and brand routes carry an openSource int that implementers receive as given.
 */
package pl.cysator.answer.dashboard.board.navigation;

import android.content.Intent;

import java.util.List;

import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.common.mvp.navigation.BaseNavigator;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;

public interface DashboardNavigator extends BaseNavigator {

    void showDashboardForCategory(MainCategories mainCategory);

    void showDashboardIfUserProfile();

    void showTiles();

    void showSearchFragment();

    void showSettings();

    void onBackPressed();

    void closeCategoriesList();

    void openCheckout(Action<CheckoutResult> onCheckoutResult);

    void loginUser();

    void registerUser();

    void openBasketFragment();

    void openClosetFragment();

    void showUserAccount();

    void showUserOrders();

    void closeProfileView();

    /**
     * The only query in the contract; every other member is a command with no return value.
     */
    boolean isProfileVisible();

    void informClosetHasChanged();

    void informBasketHasChanged();

    void showCheckoutResult(CheckoutResult resultType);

    /**
     * Has the same parameters as an activity's onActivityResult, so a host can pass its results
     * straight through.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showProductsWithQuery(String query);

    /**
     * The two id lists go alongside the selected product and variant ids, and isFeatured is passed
     * as a separate flag.
     */
    void showProductDetails(int productId, int productVariantId, List<Integer> orderDetailsIds, List<Integer> orderDetailIdsColors, int openSource, boolean isFeatured);

    void openContactAnswearActivity();

    void openAnswearClubActivity(boolean hasBasketItems);

    void openUsefulInfo();

    void showProducts(SelectedFilterModel filterModel, boolean possibleToBackToProductList, int openSource);

    void showBrands(MainCategories selectedMainCategory, int openSource);
}
