/*
 * Runs the dashboard's user tasks end to end, from tabs, tiles, lists, sorting and filters to
 * details, basket, closet, category menu, brands, video, search and checkout. dashboard() seeds
 * preferences, builds the activity and keeps its controller in a field, so a test can pause and
 * resume it later. shown() finds the current screen through the ViewPager: the current tab's
 * ContainerFragment and the fragment on top of its back stack. Tests call shown() again after each
 * tap instead of holding old views. Row helpers force a layout first, text helpers search the view
 * tree depth first, and activities started for a result are built here, with their result handed
 * back through receiveResult.
 */
package pl.cysator.answer.dashboard;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.board.view.AnswearPagerAdapter;
import pl.cysator.answer.dashboard.board.view.ContainerFragment;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.board.view.DashboardPagerItem;
import pl.cysator.answer.dashboard.products.details.view.SizeView;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.filters.view.ProductsFilterActivity;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.dashboard.products.details.view.video.ProductDetailsVideoActivity;
import pl.cysator.answer.dashboard.search.SearchActivity;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.model.OrderStatus;
import pl.cysator.answer.checkout.view.CheckoutActivity;
import pl.cysator.answer.dashboard.orderSummary.view.OrderSummaryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard's jobs, each run through the app's own screens against the shop's server stand-in.
 */
public class DashboardJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ helpers

    private ActivityController<DashboardActivity> controller;

    /**
     * Marking first launch done and saving both categories before building lets the dashboard open
     * straight on the home tab for that gender.
     */
    DashboardActivity dashboard(MainCategories category) throws Exception {
        AnswearPreferences preferences = app().getApplicationComponent().preferences();
        preferences.setFirstLaunchDone();
        preferences.saveProductsCategory(category);
        preferences.saveTileCategory(category);
        controller = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup();
        // The wait comes after setup, so every test starts with the home content loaded.
        idle(1500);
        return controller.get();
    }

    static ViewPager pager(DashboardActivity dashboard) {
        return dashboard.findViewById(R.id.dashboard_vp);
    }

    /** The fragment on top of the shown tab's back stack. */
    static Fragment shown(DashboardActivity dashboard) {
        ViewPager pager = pager(dashboard);
        // The adapter's fragment at the current index is a ContainerFragment, and
        // getVisibleFragment gives the top of its stack.
        return ((ContainerFragment) ((AnswearPagerAdapter) pager.getAdapter())
                .getFragmentAt(pager.getCurrentItem())).getVisibleFragment();
    }

    /** Lays the list out as a tall screen would, so its rows exist, and taps the row at the position. */
    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    static View row(RecyclerView list, int position) {
        // An exact 1080 by 5000 measure and layout makes the RecyclerView bind every row that fits
        // in that height; a position beyond it has no view holder, and reading itemView then
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends View> T first(View view, Class<T> type) {
        // isShown requires this view and all its ancestors to be visible, so hidden matches are
        // passed over and the search goes on to the next child.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        // Pre-order, depth first: the first match in child order wins, and null means nothing
        // matched anywhere below.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text's nearest view that listens for clicks. */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        // Climbs the parents until one has a click listener, so a label inside a clickable row
        // taps the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View withText(View view, String text) {
        // A view that is not VISIBLE cuts off its whole subtree here, whereas first() checks
        // visibility only at each candidate.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so a label that only contains the text is
        // not found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps home tile at the position and gives the product list it opens. */
    static View openTile(DashboardActivity dashboard, int position) throws Exception {
        // The tiles are taken from the home screen that is current when this is called.
        tapRow(shown(dashboard).getView().findViewById(R.id.recycler_tiles_dashboard), position);
        idle(1500);
        return shown(dashboard).getView();
    }

    /** Taps the category menu's text (a row or the gender switch) and gives the screen then shown. */
    static View tapMenu(DashboardActivity dashboard, String text, long wait) throws Exception {
        View menu = shown(dashboard).getView();
        // The categories list is laid out only so its rows exist for tapText; the returned row is
        // not used.
        row(menu.findViewById(R.id.categories), 0);
        tapText(menu, text);
        idle(wait);
        return shown(dashboard).getView();
    }

    static String badge(DashboardActivity dashboard, int id) {
        // All texts under the toolbar item are joined and trimmed, so an item with no count gives
        // an empty string.
        return textsOf(dashboard.findViewById(id)).trim();
    }

    /** Home tile 0 ("New dresses": category 2031) opened, then the product at the position. */
    Fragment openDressDetails(DashboardActivity dashboard, int position) throws Exception {
        // The row taps the list that tile 0 opened, and the details screen is then on top of the
        // tab.
        tapRow(openTile(dashboard, 0).findViewById(R.id.recycler), position);
        idle(1500);
        return shown(dashboard);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void toolbarSwitchesTabsAndEndedSessionIsTold() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        dashboard.findViewById(R.id.menu_basket).performClick();
        // Each toolbar button is checked against the pager index, which equals the
        // DashboardPagerItem ordinal.
        assertEquals(DashboardPagerItem.BASKET.ordinal(), pager(dashboard).getCurrentItem());
        dashboard.findViewById(R.id.menu_favourites).performClick();
        assertEquals(DashboardPagerItem.CLOSET.ordinal(), pager(dashboard).getCurrentItem());
        dashboard.findViewById(R.id.menu_navigation).performClick();
        assertEquals(DashboardPagerItem.CATEGORIES.ordinal(), pager(dashboard).getCurrentItem());
        dashboard.findViewById(R.id.logo_toolbar).performClick();
        assertEquals(DashboardPagerItem.HOME.ordinal(), pager(dashboard).getCurrentItem());

        // The extra boolean on the starting intent builds a dashboard that tells the user the
        // session has ended.
        DashboardActivity ended = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app(), true)).setup().get();
        assertTrue(shows(ended, "Session ended logged out."));
    }

    @Test
    public void homeTilesCopyTheCodeAndOpenTheTilesProducts() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View home = shown(dashboard).getView();
        assertTrue(textsOf(home).contains("WELCOME10"));
        RecyclerView tiles = home.findViewById(R.id.recycler_tiles_dashboard);
        // Tile row 1 holds the discount code; tapping its container copies the code to the
        // clipboard and shows a toast.
        row(tiles, 1).findViewById(R.id.discount_code_container).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());

        tapRow(home.findViewById(R.id.recycler_tiles_dashboard), 0);
        idle(1500);
        String list = textsOf(shown(dashboard).getView());
        assertTrue(list, list.contains("New dresses") && list.contains("2 products")
                && list.contains("Wrap dress") && list.contains("Silk evening dress"));
    }

    @Test
    public void productListSortsByPrice() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View list = openTile(dashboard, 0);
        // These order checks rely on the texts coming in layout order, top to bottom.
        assertTrue(textsOf(list).indexOf("Wrap dress") < textsOf(list).indexOf("Silk evening dress"));
        list.findViewById(R.id.sort_icon).performClick();
        idle(300);
        // The third sorting option reverses the two dresses' order, checked on the list reloaded
        // from shown().
        tapRow(list.findViewById(R.id.sorting_recycler), 2);
        idle(1500);
        String sorted = textsOf(shown(dashboard).getView().findViewById(R.id.recycler));
        assertTrue(sorted, sorted.indexOf("Silk evening dress") < sorted.indexOf("Wrap dress"));
    }

    @Test
    public void tileListsInItsOwnSortUntilTheUserPicksAnother() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.him);
        View list = openTile(dashboard, 1);
        String sorted = textsOf(list.findViewById(R.id.recycler));
        assertTrue(sorted, sorted.indexOf("Baseball cap") < sorted.indexOf("Basic T-shirt"));
        // Before any choice, the tile's own sort (row 1) is marked selected.
        assertTrue(row(list.findViewById(R.id.sorting_recycler), 1).findViewById(R.id.sort_type_label).isSelected());
        tapRow(list.findViewById(R.id.sorting_recycler), 0);
        idle(1500);
        sorted = textsOf(shown(dashboard).getView().findViewById(R.id.recycler));
        assertTrue(sorted, sorted.indexOf("Basic T-shirt") < sorted.indexOf("Baseball cap"));
    }

    @Test
    public void filtersReturnANewQueryToTheList() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        openTile(dashboard, 0);
        Fragment list = shown(dashboard);
        list.getView().findViewById(R.id.filter_icon).performClick();
        // Robolectric only records the start for a result, so the filters activity is built by
        // hand from that intent.
        Intent started = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(ProductsFilterActivity.class.getName(), started.getComponent().getClassName());
        ProductsFilterActivity filters = Robolectric.buildActivity(ProductsFilterActivity.class, started).setup().get();
        idle(1000);
        // The first visible CompoundButton inside the sale filter is its checkbox.
        first(filters.findViewById(R.id.sale_filter_checkbox), android.widget.CompoundButton.class).performClick();
        idle(1500);
        // The button's count reflects the chosen filters, here one matching product.
        assertTrue(shows(filters, "Show products (1)"));
        filters.findViewById(R.id.button_show_products).performClick();
        assertTrue(filters.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        // Handing the filters' result intent to the dashboard gives the list the new query to
        // load.
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        idle(1500);
        String filtered = textsOf(shown(dashboard).getView());
        assertTrue(filtered, filtered.contains("1 product") && filtered.contains("Wrap dress")
                && !filtered.contains("Silk evening dress"));
    }

    @Test
    public void detailsAddTheChosenSizeToTheBasket() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        Fragment details = openDressDetails(dashboard, 0);
        assertTrue(details instanceof ProductDetailsContainerFragment);
        details.getView().findViewById(R.id.button_add_basket).performClick();
        idle(500);
        // Adding with no size chosen shows the missing-size message and adds nothing; the first
        // size is then picked.
        assertTrue(shows(dashboard, "Form missing size."));
        first(details.getView(), SizeView.class).getChildAt(0).performClick();
        details.getView().findViewById(R.id.button_add_basket).performClick();
        idle(1500);
        assertEquals("1", badge(dashboard, R.id.menu_basket));
        dashboard.findViewById(R.id.menu_basket).performClick();
        idle(1500);
        String basket = textsOf(shown(dashboard).getView());
        assertTrue(basket, basket.contains("Wrap dress"));
    }

    @Test
    public void categoryMenuSwitchesGenderAndOpensALeaf() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        dashboard.findViewById(R.id.menu_navigation).performClick();
        idle(500);
        // The gender switch in the menu also saves the product category, checked right after.
        tapMenu(dashboard, "Man", 1000);
        assertEquals(MainCategories.him, app().getApplicationComponent().preferences().getSavedProductsCategory());
        tapMenu(dashboard, "Clothes", 500);
        // Each tapMenu goes one level deeper, ending on the Jackets list.
        String list = textsOf(tapMenu(dashboard, "Jackets", 1500));
        assertTrue(list, list.contains("Jackets") && list.contains("1 product") && list.contains("Denim jacket"));
        // The home tiles follow the gender chosen in the menu.
        dashboard.findViewById(R.id.logo_toolbar).performClick();
        idle(1500);
        RecyclerView tiles = shown(dashboard).getView().findViewById(R.id.recycler_tiles_dashboard);
        // After the switch, home shows two tiles and no text at all, unlike the her home with its
        // code text.
        assertEquals(2, tiles.getAdapter().getItemCount());
        assertTrue(textsOf(shown(dashboard).getView()).isEmpty());
    }

    @Test
    public void brandsFilterByNameAndOpenTheBrandsProducts() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        dashboard.findViewById(R.id.menu_navigation).performClick();
        idle(500);
        View brands = tapMenu(dashboard, "Brands", 1500);
        // The brand list is laid out first so its rows exist before the texts are read.
        row(brands.findViewById(R.id.brand_recycler_view), 0);
        String all = textsOf(brands);
        assertTrue(all, all.indexOf("Premium") < all.indexOf("Maison Lumiere") && all.contains("Northwind")
                && all.indexOf("Maison Lumiere") < all.indexOf("Bluebird"));
        ((TextView) brands.findViewById(R.id.edit_search_brand)).setText("blu");
        idle(500);
        // The list is laid out again because the filter changed its contents.
        row(brands.findViewById(R.id.brand_recycler_view), 0);
        String filtered = textsOf(brands);
        assertTrue(filtered, filtered.contains("Bluebird") && !filtered.contains("Northwind")
                && !filtered.contains("Maison Lumiere"));
        tapText(brands, "Bluebird");
        idle(1500);
        String list = textsOf(shown(dashboard).getView());
        assertTrue(list, list.contains("Bluebird") && list.contains("1 product") && list.contains("Slim jeans"));
    }

    @Test
    public void productVideoPlaysAndCloses() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("videoUrlKey", server.baseUrl() + "img/video.mp4");
        // Calling onFragmentAction directly opens the video without going through a product's
        // details.
        dashboard.onFragmentAction(FragmentActions.SHOW_PRODUCTS_DETAILS_VIDEO, bundle);
        Activity video = next(dashboard, 500);
        assertTrue(video instanceof ProductDetailsVideoActivity);
        idle(200);
        assertTrue(((com.devbrackets.android.exomedia.ui.widget.VideoView)
                video.findViewById(R.id.product_video_view)).isPlaying());
        video.findViewById(R.id.image_close_full_screen).performClick();
        // The close button finishes the video activity.
        assertTrue(video.isFinishing());
    }

    @Test
    public void searchHintsThenQueryShowsResultsAndIsRemembered() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        dashboard.findViewById(R.id.menu_search).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(dashboard).getNextStartedActivityForResult();
        // The request code shows which result handler the dashboard will use.
        assertEquals(DashboardActivity.REQUEST_CODE_SEARCH, started.requestCode);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        TextView input = search.findViewById(R.id.search_et);
        input.setText("dre");
        idle(1500);
        String hints = textsOf(search.findViewById(R.id.search_hints_rv));
        assertTrue(hints, hints.contains("Dresses") && !hints.contains("jeans"));
        // The IME search action submits the query, which finishes the search activity with the
        // query as its result.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle(500);
        assertTrue(search.isFinishing());
        assertEquals("dre", shadowOf(search).getResultIntent().getStringExtra(SearchActivity.KEY_SEARCH_QUERY));
        shadowOf(dashboard).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The result is delivered first, then a pause and resume cycle is run before the pager is
        // checked for the search tab.
        controller.pause().resume();
        idle(1500);
        assertEquals(DashboardPagerItem.SEARCH.ordinal(), pager(dashboard).getCurrentItem());
        String results = textsOf(shown(dashboard).getView());
        assertTrue(results, results.contains("3 products") && results.contains("Girls' summer dress"));

        dashboard.findViewById(R.id.menu_search).performClick();
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(dashboard).getNextStartedActivityForResult().intent).setup().get();
        idle(500);
        String history = textsOf(again.findViewById(R.id.search_history_rv));
        // The history holds only the submitted query, as one indented row.
        assertEquals("\n  dre", history);
    }

    /** Adds the first size of the product at the position of tile 0's list to the basket, then shows the basket. */
    View basketWithDress(DashboardActivity dashboard, int position) throws Exception {
        Fragment details = openDressDetails(dashboard, position);
        // Opening the measures first makes the SizeView visible, which first() requires.
        details.getView().findViewById(R.id.image_measures).performClick();
        idle(300);
        first(details.getView(), SizeView.class).getChildAt(0).performClick();
        details.getView().findViewById(R.id.button_add_basket).performClick();
        idle(1500);
        dashboard.findViewById(R.id.menu_basket).performClick();
        idle(1500);
        return shown(dashboard).getView();
    }

    void useCode(View basket, int discountViewId, String code) throws Exception {
        View discount = basket.findViewById(discountViewId);
        // The inactive container has to be tapped before the code field and OK button are used.
        discount.findViewById(R.id.not_active_discount_container).performClick();
        ((TextView) discount.findViewById(R.id.discount_et)).setText(code);
        discount.findViewById(R.id.ok_button).performClick();
        idle(1500);
    }

    @Test
    public void basketTakesCodesAndGiftCards() throws Exception {
        logIn();
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View basket = basketWithDress(dashboard, 0);
        String total = textsOf(basket);
        assertTrue(total, total.contains("Wrap dress") && total.contains("Quantity: 1"));
        // This reveals the discount code and gift card inputs.
        basket.findViewById(R.id.container_lower_price).performClick();
        idle(300);
        useCode(basket, R.id.code_discount, "OLD2020");
        assertTrue(shows(dashboard, "This code has expired."));
        useCode(basket, R.id.code_discount, "WELCOME10");
        // After the expired code is refused, WELCOME10 is applied and the lower total shows.
        assertTrue(textsOf(basket), textsOf(basket).contains("Code: WELCOME10") && textsOf(basket).contains("134,99 PLN"));
        useCode(basket, R.id.giftcard_discount, "GC100");
        // endsWith checks that the total after the gift card is the last amount, directly above
        // Checkout.
        assertTrue(textsOf(basket), textsOf(basket).contains("Gift card: GC100") && textsOf(basket).endsWith("34,99 PLN\n  Checkout"));
    }

    @Test
    public void closetTakesAListedProductAndMovesItToTheBasket() throws Exception {
        logIn();
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View list = openTile(dashboard, 0);
        // The heart on a list row opens a size popup inside the list; a size has to be picked and
        // accepted before the product is stored.
        row(list.findViewById(R.id.recycler), 0).findViewById(R.id.favourite_symbol).performClick();
        idle(1500);
        View popup = list.findViewById(R.id.filter_items_popup);
        assertTrue(textsOf(popup).contains("Add to favourites"));
        tapRow(popup.findViewById(R.id.filters_recycler), 0);
        popup.findViewById(R.id.button_accept).performClick();
        idle(1500);
        assertEquals("1", badge(dashboard, R.id.menu_favourites));
        dashboard.findViewById(R.id.menu_favourites).performClick();
        idle(1500);
        View closet = shown(dashboard).getView();
        String items = textsOf(closet);
        assertTrue(items, items.contains("1 item") && items.contains("Wrap dress") && items.contains("S / Black"));
        // Moving the item to the basket switches to the basket tab and removes it from the closet,
        // so the closet badge turns empty.
        row(closet.findViewById(R.id.products_recycler), 0).findViewById(R.id.add_to_basket_button).performClick();
        idle(1500);
        assertEquals(DashboardPagerItem.BASKET.ordinal(), pager(dashboard).getCurrentItem());
        assertTrue(textsOf(shown(dashboard).getView()).contains("S / Black"));
        assertEquals("1", badge(dashboard, R.id.menu_basket));
        assertEquals("", badge(dashboard, R.id.menu_favourites));
    }

    @Test
    public void finishedCheckoutOpensTheOrderSummary() throws Exception {
        logIn();
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View basket = basketWithDress(dashboard, 0);
        tapText(basket, "Checkout");
        idle(500);
        org.robolectric.shadows.ShadowActivity.IntentForResult checkout =
                shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(DashboardActivity.REQUEST_CODE_CHECKOUT, checkout.requestCode);
        // The checkout result is built by hand with a waiting status, 15 points and an order
        // number, which the summary is expected to show.
        Intent result = new Intent().putExtra(CheckoutActivity.KEY_CHECKOUT_RESULT, new CheckoutResult("7",
                "PL/2026/000007", OrderStatus.waiting, true, 15f, null, null, 149.99f, "Order", null));
        shadowOf(dashboard).receiveResult(checkout.intent, Activity.RESULT_OK, result);
        Activity summary = next(dashboard, 500);
        assertTrue(summary instanceof OrderSummaryActivity);
        idle(300);
        String shown = AppTestBase.texts(summary);
        assertTrue(shown, shown.contains("PL/2026/000007") && shown.contains("Waiting") && shown.contains("15 points"));
        // Tapping "Back to shop" finishes the summary activity.
        tapText(summary.getWindow().getDecorView(), "Back to shop");
        assertTrue(summary.isFinishing());
    }

    @Test
    public void searchHistoryStaysWhenTheQueryIsShortenedBeforeItsHintsArrive() throws Exception {
        // The search activity is started on its own here, with no dashboard.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.getStartingIntent(app())).setup().get();
        idle(500);
        TextView input = search.findViewById(R.id.search_et);
        input.setText("dr");
        // The query is shortened while the hints for "dr" are still pending; the history list must
        // still be visible afterwards.
        input.setText("d");
        idle(1500);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history_rv).getVisibility());
    }

    @Test
    public void closetSortPickedAfterItsLoadFailedKeepsTheScreen() throws Exception {
        logIn();
        // The server is stopped before the dashboard is built, so every load fails, including the
        // closet's.
        server.stop();
        DashboardActivity dashboard = dashboard(MainCategories.her);
        dashboard.findViewById(R.id.menu_favourites).performClick();
        idle(500);
        View closet = shown(dashboard).getView();
        closet.findViewById(R.id.sort_icon).performClick();
        // Picking a sort after that failed load must leave the closet tab in place.
        tapRow(closet.findViewById(R.id.sorting_recycler), 1);
        idle(300);
        assertEquals(DashboardPagerItem.CLOSET.ordinal(), pager(dashboard).getCurrentItem());
    }
}
