/*
 * Shows one premium brand as a logo and a name, inside a LinearLayout that inflates its own
 * layout. All constructors end in the three-argument one, which inflates and binds before setting
 * the logo scale type. withBrand fills the name and loads the picture with Picasso; clearBrandView
 * empties both for unused columns.
 */
package pl.cysator.answer.dashboard.brands.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;
import pl.cysator.answer.views.LoadingImageView;

public class PremiumBrandView extends LinearLayout {
    public static final String TAG = "PremiumBrandView";
    @BindView(R.id.text_brand_name)
    TextView textBrandName;

    @BindView(R.id.image_brand_logo)
    LoadingImageView imageBrandLogo;

    public PremiumBrandView(Context context) {
        this(context, null);
    }

    public PremiumBrandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PremiumBrandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_premium_brand, this);
        // Binding must follow inflate, since the bound children only exist once the layout is
        // attached to this view.
        ButterKnife.bind(this);
        imageBrandLogo.getImageContent().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public void withBrand(PremiumBrandModel premiumBrandModel) {
        textBrandName.setText(premiumBrandModel.getBrandName());
        Picasso.with(getContext())
                .load(premiumBrandModel.getBrandPicture())
                .resizeDimen(R.dimen.image_brand_width, R.dimen.image_brand_height)
                .centerInside()
                .into(imageBrandLogo);
    }

    public void clearBrandView() {
        textBrandName.setText("");
        // The pending load is cancelled first so an image still in flight cannot land after the
        // slot is cleared; resource 0 then leaves no drawable.
        Picasso.with(getContext()).cancelRequest(imageBrandLogo);
        imageBrandLogo.getImageContent().setImageResource(0);
    }
}
