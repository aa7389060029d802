/*
 * Drives the user account overview and the forms it opens: personal data, password, delivery and
 * invoice addresses, default payment and delivery, and the per-shop address rules for cs and ro.
 * Tests log in, build the overview with account(), open a section's form with action(), and fill
 * it with type() or tap(). After saving, back() hands the finished form's result to the overview.
 * Calling account() again afterwards re-reads stored data, so the checks cover what was saved, not
 * just what the first screen shows. The helpers action, back, tap and type are package-visible for
 * reuse.
 */
package pl.cysator.answer.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.address.view.AddressActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Account overview, edit data, change password, addresses and invoice, delivery, payment. */
public class UserAccountTest extends AppTestBase {

    /**
     * Builds the overview through setup() and idles 1500 so its sections are filled before tests
     * read them.
     */
    private UserAccountActivity account() throws Exception {
        UserAccountActivity a = Robolectric.buildActivity(UserAccountActivity.class,
                UserAccountActivity.getStartingIntent(app())).setup().get();
        idle(1500);
        return a;
    }

    /** Clicks the action (edit/add) icon of a section and creates the screen it starts. */
    static Activity action(Activity a, int section) throws Exception {
        // Sections are included layouts that share the same icon ids. The icon is therefore looked
        // up inside the section view; an activity-level findViewById would return the first
        // section's icon.
        a.findViewById(section).findViewById(R.id.image_section_icon_action).performClick();
        // next() yields the activity the click started, or null. The extra idle lets that form
        // load before it is filled in.
        Activity next = next(a, 1000);
        idle(1000);
        return next;
    }

    /** Hands a finished screen's result back to the screen that started it for result. */
    static void back(Activity from, Activity to) throws Exception {
        // The screen must already have called finish(). A save that failed validation is caught
        // here, before any result is delivered.
        assertTrue(from.isFinishing());
        // Passing the form's own starting intent lets Robolectric match it to the caller's
        // startActivityForResult request. The caller's onActivityResult then runs with the form's
        // result code and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(1500);
    }

    /** Clicks the view showing the text, or its nearest clickable ancestor. */
    static void tap(Activity a, String text) {
        // Checked first so that a failure message lists everything on screen, via texts(a).
        assertNotNull(text + " in " + texts(a), find(a.getWindow().getDecorView(), text));
        tap(a.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs to the nearest clickable ancestor, since a row usually takes clicks on its
        // container rather than on its label. If nothing is clickable, the climb ends at the root,
        // whose parent is not a View.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The last view in view order showing the text (a list row comes after its header). */
    private static View find(View v, String text) {
        // Children are visited from last to first, and a group's descendants before the group
        // itself, so the first hit is the last match in view order. For a header and a row both
        // reading Courier, the row is returned.
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only an exact whole-text match counts; a label with extra text around it is not found.
        return v instanceof TextView && ((TextView) v).getText().toString().equals(text) ? v : null;
    }

    /**
     * Sets the text directly, without key events. The tests then rely on save to validate what was
     * set.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void confirm() throws Exception {
        // Expects a dialog with a yes button to be showing; if no dialog was shown,
        // getLatestDialog gives null and this call throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        idle(1500);
    }

    /** Saves the address form. */
    private static void accept(Activity form) throws Exception {
        form.findViewById(R.id.button_accept_address).performClick();
        idle(1500);
    }

    /**
     * Fills every address field the tests need except country; only the street varies between
     * tests.
     */
    private static void fillAddress(Activity f, String street) {
        type(f, R.id.edit_address_first_name, "Anna");
        type(f, R.id.edit_address_last_name, "Nowak");
        type(f, R.id.edit_address_street, street);
        type(f, R.id.edit_address_home_number, "12");
        type(f, R.id.edit_address_post_code, "30-001");
        type(f, R.id.edit_address_city, "Kraków");
        type(f, R.id.edit_phone_number, "500600700");
    }

    @Test
    public void overviewShowsUserDataAndDefaultAddress() throws Exception {
        logIn();
        String shown = texts(account());
        assertTrue(shown, shown.contains("Anna") && shown.contains("17/05/1990") && shown.contains("500600700"));
        assertTrue(shown, shown.contains("Delivery addresses (1/2)") && shown.contains("Długa 5/3"));
    }

    @Test
    public void addOtherAddressMakeItDefaultAndRemoveIt() throws Exception {
        logIn();
        UserAccountActivity a = account();
        Activity form = action(a, R.id.section_delivery_address);
        // Saving the empty form must fail with the marked-fields message and keep the form open.
        accept(form);
        LoginTest.assertSnack(form, "Please fill in the marked fields.");
        fillAddress(form, "Floriańska");
        // 30001 lacks the dash, so the format check rejects it; 30-001 is accepted on the next
        // save.
        type(form, R.id.edit_address_post_code, "30001");
        accept(form);
        LoginTest.assertSnack(form, "The postcode format is incorrect.");
        type(form, R.id.edit_address_post_code, "30-001");
        accept(form);
        // back() also asserts that the form finished, proving the third save passed validation.
        back(form, a);
        // The count goes from 1/2 to 2/2: the default address plus the newly added other one.
        assertTrue(texts(a), texts(a).contains("Delivery addresses (2/2)"));
        assertTrue(texts(a), ((TextView) a.findViewById(R.id.text_other_address)).getText().toString().contains("Floriańska 12"));
        // tapping the other address makes it the default one
        a.findViewById(R.id.text_other_address).performClick();
        idle(1500);
        assertTrue(((TextView) a.findViewById(R.id.text_default_address)).getText().toString().contains("Floriańska 12"));
        assertTrue(((TextView) a.findViewById(R.id.text_other_address)).getText().toString().contains("Długa 5/3"));
        // removing the other address, after a confirmation
        a.findViewById(R.id.section_other_delivery_address).findViewById(R.id.image_section_icon_remove).performClick();
        confirm();
        // A fresh account() shows stored data, so the removal is confirmed after the request that
        // followed the dialog, not only on the old screen.
        String shown = texts(account());
        assertTrue(shown, shown.contains("Delivery addresses (1/2)") && shown.contains("Floriańska 12") && !shown.contains("Długa"));
    }

    @Test
    public void addAndRemoveInvoiceData() throws Exception {
        logIn();
        UserAccountActivity a = account();
        Activity form = action(a, R.id.section_invoice_address);
        fillAddress(form, "Rynek");
        type(form, R.id.edit_invoice_company_name, "Nowak sp. z o.o.");
        // 12345 fails the tax id format check before the valid number is entered.
        type(form, R.id.edit_invoice_company_nip, "12345");
        accept(form);
        LoginTest.assertSnack(form, "The tax id format is incorrect.");
        type(form, R.id.edit_invoice_company_nip, "5260250274");
        accept(form);
        back(form, a);
        String invoice = ((TextView) a.findViewById(R.id.text_invoice_data)).getText().toString();
        assertTrue(invoice, invoice.contains("Nowak sp. z o.o.") && invoice.contains("5260250274"));
        a.findViewById(R.id.section_invoice_address).findViewById(R.id.image_section_icon_remove).performClick();
        confirm();
        // The freshly built overview hides the invoice view once no invoice data is stored.
        assertEquals(View.GONE, account().findViewById(R.id.text_invoice_data).getVisibility());
    }

    @Test
    public void editPersonalData() throws Exception {
        logIn();
        UserAccountActivity a = account();
        Activity edit = action(a, R.id.section_user_data);
        assertEquals("Anna", ((TextView) edit.findViewById(R.id.edit_first_name)).getText().toString());
        // An empty first name must block the save; 300 ms later the screen must still not be
        // finishing.
        type(edit, R.id.edit_first_name, "");
        edit.findViewById(R.id.button_edit_user_save).performClick();
        idle(300);
        assertFalse(edit.isFinishing());
        type(edit, R.id.edit_first_name, "Anita");
        edit.findViewById(R.id.button_edit_user_save).performClick();
        idle(1500);
        assertTrue(edit.isFinishing());
        assertEquals("Data saved", ShadowToast.getTextOfLatestToast());
        String shown = texts(account());
        // The unchanged birth date shows that saving the new name kept the other fields.
        assertTrue(shown, shown.contains("Anita") && shown.contains("17/05/1990"));
    }

    @Test
    public void changePassword() throws Exception {
        logIn();
        Activity change = action(account(), R.id.section_password);
        // A wrong old password keeps the screen open even though the new password is given.
        type(change, R.id.edit_old_password, "wrong-old");
        type(change, R.id.edit_new_password, "Newsecret1");
        change.findViewById(R.id.button_change_password).performClick();
        idle(1500);
        assertFalse(change.isFinishing());
        type(change, R.id.edit_old_password, SEEDED_PASSWORD);
        change.findViewById(R.id.button_change_password).performClick();
        idle(1500);
        assertTrue(change.isFinishing());
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // the old password no longer logs in, the new one does
        app().getApplicationComponent().preferences().setUserToken(null);
        logIn();
        assertNull(app().getApplicationComponent().preferences().getUserToken());
    }

    @Test
    public void chooseDefaultPaymentAndDelivery() throws Exception {
        logIn();
        UserAccountActivity a = account();
        Activity payment = action(a, R.id.section_payment);
        // Saving with nothing chosen only shows a toast. The toast is read without idling, so the
        // check happens on the click itself.
        payment.findViewById(R.id.button_delivery_save).performClick();
        assertEquals("Select a payment type", ShadowToast.getTextOfLatestToast());
        tap(payment, "Cash on delivery");
        payment.findViewById(R.id.button_delivery_save).performClick();
        idle(500);
        back(payment, a);
        assertEquals("Cash on delivery", ((TextView) a.findViewById(R.id.text_user_default_payment_type)).getText().toString());

        // The same overview a is reused; its payment line already reflects the returned result.
        Activity delivery = action(a, R.id.default_delivery);
        delivery.findViewById(R.id.button_delivery_save).performClick();
        assertEquals("Select a delivery type", ShadowToast.getTextOfLatestToast());
        tap(delivery, "Courier");
        delivery.findViewById(R.id.button_delivery_save).performClick();
        idle(500);
        back(delivery, a);
        String shown = texts(account());
        assertTrue(shown, shown.contains("Courier") && shown.contains("Cash on delivery"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void defaultPickupPointChosenByRegionAndPlace() throws Exception {
        logIn();
        UserAccountActivity a = account();
        Activity delivery = action(a, R.id.default_delivery);
        tap(delivery, "Pickup point");
        idle(1500);
        Spinner regions = delivery.findViewById(R.id.spinner_region);
        // Picks the region by label so the test does not depend on list order. Without a break,
        // the last matching item is the one selected.
        for (int i = 0; i < regions.getCount(); i++) {
            if (String.valueOf(regions.getItemAtPosition(i)).equals("Małopolskie")) {
                regions.setSelection(i);
            }
        }
        idle(500);
        delivery.findViewById(R.id.button_delivery_save).performClick();
        idle(500);
        back(delivery, a);
        // Expected to begin with the type name and then include the chosen point's street.
        String shown = ((TextView) account().findViewById(R.id.text_user_default_delivery_type)).getText().toString();
        assertTrue(shown, shown.startsWith("Pickup point") && shown.contains("Floriańska 5"));
    }

    /**
     * Selects by exact label (the last match if there are several), then idles 800 so a dependent
     * spinner, such as cities after a region, can refresh.
     */
    private static void select(Spinner spinner, String item) throws Exception {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(item)) {
                spinner.setSelection(i);
            }
        }
        idle(800);
    }

    @Test
    public void czechShopShowsItsOwnCountry() throws Exception {
        // what a change to the cs shop leaves behind (see MoreTest)
        app().setLocaleById("cs");
        // Resetting components after the locale change makes later logIn() and screens use the cs
        // shop.
        app().resetComponents();
        logIn();
        Activity form = action(account(), R.id.section_delivery_address);
        assertEquals("Česká republika", ((TextView) form.findViewById(R.id.edit_country)).getText().toString());
    }

    @Test
    public void romanianAddressTakesRegionAndCityFromLists() throws Exception {
        // what a change to the ro shop leaves behind (see MoreTest)
        app().setLocaleById("ro");
        app().resetComponents();
        logIn();
        UserAccountActivity a = account();
        Activity form = action(a, R.id.section_delivery_address);
        idle(500);
        // In the ro shop the free-text city field is hidden. The city comes from a spinner that
        // stays disabled until a region is chosen.
        assertEquals(View.GONE, form.findViewById(R.id.edit_address_city).getVisibility());
        Spinner regions = form.findViewById(R.id.edit_address_region_spinner);
        Spinner cities = form.findViewById(R.id.edit_address_city_spinner);
        assertFalse(cities.isEnabled());
        select(regions, "Cluj");
        assertTrue(cities.isEnabled());
        select(cities, "Turda");
        type(form, R.id.edit_address_first_name, "Ana");
        type(form, R.id.edit_address_last_name, "Pop");
        type(form, R.id.edit_address_street, "Strada Mare");
        type(form, R.id.edit_address_home_number, "7");
        type(form, R.id.edit_address_post_code, "401001");
        type(form, R.id.edit_phone_number, "0712345678");
        form.findViewById(R.id.button_accept_address).performClick();
        idle(1500);
        // The snackbar text serves as the failure message, so a rejected save reports its
        // validation error.
        assertTrue(LoginTest.snack(form), form.isFinishing());
        // The saved address is read from the result intent before back(), so the stored city and
        // region id can be checked; Cluj is expected to give region id 2.
        UserAddress saved = AddressActivity.getResultExtra(shadowOf(form).getResultIntent()).getUserAddress();
        assertEquals("Turda", saved.getCity());
        assertEquals(Integer.valueOf(2), saved.getRegionId());
        back(form, a);
        assertTrue(texts(a), ((TextView) a.findViewById(R.id.text_other_address)).getText().toString().contains("Turda"));
    }
}
