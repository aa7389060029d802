/*
 * Shows a list of SortingModel rows and highlights the ones marked selected. onBindViewHolder
 * records the position of a selected model in lastSelectedItemPosition. A tap runs
 * changeSelection, which clears the previously recorded model's flag, marks the tapped one and
 * redraws both rows. The tapped position is then reported to the SortingMethodSelectionListener.
 */
package pl.cysator.answer.dashboard.products.list.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.SortingMethodSelectionListener;
import pl.cysator.answer.dashboard.products.list.model.SortingModel;

public class ProductSortingListAdapter extends RecyclerView.Adapter<ProductSortingListAdapter.ViewHolder> {

    /**
     * Stays -1 until a selected model is bound or a row is tapped; it is the only link between a
     * tap and the row to unselect.
     */
    private int lastSelectedItemPosition = -1;
    private List<SortingModel> sortingStyleList;
    private SortingMethodSelectionListener listener;


    public ProductSortingListAdapter(List<SortingModel> sortingStyleList) {
        this.sortingStyleList = sortingStyleList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sort_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        SortingModel model = sortingStyleList.get(position);
        viewHolder.sortTypeLabel.setText(model.getSortingMethodTitle());
        // Binding learns the initial selection from the models. Example: if the model at index 2
        // is selected and bound, the field becomes 2, and a later tap on 0 unselects 2 and selects
        // 0.
        if (model.isSelected()) {
            lastSelectedItemPosition = position;
        }
        viewHolder.sortTypeLabel.setSelected(model.isSelected());
        // Only the last row hides its separator; for a list of 4, position 3 gets GONE.
        viewHolder.separator.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);


        // Selection is updated before the listener is called, and setListener must have run before
        // any tap.
        viewHolder.itemView.setOnClickListener(view -> {
            changeSelection(position);
            listener.onSortMethodChanged(position);
        });
    }

    private void changeSelection(int position) {
        // -1 means no item has been selected yet
        if (lastSelectedItemPosition != position && lastSelectedItemPosition != -1) {
            sortingStyleList.get(lastSelectedItemPosition).setSelected(false);
            notifyItemChanged(lastSelectedItemPosition);
        }

        // Re-tapping the selected row skips the unselect step but still marks it selected and
        // redraws it.
        lastSelectedItemPosition = position;
        sortingStyleList.get(lastSelectedItemPosition).setSelected(true);
        notifyItemChanged(lastSelectedItemPosition);
    }

    private boolean isLastItem(int position) {
        return position == sortingStyleList.size() - 1;
    }

    @Override
    public int getItemCount() {
        return sortingStyleList.size();
    }

    public void setListener(SortingMethodSelectionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_type_label) TextView sortTypeLabel;
        @BindView(R.id.separator) View separator;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
