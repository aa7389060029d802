/*
 * Vertical loading indicator built from an inflated layout: a logo tinted with a grey color and a
 * row of animated dots. The dots animation follows the view's lifecycle and visibility. It starts
 * when the view is attached or made VISIBLE, and stops when it is detached or set to any other
 * visibility.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class LoadingView extends LinearLayout {

    public static final String TAG = "LoadingView";

    @BindView(R.id.view_dots_loading)
    LoadingDotsView viewDotsLoading;

    @BindView(R.id.loading_logo)
    ImageView loadingLogo;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_loading, this);
        // Binding must follow inflate because the bound views exist only after it, and the tint
        // below needs loadingLogo to be set.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // SRC_ATOP paints the color over the logo's opaque pixels only, so the logo keeps its
        // shape.
        loadingLogo.setColorFilter(ContextCompat.getColor(context, R.color.pinkish_grey), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the dots each time the view returns to a window, matching the stop in
        // onDetachedFromWindow.
        viewDotsLoading.startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewDotsLoading.stopAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == VISIBLE) {
            viewDotsLoading.startAnimation();
        } else {
            viewDotsLoading.stopAnimation();
        }
    }
}
