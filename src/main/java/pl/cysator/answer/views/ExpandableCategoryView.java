/*
 * Holds a category header with a title and a triangle icon above a container for items, and the
 * constructor inflates the layout and binds the four fields. Only the title and icon are reached
 * through methods here; nothing in this class changes itemsContainer.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class ExpandableCategoryView extends RelativeLayout {

    @BindView(R.id.category_label)
    RelativeLayout categoryLabel;

    @BindView(R.id.title_label)
    TextView titleLabel;

    @BindView(R.id.triangle_icon)
    ImageView triangleIcon;

    @BindView(R.id.items_container)
    LinearLayout itemsContainer;

    public ExpandableCategoryView(Context context) {
        this(context, null);
    }

    public ExpandableCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_expandable_category, this);
        ButterKnife.bind(this);
    }

    /**
     * Exposes the title view itself, so callers can change more than its text.
     */
    public TextView getTitleLabel() {
        return titleLabel;
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    /**
     * Takes a drawable resource id, letting callers swap the triangle image.
     */
    public void setTriangleIcon(int resId) {
        triangleIcon.setImageResource(resId);
    }
}
