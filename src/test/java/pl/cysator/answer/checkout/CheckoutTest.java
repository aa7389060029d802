package pl.cysator.answer.checkout;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.checkout.view.CheckoutActivity;

public class CheckoutTest extends AppTestBase {

    private static void addToCart(int variationId) {
        app().getApplicationComponent().basketRepository().addProductAsLogged(variationId).toBlocking().first();
    }

    /** Clicks the row of a RecyclerView that shows the given text. */
    private static void clickRow(android.app.Activity screen, int recyclerId, String text) throws Exception {
        androidx.recyclerview.widget.RecyclerView recycler = screen.findViewById(recyclerId);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            android.view.View row = recycler.getChildAt(i);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    @org.junit.Before
    public void log() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        if (timber.log.Timber.treeCount() == 0) timber.log.Timber.plant(new timber.log.Timber.DebugTree());
    }

    @Test
    public void explore() throws Exception {
        app().getApplicationComponent().preferences().saveLocale("pl");
        logIn();
        addToCart(10101);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class,
                CheckoutActivity.getStartingIntent(app())).setup().get();
        idle(3000);
        System.out.println("SCREEN " + texts(checkout));
        clickRow(checkout, R.id.recycler, "1-2 working days");
        idle(1500);
        System.out.println("SCREEN2 " + texts(checkout));
        checkout.findViewById(R.id.button_checkout_delivery_next).performClick();
        idle(3000);
        System.out.println("SCREEN3 " + texts(checkout));
        clickRow(checkout, R.id.recycler, "Cash on delivery");
        idle(500);
        checkout.findViewById(R.id.button_delivery_save).performClick();
        idle(3000);
        System.out.println("SCREEN4 " + texts(checkout));
        checkout.findViewById(R.id.checkbox_terms_conditions).findViewById(R.id.checkbox).performClick();
        checkout.findViewById(R.id.button_payment_proceed).performClick();
        idle(3000);
        System.out.println("SCREEN5 " + checkout.isFinishing() + " " + org.robolectric.Shadows.shadowOf(checkout).getResultCode() + " " + texts(checkout));
    }
}
