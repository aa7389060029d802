/*
 * Drives the login, Facebook login, password reminder and registration screens through their
 * views, against the shop server that AppTestBase starts for each test. Each test checks the
 * snackbars, toasts, result codes and saved preferences that its flow leaves. The helpers type
 * into fields, tap at a point across a view and poll the main looper in 50 ms steps. snack finds
 * the snackbar text anywhere in the window, and assertSnack waits for it, since a new snackbar
 * shows only once the one before it has gone. MoreTest reuses type and assertSnack.
 */
package pl.cysator.answer.account;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.views.CustomCheckbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log in, Facebook, remind password, register. */
public class LoginTest extends AppTestBase {

    /**
     * Reads the preferences where the app keeps its tokens and the saved login, so the asserts see
     * what a login or registration left behind.
     */
    private static AnswearPreferences prefs() {
        return app().getApplicationComponent().preferences();
    }

    /**
     * A fresh login screen with both starting arguments set to Login, brought up to resumed by
     * setup().
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getStartingIntent(app(), "Login", "Login")).setup().get();
    }

    /** The text of the latest snackbar the screen shows (its view is found in any state). */
    static String snack(Activity a) {
        // A one-slot array lets the recursive find hand its match back. If the slot stays empty,
        // no snackbar view exists and the text is empty.
        TextView[] found = new TextView[1];
        find(a.getWindow().getDecorView(), found);
        return found[0] == null ? "" : found[0].getText().toString();
    }

    /** Waits (a new snackbar shows once the one before has gone) for a snackbar with this text. */
    static void assertSnack(Activity a, String expected) throws InterruptedException {
        // Polls for up to 10 s in 50 ms steps. startsWith lets the expected text be only the
        // opening words of a longer message.
        for (int waited = 0; waited < 10000 && !snack(a).startsWith(expected); waited += 50) {
            idle(50);
        }
        // Compares only the first expected.length() characters, so a timeout fails with the shown
        // text cut to that length. For example, "Facebook did not share" (22 characters) matches
        // any message that opens with those words.
        assertEquals(expected, snack(a).substring(0, Math.min(snack(a).length(), expected.length())));
    }

    private static void find(android.view.View v, TextView[] found) {
        // A later match overwrites an earlier one, so if there are several snackbar views, the
        // last one in view order wins.
        if (v.getId() == com.google.android.material.R.id.snackbar_text) {
            found[0] = (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                find(((android.view.ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Polls for up to 5 s until the activity is finishing, which is when the tests read its result
     * code.
     */
    private static void waitFinish(Activity a) throws InterruptedException {
        for (int waited = 0; waited < 5000 && !a.isFinishing(); waited += 50) {
            idle(50);
        }
    }

    @Test
    public void logInWithPasswordSavesTokensAndLogin() throws Exception {
        LoginActivity a = login();
        type(a, R.id.edit_login, SEEDED_EMAIL);
        type(a, R.id.edit_password, SEEDED_PASSWORD);
        // Login completes asynchronously, so the result code and tokens are read only after
        // waitFinish.
        a.findViewById(R.id.button_login).performClick();
        waitFinish(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(prefs().getUserToken());
        assertNotNull(prefs().getRefreshToken());
        assertEquals(SEEDED_EMAIL, prefs().getSavedLogin());
        // the next login screen is prefilled with the saved login
        assertEquals(SEEDED_EMAIL, ((TextView) login().findViewById(R.id.edit_login)).getText().toString());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowMessages() throws Exception {
        LoginActivity a = login();
        a.findViewById(R.id.button_login).performClick();
        idle(300);
        assertSnack(a, "Please fill in the marked fields.");
        type(a, R.id.edit_login, SEEDED_EMAIL);
        type(a, R.id.edit_password, "wrong-one");
        a.findViewById(R.id.button_login).performClick();
        // The 1.5 s wait gives the server's rejection time to arrive. After it, the screen must
        // still be open and no token may be saved.
        idle(1500);
        assertFalse(a.isFinishing());
        assertNull(prefs().getUserToken());
        assertSnack(a, "Some data are invalid.");
    }

    @Test
    public void facebookLogInCreatesAccountAndLogsIn() throws Exception {
        LoginActivity a = login();
        // only the public profile granted: the user is told the e-mail is missing
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-77",
                new HashSet<>(Arrays.asList("public_profile"))));
        a.findViewById(R.id.login_facebook_button).performClick();
        idle(500);
        assertSnack(a, "Facebook did not share");
        // The second attempt grants the e-mail permission too and sets a profile with an e-mail
        // and names for the same Facebook user id, so the click can go through and log in.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-77",
                new HashSet<>(Arrays.asList("public_profile", "email"))));
        GraphRequest.setProfile("fb-77", new JSONObject()
                .put("email", "jan@example.com").put("first_name", "Jan").put("last_name", "Lis"));
        a.findViewById(R.id.login_facebook_button).performClick();
        waitFinish(a);
        // The current access token is static state, so it is cleared before the asserts to keep it
        // from carrying over into later tests.
        AccessToken.setCurrentAccessToken(null);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(prefs().getUserToken());
    }

    @Test
    public void remindPasswordChecksEmailThenSends() throws Exception {
        LoginActivity a = login();
        a.findViewById(R.id.text_remind_password).performClick();
        // After the click, the reminder dialog is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView email = dialog.findViewById(R.id.edit_remind_email);
        email.setText("not-an-email");
        dialog.findViewById(R.id.button_send).performClick();
        // No idle runs before this assert, so the malformed address must be rejected with a toast
        // inside the click itself.
        assertEquals("The e-mail address is invalid.", ShadowToast.getTextOfLatestToast());
        email.setText("nobody@example.com");
        dialog.findViewById(R.id.button_send).performClick();
        idle(1000);
        // An address the server does not know gives a toast, but only after the server replies,
        // hence the idle before the assert.
        assertEquals("There is no account with this e-mail address.", ShadowToast.getTextOfLatestToast());
        email.setText(SEEDED_EMAIL);
        dialog.findViewById(R.id.button_send).performClick();
        idle(1000);
        // For the seeded address, the dialog closes and the confirmation appears as a snackbar on
        // the login screen rather than as a toast.
        assertFalse(dialog.isShowing());
        assertSnack(a, "We have sent you an e-mail to reset your password.");
    }

    /** A finger down and up on the screen, across the view at a share of its width (1 = its right edge). */
    static void tap(Activity a, View v, float across) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // x runs from the view's left edge to its last pixel column: with a width of 200,
            // across 0.5 gives left + 99.5 and across 1 gives left + 199. y is the vertical
            // middle. Both events carry time 0 and no meta state.
            a.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + across * (v.getWidth() - 1), at[1] + v.getHeight() / 2f, 0));
        }
    }

    @Test
    public void passwordTakesTapsAndItsEyeShowsThenHidesIt() throws Exception {
        LoginActivity a = login();
        TextView password = a.findViewById(R.id.edit_password);
        // A tap in the middle before typing, the way a user focuses the field.
        tap(a, password, 0.5f);
        type(a, R.id.edit_password, SEEDED_PASSWORD);
        // A tap at the right edge switches the input type to a visible password, and a second tap
        // there hides it again. The typed text must survive both switches.
        tap(a, password, 1);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        tap(a, password, 1);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(SEEDED_PASSWORD, password.getText().toString());
    }

    private static RegistrationActivity registration() {
        return Robolectric.buildActivity(RegistrationActivity.class,
                RegistrationActivity.getStartingIntent(app(), "Register", "Register")).setup().get();
    }

    /**
     * Fills every registration field validly except the e-mail, which the caller chooses. Gender
     * takes the spinner item at position 1, and the terms box is checked.
     */
    private static void fill(RegistrationActivity r, String email) {
        type(r, R.id.edit_register_first_name, "Ewa");
        type(r, R.id.edit_register_last_name, "Kowalska");
        ((Spinner) r.findViewById(R.id.spinner_gender)).setSelection(1);
        type(r, R.id.edit_register_phone, "501502503");
        type(r, R.id.edit_register_email, email);
        type(r, R.id.edit_register_password, "Secret123");
        ((CustomCheckbox) r.findViewById(R.id.checkbox_terms_conditions)).setChecked(true);
    }

    @Test
    public void registerCreatesUserAndLogsIn() throws Exception {
        RegistrationActivity r = registration();
        fill(r, "ewa@example.com");
        r.findViewById(R.id.button_create_account).performClick();
        waitFinish(r);
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        // The toast after registering must contain the first name that fill typed.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Ewa"));
        assertNotNull(prefs().getUserToken());
        assertNotNull(prefs().getUserId());
    }

    @Test
    public void registerValidatesFieldsAndRejectsTakenEmail() throws Exception {
        RegistrationActivity r = registration();
        // Each step fixes one more thing: an empty form, then a full form with a malformed e-mail,
        // then a valid address that is already taken. Only the server can reject the taken
        // address, so that step waits 1.5 s and checks that no token was saved.
        r.findViewById(R.id.button_create_account).performClick();
        idle(300);
        assertSnack(r, "Please fill in the marked fields.");
        fill(r, "ewa-at-example");
        r.findViewById(R.id.button_create_account).performClick();
        idle(300);
        assertSnack(r, "The e-mail address is invalid.");
        fill(r, SEEDED_EMAIL);
        r.findViewById(R.id.button_create_account).performClick();
        idle(1500);
        assertFalse(r.isFinishing());
        assertNull(prefs().getUserToken());
        assertSnack(r, "This e-mail address is already registered.");
    }
}
