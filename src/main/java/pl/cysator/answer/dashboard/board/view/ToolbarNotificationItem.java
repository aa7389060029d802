/*
 * A toolbar item view that inflates its own content into itself and shows an icon with a text
 * label whose visibility can be toggled. Every constructor chains to the three-argument one, so
 * the layout is inflated and the views are bound on every construction path.
 */
package pl.cysator.answer.dashboard.board.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class ToolbarNotificationItem extends FrameLayout {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.icon_tv)
    TextView iconTv;

    public ToolbarNotificationItem(Context context) {
        this(context, null);
    }

    public ToolbarNotificationItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ToolbarNotificationItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateView();
    }

    private void inflateView() {
        // Inflating with this as the root attaches the layout to this FrameLayout and returns it,
        // so the binding finds the child views inside.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_toolbar_notification_item_content, this));
    }

    public void setItemIconResource(@DrawableRes int resourceId) {
        iconIv.setImageResource(resourceId);
    }

    public void setItemText(String text) {
        iconTv.setText(text);
    }

    public void setItemTextVisibility(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the label's space, so the item's layout does not shift
        // when the text is hidden.
        iconTv.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The caller decides visibility; the text is set even when it will then be hidden.
     */
    public void setItemText(String text, boolean isTextNotEmpty) {
        setItemText(text);
        setItemTextVisibility(isTextNotEmpty);
    }
}
