/*
 * Opens the club, contact, settings and useful-info screens directly by their starting intents and
 * follows the screens they start, checking what each shows and what it hands to other apps. Tests
 * whose screen needs an account log the seeded user in first. start waits 1.5 s after creating a
 * screen so its loading can post back, and article reads the HTML last loaded into a screen's web
 * view. Taps on labelled items and steps back go through UserAccountTest, and field typing and
 * snackbar waits go through LoginTest.
 */
package pl.cysator.answer.account;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view.ContactAnswearActivity;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.AppInfoActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.RulesActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.UsefulInfoActivity;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity;
import pl.cysator.answer.views.CustomCheckbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Answear Club, contact, settings and change shop, useful info. */
public class MoreTest extends AppTestBase {

    /**
     * Creates the screen up to resumed, then runs the main looper for 1.5 s so that data fetched
     * at start is already shown when the test reads the views.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle(1500);
        return a;
    }

    private static String article(Activity a) {
        // Returns the data of the last loadDataWithBaseURL call on web_view, which is the article
        // HTML as the screen handed it over.
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void clubMemberSeesPoints() throws Exception {
        logIn();
        AnswearClubActivity a = start(AnswearClubActivity.class, AnswearClubActivity.getStartingIntent(app(), false));
        // The label ends with the seeded member's point total, so only the ending is checked.
        assertTrue(((TextView) a.findViewById(R.id.text_ac_points_sum)).getText().toString().endsWith(" 120"));
    }

    @Test
    public void loggedOutUserLogsInThenJoinsClub() throws Exception {
        AnswearClubActivity a = start(AnswearClubActivity.class, AnswearClubActivity.getStartingIntent(app(), false));
        // While logged out, the screen loads the club article into its web view.
        assertTrue(article(a).contains("collect points"));
        a.findViewById(R.id.join_button).performClick();
        // Joining while logged out starts the login screen, and next creates it so the test can
        // carry on there.
        Activity login = next(a, 1000);
        assertTrue(login instanceof LoginActivity);
        // a new user, not in the club, registers from the login screen
        login.findViewById(R.id.text_register).performClick();
        RegistrationActivity r = (RegistrationActivity) next(login, 1000);
        LoginTest.type(r, R.id.edit_register_first_name, "Ewa");
        LoginTest.type(r, R.id.edit_register_last_name, "Lis");
        ((android.widget.Spinner) r.findViewById(R.id.spinner_gender)).setSelection(1);
        LoginTest.type(r, R.id.edit_register_phone, "501502503");
        LoginTest.type(r, R.id.edit_register_email, "ewa@example.com");
        LoginTest.type(r, R.id.edit_register_password, "Secret123");
        ((CustomCheckbox) r.findViewById(R.id.checkbox_terms_conditions)).setChecked(true);
        r.findViewById(R.id.button_create_account).performClick();
        idle(2000);
        // After registering, UserAccountTest.back is called for each screen opened on the way,
        // from registration to login and from login to the club screen.
        UserAccountTest.back(r, login);
        UserAccountTest.back(login, a);
        // the join form: both the regulations and the birth date are required
        a.findViewById(R.id.join_button).performClick();
        idle(500);
        // Both the regulations and the birth date are still missing, so the first join click must
        // give the fill-in message.
        LoginTest.assertSnack(a, "Please fill in the marked fields.");
        ((CustomCheckbox) a.findViewById(R.id.view_join_ac).findViewById(R.id.checkbox_answear_club)).setChecked(true);
        a.findViewById(R.id.edit_day).performClick();
        idle(300);
        android.app.Dialog calendar = ShadowDialog.getLatestDialog();
        // Steps the calendar back before a day is picked. The assertion below checks that the
        // saved date ends up more than ten months ago.
        calendar.findViewById(R.id.image_arrow_left).performClick();
        idle(300);
        android.view.View days = calendar.findViewById(R.id.calendar_view);
        // The dialog's day grid is measured and laid out at exactly 1000 by 1000 so that its day
        // cells get positions a tap can land on.
        days.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1000, 1000);
        UserAccountTest.tap(days, "15");
        calendar.findViewById(R.id.button_date_save).performClick();
        idle(300);
        // the picked day, a year back, is shown with its real month and year
        assertEquals("15", ((TextView) a.findViewById(R.id.edit_day)).getText().toString());
        // The parsed year and month build the 15th at midnight, which must lie more than ten
        // months before now. If it does not, the message shows year/month.
        int year = Integer.parseInt(((TextView) a.findViewById(R.id.edit_year)).getText().toString());
        int month = Integer.parseInt(((TextView) a.findViewById(R.id.edit_month)).getText().toString());
        assertTrue(year + "/" + month, new org.joda.time.DateTime(year, month, 15, 0, 0).isBefore(
                org.joda.time.DateTime.now().minusMonths(10)));
        // opened again on that date, Save without a tap keeps it
        a.findViewById(R.id.edit_day).performClick();
        idle(300);
        calendar = ShadowDialog.getLatestDialog();
        calendar.findViewById(R.id.button_date_save).performClick();
        idle(300);
        assertFalse(calendar.isShowing());
        assertEquals(month, Integer.parseInt(((TextView) a.findViewById(R.id.edit_month)).getText().toString()));
        // With the regulations and birth date set, joining succeeds and the screen shows the
        // points of the new member, who has zero.
        a.findViewById(R.id.join_button).performClick();
        idle(2000);
        assertEquals("Total points: 0", ((TextView) a.findViewById(R.id.text_ac_points_sum)).getText().toString());
    }

    @Test
    public void contactIsPrefilledAndChecksMessage() throws Exception {
        logIn();
        ContactAnswearActivity a = start(ContactAnswearActivity.class, ContactAnswearActivity.getStartingIntent(app()));
        assertEquals("Anna", ((TextView) a.findViewById(R.id.name_input)).getText().toString());
        assertEquals(SEEDED_EMAIL, ((TextView) a.findViewById(R.id.email_input)).getText().toString());
        ((TextView) a.findViewById(R.id.email_input)).setText("anna@");
        a.findViewById(R.id.button_send).performClick();
        idle(300);
        LoginTest.assertSnack(a, "The e-mail address is invalid.");
        assertNull(shadowOf(a).getNextStartedActivity());
        ((TextView) a.findViewById(R.id.email_input)).setText(SEEDED_EMAIL);
        ((TextView) a.findViewById(R.id.content_input)).setText("Where is my parcel?");
        a.findViewById(R.id.button_send).performClick();
        // Sending starts a chooser, and the mail intent travels inside it as EXTRA_INTENT. The
        // mail's body must carry the typed message.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Where is my parcel?"));
        // The call button starts a dial intent, not a direct call.
        a.findViewById(R.id.call_button).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void contactMessageIsAddressedToTheShop() throws Exception {
        logIn();
        ContactAnswearActivity a = start(ContactAnswearActivity.class, ContactAnswearActivity.getStartingIntent(app()));
        ((TextView) a.findViewById(R.id.content_input)).setText("Where is my parcel?");
        a.findViewById(R.id.button_send).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The recipient list must hold exactly this one address and nothing more.
        assertArrayEquals(new String[]{"support@shop.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * Taps the shop row by its text, saves, and confirms the dialog that follows with Yes.
     */
    private static void saveShop(Activity shops, String shop) throws Exception {
        UserAccountTest.tap(shops, shop);
        shops.findViewById(R.id.button_shop_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        idle(300);
    }

    @Test
    public void changeShopLogsOutAndRestartsInTheNewShop() throws Exception {
        logIn();
        SettingsActivity s = start(SettingsActivity.class, SettingsActivity.getStartingIntent(app()));
        UserAccountTest.tap(s, "Choose shop");
        Activity shops = next(s, 1000);
        idle(1500);
        saveShop(shops, "Poland");
        // Saving the shop that is already in use only gives this snackbar and does not restart the
        // app.
        LoginTest.assertSnack(shops, "This shop is already selected");
        saveShop(shops, "Romania");
        // Switching to another shop restarts at the welcome screen, saves the new locale and drops
        // the login token.
        Intent restart = shadowOf(shops).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        AnswearPreferences prefs = app().getApplicationComponent().preferences();
        assertEquals("ro", prefs.getSavedLocale());
        assertNull(prefs.getUserToken());
    }

    @Test
    public void usefulInfoOpensArticlesRulesAndAppInfo() throws Exception {
        UsefulInfoActivity a = start(UsefulInfoActivity.class, UsefulInfoActivity.getStartingIntent(app()));
        // Each row starts its own screen, which next creates. The about article needs another
        // second of looper time before its HTML is loaded.
        UserAccountTest.tap(a, "About us");
        Activity about = next(a, 1000);
        idle(1000);
        assertTrue(article(about).contains("small online fashion shop"));
        UserAccountTest.tap(a, "Rules");
        Activity rules = next(a, 1000);
        assertTrue(rules instanceof RulesActivity);
        // Rules is a list of its own, and its privacy policy row opens another article screen.
        UserAccountTest.tap(rules, "Privacy policy");
        Activity policy = next(rules, 1000);
        idle(1000);
        assertTrue(article(policy).contains("We keep your data safe."));
        UserAccountTest.tap(a, "App info");
        Activity info = next(a, 1000);
        assertTrue(info instanceof AppInfoActivity);
        // The shown texts double as the failure message, so a mismatch prints the whole screen.
        assertTrue(texts(info), texts(info).contains("1.2.16.83"));
    }
}
