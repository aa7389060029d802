/*
 * Places an order through the app's API service, then checks three things: My orders lists it, its
 * details screen shows the delivery, payment and address, and logging out from the dashboard
 * empties the Realm order cache. Each test logs in first so the orders belong to the seeded user.
 * An account with no orders gets the empty-history view instead.
 */
package pl.cysator.answer.account;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;
import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm.RealmOrder;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.MyOrdersActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.OrderDetailsActivity;

import static org.junit.Assert.*;

/** My orders and order details (and log out drops the cached orders). */
public class OrdersTest extends AppTestBase {

    /** Orders one product, delivered by courier and paid on delivery, through the app's own API. */
    private static void placeOrder() {
        AnswearApiService api = app().getApplicationComponent().apiService();
        Map<String, String> items = new HashMap<>();
        items.put("variations[0][id]", "10101");
        items.put("variations[0][quantity]", "2");
        // Each call blocks until its first response. So the cart holds the items before delivery
        // and payment are set, and both are set before the order is made.
        api.addProductsToCart(items).toBlocking().first();
        Map<String, String> cart = new HashMap<>();
        cart.put("delivery[id]", "1");
        cart.put("payment[id]", "2");
        api.putCart(cart).toBlocking().first();
        api.makeOrder().toBlocking().first();
    }

    private static MyOrdersActivity orders() throws Exception {
        MyOrdersActivity a = Robolectric.buildActivity(MyOrdersActivity.class,
                MyOrdersActivity.getStartingIntent(app())).setup().get();
        // Gives the order fetch 1.5 s of looper time to post back before the list is read.
        idle(1500);
        return a;
    }

    @Test
    public void noOrdersShowsEmptyHistory() throws Exception {
        logIn();
        MyOrdersActivity a = orders();
        assertTrue(a.findViewById(R.id.no_orders_history_tv).isShown());
    }

    @Test
    public void orderIsListedAndItsDetailsShown() throws Exception {
        logIn();
        placeOrder();
        MyOrdersActivity a = orders();
        RecyclerView list = a.findViewById(R.id.recycler_orders);
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // before its first child is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Activity details = next(a, 1000);
        assertTrue(details instanceof OrderDetailsActivity);
        idle(1500);
        String shown = texts(details);
        assertTrue(shown, shown.contains("Courier") && shown.contains("Cash on delivery") && shown.contains("Długa"));
        // the return form needs a PDF viewer; without one the user is told so
        details.findViewById(R.id.text_return_form).performClick();
        // With no app that opens PDFs, the click ends in a toast naming the missing type.
        assertEquals("No app found for application/pdf", ShadowToast.getTextOfLatestToast());

        // the orders are cached until the user logs out
        Realm realm = Realm.getDefaultInstance();
        // Visiting the order left exactly one order cached in Realm. The logout click on a freshly
        // built dashboard must then remove it.
        assertEquals(1, realm.where(RealmOrder.class).findAll().size());
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup().get();
        idle(1500);
        d.findViewById(R.id.text_logout).performClick();
        idle(500);
        assertEquals(0, realm.where(RealmOrder.class).findAll().size());
    }
}
