/*
 * Runs the three-step checkout (delivery, payment, summary) end to end for a logged-in user with
 * one product in the cart, mostly in the pl shop and once in cs. loggedInWithCart() prepares the
 * user and cart. startCheckout() or toSummary() then drive the steps by clicking rows in the
 * shared recycler and the step buttons, and placeOrder() ticks the terms and proceeds. Results are
 * checked on screen and through the app's API service, which reads orders, cart and defaults back.
 * Screens opened from the summary return their data through giveBack().
 */
package pl.cysator.answer.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.address.model.AddressApiType;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.userdata.UserDataActivity;
import pl.cysator.answer.checkout.view.CheckoutActivity;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.orders.SingleOrderResponse;
import pl.cysator.answer.common.api.model.responses.orders.singleOrder.SpecificOrderResponse;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.mobiltek.paymentsmobile.dotpay.managers.PaymentManager;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checkout wizard, run from a logged-in user's cart against the shop's server stand-in. */
public class CheckoutTest extends AppTestBase {

    /**
     * The API service from the app's own component, so test reads and writes use the same session
     * as the screens.
     */
    private static AnswearApiService api() {
        return app().getApplicationComponent().apiService();
    }

    /** Chooses the shop, logs the seeded user in and puts a Wrap dress (149,99) in the cart through the basket repository. */
    private static void loggedInWithCart(String shop) throws Exception {
        // The shop is saved before logIn() so the login and the cart belong to that shop.
        app().getApplicationComponent().preferences().saveLocale(shop);
        logIn();
        // toBlocking().first() waits for the add to complete, so the cart holds product 10101
        // before any screen opens.
        app().getApplicationComponent().basketRepository().addProductAsLogged(10101).toBlocking().first();
    }

    private static CheckoutActivity startCheckout() throws Exception {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class,
                CheckoutActivity.getStartingIntent(app())).setup().get();
        // Idles 2500 so checkout has loaded before tests read which step it shows.
        idle(2500);
        return checkout;
    }

    /** Clicks the last row of a RecyclerView that shows the given text (section headers come before their rows). */
    private static void clickRow(Activity screen, int recyclerId, String text) throws Exception {
        RecyclerView recycler = screen.findViewById(recyclerId);
        View row = null;
        // Each position is scrolled to so that its view holder gets bound;
        // findViewHolderForAdapterPosition returns null for unbound rows.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            idle(50);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            ArrayList<View> found = new ArrayList<>();
            if (holder != null) {
                holder.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            // Keeps the last matching row, so a section header repeating a row's text loses to the
            // row below it. For example, with a header at 0 and a matching row at 1, row ends up
            // as holder 1's view.
            row = found.isEmpty() ? row : holder.itemView;
        }
        if (row == null) {
            throw new AssertionError("No row shows " + text + " in" + texts(screen));
        }
        row.performClick();
        idle(1000);
    }

    /** Steps 1 and 2 with the given delivery and payment, ending on the summary. */
    private static CheckoutActivity toSummary(String delivery, String payment) throws Exception {
        CheckoutActivity checkout = startCheckout();
        clickRow(checkout, R.id.recycler, delivery);
        checkout.findViewById(R.id.button_checkout_delivery_next).performClick();
        idle(2500);
        clickRow(checkout, R.id.recycler, payment);
        checkout.findViewById(R.id.button_delivery_save).performClick();
        idle(2500);
        // Asserting step 3 here makes a test fail at the step that broke rather than later on.
        assertTrue(texts(checkout), texts(checkout).contains("Checkout (3/3)"));
        return checkout;
    }

    private static void placeOrder(CheckoutActivity checkout) throws Exception {
        // The terms control is an included layout; the inner checkbox is what takes the click.
        checkout.findViewById(R.id.checkbox_terms_conditions).findViewById(R.id.checkbox).performClick();
        checkout.findViewById(R.id.button_payment_proceed).performClick();
        idle(2500);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void giveBack(Activity caller, Activity child) throws Exception {
        // Same contract as the account test's back(): the child must have finished, and its
        // starting intent matches the caller's request.
        assertTrue(child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        shadowOf(caller).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle(2500);
    }

    private static List<SingleOrderResponse> orders() {
        // Reads orders from the server, so assertions cover what was stored, not what the screen
        // showed.
        return api().getOrders(250, 1).toBlocking().first().getData().getOrderResponseList();
    }

    private static SpecificOrderResponse onlyOrder() {
        // Requires exactly one order, then loads its full details by order id.
        assertEquals(1, orders().size());
        return api().getOrder(orders().get(0).getOrderId()).toBlocking().first().getData();
    }

    private static CheckoutResult result(Activity checkout) {
        assertTrue(checkout.isFinishing());
        // Checkout must have closed with RESULT_OK. The decoded result may still be null, which
        // the unpaid and refused tests expect.
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        return CheckoutActivity.getDataFromIntent(shadowOf(checkout).getResultIntent());
    }

    // The dashboard starts checkout for result and shows the order placed with cash on delivery.
    @Test
    public void dashboardStartsCheckoutAndShowsThePlacedOrder() throws Exception {
        loggedInWithCart("pl");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup().get();
        idle(1000);
        // Calls the dashboard's fragment action directly instead of clicking through the cart.
        dashboard.onFragmentAction(FragmentActions.SHOW_CHECKOUT, null);
        Activity checkout = next(dashboard, 1000);
        assertTrue(checkout instanceof CheckoutActivity);
        idle(2500);
        assertTrue(texts(checkout), texts(checkout).contains("Checkout (1/3)"));
        clickRow(checkout, R.id.recycler, "1-2 working days");
        checkout.findViewById(R.id.button_checkout_delivery_next).performClick();
        idle(2500);
        clickRow(checkout, R.id.recycler, "Cash on delivery");
        checkout.findViewById(R.id.button_delivery_save).performClick();
        idle(2500);
        String summary = texts(checkout);
        // 164,98 PLN is 14,99 above the dress's 149,99.
        assertTrue(summary, summary.contains("Wrap dress") && summary.contains("164,98 PLN") && summary.contains("Courier"));
        placeOrder((CheckoutActivity) checkout);

        // The number checkout returned must match the newest stored order, whose status records
        // cash on delivery.
        CheckoutResult placed = result(checkout);
        SingleOrderResponse order = orders().get(0);
        assertEquals(order.getOrderNumber(), placed.getOrderNumber());
        assertEquals("Accepted, cash on delivery", order.getOrderStatusResponse().getStatusName());
        // Returning the result makes the dashboard open the order summary, which must show the
        // placed order's number.
        giveBack(dashboard, checkout);
        Activity orderSummary = next(dashboard, 1000);
        assertNotNull(orderSummary);
        assertTrue(texts(orderSummary), texts(orderSummary).contains(placed.getOrderNumber()));
    }

    // With a default delivery and payment saved, checkout opens straight on the summary.
    @Test
    public void savedDefaultsOpenCheckoutOnTheSummary() throws Exception {
        loggedInWithCart("pl");
        // Stored defaults of delivery id 3 (shown as Post) and payment id 2 (Cash on delivery) let
        // checkout skip steps 1 and 2.
        api().putDefaultDeliveryMethod("3", null).toBlocking().first();
        api().putDefaultPaymentMethod("2").toBlocking().first();
        String summary = texts(startCheckout());
        assertTrue(summary, summary.contains("Checkout (3/3)") && summary.contains("Post") && summary.contains("Cash on delivery"));
    }

    // A pickup point is chosen from region and place; the order goes to that point.
    @Test
    public void pickupPointChosenOnStepOneIsWhereTheOrderGoes() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = startCheckout();
        // Choosing the 2-3 working days row makes the region and place spinners available on step
        // 1.
        clickRow(checkout, R.id.recycler, "2-3 working days");
        Spinner region = checkout.findViewById(R.id.spinner_region);
        Spinner place = checkout.findViewById(R.id.spinner_place);
        // The region must be set first, because select() idles after each choice so the place list
        // can follow the region.
        select(region, "Mazowieckie");
        select(place, "Marszałkowska");
        checkout.findViewById(R.id.button_checkout_delivery_next).performClick();
        idle(2500);
        clickRow(checkout, R.id.recycler, "Online payment");
        checkout.findViewById(R.id.button_delivery_save).performClick();
        idle(2500);
        assertTrue(texts(checkout), texts(checkout).contains("Marszałkowska"));
        placeOrder(checkout);
        // The stored order carries the id of the chosen point.
        assertEquals("P-WAW-1", onlyOrder().getDelivery().getPointId());
    }

    /**
     * Unlike the account test's helper, this one matches by contains, takes the first hit, and
     * fails when nothing matches. The 1000 idle lets a dependent spinner refresh.
     */
    private static void select(Spinner spinner, String text) throws Exception {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).contains(text)) {
                spinner.setSelection(i);
                idle(1000);
                return;
            }
        }
        throw new AssertionError("No " + text + " among " + spinner.getCount());
    }

    // Step 2 moves on only with a payment chosen, and the chosen one is in the cart.
    @Test
    public void paymentStepNeedsAChoiceAndPutsItInTheCart() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = startCheckout();
        clickRow(checkout, R.id.recycler, "1-2 working days");
        checkout.findViewById(R.id.button_checkout_delivery_next).performClick();
        idle(2500);
        // Saving step 2 with no payment chosen must leave checkout on step 2.
        checkout.findViewById(R.id.button_delivery_save).performClick();
        idle(1500);
        assertTrue(texts(checkout), texts(checkout).contains("Checkout (2/3)"));
        clickRow(checkout, R.id.recycler, "Online payment");
        checkout.findViewById(R.id.button_delivery_save).performClick();
        idle(2500);
        assertTrue(texts(checkout), texts(checkout).contains("Checkout (3/3)"));
        // The cart's payment now holds id 1, the online payment chosen above.
        assertEquals("1", api().getCart().toBlocking().first().getData().getPaymentDeliveryModel().getId());
    }

    // Without the terms ticked no order is made.
    @Test
    public void noOrderWithoutAcceptedTerms() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Cash on delivery");
        // Proceeding without the terms ticked must neither close checkout nor create an order.
        checkout.findViewById(R.id.button_payment_proceed).performClick();
        idle(2000);
        assertFalse(checkout.isFinishing());
        assertTrue(orders().isEmpty());
    }

    // PL online payment: Dotpay answers unpaid, so the order waits for payment and checkout stays open.
    @Test
    public void unpaidDotpayPaymentLeavesTheOrderWaiting() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Online payment");
        // With no setNextPaymentResult call, the pl online payment does not come back paid. The
        // order is stored waiting with a finish-payment URL, and a dialog is shown.
        placeOrder(checkout);
        assertFalse(checkout.isFinishing());
        SpecificOrderResponse order = onlyOrder();
        assertEquals("Waiting for payment", order.getOrderStatusResponse().getStatusName());
        assertNotNull(order.getPayment().getFinishPaymentUrl());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        // The dialog's OK closes checkout with RESULT_OK but no result data.
        assertNull(result(checkout));
    }

    // An order the server refuses (the cart was emptied elsewhere) ends in the dialog that leads back to the basket.
    @Test
    public void refusedOrderOffersTheWayBackToTheBasket() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Cash on delivery");
        // The cart is emptied through the API after the summary is reached, so the later order
        // request is refused.
        api().deleteItemsFromCart(10101, 0).toBlocking().first();
        placeOrder(checkout);
        assertTrue(orders().isEmpty());
        assertFalse(checkout.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_ok).performClick();
        assertNull(result(checkout));
    }

    // PL online payment that the test sets paid: the transaction number reaches the order and checkout closes.
    @Test
    public void paidDotpayPaymentSendsTheTransactionNumber() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Online payment");
        // The preset result makes the next payment come back paid with this transaction number, so
        // checkout finishes with the new order.
        PaymentManager.getInstance().setNextPaymentResult(new PaymentResult("M1234-5678", "control"));
        placeOrder(checkout);
        assertEquals(orders().get(0).getOrderNumber(), result(checkout).getOrderNumber());
    }

    // The delivery address edited from the summary is the one the order is sent to.
    @Test
    public void addressEditedInCheckoutGoesIntoTheOrder() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Cash on delivery");
        checkout.findViewById(R.id.view_delivery_address).performClick();
        Activity address = next(checkout, 1000);
        ((TextView) address.findViewById(R.id.edit_address_street)).setText("Krótka");
        address.findViewById(R.id.button_accept_address).performClick();
        idle(1000);
        giveBack(checkout, address);
        assertTrue(texts(checkout), texts(checkout).contains("Krótka 5/3"));
        placeOrder(checkout);
        assertEquals("Krótka", onlyOrder().getBillingData().getStreet());
    }

    // Invoice data added on the summary (PL) is validated, shown and sent with the order.
    @Test
    public void invoiceAddedInCheckoutGoesIntoTheOrder() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Cash on delivery");
        // Ticking the invoice box comes before opening the invoice address view.
        checkout.findViewById(R.id.checkbox_checkout_summary_invoice).findViewById(R.id.checkbox).performClick();
        idle(1000);
        checkout.findViewById(R.id.view_invoice_address).performClick();
        Activity invoice = next(checkout, 1000);
        // Each pair is an id name and the text to enter; the ids are resolved by name at run time
        // through getIdentifier.
        String[][] fields = {{"edit_invoice_company_name", "Nowak Sp. z o.o."}, {"edit_invoice_company_nip", "1234563218"},
                {"edit_address_first_name", "Anna"}, {"edit_address_last_name", "Nowak"}, {"edit_address_street", "Biurowa"},
                {"edit_address_home_number", "7"}, {"edit_address_post_code", "00-950"}, {"edit_address_city", "Warszawa"}};
        for (String[] field : fields) {
            ((TextView) invoice.findViewById(invoice.getResources().getIdentifier(field[0], "id", invoice.getPackageName()))).setText(field[1]);
        }
        invoice.findViewById(R.id.button_accept_address).performClick();
        idle(1000);
        giveBack(checkout, invoice);
        assertTrue(texts(checkout), texts(checkout).contains("Biurowa"));
        placeOrder(checkout);
        assertEquals("Biurowa", onlyOrder().getInvoiceData().getStreet());
    }

    // A comment added on the summary is shown and sent with the order.
    @Test
    public void commentAddedOnTheSummaryIsSentWithTheOrder() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Cash on delivery");
        checkout.findViewById(R.id.view_comments).performClick();
        Activity comments = next(checkout, 1000);
        ((TextView) comments.findViewById(R.id.edit_comment)).setText("Ring twice");
        // No idle is needed here because giveBack() asserts the screen finished and then idles
        // itself.
        comments.findViewById(R.id.button_comments_save).performClick();
        giveBack(checkout, comments);
        assertTrue(texts(checkout), texts(checkout).contains("Ring twice"));
        placeOrder(checkout);
        assertEquals("Ring twice", onlyOrder().getSpecialInstruction());
    }

    // The delivery type changed from the summary replaces the one in the order and, ticked, becomes the default.
    @Test
    public void deliveryTypeChangedFromTheSummary() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Cash on delivery");
        checkout.findViewById(R.id.view_delivery_type).performClick();
        Activity types = next(checkout, 1000);
        idle(2000);
        clickRow(types, R.id.recycler, "3-5 working days");
        // With the default box ticked, saving also stores the type as the user's default, which is
        // checked through getDefaultDelivery below.
        types.findViewById(R.id.default_type_checkbox).findViewById(R.id.checkbox).performClick();
        types.findViewById(R.id.button_delivery_save).performClick();
        idle(1500);
        giveBack(checkout, types);
        assertTrue(texts(checkout), texts(checkout).contains("Post"));
        placeOrder(checkout);
        // Id 3 is the 3-5 working days option, shown as Post in the summary.
        assertEquals("3", onlyOrder().getDelivery().getDeliveryId());
        assertEquals("3", api().getDefaultDelivery().toBlocking().first().getData().getDeliveryId());
    }

    // In the Czech shop online payment opens the payment page; its summary page closes checkout with the order.
    @Test
    public void webPaymentClosesCheckoutOnTheShopsSummaryPage() throws Exception {
        loggedInWithCart("cs");
        CheckoutActivity checkout = toSummary("1-2 working days", "Online payment");
        placeOrder(checkout);
        // In cs, placing the order opens a web payment screen instead of going through
        // PaymentManager.
        Activity payment = next(checkout, 1000);
        WebView web = payment.findViewById(R.id.payment_webview);
        // url holds the order id; the page first loaded must end with /pay/ followed by it.
        String url = orders().get(0).getOrderId();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/pay/" + url));
        // Feeding the client the shop's summary page URL makes the payment screen finish so that
        // checkout can close with the order.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/pokladna-1/shrnuti.html");
        giveBack(checkout, payment);
        assertEquals(orders().get(0).getOrderNumber(), result(checkout).getOrderNumber());
    }

    // Missing user data is filled in and saved before the dashboard goes on to checkout.
    @Test
    public void userDataFilledInBeforeCheckout() throws Exception {
        loggedInWithCart("pl");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup().get();
        idle(1000);
        // The user data form opens first; after it returns, the dashboard must go on to start
        // checkout.
        dashboard.onFragmentAction(FragmentActions.SHOW_USER_DATA, null);
        Activity userData = next(dashboard, 1000);
        assertTrue(userData instanceof UserDataActivity);
        idle(1000);
        ((TextView) userData.findViewById(R.id.edit_user_phone)).setText("600700800");
        userData.findViewById(R.id.button_edit_user_save).performClick();
        idle(2000);
        // The phone is read back from the server, showing the save reached it before the form
        // closed.
        assertEquals("600700800", api().getUser().toBlocking().first().getData().getPhone());
        giveBack(dashboard, userData);
        assertTrue(next(dashboard, 1000) instanceof CheckoutActivity);
    }

    // The saved address flagged as default, not the first one listed, decides whether checkout opens on the summary.
    @Test
    public void defaultFlaggedAddressIsTheOneChecked() throws Exception {
        loggedInWithCart("pl");
        int billing = api().getAddressList().toBlocking().first().getData().getBillingAddress().getUserAddress().getId();
        // The existing billing address is rewritten and a new shipping address is posted, with
        // different trailing flags. Checkout must still reach the summary, so it goes by the
        // flagged address, not the first one listed.
        api().putAddress(billing, AddressApiType.billing, "Anna", "Nowak", null, "Długa", null, null, "00-238", null,
                "Warszawa", "PL", null, 0, 0, 0).toBlocking().first();
        api().postAddress(AddressApiType.shipping, "Anna", "Nowak", null, "Krótka", "7", null, "00-950", null,
                "Warszawa", "PL", null, 0, 1, 1).toBlocking().first();
        api().putDefaultDeliveryMethod("3", null).toBlocking().first();
        api().putDefaultPaymentMethod("2").toBlocking().first();
        String summary = texts(startCheckout());
        assertTrue(summary, summary.contains("Checkout (3/3)"));
    }

    // With the shop offline, saving a payment type whose list could not load keeps the screen open.
    @Test
    public void paymentTypeSavedWhenItsListCouldNotLoad() throws Exception {
        loggedInWithCart("pl");
        CheckoutActivity checkout = toSummary("1-2 working days", "Cash on delivery");
        // Stopping the server before opening the payment types screen makes its list fail to load.
        server.stop();
        checkout.findViewById(R.id.view_payment_type).performClick();
        Activity types = next(checkout, 1000);
        idle(1000);
        types.findViewById(R.id.button_delivery_save).performClick();
        // Saving with no list loaded keeps the screen open instead of finishing with nothing
        // chosen.
        assertFalse(types.isFinishing());
    }
}
