/*
 * Drives whole screens through Robolectric against the ShopServer held in server to check the API
 * layer end to end. Each test first selects the pl shop and takes the preferences from the
 * application component. Server settings are then changed, such as minimum version, technical
 * break, or an expired token or session. Only after that is a screen built, so its first requests
 * already meet those settings. Results are read from the screen that next catches, from
 * preferences, from the visible texts or from the files directory.
 */
package pl.cysator.answer.common.api;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity;
import pl.cysator.answer.firstLaunch.splash.SplashActivity;
import pl.cysator.answer.update.TechnicalBreakActivity;
import pl.cysator.answer.update.UpdateRequiredActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The API plumbing's jobs, each through the app's screens against the shop's server stand-in:
 * client token at the start, version check, token refresh, session-end logout, error texts and
 * the messages download.
 */
public class ApiJobsTest extends AppTestBase {

    /**
     * Taken in choosePolishShop after the locale is set, and used to read the tokens the screens
     * store.
     */
    private AnswearPreferences preferences;

    @Before
    public void choosePolishShop() {
        // The locale is set first because the server settings and bundled messages these tests
        // check are per shop, and pl is the shop they target.
        app().setLocaleById("pl");
        preferences = app().getApplicationComponent().preferences();
    }

    @Test
    public void startGetsClientTokenAndDashboardFromServer() throws Exception {
        // Splash runs its startup and opens the welcome screen; clicking tv_but1 there moves on to
        // the dashboard.
        Activity welcome = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), 3000);
        welcome.findViewById(R.id.tv_but1).performClick();
        Activity dashboard = next(welcome, 3000);
        // The extra wait lets the dashboard's own requests finish before its texts are read.
        idle(1500);

        assertTrue(dashboard instanceof DashboardActivity);
        // The client token obtained during startup is stored in preferences, and the server's
        // tokens carry the client- prefix.
        assertTrue(preferences.getApiToken().startsWith("client-"));
        // The tile's discount code comes from the stand-in's dashboard answer.
        assertTrue(texts(dashboard), texts(dashboard).contains("WELCOME10"));
    }

    @Test
    public void minimumVersionAboveAppShowsUpdateRequired() throws Exception {
        // 84 is one above the app's version of 83, so the check must send the user to the update
        // screen.
        server.setMinVersion("pl", 84);

        // The check runs when the login screen starts, and next catches whatever screen it opens
        // within 3 seconds.
        Activity next = next(openLogin(), 3000);

        assertTrue(String.valueOf(next), next instanceof UpdateRequiredActivity);
        assertEquals("Zaktualizuj aplikację, aby dalej robić zakupy.", text(next, R.id.update_tv));
    }

    @Test
    public void technicalBreakShowsTechnicalBreak() throws Exception {
        server.setTechnicalBreak("pl", true);

        Activity next = next(openLogin(), 3000);

        assertTrue(String.valueOf(next), next instanceof TechnicalBreakActivity);
        assertTrue(texts(next), texts(next).contains("Trwa przerwa techniczna. Zapraszamy wkrótce."));
    }

    @Test
    public void currentVersionWithoutBreakShowsNothing() throws Exception {
        // The app's own version (83) is enough, and another shop's settings don't count.
        server.setMinVersion("pl", 83);
        server.setMinVersion("cs", 99);
        server.setTechnicalBreak("cs", true);

        // A null here means the login screen started no other screen within 2 seconds.
        assertNull(next(openLogin(), 2000));
    }

    @Test
    public void expiredUserTokenIsRefreshedAndRequestRetried() throws Exception {
        logIn();
        // Kept from before the expiry so the later check proves the token was replaced, not merely
        // that one exists.
        String expired = preferences.getUserToken();
        // From here the server refuses this user token, while the refresh path still works.
        server.expireUserToken(SEEDED_EMAIL);

        Activity account = Robolectric.buildActivity(UserAccountActivity.class,
                UserAccountActivity.getStartingIntent(app())).setup().get();
        // The wait lets the 401, the refresh and the retried calls all finish before anything is
        // checked.
        idle(2000);

        assertNotEquals(expired, preferences.getUserToken());
        // Each of the screen's private calls (addresses, deliveries, payments) got its data.
        assertFalse(texts(account), texts(account).contains(app().getString(R.string.general_http_error)));
    }

    @Test
    public void failedRefreshLogsUserOut() throws Exception {
        logIn();
        // Unlike expireUserToken, this also makes the refresh fail, which is the path that ends in
        // logout.
        server.expireUserSession(SEEDED_EMAIL);

        Activity account = Robolectric.buildActivity(UserAccountActivity.class,
                UserAccountActivity.getStartingIntent(app())).setup().get();
        Activity next = next(account, 3000);

        assertTrue(String.valueOf(next), next instanceof DashboardActivity);
        // The dashboard is opened with INVALID_SESSION set to true, and both the user token and
        // the user id are cleared.
        assertTrue(next.getIntent().getBooleanExtra("INVALID_SESSION", false));
        assertNull(preferences.getUserToken());
        assertNull(preferences.getUserId());
    }

    @Test
    public void apiErrorCodeShowsTextOfMessagesFile() throws Exception {
        // The seeded email with a wrong password makes the server answer with an error code that
        // the app must turn into a text.
        LoginActivity login = openLogin();
        ((TextView) login.findViewById(R.id.edit_login)).setText(SEEDED_EMAIL);
        ((TextView) login.findViewById(R.id.edit_password)).setText("wrong-password");
        login.findViewById(R.id.button_login).performClick();
        idle(1500);

        // Code 700 in the bundled messages_pl.json (the stand-in's own text differs).
        assertTrue(shows(login, "Some data are invalid."));
    }

    @Test
    public void dashboardSavesDownloadedMessagesForProvider() throws Exception {
        // Only setup is needed: starting the dashboard downloads the pl messages and writes them
        // to the files directory.
        Robolectric.buildActivity(DashboardActivity.class, DashboardActivity.getStartingIntent(app())).setup();
        idle(1500);

        // The file follows the messages_<locale>.json name the provider reads, so the provider's
        // answer below switches to the downloaded text.
        assertTrue(new File(app().getFilesDir(), "messages_pl.json").exists());
        // The stand-in's text, where the bundled asset says "The cart is empty."
        assertEquals("Your cart is empty.",
                app().getApplicationComponent().messagesProvider().getErrorMessage(ErrorHandler.EMPTY_CART));
    }

    /**
     * Builds and fully sets up a login screen, whose startup runs the version and break checks
     * these tests observe.
     */
    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getStartingIntent(app(), "Login", "Login")).setup().get();
    }

    /**
     * Reads the current text of the view with this id, which must be a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
