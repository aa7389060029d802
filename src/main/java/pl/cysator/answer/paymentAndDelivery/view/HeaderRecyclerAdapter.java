/*
 * Shows a flat SectionModel list as text-only header rows and selectable item rows drawn by
 * SectionWithPriceView, choosing the type from isSection. Tapping an enabled item makes it the
 * single checked model: every other model is unchecked and cleared of its error state, the
 * selection listener is told when the tapped item changes to checked, and the whole list is
 * redrawn. Subclasses reuse populateItemWithEnableFlag and populateHeader while supplying their
 * own position mapping.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.views.SectionWithPriceView;

public class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "HeaderRecyclerAdapter";

    private static final int HEADER_VIEW_TYPE = 0;
    /**
     * Type for models whose isSection is false.
     */
    private final int ITEM_VIEW_TYPE = 1;

    /**
     * Models are changed in place by the click handler, so any holder of the same list sees the
     * new selection.
     */
    protected List<SectionModel> recyclerModels;
    private Action<String> additionalInfoCallback;
    public Action<Boolean> itemSelectionListener;

    public HeaderRecyclerAdapter(List<SectionModel> recyclerModels) {
        this.recyclerModels = recyclerModels;
    }

    public void setAdditionalInfoCallback(Action<String> additionalInfoCallback) {
        this.additionalInfoCallback = additionalInfoCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW_TYPE:
                return createHeaderViewHolder(parent);
            case ITEM_VIEW_TYPE:
                return createItemViewHolder(parent);
            default:
                // Unknown types yield null, so subclasses must create their own view types before
                // delegating here.
                return null;
        }

    }

    private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        SectionWithPriceView section = (SectionWithPriceView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_with_price, parent, false);
        return new HeaderRecyclerAdapter.ItemViewHolder(section);
    }


    @NonNull
    private HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View section = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_header, parent, false);
        return new HeaderRecyclerAdapter.HeaderViewHolder(section);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionModel sectionModel = recyclerModels.get(position);

        if (holder instanceof ItemViewHolder) {
            populateItem((ItemViewHolder) holder, position, sectionModel);
        } else {
            populateHeader(holder, sectionModel);
        }
    }

    /**
     * Disabled items are drawn with the disable-model rendering, and this method attaches no click
     * listener for them.
     */
    protected void populateItemWithEnableFlag(ItemViewHolder holder, int position, SectionModel sectionModel, boolean isEnabled) {
        if (isEnabled) {
            populateItem(holder, position, sectionModel);
        } else {
            holder.sectionWithPriceView.populateWithDisableModel(sectionModel, additionalInfoCallback);
        }
    }

    /**
     * position is captured by the click lambda as the model index at bind time.
     */
    private void populateItem(ItemViewHolder holder, final int position, SectionModel sectionModel) {
        final HeaderRecyclerAdapter adapter = this;


        holder.sectionWithPriceView.populateWithModel(sectionModel, additionalInfoCallback);
        holder.sectionWithPriceView.setOnClickListener(v -> {

            // Example: models [header, A checked, B], tapping B at index 2 unchecks indices 0 and
            // 1 and checks B, and the listener gets true. Tapping an already checked item only
            // clears the others and does not call the listener.
            for (int i = 0; i < adapter.recyclerModels.size(); i++) {
                if (i != position) {
                    adapter.recyclerModels.get(i).setChecked(false);
                    adapter.recyclerModels.get(i).setInErrorState(false);
                } else if (!adapter.recyclerModels.get(i).isChecked()) {
                    // When the list is unchanged since binding, sectionModel is this same
                    // unchecked model, so it becomes checked.
                    adapter.recyclerModels.get(i).setChecked(!sectionModel.isChecked());
                    if (itemSelectionListener != null) {
                        adapter.itemSelectionListener.onAction(adapter.recyclerModels.get(i).isChecked());
                    }
                }

            }
            // A full refresh is needed because any row's checked or error state may have changed,
            // and a subclass's row count can depend on it.
            adapter.notifyDataSetChanged();
        });
    }

    protected void populateHeader(RecyclerView.ViewHolder holder, SectionModel sectionModel) {
        // The header layout's root view is a TextView.
        TextView sectionHeader = (TextView) holder.itemView;
        sectionHeader.setText(sectionModel.getTitle());
    }

    @Override
    public int getItemViewType(int position) {
        return recyclerModels.get(position).isSection() ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return recyclerModels.size();
    }

    public void setOnItemSelectionListener(Action<Boolean> action) {
        this.itemSelectionListener = action;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's root view itself, set in the constructor.
         */
        SectionWithPriceView sectionWithPriceView;

        public ItemViewHolder(SectionWithPriceView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sectionWithPriceView = itemView;
        }
    }
}
