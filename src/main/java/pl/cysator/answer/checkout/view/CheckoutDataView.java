/*
 * Row view with a title and an action icon. It inflates its own layout, binds the two children,
 * and takes an optional title from XML attributes. The show and enable methods restyle it: edit
 * and add change both the icon and the title colour, while the others change only the colour.
 */
package pl.cysator.answer.checkout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class CheckoutDataView extends FrameLayout {

    public static final String TAG = "CheckoutDataView";

    @BindView(R.id.text_checkout_data_title)
    TextView textCheckoutDataTitle;
    @BindView(R.id.image_checkout_data_action)
    ImageView imageCheckoutDataAction;
    private String text;

    public CheckoutDataView(Context context) {
        this(context, null);
    }

    public CheckoutDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating comes first because ButterKnife.bind looks up the inflated children, and init
        // then writes into the bound title view.
        inflate(context, R.layout.view_checkout_data, this);
        ButterKnife.bind(this);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckoutDataView);
        try {
            // Index 0 is the first attribute of the CheckoutDataView styleable. It is null when
            // the attribute is absent, and then the layout's own title text stays.
            text = typedArray.getString(0);
            if (text != null) {
                textCheckoutDataTitle.setText(text);
            }
        } finally {
            // Done in finally so the TypedArray is recycled even if setting the text throws.
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        text = title;
        textCheckoutDataTitle.setText(title);
    }

    public void showAsEdit() {
        imageCheckoutDataAction.setImageResource(R.drawable.edit);
        textCheckoutDataTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.warm_grey_two));
    }

    public void showAsAdd() {
        imageCheckoutDataAction.setImageResource(R.drawable.add);
        textCheckoutDataTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    /**
     * Leaves the icon as it is and only greys the title.
     */
    public void showAsNotEditable() {
        textCheckoutDataTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.warm_grey_two));
    }

    public void enableErrorState(boolean enableErrorState) {
        // Clearing the error restores warm grey, the same colour showAsEdit uses.
        textCheckoutDataTitle.setTextColor(ContextCompat.getColor(getContext(), enableErrorState ? R.color.red : R.color.warm_grey_two));
    }

    public void enableEmptyViewErrorState(boolean isEmptyForm) {
        // Clearing this error restores black, the same colour showAsAdd uses.
        textCheckoutDataTitle.setTextColor(ContextCompat.getColor(getContext(), isEmptyForm ? R.color.red : R.color.black));
    }
}
