/*
 * Shows a grid of selectable color items, four per row, and keeps their highlight in step with a
 * list of ColorViewModel. setColorList inflates one item per model and loads its swatch with
 * Picasso. It places each item in a cell worked out from the current child count, pads a short
 * first row with 1x1 placeholders, then paints the selection. A click maps the tapped child's
 * index to the model at the same index and changes selection according to the SelectionMode. It
 * then repaints and notifies the listener. colorList, colorViews and the first children must stay
 * index-aligned.
 */
package pl.cysator.answer.dashboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;

public class ColorView extends GridLayout implements View.OnClickListener {
    public static final String TAG = "ColorView";
    public static final int COLOR_VIEW_ID = R.layout.item_color_view;
    /**
     * Used both as the grid's column count and to work out each child's row and column, so the two
     * always agree.
     */
    public static final int DEFAULT_COLUMN_COUNT = 4;

    public interface ColorClickListener {
        void onColorSelectionChanged();
    }

    public enum SelectionMode {
        single,
        multi
    }

    private ColorClickListener colorClickListener;

    /**
     * Starts in single mode until setSelectionMode is called.
     */
    private SelectionMode selectionMode = SelectionMode.single;

    private List<ColorViewModel> colorList;

    /**
     * Holders in the order their items were added, so entry i belongs to colorList entry i.
     */
    private List<ColorViewHolder> colorViews;

    /**
     * Its three annotated fields are filled by the generated binder when ButterKnife.bind runs in
     * the constructor. item is kept so addView can attach the inflated root.
     */
    public class ColorViewHolder {
        @BindView(R.id.text_color_name)
        TextView textColorName;
        @BindView(R.id.view_color)
        ImageView viewColor;
        @BindView(R.id.frame_color_background)
        View colorSelection;

        private View item;

        public ColorViewHolder(View item) {
            this.item = item;
            ButterKnife.bind(this, item);
        }
    }

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColumnCount(DEFAULT_COLUMN_COUNT);
        setOrientation(VERTICAL);
        setUseDefaultMargins(true);

        colorViews = new ArrayList<>();
    }

    public void setColorClickListener(ColorClickListener colorClickListener) {
        this.colorClickListener = colorClickListener;
    }

    public void setSelectionMode(SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setColorList(List<ColorViewModel> colorList) {
        this.colorList = colorList;
        // Old holders and children are dropped first; otherwise new items would be appended after
        // them and indices would no longer match the new list.
        colorViews.clear();
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (ColorViewModel colorViewModel : colorList) {
            View item = inflater.inflate(COLOR_VIEW_ID, this, false);
            ColorViewHolder colorViewHolder = new ColorViewHolder(item);

            colorViewHolder.textColorName.setText(colorViewModel.getName());
            // A non-empty color is loaded by Picasso as an image location, with the unavailable
            // image shown while loading and on error. An empty color shows that image directly.
            if (!colorViewModel.getColor().isEmpty()) {
                Picasso.with(getContext())
                        .load(colorViewModel.getColor())
                        .error(R.drawable.img_product_details_color_unavailable)
                        .placeholder(R.drawable.img_product_details_color_unavailable)
                        .into(colorViewHolder.viewColor);
            } else {
                colorViewHolder.viewColor.setImageResource(R.drawable.img_product_details_color_unavailable);
            }

            addView(colorViewHolder);
        }

        // Fill the first row with invisible placeholders so the columns keep their width
        int differance = DEFAULT_COLUMN_COUNT - getChildCount();

        // With two colors, differance is 4 - 2 = 2, so two placeholders fill columns 2 and 3 of
        // row 0. With four or more colors it is zero or negative and the loop adds nothing.
        for (int i = differance; 0 < i; i--) {
            View view = new View(getContext());
            // The specs are built before addView, so getChildCount still points at the next free
            // cell.
            LayoutParams layoutParams = new LayoutParams(createRowSpec(), createColumnSpec());

            // The 1x1 size keeps each placeholder out of sight while it still holds a weighted
            // column. Placeholders get no click listener.
            layoutParams.width = 1;
            layoutParams.height = 1;
            layoutParams.setGravity(Gravity.CENTER);

            addView(view, layoutParams);
        }

        // Applies the initial selected flags from the models to the freshly built items.
        updateViewSelection();
    }

    /**
     * Reuses the layout params the inflater created for this GridLayout parent, so the cast holds
     * for items inflated in setColorList. The cell is taken from the child count before the child
     * is added.
     */
    public void addView(ColorViewHolder colorViewHolder) {
        View child = colorViewHolder.item;
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        layoutParams.columnSpec = createColumnSpec();
        layoutParams.rowSpec = createRowSpec();
        layoutParams.setGravity(Gravity.CENTER);
        child.setOnClickListener(this);

        colorViews.add(colorViewHolder);
        super.addView(child, layoutParams);
    }

    @NonNull
    private Spec createRowSpec() {
        // With 5 children already added, the next child goes to row 5 / 4 = 1.
        return spec(getChildCount() / DEFAULT_COLUMN_COUNT);
    }

    @NonNull
    private Spec createColumnSpec() {
        // With 5 children the column is 5 % 4 = 1. The weight 1/4 makes the four columns share the
        // width equally.
        return spec(getChildCount() % DEFAULT_COLUMN_COUNT, 1f / DEFAULT_COLUMN_COUNT);
    }

    /**
     * Selected items get a black frame and black text; unselected ones get a transparent frame and
     * grey text. Entry i of colorViews is paired with entry i of colorList.
     */
    private void updateViewSelection() {
        for (int i = 0; i < colorViews.size(); i++) {
            colorViews.get(i).colorSelection.setBackgroundColor(ContextCompat.getColor(getContext(), colorList.get(i).isSelected() ? R.color.black : android.R.color.transparent));
            colorViews.get(i).textColorName.setTextColor(ContextCompat.getColor(getContext(), colorList.get(i).isSelected() ? R.color.black : R.color.warm_grey_two));
        }
    }

    @Override
    public void onClick(View view) {
        // Only item views have this listener, and they come before any placeholder, so the child
        // index is also the model index.
        int id = indexOfChild(view);

        switch (selectionMode) {
            case single:
                // Every model is cleared and then the tapped one toggled, so after a click exactly
                // that one is selected, even if it already was.
                for (ColorViewModel model : colorList) {
                    model.clearSelection();
                }
                colorList.get(id).toggleSelection();
                break;
            case multi:
                // Multi mode flips only the tapped model and leaves the others as they are.
                colorList.get(id).toggleSelection();
                break;
        }

        updateViewSelection();
        if (colorClickListener != null) {
            colorClickListener.onColorSelectionChanged();
        }
    }
}
