/*
 * Lists multi-choice filter labels, each with a name, a count hint and a selection icon, and
 * tracks selections across a full list and a shown list that may be narrower. A click toggles a
 * model in the shown list, copies the flag to the model with the same id in the full list, rebinds
 * the row and notifies the listener. setFilterModelList swaps the shown list after copying each
 * entry's selected flag from its match in the full list, and getFilterModelList returns the full
 * list. typeOfFilters, a FiltersChoice ordinal, decides whether a zero count reads as unavailable.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.filters.model.FiltersChoice;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolder> {
    /**
     * Rows currently shown; every position and getItemCount refer to this list.
     */
    private List<FilterModel> filterModelList;
    /**
     * Full list kept from the constructor; it starts as the same object as filterModelList and is
     * what getFilterModelList hands back.
     */
    private List<FilterModel> allModelList;

    private FiltersListener filtersListener;
    private Context context;

    private int typeOfFilters;

    public FilterListAdapter(List<FilterModel> filterModelList, int typeOfFilters) {
        this.filterModelList = filterModelList;
        this.allModelList = filterModelList;
        this.typeOfFilters = typeOfFilters;
    }

    @Override
    public FilterListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_label, parent, false);
        context = parent.getContext();
        return new FilterListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterListAdapter.ViewHolder holder, final int position) {

        setupItem(holder, filterModelList.get(position));
        holder.itemView.setOnClickListener(view -> onFilterClicked(position));
    }

    private void onFilterClicked(int position) {
        FilterModel filterModel = filterModelList.get(position);
        filterModel.setSelected(!filterModel.isSelected());
        // Keeps the full list in step when the shown list holds different objects with the same
        // id; the loop stops at the first id match.
        updateAllModelList(filterModel);
        notifyItemChanged(position);

        if (filtersListener != null) {
            filtersListener.onSingleSelectionChanged(filterModel);
        }
    }

    private void updateAllModelList(FilterModel filterModel) {
        for (FilterModel model : allModelList) {
            if (model.getId() == filterModel.getId()) {
                model.setSelected(filterModel.isSelected());
                break;
            }
        }
    }

    // setting ui elements
    private void setupItem(FilterListAdapter.ViewHolder holder, FilterModel filterModel) {
        holder.filterTypeName.setText(filterModel.getName());

        // Exactly one product shows the "last item" text, while a size row's zero or negative count
        // shows "unavailable". Rows built without a count (brands, features) show no text.
        if (filterModel.getProductsCount() == 1) {
            holder.lastItemsCount.setText(context.getResources().getString(R.string.filter_last_item_info));
        } else if (filterModel.getProductsCount() <= 0 && typeOfFilters == FiltersChoice.size.ordinal()) {
            holder.lastItemsCount.setText(context.getResources().getString(R.string.product_unavailable));
        } else {
            holder.lastItemsCount.setText("");
        }

        holder.filterTypeName.setSelected(filterModel.isSelected());
        holder.selectionIcon.setSelected(filterModel.isSelected());
    }

    public List<FilterModel> getFilterModelList() {
        return allModelList;
    }

    public int getTypeOfFilters() {
        return typeOfFilters;
    }

    @Override
    public int getItemCount() {
        return filterModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_count)
        TextView lastItemsCount;

        @BindView(R.id.filter_type)
        TextView filterTypeName;

        @BindView(R.id.selection_icon)
        ImageView selectionIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setFiltersListener(FiltersListener filtersListener) {
        this.filtersListener = filtersListener;
    }

    /**
     * No notify call is made here, so rows on screen change only after the caller triggers a
     * refresh.
     */
    public void setFilterModelList(List<FilterModel> filterModelList) {
        updateCurrentlySelectedFilters(filterModelList);
        this.filterModelList = filterModelList;
    }

    private void updateCurrentlySelectedFilters(List<FilterModel> filterModelList) {
        for (FilterModel model : filterModelList) {
            // indexOf compares with FilterModel.equals, so each new model needs an equal entry in
            // allModelList for this lookup to find its stored flag.
            model.setSelected(allModelList.get(allModelList.indexOf(model)).isSelected());
        }
    }
}
