/*
 * Turns an Order into display values: a status icon resource and the order date as text. The icon
 * choice is also offered statically for a bare OrderStatus.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.model.OrderStatus;

public class OrdersContentCreator {

    @SuppressWarnings("unused")
    public static final String TAG = "OrdersContentCreator";
    /**
     * Prints a two-digit day and month, then the year, separated by slashes, in the DateTime's own
     * zone.
     */
    private final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("dd/MM/YYYY");
    private Order order;

    public OrdersContentCreator(Order order) {
        this.order = order;
    }

    public int getOrderImageResource() {
        switch (order.getOrderStatus()) {
            case canceled:
                return R.drawable.canceled;

            case sent:
            case completed:
                return R.drawable.sent;

            default:
                return R.drawable.waiting;
        }
    }

    public String getDateFormatted() {
        return DATE_FORMATTER.print(order.getOrderDate());
    }

    /**
     * Same mapping as the instance method: canceled has its own icon, sent and completed share
     * one, and every other status gets the waiting icon; the two must be changed together.
     */
    public static int getOrderImageResource(OrderStatus orderStatus) {
        switch (orderStatus) {
            case canceled:
                return R.drawable.canceled;

            case sent:
            case completed:
                return R.drawable.sent;

            default:
                return R.drawable.waiting;
        }
    }
}
