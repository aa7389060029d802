/*
 * A horizontal row that shows a shop's country name and URL, and a radio image whose selected
 * state follows the model's checked flag. Every constructor ends in the three-argument one, which
 * inflates the layout into this view and then binds the three child views, so withModel works on
 * any instance made through them.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ShopCountryModel;

public class SettingsCheckboxView extends LinearLayout {

    public static final String TAG = "SettingsCheckboxView";

    @BindView(R.id.text_country_name) TextView textCountryName;
    @BindView(R.id.text_shop_url) TextView textShopUrl;
    @BindView(R.id.image_radio_button) ImageView imageRadioButton;

    public SettingsCheckboxView(Context context) {
        // Passes null attributes and a default style of 0 along the chain.
        this(context, null);
    }

    public SettingsCheckboxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsCheckboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_checkbox_settings, this);
        // Binding has to come after inflate, since the ids are looked up among the children it
        // just added.
        ButterKnife.bind(this);

        setOrientation(HORIZONTAL);
    }

    public void withModel(ShopCountryModel model) {
        textCountryName.setText(model.getName());
        textShopUrl.setText(model.getUrl());
        // The checked flag is shown only through the image's selected state; this view keeps no
        // checked state of its own.
        imageRadioButton.setSelected(model.isChecked());
    }
}
