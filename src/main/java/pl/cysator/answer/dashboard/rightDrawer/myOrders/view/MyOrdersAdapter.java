/*
 * Shows a list of orders as striped rows and passes row taps to an action supplied by the caller.
 * onBindViewHolder fills a whole row from an Order, using an OrdersContentCreator for the date
 * text and the status icon. setItems diffs the new list against the current one with
 * OrderDiffUtil. Its change payload is a Bundle naming which of status, price or product count
 * changed, and the payload overload of onBindViewHolder refreshes those views.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.Order;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersContentCreator;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.LoadingImageViewTarget;
import pl.cysator.answer.views.PriceView;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MyOrdersViewHolder> {

    public static final String TAG = MyOrdersAdapter.class.getSimpleName();

    /**
     * Bundle keys shared by getChangePayload and the payload bind; a key is present only when that
     * field differs between the old and new order.
     */
    private static final String KEY_STATUS = "STATUS";
    private static final String KEY_PRICE = "PRICE";
    private static final String KEY_COUNT = "COUNT";

    private Action<Order> onOrderClick;
    private List<Order> orders;

    /**
     * Keeps the caller's list itself rather than a copy, so the size and items read here follow
     * any later changes the caller makes to it.
     */
    public MyOrdersAdapter(List<Order> orders) {
        this.orders = orders;
    }

    @NonNull
    @Override
    public MyOrdersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new MyOrdersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrdersViewHolder holder, int position) {
        Order order = orders.get(position);
        // Built per bind from this order to supply the formatted date and the status icon.
        OrdersContentCreator ordersContentCreator = new OrdersContentCreator(order);
        Context context = holder.itemView.getContext();

        Glide.with(context)
                .load(order.getUrl())
                .error(R.drawable.img_product_list_photo_unavailable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(new LoadingImageViewTarget(holder.imageOrder));
        holder.textOrderNumber.setText(order.getOrderNumber());
        holder.textOrderDate.setText(ordersContentCreator.getDateFormatted());
        holder.priceOrder.setupRegularPrice(order.getOrderAmount(), false);
        holder.textProductsCount.setText(context.getString(R.string.order_products_count, order.getProductsCount()));
        holder.imageOrderStatus.setImageResource(ordersContentCreator.getOrderImageResource());
        holder.textOrderStatus.setText(order.getOrderStatusName());

        // The colour follows the adapter position, not the order: position 0 gets white_two, 1
        // gets secondary_background_color, and 2 gets white_two again.
        holder.itemView.setBackgroundResource(
                        (position % 2 == 0) ? R.color.white_two : R.color.secondary_background_color);
        // The listener captures this bind's order and reads onOrderClick at tap time. Taps before
        // setOnOrderClick are ignored, and a later setter call also applies to rows already bound.
        holder.itemView.setOnClickListener(v -> {
            if(onOrderClick != null){
                onOrderClick.onAction(order);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrdersViewHolder holder, int position, List<Object> payloads) {
        // The base implementation runs the full two-argument bind first, so the row is complete
        // even with no payloads. The switch below then refreshes again the views named by the
        // payload's keys.
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            // Assumes the first payload is the Bundle built by getChangePayload. Only its keys are
            // used; each refreshed field is read again from orders at this position.
            Bundle bundle = (Bundle) payloads.get(0);
            Context context = holder.itemView.getContext();
            OrdersContentCreator ordersContentCreator = new OrdersContentCreator(orders.get(position));
            for (String key : bundle.keySet()) {
                switch (key) {
                    case KEY_STATUS:
                        holder.imageOrderStatus.setImageResource(ordersContentCreator.getOrderImageResource());
                        holder.textOrderStatus.setText(orders.get(position).getOrderStatusName());
                        break;
                    case KEY_PRICE:
                        holder.priceOrder.setupRegularPrice(orders.get(position).getOrderAmount(), false);
                        break;
                    case KEY_COUNT:
                        holder.textProductsCount.setText(context.getString(R.string.order_products_count, orders.get(position).getProductsCount()));
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void setItems(List<Order> orders) {
        DiffUtil.calculateDiff(new OrderDiffUtil(this.orders, orders)).dispatchUpdatesTo(this);
        // The diff is computed against the old list before the copy replaces it. Copying stops
        // later changes to the caller's list from reaching the adapter.
        this.orders = new ArrayList<>(orders);
        // Also invalidates every row after the targeted diff notifications, so all visible rows
        // are bound again.
        notifyDataSetChanged();
    }

    public void setOnOrderClick(Action<Order> onOrderClick) {
        this.onOrderClick = onOrderClick;
    }

    public class MyOrdersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_order)
        LoadingImageView imageOrder;

        @BindView(R.id.text_order_number_label)
        TextView textOrderNumberLabel;
        @BindView(R.id.text_order_number)
        TextView textOrderNumber;
        @BindView(R.id.price_order)
        PriceView priceOrder;
        @BindView(R.id.text_order_date)
        TextView textOrderDate;
        @BindView(R.id.text_products_count)
        TextView textProductsCount;
        @BindView(R.id.label_order_status)
        TextView labelOrderStatus;
        @BindView(R.id.image_order_status)
        ImageView imageOrderStatus;
        @BindView(R.id.text_order_status)
        TextView textOrderStatus;
        @BindView(R.id.image_proceed)
        ImageView imageProceed;

        public MyOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class OrderDiffUtil extends DiffUtil.Callback {

        private final List<Order> oldList;
        private final List<Order> newList;

        public OrderDiffUtil(List<Order> oldList, List<Order> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }


        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Order oldOrder = oldList.get(oldItemPosition);
            Order newOrder = newList.get(newItemPosition);
            // Rows are matched by order number, so it must be non-null; equal numbers count as the
            // same order even if other fields changed.
            return oldOrder.getOrderNumber().equals(newOrder.getOrderNumber());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final Order oldOrder = oldList.get(oldItemPosition);
            final Order newOrder = newList.get(newItemPosition);
            // Relies on Order.equals; when it returns false for matched rows, DiffUtil asks
            // getChangePayload what differs.
            return oldOrder.equals(newOrder);
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Example: status and amount are equal but the products count goes from 3 to 4. The
            // bundle then holds only COUNT, and the payload bind updates just the count text. If
            // none of the three fields differ, the bundle is empty.
            Bundle diff = new Bundle();

            Order oldOrder = oldList.get(oldItemPosition);
            Order newOrder = newList.get(newItemPosition);

            if (oldOrder.getOrderStatus() != newOrder.getOrderStatus()) {
                diff.putSerializable(KEY_STATUS, newOrder.getOrderStatus());
            }
            // Amounts are compared exactly with !=, so any difference at all counts as a price
            // change.
            if (oldOrder.getOrderAmount() != newOrder.getOrderAmount()) {
                diff.putFloat(KEY_PRICE, newOrder.getOrderAmount());
            }
            if (oldOrder.getProductsCount() != newOrder.getProductsCount()) {
                diff.putInt(KEY_COUNT, newOrder.getProductsCount());
            }


            return diff;
        }
    }
}
