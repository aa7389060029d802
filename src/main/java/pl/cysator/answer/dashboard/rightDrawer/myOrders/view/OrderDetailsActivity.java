/*
 * Shows one order in detail. The list-level Order passed in the starting intent first fills the
 * header, and the presenter is then given the same order. The presenter drives the rest through
 * the view callbacks: populateOrder fills payment, delivery, address, invoice and status details,
 * and populateProducts fills the product list. openReturnForm and startFinishPaymentIntent open
 * external viewers. Clicks on the return form and finish payment texts go back to the presenter,
 * which decides what to open.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.address.AddressBuilder;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.Order;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrderDetails;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersContentCreator;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsMvp;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.PriceView;

public class OrderDetailsActivity extends MvpActivity<OrderDetailsMvp.OrderDetailsView>
        implements OrderDetailsMvp.OrderDetailsView {
    /**
     * Public log tag, not used inside this class.
     */
    public static final String TAG = "OrderDetailsActivity";

    /**
     * MIME type used both to find a viewer for the return form and in the error message shown when
     * none is installed.
     */
    public static final String APPLICATION_PDF_TYPE = "application/pdf";
    /**
     * Extra key shared by getStartingIntent and onCreate. Both must use the same key or onCreate
     * reads no order.
     */
    private static final String KEY_ORDER = "ORDER";
    @BindView(R.id.logo_toolbar)
    ImageView logoToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image_order)
    LoadingImageView imageOrder;
    @BindView(R.id.text_order_number_label)
    TextView textOrderNumberLabel;
    @BindView(R.id.text_order_number)
    TextView textOrderNumber;
    @BindView(R.id.price_order)
    PriceView priceOrder;
    @BindView(R.id.container_top)
    LinearLayout containerTop;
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
    @BindView(R.id.finish_payment_tv)
    TextView finishPaymentTv;
    @BindView(R.id.finish_payment_second_tv)
    TextView finishPaymentSecondTv;
    @BindView(R.id.recycler_products_list)
    RecyclerView recyclerProductsList;
    @BindView(R.id.label_user_data)
    TextView labelUserData;
    @BindView(R.id.text_user_data)
    TextView textUserData;
    @BindView(R.id.label_payment_type)
    TextView labelPaymentType;
    @BindView(R.id.text_payment_type)
    TextView textPaymentType;
    @BindView(R.id.label_delivery_type)
    TextView labelDeliveryType;
    @BindView(R.id.text_delivery_type)
    TextView textDeliveryType;
    @BindView(R.id.label_invoice)
    TextView labelInvoice;
    @BindView(R.id.text_invoice)
    TextView textInvoice;
    @BindView(R.id.label_return_form)
    TextView labelReturnForm;
    @BindView(R.id.text_return_form)
    TextView textReturnForm;
    @BindView(R.id.label_ordered_products)
    TextView labelOrderedProducts;
    @BindView(R.id.label_delivery_address)
    TextView labelDeliveryAddress;
    @BindView(R.id.text_delivery_address)
    TextView textDeliveryAddress;

    @Inject
    OrderDetailsMvp.OrderDetailsPresenter presenter;

    @Inject
    AnalyticsUtils analyticsUtils;
    /**
     * One listener shared by both finish payment texts, so a click on either one reaches the same
     * presenter method.
     */
    private View.OnClickListener finishPaymentClickListener = view -> presenter.onFinishPaymentClick();

    /**
     * The only way shown to build this screen's intent. The order must be parcelable to travel as
     * an intent extra.
     */
    public static Intent getStartingIntent(Context context, Order order) {
        final Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(KEY_ORDER, order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below read bound view fields and the injected presenter, so they must run
        // after the superclass has set up the activity.
        super.onCreate(savedInstanceState);
        // The intent must come from getStartingIntent. setupWithOrder reads the order at once, so
        // a missing extra fails there.
        final Order order = getIntent().getParcelableExtra(KEY_ORDER);
        // The header is filled from the list-level order before the presenter gets it. Any later
        // populateOrder call then overwrites the status image and text with the detailed values.
        setupWithOrder(order);
        presenter.withOrder(order);
        setupFormListener();
        setupFinishPaymentTvUnderline();
    }

    private void setupFinishPaymentTvUnderline() {
        // ORing in the flag adds the underline and keeps any paint flags the texts already have,
        // such as antialiasing.
        finishPaymentTv.setPaintFlags(finishPaymentTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        finishPaymentSecondTv.setPaintFlags(finishPaymentSecondTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setupFormListener() {
        // Sends the analytics event before delegating, so the click is recorded even if no form is
        // opened afterwards.
        textReturnForm.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Return Form", AnalyticsEventActions.CLICK,
                    getString(R.string.right_menu_my_orders_return_form));
            presenter.onReturnFormClick();
        });
    }

    @Override
    public void openReturnForm(final String url) {
        // The intent gives the data and the type together, so only activities that accept PDFs at
        // that URI are matched.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), APPLICATION_PDF_TYPE);
        PackageManager pm = getPackageManager();
        // Flags 0 means no filtering beyond the intent itself. An empty result means no installed
        // app can open the PDF.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            // Shows a chooser with its own title rather than starting the first matching app
            // directly.
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.return_form_title)));
        } else {
            // The error text ends with the MIME type appended, and the presenter decides how to
            // show it.
            presenter.applicationWithTypeNotFound(getString(R.string.type_not_found_error_message) + APPLICATION_PDF_TYPE);
        }
    }

    /**
     * Fills only what the list-level order knows: number, formatted date, amount, product count
     * and status. It hides the order image and the proceed arrow, which this screen does not use.
     */
    private void setupWithOrder(Order order) {
        // The creator is built around this one order and supplies its formatted date and status
        // icon.
        final OrdersContentCreator ordersContentCreator = new OrdersContentCreator(order);
        textOrderNumber.setText(order.getOrderNumber());
        textOrderDate.setText(ordersContentCreator.getDateFormatted());
        priceOrder.setupRegularPrice(order.getOrderAmount(), false);
        // The count is passed as a format argument of a string resource, so wording and placement
        // come from the resources.
        textProductsCount.setText(getString(R.string.order_products_count, order.getProductsCount()));
        imageOrderStatus.setImageResource(ordersContentCreator.getOrderImageResource());
        textOrderStatus.setText(order.getOrderStatusName());
        imageOrder.setVisibility(View.GONE);
        imageProceed.setVisibility(View.GONE);
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter<OrderDetailsMvp.OrderDetailsView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.order_details_title;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void populateOrder(OrderDetails orderDetails) {
        textDeliveryType.setText(orderDetails.getDeliveryType().getName());
        textPaymentType.setText(orderDetails.getPaymentType().getName());
        setupUserDataField(orderDetails);
        setupDeliveryAddressField(orderDetails);
        // Maps the invoice flag to a localized yes or no string rather than showing the raw
        // boolean.
        textInvoice.setText(getString(orderDetails.wantInvoice() ? R.string.yes : R.string.no));
        manageFinishPaymentOption(orderDetails);
        // Uses the static form of getOrderImageResource, which works from the status of the
        // details instead of wrapping an order.
        imageOrderStatus.setImageResource(OrdersContentCreator.getOrderImageResource(orderDetails.getOrderStatus()));
        textOrderStatus.setText(orderDetails.getOrderStatusName());
    }

    private void manageFinishPaymentOption(OrderDetails orderDetails) {
        // Only a non-null, non-empty URL shows both finish payment texts and attaches the
        // listener. Otherwise their visibility is left as the layout set it.
        if (orderDetails.getFinishPaymentUrl() != null && !orderDetails.getFinishPaymentUrl().isEmpty()) {
            finishPaymentTv.setVisibility(View.VISIBLE);
            finishPaymentSecondTv.setVisibility(View.VISIBLE);
            finishPaymentTv.setOnClickListener(finishPaymentClickListener);
            finishPaymentSecondTv.setOnClickListener(finishPaymentClickListener);
        }
    }

    /**
     * Falls back to the shared no data text when the details carry no shipping address.
     */
    private void setupDeliveryAddressField(OrderDetails orderDetails) {
        if (orderDetails.getShippingAddress() != null) {
            // The text comes from the invoice address held inside the shipping address object.
            textDeliveryAddress.setText(
                    AddressBuilder.userAddress(orderDetails.getShippingAddress().getInvoiceAddress()).toString());
        } else {
            textDeliveryAddress.setText(getResources().getString(R.string.no_data_text));
        }
    }

    /**
     * Formats the billing address together with the phone number. Falls back to the no data text
     * when there is no billing address.
     */
    private void setupUserDataField(OrderDetails orderDetails) {
        if (orderDetails.getBillingAddress() != null) {
            textUserData.setText(
                    AddressBuilder.userAddress(orderDetails.getBillingAddress()).withPhoneToString());
        } else {
            textUserData.setText(getResources().getString(R.string.no_data_text));
        }
    }

    @Override
    public void populateProducts(List<ProductOverviewModel> orderedProducts) {
        OrderDetailsProductAdapter orderDetailsProductAdapter = new OrderDetailsProductAdapter(orderedProducts);
        // The list is vertical and not reversed, so products appear top to bottom in list order.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerProductsList.setAdapter(orderDetailsProductAdapter);
        recyclerProductsList.setLayoutManager(linearLayoutManager);
        // With nested scrolling turned off, the list does not run its own nested scroll inside the
        // screen's scrolling parent.
        recyclerProductsList.setNestedScrollingEnabled(false);
    }

    @Override
    public void startFinishPaymentIntent(String finishPaymentUrl) {
        Uri webpage = Uri.parse(finishPaymentUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }
}
