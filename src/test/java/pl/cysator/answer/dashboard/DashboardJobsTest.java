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
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard's jobs, each run through the app's own screens against the shop's server stand-in.
 */
public class DashboardJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ helpers

    static DashboardActivity dashboard(MainCategories category) throws Exception {
        AnswearPreferences preferences = app().getApplicationComponent().preferences();
        preferences.setFirstLaunchDone();
        preferences.saveProductsCategory(category);
        preferences.saveTileCategory(category);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup().get();
        idle(1500);
        return dashboard;
    }

    static ViewPager pager(DashboardActivity dashboard) {
        return dashboard.findViewById(R.id.dashboard_vp);
    }

    /** The fragment on top of the shown tab's back stack. */
    static Fragment shown(DashboardActivity dashboard) {
        ViewPager pager = pager(dashboard);
        return ((ContainerFragment) ((AnswearPagerAdapter) pager.getAdapter())
                .getFragmentAt(pager.getCurrentItem())).getVisibleFragment();
    }

    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('\n').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lays the list out as a tall screen would, so its rows exist, and taps the row at the position. */
    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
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

    static String badge(DashboardActivity dashboard, int id) {
        return texts(dashboard.findViewById(id)).trim();
    }

    /** Home tile 0 ("New dresses": category 2031) opened, then the product at the position. */
    static Fragment openDressDetails(DashboardActivity dashboard, int position) throws Exception {
        tapRow(shown(dashboard).getView().findViewById(R.id.recycler_tiles_dashboard), 0);
        idle(1500);
        tapRow(shown(dashboard).getView().findViewById(R.id.recycler), position);
        idle(1500);
        return shown(dashboard);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void j1_toolbarSwitchesTabsAndEndedSessionIsTold() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        dashboard.findViewById(R.id.menu_basket).performClick();
        assertEquals(DashboardPagerItem.BASKET.ordinal(), pager(dashboard).getCurrentItem());
        dashboard.findViewById(R.id.menu_favourites).performClick();
        assertEquals(DashboardPagerItem.CLOSET.ordinal(), pager(dashboard).getCurrentItem());
        dashboard.findViewById(R.id.menu_navigation).performClick();
        assertEquals(DashboardPagerItem.CATEGORIES.ordinal(), pager(dashboard).getCurrentItem());
        dashboard.findViewById(R.id.logo_toolbar).performClick();
        assertEquals(DashboardPagerItem.HOME.ordinal(), pager(dashboard).getCurrentItem());

        DashboardActivity ended = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app(), true)).setup().get();
        idle(500);
        assertTrue(AppTestBase.texts(ended).contains("Session ended logged out."));
    }

    @Test
    public void j2_homeTilesCopyTheCodeAndOpenTheTilesProducts() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        View home = shown(dashboard).getView();
        assertTrue(texts(home).contains("WELCOME10"));
        RecyclerView tiles = home.findViewById(R.id.recycler_tiles_dashboard);
        row(tiles, 1).findViewById(R.id.discount_code_container).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());

        tapRow(home.findViewById(R.id.recycler_tiles_dashboard), 0);
        idle(1500);
        String list = texts(shown(dashboard).getView());
        assertTrue(list, list.contains("New dresses") && list.contains("2 products")
                && list.contains("Wrap dress") && list.contains("Silk evening dress"));
    }

    @Test
    public void j5_productListSortsByPrice() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        tapRow(shown(dashboard).getView().findViewById(R.id.recycler_tiles_dashboard), 0);
        idle(1500);
        View list = shown(dashboard).getView();
        assertTrue(texts(list).indexOf("Wrap dress") < texts(list).indexOf("Silk evening dress"));
        list.findViewById(R.id.sort_icon).performClick();
        idle(300);
        tapRow(list.findViewById(R.id.sorting_recycler), 2);
        idle(1500);
        String sorted = texts(shown(dashboard).getView().findViewById(R.id.recycler));
        assertTrue(sorted, sorted.indexOf("Silk evening dress") < sorted.indexOf("Wrap dress"));
    }

    @Test
    public void j6_filtersReturnANewQueryToTheList() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        tapRow(shown(dashboard).getView().findViewById(R.id.recycler_tiles_dashboard), 0);
        idle(1500);
        Fragment list = shown(dashboard);
        list.getView().findViewById(R.id.filter_icon).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(ProductsFilterActivity.class.getName(), started.getComponent().getClassName());
        ProductsFilterActivity filters = Robolectric.buildActivity(ProductsFilterActivity.class, started).setup().get();
        idle(1000);
        first(filters.findViewById(R.id.sale_filter_checkbox), android.widget.CompoundButton.class).performClick();
        idle(1500);
        assertTrue(AppTestBase.texts(filters).contains("Show products (1)"));
        filters.findViewById(R.id.button_show_products).performClick();
        assertTrue(filters.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        idle(1500);
        String filtered = texts(shown(dashboard).getView());
        assertTrue(filtered, filtered.contains("1 product") && filtered.contains("Wrap dress")
                && !filtered.contains("Silk evening dress"));
    }

    @Test
    public void j7_detailsAddTheChosenSizeToTheBasket() throws Exception {
        DashboardActivity dashboard = dashboard(MainCategories.her);
        Fragment details = openDressDetails(dashboard, 0);
        assertTrue(details instanceof ProductDetailsContainerFragment);
        details.getView().findViewById(R.id.button_add_basket).performClick();
        idle(500);
        assertTrue(AppTestBase.texts(dashboard).contains("Form missing size."));
        first(details.getView(), SizeView.class).getChildAt(0).performClick();
        details.getView().findViewById(R.id.button_add_basket).performClick();
        idle(1500);
        assertEquals("1", badge(dashboard, R.id.menu_basket));
        dashboard.findViewById(R.id.menu_basket).performClick();
        idle(1500);
        String basket = texts(shown(dashboard).getView());
        assertTrue(basket, basket.contains("Wrap dress"));
    }
}
