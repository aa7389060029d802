/*
 * Robolectric tests that drive DashboardActivity, the filter screen and the search screen by
 * clicks, then check the texts, badges, dialogs and started intents that follow. Each test gets
 * its dashboard and its multi-step jobs, such as opening a dress's details or filling the basket,
 * from the DashboardJobsTest instance held in jobs, and reuses that class's static view helpers.
 * Guest or account behaviour is chosen by calling logIn from the base class. Three tests call it
 * before building the dashboard, and two call it midway to check that a guest's basket or closet
 * survives the login. Two tests skip the screens and feed Gson-parsed JSON straight to
 * FiltersConverter.
 */
package pl.cysator.answer.dashboard;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.products.details.view.SizeView;
import pl.cysator.answer.dashboard.products.filters.view.ProductsFilterActivity;
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment;
import pl.cysator.answer.dashboard.tiles.view.DashboardTilesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.cysator.answer.dashboard.DashboardJobsTest.badge;
import static pl.cysator.answer.dashboard.DashboardJobsTest.first;
import static pl.cysator.answer.dashboard.DashboardJobsTest.openTile;
import static pl.cysator.answer.dashboard.DashboardJobsTest.tapMenu;
import static pl.cysator.answer.dashboard.DashboardJobsTest.row;
import static pl.cysator.answer.dashboard.DashboardJobsTest.shown;
import static pl.cysator.answer.dashboard.DashboardJobsTest.tapRow;
import static pl.cysator.answer.dashboard.DashboardJobsTest.tapText;

/**
 * Rules, branches and error paths the dashboard's jobs rest on: guest basket and closet, their
 * merge on login, discount and gift-card refusals, back handling, filters and search history.
 */
public class DashboardRulesTest extends AppTestBase {

    /**
     * One DashboardJobsTest per test instance supplies the dashboard set-up and the shared jobs
     * these rules build on, so a change to those steps lands in one place.
     */
    private final DashboardJobsTest jobs = new DashboardJobsTest();

    /**
     * Delegates to jobs, so every test here builds its dashboard for a main category the same way
     * the job tests do.
     */
    private DashboardActivity dashboard(MainCategories category) throws Exception {
        return jobs.dashboard(category);
    }

    /** Chooses the first size of the details shown and adds it to the basket. */
    private static void addFirstSize(Fragment details) throws Exception {
        // The measures icon must be tapped first so that a SizeView exists to click; child 0 of
        // the first SizeView is the first size offered.
        details.getView().findViewById(R.id.image_measures).performClick();
        idle(300);
        first(details.getView(), SizeView.class).getChildAt(0).performClick();
        details.getView().findViewById(R.id.button_add_basket).performClick();
        idle(1500);
    }

    @Test
    public void guestBasketCountsUnitsAndIsMergedIntoTheAccountOnLogin() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        Fragment details = jobs.openDressDetails(dashboard, 0);
        addFirstSize(details);
        // A second tap on add repeats the same chosen size, so the badge counts units rather than
        // distinct lines: two adds of one dress give 2.
        details.getView().findViewById(R.id.button_add_basket).performClick();
        idle(1500);
        assertEquals("2", badge(dashboard, R.id.menu_basket));

        // Logging in after the guest has added keeps the badge at 2, so the guest basket has been
        // carried into the account and not dropped or doubled.
        logIn();
        idle(1500);
        assertEquals("2", badge(dashboard, R.id.menu_basket));
        dashboard.findViewById(R.id.menu_basket).performClick();
        idle(1500);
        String basket = textsOf(shown(dashboard).getView());
        // Two units of this dress total 299,98 PLN, so one unit costs 149,99 PLN; the merged
        // basket must show both the quantity and that total.
        assertTrue(basket, basket.contains("Quantity: 2") && basket.contains("299,98 PLN"));
        // A fresh dashboard reads the account's cart from the server.
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup().get();
        idle(1500);
        assertEquals("2", badge(again, R.id.menu_basket));
    }

    @Test
    public void guestCodesAreValidatedAndRefusedWithTheServersReason() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        addFirstSize(jobs.openDressDetails(dashboard, 0));
        dashboard.findViewById(R.id.menu_basket).performClick();
        idle(1500);
        View basket = shown(dashboard).getView();
        // The lower-price container is opened before any code is entered, so that the discount and
        // gift-card fields are reachable.
        basket.findViewById(R.id.container_lower_price).performClick();
        // MEMBERS5 is refused for a guest, and the text shown is the refusal message itself rather
        // than a general error.
        jobs.useCode(basket, R.id.code_discount, "MEMBERS5");
        assertTrue(shows(dashboard, "This code is for logged-in customers."));
        // A code open to guests is applied: the basket names it, and the single unit drops from
        // 149,99 PLN to 119,99 PLN, which is 20 percent off rounded to the grosz.
        jobs.useCode(basket, R.id.code_discount, "SALE20");
        String priced = textsOf(basket);
        assertTrue(priced, priced.contains("Code: SALE20") && priced.contains("119,99 PLN"));
        // Gift cards go through their own field, giftcard_discount, and an expired card is refused
        // with its own message.
        jobs.useCode(basket, R.id.giftcard_discount, "GCOLD");
        assertTrue(shows(dashboard, "This gift card has expired."));
    }

    @Test
    public void guestClosetIsKeptLocallyAndMergedOnLogin() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View list = openTile(dashboard, 0);
        // Hearting a product with sizes opens the size popup, and the closet badge changes only
        // after a size row is chosen and accepted.
        row(list.findViewById(R.id.recycler), 0).findViewById(R.id.favourite_symbol).performClick();
        idle(1500);
        View popup = list.findViewById(R.id.filter_items_popup);
        tapRow(popup.findViewById(R.id.filters_recycler), 0);
        popup.findViewById(R.id.button_accept).performClick();
        idle(1500);
        assertEquals("1", badge(dashboard, R.id.menu_favourites));

        logIn();
        idle(1500);
        // The closet is read from a dashboard built after login, so the badge of 1 and the S /
        // Black variant must come from the account closet the guest's item was merged into.
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup().get();
        idle(1500);
        assertEquals("1", badge(again, R.id.menu_favourites));
        again.findViewById(R.id.menu_favourites).performClick();
        idle(1500);
        String closet = textsOf(shown(again).getView());
        assertTrue(closet, closet.contains("Wrap dress") && closet.contains("S / Black"));
    }

    @Test
    public void backLeavesTheListThenAsksBeforeClosing() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        openTile(dashboard, 0);
        assertTrue(shown(dashboard) instanceof ProductListFragment);
        // The toolbar's back arrow leaves the product list and returns to the tiles.
        dashboard.findViewById(R.id.back_toolbar).performClick();
        idle(500);
        assertTrue(shown(dashboard) instanceof DashboardTilesFragment);
        // A back press on the tiles does not finish the activity; it shows a confirmation dialog
        // instead, which is read as the latest dialog.
        dashboard.onBackPressed();
        idle(300);
        assertFalse(dashboard.isFinishing());
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
    }

    /** Opens the filter screen from the first tile of "her", as the list's filter icon does. */
    private ProductsFilterActivity filtersOfFirstHerTile() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        openTile(dashboard, 0);
        // The filter icon starts ProductsFilterActivity for a result. Robolectric records that
        // start without running it, so the recorded intent is used to build the filter activity
        // here.
        shown(dashboard).getView().findViewById(R.id.filter_icon).performClick();
        ProductsFilterActivity filters = Robolectric.buildActivity(ProductsFilterActivity.class,
                shadowOf(dashboard).getNextStartedActivityForResult().intent).setup().get();
        idle(1000);
        return filters;
    }

    @Test
    public void filtersCloseWithoutAResultWhenNothingChangedAndClearRestoresTheQuery() throws Exception {
        ProductsFilterActivity filters = filtersOfFirstHerTile();
        // Ticking the sale box narrows the preview count to 1. Clear brings it back to the
        // starting 2, so the query is again the one the screen opened with.
        first(filters.findViewById(R.id.sale_filter_checkbox), android.widget.CompoundButton.class).performClick();
        idle(1500);
        assertTrue(shows(filters, "Show products (1)"));
        filters.findViewById(R.id.clear_button).performClick();
        idle(1500);
        assertTrue(shows(filters, "Show products (2)"));
        // With the query unchanged from the start, Show products finishes the screen with
        // RESULT_CANCELED and returns no filters.
        filters.findViewById(R.id.button_show_products).performClick();
        assertTrue(filters.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filters).getResultCode());
    }

    @Test
    public void filterPopupShowsBrandRowsWithoutACountAndSizeRowsWithTheirLastItem() throws Exception {
        ProductsFilterActivity filters = filtersOfFirstHerTile();
        View popup = filters.findViewById(R.id.filter_items_popup);
        filters.findViewById(R.id.brand_filter).performClick();
        row(popup.findViewById(R.id.filters_recycler), 1);
        String brands = textsOf(popup);
        // Brand rows show names only: no count and no availability note such as Product
        // unavailable.
        assertTrue(brands, brands.contains("Northwind") && !brands.contains("Product unavailable"));
        filters.findViewById(R.id.size_filter).performClick();
        row(popup.findViewById(R.id.filters_recycler), 2);
        // In the size list, L is followed by its Last item note. Each text in the expected strings
        // here is preceded by a newline and two spaces.
        assertTrue(textsOf(popup), textsOf(popup).contains("L\n  Last item"));
    }

    @Test
    public void tilesCarryTheirParametersIntoTheProductQuery() throws Exception {
        // Each case is a main category, a tile index, the expected count text and one product that
        // the tile's query must return; the trailing notes give the parameters each tile carries.
        Object[][] cases = {
                {MainCategories.her, 2, "3 products", "Leather tote bag"},       // brands 3, 4 and price from 500
                {MainCategories.him, 1, "3 products", "Baseball cap"},           // category 89 and feature 1
                {MainCategories.child, 0, "2 products", "Kids' rain boots"},     // pseudocategory 2
                {MainCategories.child, 1, "1 product", "Girls' summer dress"}};  // category 6582 and colour 3
        for (Object[] tile : cases) {
            DashboardActivity dashboard = dashboard((MainCategories) tile[0]);
            String list = textsOf(openTile(dashboard, (Integer) tile[1]));
            // The count is padded with the newline-and-spaces prefix and a trailing newline, so it
            // must be a whole text: "1 product" cannot match inside "1 products" or a longer
            // label.
            assertTrue(list, list.contains("\n  " + tile[2] + "\n") && list.contains((String) tile[3]));
        }
    }

    @Test
    public void categoryMenuNewAllAndKidsItemsOpenTheirProducts() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        // The navigation menu is opened once. Each back press returns from a product list to that
        // menu, and the next tapMenu call works from there.
        dashboard.findViewById(R.id.menu_navigation).performClick();
        idle(500);
        String news = textsOf(tapMenu(dashboard, "New", 1500));
        assertTrue(news, news.contains("2 products") && news.contains("Canvas sneakers") && news.contains("Wrap dress"));
        dashboard.onBackPressed();
        idle(500);
        // Clothes is tapped first to reveal its children, so that All clothes can be tapped and
        // open all three clothing products.
        tapMenu(dashboard, "Clothes", 500);
        String clothes = textsOf(tapMenu(dashboard, "All clothes", 1500));
        assertTrue(clothes, clothes.contains("3 products") && clothes.contains("Slim jeans"));
        dashboard.onBackPressed();
        idle(500);
        // Kids and then Girl go two levels down before New, so this New belongs to girls and lists
        // only the one girls' dress, unlike the top-level New with two products.
        tapMenu(dashboard, "Kids", 1000);
        tapMenu(dashboard, "Girl", 500);
        String girls = textsOf(tapMenu(dashboard, "New", 1500));
        assertTrue(girls, girls.contains("1 product") && girls.contains("Girls' summer dress"));
    }

    /**
     * Lists the adapter's items in order, each followed by a bar, with an asterisk in front of the
     * selected one. For items A, B and C with B selected it gives A|*B|C|.
     */
    static String spinner(android.widget.Spinner spinner) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            items.append(i == spinner.getSelectedItemPosition() ? "*" : "").append(item).append("|");
        }
        return items.toString();
    }

    @Test
    public void basketLineChangesQuantityAndIsRemovedAfterConfirmation() throws Exception {
        logIn();
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View basket = jobs.basketWithDress(dashboard, 0);
        // Row 0 is the stocktaking alert the shop's article turns on.
        assertEquals("\n  Orders placed during stocktaking ship a few days later.",
                textsOf(row(basket.findViewById(R.id.products_recycler), 0)));
        // Because row 0 holds that alert, the dress line sits at row 1 in this test and in
        // basketLineMovesToTheCloset.
        View line = row(basket.findViewById(R.id.products_recycler), 1);
        line.findViewById(R.id.edit_button).performClick();
        idle(500);
        // Edit mode rebinds the row, so the row is fetched again before its spinner is touched.
        line = row(basket.findViewById(R.id.products_recycler), 1);
        ((android.widget.Spinner) line.findViewById(R.id.count_spinner)).setSelection(2);
        idle(300);
        line.findViewById(R.id.save_button).performClick();
        idle(1500);
        String edited = textsOf(basket);
        assertTrue(edited, edited.contains("Quantity: 2") && edited.contains("299,98 PLN"));
        assertEquals("2", badge(dashboard, R.id.menu_basket));

        // Remove only asks first. Only the dialog's Yes empties the basket, and then the badge
        // text becomes the empty string rather than 0.
        row(basket.findViewById(R.id.products_recycler), 1).findViewById(R.id.remove_button).performClick();
        idle(500);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(textsOf(confirm.getWindow().getDecorView()).contains("Confirm remove from cart."));
        tapText(confirm.getWindow().getDecorView(), "Yes");
        idle(1500);
        assertTrue(textsOf(shown(dashboard).getView()).contains("Your basket is empty"));
        assertEquals("", badge(dashboard, R.id.menu_basket));
    }

    /** Hearts the product at the position of tile 0's list, choosing its first size. */
    private static void heart(View list, int position) throws Exception {
        row(list.findViewById(R.id.recycler), position).findViewById(R.id.favourite_symbol).performClick();
        idle(1500);
        View popup = list.findViewById(R.id.filter_items_popup);
        // The popup is handled only when it is visible, so the same helper also works for a heart
        // that toggles a product off without asking for a size.
        if (popup.getVisibility() == View.VISIBLE) {
            tapRow(popup.findViewById(R.id.filters_recycler), 0);
            popup.findViewById(R.id.button_accept).performClick();
            idle(1500);
        }
    }

    @Test
    public void closetSortsByPriceRemovesAfterConfirmationAndHeartTogglesOff() throws Exception {
        logIn();
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View list = openTile(dashboard, 0);
        // Hearts the first two products of tile 0's list, Wrap dress and Silk evening dress, so
        // that the closet holds two items to sort.
        heart(list, 0);
        heart(list, 1);
        assertEquals("2", badge(dashboard, R.id.menu_favourites));
        dashboard.findViewById(R.id.menu_favourites).performClick();
        idle(1500);
        View closet = shown(dashboard).getView();
        String cheapest = textsOf(closet);
        // The closet opens sorted cheapest first, so Wrap dress comes before Silk evening dress in
        // the joined text.
        assertTrue(cheapest, cheapest.contains("2 items") && cheapest.indexOf("Wrap dress") < cheapest.indexOf("Silk evening dress"));
        closet.findViewById(R.id.sort_icon).performClick();
        idle(300);
        // Sorting row 1 reverses the order to dearest first; only the products recycler is read,
        // so the order is not taken from other texts.
        tapRow(closet.findViewById(R.id.sorting_recycler), 1);
        idle(1500);
        String dearest = textsOf(closet.findViewById(R.id.products_recycler));
        assertTrue(dearest, dearest.indexOf("Silk evening dress") < dearest.indexOf("Wrap dress"));

        // Row 0 is now the dearest product, Silk evening dress, so that is the item the confirmed
        // removal takes away, leaving 1 item.
        row(closet.findViewById(R.id.products_recycler), 0).findViewById(R.id.remove_button).performClick();
        idle(500);
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        idle(1500);
        String left = textsOf(closet);
        assertTrue(left, left.contains("1 item") && !left.contains("Silk evening dress"));

        // The logo returns to the tiles, and the list view held from earlier is used again to
        // heart Wrap dress a second time, which removes it: the badge empties and the closet shows
        // No items.
        dashboard.findViewById(R.id.logo_toolbar).performClick();
        idle(500);
        heart(list, 0);
        assertEquals("", badge(dashboard, R.id.menu_favourites));
        dashboard.findViewById(R.id.menu_favourites).performClick();
        idle(1500);
        String emptied = textsOf(shown(dashboard).getView());
        assertTrue(emptied, emptied.contains("No items") && !emptied.contains("Wrap dress"));
    }

    /** The details page (one of the pager's slots) that shows the named product. */
    private static View page(Fragment details, String name) {
        java.util.List<View> pages = new java.util.ArrayList<>();
        collectPages(details.getView(), pages);
        for (View page : pages) {
            // The name is padded the way a whole text appears, so a name contained in another
            // product's name does not select the wrong page.
            if (textsOf(page).contains("\n  " + name + "\n")) {
                return page;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /**
     * A depth-first walk: a ProductDetailsView is collected without looking inside it, so views
     * nested within one page are never counted as further pages.
     */
    private static void collectPages(View view, java.util.List<View> pages) {
        if (view instanceof pl.cysator.answer.dashboard.products.details.view.ProductDetailsView) {
            pages.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectPages(((android.view.ViewGroup) view).getChildAt(i), pages);
            }
        }
    }

    @Test
    public void detailsShareFavouriteColourAndBuyersGuide() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        Fragment details = jobs.openDressDetails(dashboard, 0);
        // Actions are taken on the Wrap dress page itself, because the pager can hold neighbouring
        // product pages with the same view ids.
        View wrap = page(details, "Wrap dress");
        wrap.findViewById(R.id.image_share).performClick();
        // Share starts an ACTION_SEND intent whose text is the product's link.
        android.content.Intent share = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_SEND, share.getAction());
        assertEquals("https://shop.example/p/wrap-dress-101", share.getStringExtra(android.content.Intent.EXTRA_TEXT));

        // The heart on the details page asks for a size just as the list's heart does, and the
        // closet badge reaches 1 only after accept.
        wrap.findViewById(R.id.image_favorite).performClick();
        idle(500);
        View popup = wrap.findViewById(R.id.filter_items_popup);
        tapRow(popup.findViewById(R.id.filters_recycler), 0);
        popup.findViewById(R.id.button_accept).performClick();
        idle(1500);
        assertEquals("1", badge(dashboard, R.id.menu_favourites));

        // The colour and measures icons are found through the fragment's view, while the pickers
        // they open are searched for inside the Wrap dress page.
        details.getView().findViewById(R.id.image_colors).performClick();
        idle(300);
        pl.cysator.answer.dashboard.views.ColorView colors = first(wrap, pl.cysator.answer.dashboard.views.ColorView.class);
        tapText(colors, "Red");
        idle(1500);
        details.getView().findViewById(R.id.image_measures).performClick();
        idle(300);
        // Red comes in S and L, black in S and M.
        assertEquals("\n  S\n  L", textsOf(first(wrap, SizeView.class)));

        details.getView().findViewById(R.id.image_info).performClick();
        idle(300);
        tapText(wrap, "Buying guide");
        idle(500);
        // Buying guide opens ArticlesActivity and passes the guide's key under the extra named
        // article key.
        android.content.Intent guide = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(pl.cysator.answer.staticArticles.view.ArticlesActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("mapi-buyers-guide", guide.getStringExtra("article key"));
    }

    private static pl.cysator.answer.dashboard.search.SearchActivity search() {
        return Robolectric.buildActivity(pl.cysator.answer.dashboard.search.SearchActivity.class,
                pl.cysator.answer.dashboard.search.SearchActivity.getStartingIntent(app())).setup().get();
    }

    /**
     * Submits one query through a newly built SearchActivity using the search IME action, then
     * returns the query the activity put in its result intent under SEARCH_QUERY.
     */
    private static String submit(String query) throws Exception {
        pl.cysator.answer.dashboard.search.SearchActivity search = search();
        TextView input = search.findViewById(R.id.search_et);
        input.setText(query);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle(50);
        Thread.sleep(5);
        return shadowOf(search).getResultIntent().getStringExtra("SEARCH_QUERY");
    }

    @Test
    public void searchHistoryKeepsTheLastTwentyNewestFirstAndHintsAreChosenByTap() throws Exception {
        dashboard(MainCategories.her);
        // Twenty-one distinct queries are one more than the twenty entries the history keeps.
        for (int i = 1; i <= 21; i++) {
            submit("query " + i);
        }
        // Resubmitting query 5 moves it to the top instead of adding a duplicate. The list stays
        // at 20 entries: query 5, then query 21 down to query 6, then query 4 down to query 2.
        submit("query 5");
        pl.cysator.answer.dashboard.search.SearchActivity search = search();
        idle(300);
        androidx.recyclerview.widget.RecyclerView history = search.findViewById(R.id.search_history_rv);
        assertEquals(20, history.getAdapter().getItemCount());
        assertEquals("\n  query 5", textsOf(row(history, 0)));
        assertEquals("\n  query 21", textsOf(row(history, 1)));
        // query 1 is the oldest of 21 distinct queries and falls off.
        assertEquals("\n  query 2", textsOf(row(history, 19)));

        TextView input = search.findViewById(R.id.search_et);
        // Typing boo without submitting shows the hint list, and tapping the hint sets Boots as
        // the result query, just as a submit would.
        input.setText("boo");
        idle(1500);
        androidx.recyclerview.widget.RecyclerView hints = search.findViewById(R.id.search_hints_rv);
        assertEquals(View.VISIBLE, hints.getVisibility());
        assertEquals("\n  Boots", textsOf(hints));
        tapRow(hints, 0);
        idle(100);
        assertEquals("Boots", shadowOf(search).getResultIntent().getStringExtra("SEARCH_QUERY"));
    }

    @Test
    public void guestExitsLeadToLoginAndRegistration() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        dashboard.findViewById(R.id.menu_favourites).performClick();
        idle(1000);
        View closet = shown(dashboard).getView();
        // A guest's empty closet offers log in and register. The login intent carries an analytics
        // category naming its origin, EmptyFavorites.
        closet.findViewById(R.id.log_in_btn).performClick();
        android.content.Intent login = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(pl.cysator.answer.authorization.login.LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Log in (EmptyFavorites)", login.getStringExtra("analyticsCategoryName"));
        closet.findViewById(R.id.register_btn).performClick();
        android.content.Intent register = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(pl.cysator.answer.authorization.registration.view.RegistrationActivity.class.getName(),
                register.getComponent().getClassName());

        // The logo returns to the tiles before a dress is added, so that the guest basket is no
        // longer empty and Checkout appears.
        dashboard.findViewById(R.id.logo_toolbar).performClick();
        idle(300);
        addFirstSize(jobs.openDressDetails(dashboard, 0));
        dashboard.findViewById(R.id.menu_basket).performClick();
        idle(1500);
        tapText(shown(dashboard).getView(), "Checkout");
        idle(300);
        android.content.Intent checkout = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(pl.cysator.answer.authorization.login.LoginActivity.class.getName(), checkout.getComponent().getClassName());
        // Checkout from a guest basket also leads to login, this time tagged BasketCheckout.
        assertEquals("Log in (BasketCheckout)", checkout.getStringExtra("analyticsCategoryName"));
    }

    @Test
    public void basketLineMovesToTheCloset() throws Exception {
        logIn();
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View basket = jobs.basketWithDress(dashboard, 0);
        // Moving the dress line to the closet empties the basket, clears the basket badge and
        // raises the closet badge to 1 in one step.
        row(basket.findViewById(R.id.products_recycler), 1).findViewById(R.id.add_to_closet_button).performClick();
        idle(1500);
        assertTrue(shows(dashboard, "Moved to safe."));
        assertTrue(textsOf(basket).contains("Your basket is empty"));
        assertEquals("", badge(dashboard, R.id.menu_basket));
        assertEquals("1", badge(dashboard, R.id.menu_favourites));
        dashboard.findViewById(R.id.menu_favourites).performClick();
        idle(1500);
        String closet = textsOf(shown(dashboard).getView());
        assertTrue(closet, closet.contains("1 item") && closet.contains("Wrap dress"));
    }

    @Test
    public void filtersWithoutASaleObjectConvertAsNoSale() {
        // JSON with only a results field has no sale object, and the conversion must still succeed
        // and report that no sale is available.
        assertFalse(pl.cysator.answer.dashboard.products.filters.model.FiltersConverter.convertFiltersResponse(
                new com.google.gson.Gson().fromJson("{\"results\": 0}",
                        pl.cysator.answer.common.api.model.responses.Filters.FiltersResponse.class)).isSaleAvailable());
    }

    @Test
    public void categoryTappedTwiceBeforeItOpensStaysOpen() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        dashboard.findViewById(R.id.menu_navigation).performClick();
        idle(500);
        View menu = shown(dashboard).getView();
        row(menu.findViewById(R.id.categories), 0);
        // Two taps on Clothes before anything idles must leave the category expanded: its child
        // Dresses is listed, so the second tap does not collapse it.
        tapText(menu, "Clothes");
        tapText(menu, "Clothes");
        idle(500);
        row(menu.findViewById(R.id.categories), 0);
        assertTrue(textsOf(menu), textsOf(menu).contains("Dresses"));
    }

    @Test
    public void filtersWithASelectedCategoryWithoutChildrenStillConvert() {
        // Women is selected and holds Clothes, which is also selected but has no children list.
        // Conversion must still give one category filter entry and an empty type list.
        pl.cysator.answer.dashboard.products.filters.model.FiltersContainerModel filters =
                pl.cysator.answer.dashboard.products.filters.model.FiltersConverter.convertFiltersResponse(
                        new com.google.gson.Gson().fromJson("{\"sale\": {}, \"subcategories\": [{\"id\": 4, \"name\": \"Women\","
                                + " \"productsCount\": 1, \"selected\": true, \"children\": [{\"id\": 203, \"name\": \"Clothes\","
                                + " \"productsCount\": 1, \"selected\": true}]}]}",
                                pl.cysator.answer.common.api.model.responses.Filters.FiltersResponse.class));
        assertEquals(1, filters.getCategoryFilterList().size());
        assertTrue(filters.getTypeFilterList().isEmpty());
    }
}
