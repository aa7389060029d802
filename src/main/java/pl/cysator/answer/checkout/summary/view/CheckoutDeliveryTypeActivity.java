/*
 * Screen for choosing a delivery type in checkout. It shows the presenter's sections and items in
 * a RecyclerView and sends selection, info and save events back to the presenter. It finishes with
 * the chosen type id as its result when the presenter calls closeWithDeliveryTypeId. While an
 * adapter animation plays, touches on the list are swallowed for BLOCK_DELAY milliseconds. The
 * CheckoutNavigator is given this activity and receives its activity results.
 */
package pl.cysator.answer.checkout.summary.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.checkout.delivery.view.AnimationListener;
import pl.cysator.answer.checkout.delivery.view.DeliverySectionAdapter;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.checkout.view.CheckoutNavigationActivity;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;
import pl.cysator.answer.views.CustomCheckbox;

public class CheckoutDeliveryTypeActivity extends CheckoutNavigationActivity<CheckoutDeliveryMvp.CheckoutDeliveryView>
    implements CheckoutDeliveryMvp.CheckoutDeliveryView {

  /**
   * The same key is used to write the result in closeWithDeliveryTypeId and to read it in
   * getIdFromIntent, so the two must stay in step.
   */
  private static final String KEY_SELECTED_DELIVERY_TYPE = "Selected delivery";
  public static final String TAG = "CheckoutDeliveryTypeActivity";
  /**
   * Passed to Handler.postDelayed, so the value is in milliseconds.
   */
  public static final int BLOCK_DELAY = 700;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.text_sections_header) TextView textSectionsHeader;
  @BindView(R.id.recycler) RecyclerView recyclerDelivery;
  @BindView(R.id.button_delivery_save) Button buttonDeliverySave;
  @BindView(R.id.default_type_checkbox) CustomCheckbox defaultDeliveryTypeCheckbox;

  @Inject CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter presenter;
  @Inject CheckoutNavigator navigator;
  @Inject AnalyticsUtils analyticsUtils;
  private DeliverySectionAdapter adapter;
  private AnimationListener animationListener;
  /**
   * onInterceptTouchEvent returns true, so every touch on the list is claimed by this listener,
   * and its empty onTouchEvent drops it. While the listener is attached, rows can be neither
   * tapped nor scrolled.
   */
  private RecyclerView.OnItemTouchListener blockingListener = new RecyclerView.OnItemTouchListener() {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

      return true;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
  };

  public CheckoutDeliveryTypeActivity() {
    // Blocks list touches as soon as the adapter reports an animation, then schedules their
    // release BLOCK_DELAY ms later.
    animationListener = () -> {
      blockScrollingDuringAnimation();
      unblockWithDelay();
    };
  }
  public static Intent getStartingIntent(Context context) {
    Intent intent = new Intent(context, CheckoutDeliveryTypeActivity.class);
    return intent;
  }

  @Override
  protected Toolbar getToolbar() {

    return toolbar;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    recyclerDelivery.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // The save click sends the analytics event first, then hands the presenter the current state
    // of the default checkbox.
    buttonDeliverySave.setOnClickListener(v -> {
      analyticsUtils.sendEvent("Deliver Method Save", AnalyticsEventActions.CLICK,
          getString(R.string.checkout_order_summary_deliver_method_saved));
      presenter.onSaveButtonClick(defaultDeliveryTypeCheckbox.isChecked());
    });

    defaultDeliveryTypeCheckbox.setVisibility(View.VISIBLE);
    defaultDeliveryTypeCheckbox.setBoldUppercaseTypeface();
    defaultDeliveryTypeCheckbox.setOnTextChangeListener();
    // Only a change to checked sends an event, and unchecking the box is not tracked.
    defaultDeliveryTypeCheckbox.setOnCheckedChangeListener((compoundButton, checked) -> {
      if (checked) {
        analyticsUtils.sendEvent("Deliver Method Default Set", AnalyticsEventActions.CLICK,
            getString(R.string.checkout_order_summary_deliver_method_default_set));
      }
    });

    // The navigator is given this activity, which it needs before it can act for this screen.
    navigator.setActivity(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded after the base handling, so the navigator sees every request code,
    // including ones it did not start.
    navigator.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void closeWithDeliveryTypeId(String typeId) {
    Intent intent = new Intent();
    intent.putExtra(KEY_SELECTED_DELIVERY_TYPE, typeId);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void initInjections() {
    AnswearApp.get(this).getCheckoutActivityComponent().inject(this);
  }

  @Override
  protected MvpPresenter<CheckoutDeliveryMvp.CheckoutDeliveryView> createPresenter() {

    return presenter;
  }

  @Override
  public void showItemList(List<SectionModel> sectionModels, List<DeliveryItem> deliveryItems) {
    // A new adapter replaces the old one on every call. The selection lambda reads the adapter
    // field when it fires, so it always asks the adapter that is current at that moment.
    adapter = new DeliverySectionAdapter(sectionModels, deliveryItems,
        AnswearApp.get(this).getCheckoutActivityComponent());
    adapter.setAdditionalInfoCallback(module -> presenter.onShowAdditionalInfoClick(module));
    recyclerDelivery.setAdapter(adapter);
    adapter.setAnimationListener(animationListener);
    adapter.setOnItemSelectionListener(
        selected -> presenter.onDeliveryTypeChanged(adapter.getSelectedItem().getId()));
  }

  @Override
  public void showDialogWithInfo(String info) {
    DialogUtils.createInformationDialog(this, info).show();

  }

  @Override
  public void showErrorNoItemSelected() {
    Toast.makeText(this, R.string.checkout_delivery_error_no_delivery_method_selected,
        Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_section_type;
  }

  /**
   * Returns null when the extra is absent, and it fails if data itself is null.
   */
  public static String getIdFromIntent(Intent data) {
    return data.getStringExtra(KEY_SELECTED_DELIVERY_TYPE);
  }

  @Override
  protected int getToolbarTitleRes() {
    return R.string.checkout_change_delivery_type_title;
  }

  @Override
  public void onAddressChanged() {

  }

  private void unblockWithDelay() {
    // new Handler() with no looper argument uses the calling thread's looper, here the thread
    // running the animation callback.
    new Handler().postDelayed(
        () -> {
          // By the time the delay ends, unbind may have set the field to null, so the removal is
          // skipped then.
          if (recyclerDelivery != null) {
            recyclerDelivery.removeOnItemTouchListener(blockingListener);
          }
        }, BLOCK_DELAY);
  }

  private void blockScrollingDuringAnimation(){
    recyclerDelivery.addOnItemTouchListener(blockingListener);
  }

  @Override
  public void goNext(String step) {

  }

  @Override
  protected boolean shouldDisplayBackButton() {

    return true;
  }
}
