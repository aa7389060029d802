/*
 * Frame layout that measures itself as a square whose side comes from the width it is offered.
 */
package pl.cysator.answer.dashboard.tiles.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.percentlayout.widget.PercentFrameLayout;

public class SquarePercentFrameLayout extends PercentFrameLayout {

    public static final String TAG = SquarePercentFrameLayout.class.getSimpleName();

    public SquarePercentFrameLayout(Context context) {
        this(context, null);
    }

    public SquarePercentFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquarePercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec in place of the height spec makes the height follow the width: an
        // exact 300 px width yields a 300 x 300 layout, whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
