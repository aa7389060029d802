/*
 * Checks the dashboard's profile drawer when logged out and when logged in, and checks the log-out
 * action. Each test builds a fresh dashboard with dashboard() and reads drawer views by id. It
 * uses opens() to click a row and report which screen class that click started. The logged-in
 * tests call logIn() before building the dashboard, so the drawer is set up with the seeded user.
 */
package pl.cysator.answer.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view.ContactAnswearActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.MyOrdersActivity;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.UsefulInfoActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity;

import static org.junit.Assert.*;

/** The profile drawer and log out. */
public class ProfileDrawerTest extends AppTestBase {

    /**
     * Runs the full setup() lifecycle on the dashboard's own starting intent, then calls
     * idle(1500) before returning, so the tests read the drawer in its settled state.
     */
    private DashboardActivity dashboard() throws Exception {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup().get();
        idle(1500);
        return d;
    }

    /**
     * Gives the class of the activity the click started, or null when next() finds none within
     * 1000. An assertEquals against an expected class then fails with a readable message instead
     * of throwing on null.
     */
    private static Class<?> opens(Activity d, int row) throws Exception {
        d.findViewById(row).performClick();
        Activity next = next(d, 1000);
        return next == null ? null : next.getClass();
    }

    /**
     * The id must name a TextView; any other view type makes the cast throw.
     */
    private static String text(Activity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutDrawerOffersLogInAndRegistration() throws Exception {
        DashboardActivity d = dashboard();
        assertEquals(View.VISIBLE, d.findViewById(R.id.linear_login_buttons).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.text_my_account).getVisibility());
        assertEquals(LoginActivity.class, opens(d, R.id.button_login));
        assertEquals(RegistrationActivity.class, opens(d, R.id.button_registration));
    }

    @Test
    public void drawerShowsUserAndOpensItsRows() throws Exception {
        // logIn() must come before dashboard(), because the drawer reads the logged-in state when
        // the dashboard is set up.
        logIn();
        DashboardActivity d = dashboard();
        assertEquals(View.VISIBLE, d.findViewById(R.id.linear_user_profile).getVisibility());
        assertEquals("Anna Nowak", text(d, R.id.text_person_name));
        assertEquals(SEEDED_EMAIL, text(d, R.id.text_person_email));
        assertEquals("120 points", text(d, R.id.text_answear_points_count));
        assertEquals(UserAccountActivity.class, opens(d, R.id.text_my_account));
        assertEquals(MyOrdersActivity.class, opens(d, R.id.text_my_orders));
        assertEquals(AnswearClubActivity.class, opens(d, R.id.text_answer_club));
        assertEquals(SettingsActivity.class, opens(d, R.id.text_settings));
        assertEquals(UsefulInfoActivity.class, opens(d, R.id.text_usefull_information));
        assertEquals(ContactAnswearActivity.class, opens(d, R.id.text_write_to_us));
    }

    @Test
    public void logOutClearsTokensAndShowsLoggedOutDrawer() throws Exception {
        logIn();
        DashboardActivity d = dashboard();
        d.findViewById(R.id.text_logout).performClick();
        idle(1000);
        // The tokens are checked in stored preferences, not only on screen. A drawer that merely
        // hid its profile views would pass the view check but fail here.
        assertNull(app().getApplicationComponent().preferences().getUserToken());
        assertNull(app().getApplicationComponent().preferences().getRefreshToken());
        assertEquals(View.VISIBLE, d.findViewById(R.id.linear_login_buttons).getVisibility());
        // a dashboard opened afterwards still shows the logged-out drawer
        assertEquals(View.VISIBLE, dashboard().findViewById(R.id.linear_login_buttons).getVisibility());
    }
}
