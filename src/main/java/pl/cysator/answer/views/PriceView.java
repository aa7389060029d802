/*
 * Shows a regular price and an optional sale price in two text views. Colors, currency text and
 * text size come from PriceView styleable attributes, falling back to resources, and are applied
 * once after inflation and binding. setupRegularPrice chooses between a plain price and a
 * struck-through price with the sale value visible, and setupSalePrice fills in the sale value.
 * Both format the price through Tools.createPriceWithTwoDecimals with the stored currency.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.common.Tools;

public class PriceView extends LinearLayout {

    private int defaultTextColor;

    private int saleTextColor;

    @BindView(R.id.first_price)
    TextView firstPriceTv;

    @BindView(R.id.last_price)
    TextView lastPriceTv;

    private String currency;

    private float textSize;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_price, this);
        ButterKnife.bind(this);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // When attrs is null, for a view built in code, every getter below returns its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
        try {
            defaultTextColor = ta.getColor(R.styleable.PriceView_price_default_color, ContextCompat.getColor(context, R.color.black));
            saleTextColor = ta.getColor(R.styleable.PriceView_price_sale_color, ContextCompat.getColor(context, R.color.red));
            currency = ta.getString(R.styleable.PriceView_price_currency);
            // getDimension returns pixels, which is why setupView passes COMPLEX_UNIT_PX.
            textSize = ta.getDimension(R.styleable.PriceView_price_text_size, getResources().getDimension(R.dimen.text_size_large));

            if (currency == null) currency = context.getString(R.string.currency);

        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws.
            ta.recycle();
        }

        setupView();
    }

    private void setupView() {
        firstPriceTv.setTextColor(defaultTextColor);
        lastPriceTv.setTextColor(saleTextColor);
        firstPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        lastPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Sample prices for the layout editor preview only.
        if (isInEditMode()) {
            setupRegularPrice(20.0f, true);
            setupSalePrice(15.0f);
        }

    }

    public void setupRegularPrice(float regularPrice, boolean isSale) {

        String price = Tools.createPriceWithTwoDecimals(regularPrice, currency);

        if (isSale) {
            // OR adds the strike-through flag, and the AND with its complement below removes it;
            // both keep the other paint flags intact.
            firstPriceTv.setPaintFlags(firstPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            lastPriceTv.setVisibility(View.VISIBLE);
        } else {
            firstPriceTv.setPaintFlags(firstPriceTv.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            // setupSalePrice makes the sale view visible regardless of this flag, so calling it
            // after a non-sale setup shows both prices.
            lastPriceTv.setVisibility(View.GONE);
        }

        firstPriceTv.setText(price);
    }

    public void setupSalePrice(float salePrice) {
        lastPriceTv.setText(Tools.createPriceWithTwoDecimals(salePrice, currency));
        lastPriceTv.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against the view's context.
     */
    public void setRegularPriceColor(@ColorRes int colorRes) {
        firstPriceTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setSalePriceColor(@ColorRes int colorRes) {
        lastPriceTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
