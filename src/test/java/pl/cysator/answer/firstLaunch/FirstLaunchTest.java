/*
 * Robolectric tests of the launch path. After a delay, SplashActivity starts WelcomeActivity on a
 * first launch and DashboardActivity on later launches, but it starts IndexedAppActivity at once
 * when its intent carries push extras. WelcomeActivity's choices record the first-launch state and
 * the chosen category before opening the dashboard. The preferences come from the application
 * component, so a test can set them before building the splash and read back what the activities
 * saved.
 */
package pl.cysator.answer.firstLaunch;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.firstLaunch.splash.SplashActivity;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity;
import pl.cysator.answer.indexing.IndexedAppActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, then the welcome screen's choice. */
public class FirstLaunchTest extends AppTestBase {

    private AnswearPreferences preferences() {
        return app().getApplicationComponent().preferences();
    }

    @Test
    public void firstStartWaitsThenOpensWelcomeInThePolishShop() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(500);
        // After 500 ms nothing has started yet, so the splash's delay is longer than that.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Activity welcome = next(splash, 1000);

        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(splash.isFinishing());
        // A first start also stores the Polish locale, pl.
        assertEquals("pl", preferences().getSavedLocale());
        assertTrue(texts(welcome).contains(welcome.getString(R.string.first_boot_log_in)));
    }

    @Test
    public void laterStartOpensDashboard() throws Exception {
        // Marking the first launch done makes the splash choose the dashboard instead of the
        // welcome screen.
        preferences().setFirstLaunchDone();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1100);

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pushExtrasGoStraightToIndexedAppAsIntegers() {
        // The push extra arrives as the string 42 and must be forwarded as the int 42. No delay
        // applies, so the start is checked right after setup with no idle.
        Intent push = new Intent(app(), SplashActivity.class).putExtra("product_id", "42");

        Activity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexedAppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("product_id", 0));
        // Only the extras that were sent are forwarded, and the splash finishes itself.
        assertTrue(!started.hasExtra("category_id") && splash.isFinishing());
    }

    @Test
    public void choosingHerSavesTheChoiceAndOpensDashboard() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // tv_but1 is the her choice; it is saved as both the products category and the tile
        // category.
        welcome.findViewById(R.id.tv_but1).performClick();
        idle(200);

        assertTrue(preferences().isFirstLaunchDone());
        assertEquals(MainCategories.her, preferences().getSavedProductsCategory());
        assertEquals(MainCategories.her, preferences().getSavedTileCategory());
        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void loginResultLoadsTheUserAndOpensDashboard() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.button_login).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        // The user is logged in before the result is delivered, so the welcome screen can load
        // that user when it handles RESULT_OK.
        logIn();

        shadowOf(welcome).receiveResult(login, Activity.RESULT_OK, null);
        idle(1000);

        assertTrue(preferences().isFirstLaunchDone());
        assertEquals(MainCategories.her, preferences().getSavedProductsCategory());
        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backDuringTheDelayOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // A back press followed by pause, stop and destroy must drop the pending start, so nothing
        // opens even after 1100 ms, past the splash's delay.
        splash.pause().stop().destroy();
        idle(1100);

        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
