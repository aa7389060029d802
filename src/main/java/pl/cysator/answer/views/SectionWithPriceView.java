/*
 * Shows one selectable section row built from a SectionModel: a checkbox image, a title, an
 * optional description, an optional price and an optional info icon. The constructors inflate the
 * layout and bind the child views, so either populate method can be called once construction ends.
 * populateWithModel draws the active look and populateWithDisableModel the greyed one. Both hide
 * the price and description when they are absent, and both hand the info icon to setupInfo.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public class SectionWithPriceView extends FrameLayout {
  public static final String TAG = "SectionWithPriceView";

  @BindView(R.id.image_checkbox)
  ImageView imageCheckbox;

  @BindView(R.id.text_item_title)
  TextView textItemTitle;

  @BindView(R.id.text_item_description)
  TextView textItemDescription;

  @BindView(R.id.info_details_iv)
  ImageView ivInfoDetails;

  @BindView(R.id.price_view)
  PriceView priceView;

  private SectionModel model;

  public SectionWithPriceView(Context context) {
    this(context, null);
  }

  public SectionWithPriceView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SectionWithPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflation must come before binding, since ButterKnife finds the child views inside this
    // inflated layout.
    inflate(context, R.layout.view_section_with_price, this);
    ButterKnife.bind(this);
  }

  public void populateWithModel(SectionModel model, Action<String> infoListener) {
    this.model = model;

    imageCheckbox.setImageResource(
        model.isChecked() ? R.drawable.drawable_checkbox_checked
            : R.drawable.drawable_checkbox_unchecked);

    // Error wins over checked: an errored model is red even if checked, a checked one is black,
    // and any other is warm grey.
    textItemTitle.setTextColor(ContextCompat.getColor(getContext(),
        model.isInErrorState() ? R.color.red : model.isChecked() ? R.color.black : R.color.warm_grey_two));

    // A price of -1 means no price, so the price view is hidden; any other value, including 0, is
    // shown.
    if (model.getPrice() != -1) {
      priceView.setupRegularPrice(model.getPrice(), false);
      priceView.setRegularPriceColor(R.color.warm_grey_two);
      priceView.setVisibility(VISIBLE);
    } else {
      priceView.setVisibility(GONE);
    }

    textItemTitle.setText(model.getTitle());

    if (!TextUtils.isEmpty(model.getSubtitle())) {
      textItemDescription.setText(model.getSubtitle());
      textItemDescription.setVisibility(VISIBLE);
    } else {
      textItemDescription.setVisibility(GONE);
    }

    setupInfo(model, infoListener);

  }

  private void setupInfo(SectionModel model, Action<String> infoListener) {
    ivInfoDetails.setVisibility(model.hasAdditionalInfo() ? VISIBLE : View.GONE);
    // The click listener is set even when the icon is hidden. With a null infoListener taps do
    // nothing; otherwise the listener receives the id of the model passed to this call.
    ivInfoDetails.setOnClickListener(view -> {
      if(infoListener != null) {
        infoListener.onAction(model.getId());
      }
    });
  }

  public void populateWithDisableModel(SectionModel model, Action<String> infoListener) {
    this.model = model;

    // The checkbox always shows unchecked here, whatever isChecked returns.
    imageCheckbox.setImageResource(R.drawable.drawable_checkbox_unchecked);

    // Only the error state changes the title color; checked and unchecked models both get pinkish
    // grey.
    textItemTitle.setTextColor(ContextCompat.getColor(getContext(),
        model.isInErrorState() ? R.color.red : R.color.pinkish_grey));

    if (model.getPrice() != -1) {
      priceView.setupRegularPrice(model.getPrice(), false);
      priceView.setRegularPriceColor(R.color.pinkish_grey);
      priceView.setVisibility(VISIBLE);
    } else {
      priceView.setVisibility(GONE);
    }

    textItemTitle.setText(model.getTitle());

    if (!TextUtils.isEmpty(model.getSubtitle())) {
      textItemDescription.setText(model.getSubtitle());
      textItemDescription.setVisibility(VISIBLE);
    } else {
      textItemDescription.setVisibility(GONE);
    }

    setupInfo(model, infoListener);
  }
}
