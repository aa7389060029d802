/*
 * A clickable filter row that inflates its own layout, binds a title, a selection summary and an
 * icon, then fills the title and icon from XML attributes. Afterwards callers set the summary text
 * and the click handler and switch the row between greyed-out and normal colours. Construction
 * always inflates before binding, so the bound fields exist before anything reads them.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class FilterCategoryView extends RelativeLayout {

    @BindView(R.id.filter_title)
    TextView filterTitleTv;
    @BindView(R.id.user_selection_list)
    TextView userSelectionListTv;
    @BindView(R.id.triangle_icon)
    ImageView showMoreIcon;

    private int iconId;
    private String filterTitle;

    public FilterCategoryView(Context context) {
        this(context, null);
    }

    public FilterCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterCategoryView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_filter_category, this);
        ButterKnife.bind(this);

        // The attribute array is recycled in finally, so it is released even if a read throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FilterCategoryView, 0, 0);
        try {
            filterTitle = typedArray.getString(1);
            // A missing icon attribute yields -1, which populateFields treats as "keep the
            // layout's image".
            iconId = typedArray.getResourceId(0, -1);
        } finally {
            typedArray.recycle();
        }

        populateFields();
    }

    /**
     * Only values actually given in XML override the layout; a null title or an icon id of -1
     * leaves the inflated defaults in place.
     */
    private void populateFields() {
        if (filterTitle != null) {
            filterTitleTv.setText(filterTitle);
        }
        if (iconId != -1) {
            showMoreIcon.setImageResource(iconId);
        }
    }

    /**
     * The whole row is the click target, not just the icon.
     */
    public void setOpenDialogListener(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    public void setFilterList(String filterList) {
        userSelectionListTv.setText(filterList);
    }

    public void setFilterTitle(String name) {
        filterTitleTv.setText(name);
    }

    /**
     * Greys both texts and drops the click listener, so taps on the row do nothing until
     * setOpenDialogListener is called again.
     */
    public void setUnavaibleState() {
        setOnClickListener(null);
        filterTitleTv.setTextColor(getResources().getColor(R.color.pinkish_grey));
        userSelectionListTv.setTextColor(getResources().getColor(R.color.pinkish_grey));
    }

    /**
     * Only restores the text colours; the click handler has to be set separately through
     * setOpenDialogListener.
     */
    public void setAvailableState() {
        filterTitleTv.setTextColor(getResources().getColor(R.color.warm_grey_two));
        userSelectionListTv.setTextColor(getResources().getColor(R.color.warm_grey_two));
    }
}
