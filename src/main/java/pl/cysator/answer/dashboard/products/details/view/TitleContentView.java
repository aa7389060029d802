/*
 * Compound view that inflates a title-and-description layout into itself and fills both texts from
 * XML attributes. The constructor chain ends in the three-argument form, which inflates, binds and
 * then reads the attributes, in that order.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class TitleContentView extends LinearLayout {

    @BindView(R.id.info_title)
    TextView infoTitleTv;
    @BindView(R.id.text_description)
    TextView descriptionTv;

    public TitleContentView(Context context) {
        this(context, null);
    }

    public TitleContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the layout to this view and must precede ButterKnife.bind, which
        // looks up the child views.
        inflate(context, R.layout.view_product_info, this);
        ButterKnife.bind(this);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        String titleText = null;
        String description = null;
        // With null attrs, as in code-created instances, the array holds no values and both
        // strings stay null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleContentView);
        try {
            // attribute indices within the TitleContentView styleable
            titleText = typedArray.getString(1);
            description = typedArray.getString(0);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // fails.
            typedArray.recycle();
        }
        setupView(titleText, description);
    }

    /**
     * A null string from a missing attribute makes the corresponding TextView show empty text.
     */
    private void setupView(String title, String description) {
        infoTitleTv.setText(title);
        descriptionTv.setText(description);
    }
}
