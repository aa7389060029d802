/*
 * Vertical list of selectable size rows built from SizeViewModel items. showSizes rebuilds the
 * rows, keeping the model list, the holder list and the child views aligned by index. A click on
 * an available row deselects every model, toggles the clicked one, repaints all rows and notifies
 * the listener. Models are mutated in place, so the caller's list sees the selection.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.products.model.SizeViewModel;

public class SizeView extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "SizeView";
    /**
     * May be null; clicks still update the selection without notifying anyone.
     */
    private SizeClickListener listener;
    /**
     * The caller's list itself is kept, not a copy; onClick changes its models' selection
     * directly.
     */
    private List<SizeViewModel> sizeViewModelList;
    /**
     * Holder i belongs to model i and child view i; adjustSelection and onClick both depend on
     * this alignment.
     */
    private List<SizeViewHolder> sizeViewHolders;

    public SizeView(Context context) {
        this(context, null);
    }

    public SizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.sizeViewHolders = new ArrayList<>();
    }

    public void setListener(SizeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Views and holders are cleared before the new list is stored, so indexes restart at zero.
     */
    public void showSizes(List<SizeViewModel> sizes) {
        removeAllViews();
        sizeViewHolders.clear();
        this.sizeViewModelList = sizes;
        populateModels();
    }

    private void populateModels() {
        for (SizeViewModel model : this.sizeViewModelList) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with attachToRoot false and added explicitly afterwards, so the child order
            // matches the model order.
            View sizeItem = inflater.inflate(R.layout.item_size_view, this, false);
            SizeViewHolder holder = new SizeViewHolder(sizeItem);
            holder.imageCheck.setImageResource(model.isSelected() ? R.drawable.drawable_checkbox_checked : R.drawable.drawable_checkbox_unchecked);
            holder.textLastItem.setVisibility(model.isLastItem() ? View.VISIBLE : View.GONE);
            holder.textItemUnavailable.setVisibility(model.isUnavailable() ? View.VISIBLE : View.GONE);
            setupSizeTextColor(holder, model);
            holder.textSizeType.setText(model.getName());
            sizeViewHolders.add(holder);
            sizeItem.setOnClickListener(this);
            addView(sizeItem);
        }
    }

    @Override
    public void onClick(View v) {
        // The child index doubles as the model index; this holds only while populateModels adds
        // every child.
        int index = indexOfChild(v);
        // Clicks on unavailable sizes are ignored and no callback fires.
        if (!sizeViewModelList.get(index).isUnavailable()) {
            // Every model is deselected before the clicked one is toggled, so the clicked row is
            // the only one whose state is flipped afterwards.
            for (SizeViewModel model : sizeViewModelList) {
                model.deselect();
            }
            this.sizeViewModelList.get(index).toggleSelected();
            adjustSelection();
            if (listener != null) listener.onSizeSelectionChanged();
        }
    }

    /**
     * Repaints only the checkbox and text colour; the last-item and unavailable labels are left as
     * populateModels set them.
     */
    private void adjustSelection() {
        for (int i = 0; i < sizeViewHolders.size(); i++) {
            SizeViewHolder holder = sizeViewHolders.get(i);
            SizeViewModel model = sizeViewModelList.get(i);
            holder.imageCheck.setImageResource(model.isSelected() ? R.drawable.drawable_checkbox_checked : R.drawable.drawable_checkbox_unchecked);
            setupSizeTextColor(holder, model);
        }
    }

    /**
     * Unavailable overrides selection: such a row gets the pinkish grey colour whatever its
     * selected flag is.
     */
    private void setupSizeTextColor(SizeViewHolder holder, SizeViewModel model) {
        if (model.isUnavailable()) {
            holder.textSizeType.setTextColor(ContextCompat.getColor(getContext(), R.color.pinkish_grey));
        } else {
            holder.textSizeType.setTextColor(ContextCompat.getColor(getContext(), model.isSelected() ? R.color.black : R.color.warm_grey_two));
        }
    }


    /**
     * Inner class, so each holder keeps a reference to its SizeView; ButterKnife fills the
     * annotated fields from the item view.
     */
    public class SizeViewHolder {

        @BindView(R.id.image_check)
        ImageView imageCheck;
        @BindView(R.id.text_last_item)
        TextView textLastItem;
        @BindView(R.id.text_size_type)
        TextView textSizeType;
        @BindView(R.id.text_item_unavailable)
        TextView textItemUnavailable;
        private View item;

        public SizeViewHolder(View item) {
            this.item = item;
            ButterKnife.bind(this, item);
        }

    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface SizeClickListener {

        void onSizeSelectionChanged();
    }
}
