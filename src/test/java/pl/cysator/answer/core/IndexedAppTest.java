/*
 * Tests IndexedAppActivity as an entry point, fed either an integer extra as a push would carry it
 * or an ACTION_VIEW intent with a URL. Every test reaches the activity through open, which
 * openExtra and openUrl both call. The URL-rule tests use listQuery to read the ProductQueryModel
 * stored in the list fragment's arguments, so parsing can be checked right after setup without
 * waiting for loaded rows. Tests that check shown text first wait for it with waitForText.
 * assertRestarted checks the path that hands control back to SplashActivity and finishes the
 * screen.
 */
package pl.cysator.answer.core;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;
import pl.cysator.answer.firstLaunch.splash.SplashActivity;
import pl.cysator.answer.indexing.IndexedAppActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Indexed-app entry (pushes forwarded by the splash, deep links) and its URL rules. */
public class IndexedAppTest extends AppTestBase {

    /**
     * setup() runs create, start and resume, so the activity has already handled its intent when
     * this returns.
     */
    private static IndexedAppActivity open(Intent intent) {
        return Robolectric.buildActivity(IndexedAppActivity.class, intent).setup().get();
    }

    private static IndexedAppActivity openExtra(String key, int id) {
        // The intent is explicit and has no action, so the int extra alone tells the activity what
        // to open.
        return open(new Intent(app(), IndexedAppActivity.class).putExtra(key, id));
    }

    private static IndexedAppActivity openUrl(String url) {
        // The explicit component sends the view intent straight to this activity, with no intent
        // resolution.
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(url), app(), IndexedAppActivity.class));
    }

    /** Runs the looper until the screen shows the text; returns the screen's texts. */
    private static String waitForText(IndexedAppActivity screen, String text) throws Exception {
        // The texts are read again after the wait, so the caller can print the full screen in a
        // failing assertion's message.
        shows(screen, text);
        return texts(screen);
    }

    /** The query of the product list the screen opened. */
    private static ProductQueryModel listQuery(IndexedAppActivity screen) {
        // The list is found by its tag; if the screen opened something else this gives null and
        // the next line throws.
        Fragment list = screen.getSupportFragmentManager().findFragmentByTag(ProductListFragment.TAG);
        // The query is stored as a Parceler-wrapped parcelable under "products_query_model", so it
        // must be unwrapped before its fields can be compared.
        return Parcels.unwrap(list.getArguments().getParcelable("products_query_model"));
    }

    private static void assertRestarted(IndexedAppActivity screen) {
        // getNextStartedActivity takes the recorded intent off the queue, so a second call would
        // see the following start.
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK is checked as one bit of the flag mask, so other flags set with it do not
        // fail the test.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
    }

    // ---------------------------------------------------------------- extras (from a push)

    @Test
    public void productExtraShowsProductDetails() throws Exception {
        // Product id 10301 must resolve to the "Slim jeans" item, whose two prices are checked
        // next.
        IndexedAppActivity screen = openExtra("product_id", 10301);
        String shown = waitForText(screen, "Slim jeans");
        assertTrue(shown, shown.contains("249,00 PLN") && shown.contains("179,00 PLN"));
        idle(1000);
        screen.findViewById(R.id.image_measures).performClick();
        idle(300);
        // Each size is its own indented line, so this matches S followed directly by M.
        assertTrue(texts(screen), texts(screen).contains("\n  S\n  M\n"));
        screen.findViewById(R.id.image_colors).performClick();
        idle(300);
        assertTrue(texts(screen), texts(screen).contains("\n  Blue\n  Black\n"));
        // The heart follows the closet: empty, then full once a size is added.
        assertFalse(screen.findViewById(R.id.image_favorite).isSelected());
        screen.findViewById(R.id.image_favorite).performClick();
        idle(500);
        ((RecyclerView) screen.findViewById(R.id.filters_recycler)).getChildAt(0).performClick();
        screen.findViewById(R.id.button_accept).performClick();
        idle(1500);
        assertTrue(screen.findViewById(R.id.image_favorite).isSelected());
    }

    @Test
    public void categoryExtraListsProductsOfCategory() throws Exception {
        // Waiting for the second dress makes sure the whole list has loaded before the checks.
        String shown = waitForText(openExtra("category_id", 2031), "Silk evening dress");
        assertTrue(shown, shown.contains(app().getString(R.string.filters_results)));
        assertTrue(shown, shown.contains("Wrap dress"));
        assertTrue(shown, shown.contains("Silk evening dress"));
        // The absence of jeans shows the list holds only category 2031.
        assertFalse(shown, shown.contains("Slim jeans"));
    }

    @Test
    public void genderExtraSavesMainCategoryAndRestarts() {
        IndexedAppActivity screen = openExtra("gender_id", 89);
        // Gender id 89 has to be saved as MainCategories.him before the restart.
        assertEquals(MainCategories.him, app().getApplicationComponent().preferences().getSavedProductsCategory());
        assertRestarted(screen);
    }

    // ---------------------------------------------------------------- URLs

    @Test
    public void categoryUrlListsProductsOfCategory() throws Exception {
        // The utm parameter must not disturb parsing; the category id comes from the "-2032-k"
        // ending of the last segment.
        IndexedAppActivity screen = openUrl("https://answear.com/ona/odziez/jeansy-2032-k.html?utm_source=mail");
        // This is read before waiting, because the query is already in the fragment arguments
        // after setup.
        assertEquals(List.of(2032), listQuery(screen).getCategories());
        String shown = waitForText(screen, "Slim jeans");
        assertTrue(shown, shown.contains("Slim jeans"));
        assertFalse(shown, shown.contains("Wrap dress"));
    }

    @Test
    public void productUrlShowsProductDetails() throws Exception {
        // A path of the form id-slug.html is read as a product id, here 10401.
        String shown = waitForText(openUrl("https://answear.com/10401-canvas-sneakers.html"), "Canvas sneakers");
        assertTrue(shown, shown.contains("Canvas sneakers"));
    }

    @Test
    public void unhandledAddressShowsDialogThatCloses() {
        // A URL on a host the app does not handle gets the not-handled dialog instead of a screen.
        IndexedAppActivity screen = openUrl("https://example.com/contact");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.not_handled_address_message),
                ((TextView) dialog.findViewById(R.id.text_info_content)).getText().toString());
        // The OK button closes the dialog and finishes the activity too.
        dialog.findViewById(R.id.button_ok).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bareDomainRestarts() {
        // A URL with only the root path restarts through the splash, as the gender extra does.
        assertRestarted(openUrl("https://answear.com/"));
    }

    // ---------------------------------------------------------------- URL rules

    @Test
    public void pathSegmentsBecomeFilters() {
        // Each segment after the category fills one filter: p page, r page size, a-101 sizes,
        // a-118 colors, b brands, s another category, f features, c price range, o sort, sale the
        // sale flag. The "?page=5" parameter does not override p-2.
        ProductQueryModel query = listQuery(openUrl("https://answear.com/sukienki-2031-k.html/p-2/r-10/a-101-11,12"
                + "/a-118-3/b-1,,2/s-2032/f-1/c-100,300/o-plh/sale-1?page=5"));
        assertEquals(List.of(2031, 2032), query.getCategories());
        assertEquals(Integer.valueOf(2), query.getPageToLoad());
        assertEquals(Integer.valueOf(10), query.getPageSize());
        assertEquals(List.of(11, 12), query.getSizes());
        assertEquals(List.of(3), query.getColors());
        // "b-1,,2" shows that an empty entry between commas is dropped instead of failing the
        // parse.
        assertEquals(List.of(1, 2), query.getBrands());
        assertEquals(List.of(1), query.getFeatures());
        // "c-100,300" splits into the lower and upper price.
        assertEquals(Integer.valueOf(100), query.getPriceMin());
        assertEquals(Integer.valueOf(300), query.getPriceMax());
        assertEquals("priceASC", query.getSortType());
        assertTrue(query.isSale());
        assertFalse(query.isRegularPrice());
        // The URL carries no name, so the category name falls back to the generic results string.
        assertEquals(app().getString(R.string.filters_results), query.getCategoryName());
    }

    @Test
    public void sortCodesAndRegularPrice() {
        // The "-t.html" ending marks a pseudo-category; sale-0 sets regular price instead of sale;
        // c-5 with a single value leaves the minimum null.
        ProductQueryModel query = listQuery(openUrl("https://answear.com/lato-2-t.html/o-phl/sale-0/c-5"));
        assertEquals(List.of(2), query.getPseudoCategories());
        assertEquals("priceDESC", query.getSortType());
        assertFalse(query.isSale());
        assertTrue(query.isRegularPrice());
        assertEquals(null, query.getPriceMin());
        // The other two sort codes are each checked with a minimal URL: o-sf gives "sale", o-new
        // gives "date".
        assertEquals("sale", listQuery(openUrl("https://answear.com/lato-2-t.html/o-sf")).getSortType());
        assertEquals("date", listQuery(openUrl("https://answear.com/lato-2-t.html/o-new")).getSortType());
    }

    @Test
    public void specialPageWithCategoryIdsListsThemAtOnce() {
        // Under the special-page path, a k- segment lists category ids directly, here 2031 and
        // 2041.
        ProductQueryModel query = listQuery(openUrl("https://answear.com/p/specjalne/lato.html/k-2031,2041/b-1"));
        assertEquals(List.of(2031, 2041), query.getCategories());
        assertEquals(List.of(1), query.getBrands());
    }

    @Test
    public void specialPageSlugIsLookedUpOnServer() throws Exception {
        // "k-20x" is not a list of numbers, so the slug is looked up on the server and the page's
        // title becomes the category name.
        IndexedAppActivity screen = openUrl("https://answear.com/p/specjalne/summer-edit.html/k-20x");
        String shown = waitForText(screen, "Leather tote bag");
        assertEquals("Summer edit", listQuery(screen).getCategoryName());
        assertTrue(shown, shown.contains("Wrap dress"));
        assertTrue(shown, shown.contains("Leather tote bag"));
        assertFalse(shown, shown.contains("Slim jeans"));
    }

    @Test
    public void unknownSpecialPageShowsDialog() throws Exception {
        openUrl("https://answear.com/p/specjalne/no-such-page.html");
        // The lookup answers asynchronously, so the dialog exists only after the wait.
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.not_handled_address_message),
                ((TextView) dialog.findViewById(R.id.text_info_content)).getText().toString());
    }

    @Test
    public void rotationKeepsOneListThatStillOpensDetails() throws Exception {
        // The controller is kept so the same activity can be recreated below.
        ActivityController<IndexedAppActivity> controller = Robolectric.buildActivity(IndexedAppActivity.class,
                new Intent(app(), IndexedAppActivity.class).putExtra("category_id", 2031)).setup();
        shows(controller.get(), "Silk evening dress");
        // recreate() rebuilds the activity as a configuration change would, restoring its
        // fragments into the new instance.
        IndexedAppActivity screen = controller.recreate().get();
        waitForText(screen, "Silk evening dress");

        // Exactly one list fragment means the restored list was reused, not joined by a second
        // list from the intent.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ProductListFragment).count());
        ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // The details fragment opening from the first row shows the restored list's clicks still
        // reach the activity.
        idle(500);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(ProductDetailsContainerFragment.TAG));
    }

    @Test
    public void doubledCommaInSizesAndColorsIsSkipped() {
        // Both a doubled comma (11,,12) and a leading one (,3) leave out only the empty entries.
        ProductQueryModel query = listQuery(openUrl("https://answear.com/sukienki-2031-k.html/a-101-11,,12/a-118-,3"));
        assertEquals(List.of(11, 12), query.getSizes());
        assertEquals(List.of(3), query.getColors());
    }
}
