/*
 * Lists filter options of which exactly one may be selected, drawing each row's name and a checked
 * or unchecked checkbox image. A click marks the clicked row selected and every other row
 * unselected, redraws all rows, and sends the whole list to the listener through
 * onGlobalSelectionChanged. The list belongs to the caller, so selections are written straight
 * into its models.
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

public class FilterSingleChoiceListAdapter extends RecyclerView.Adapter<FilterSingleChoiceListAdapter.ViewHolder> {
    private List<FilterModel> filterModelList;

    private FiltersListener filtersListener;
    private Context context;

    private int typeOfFilters;

    public FilterSingleChoiceListAdapter(List<FilterModel> filterModelList, int typeOfFilters) {
        this.filterModelList = filterModelList;
        this.typeOfFilters = typeOfFilters;
    }

    @Override
    public FilterSingleChoiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_single_choice, parent, false);
        context = parent.getContext();
        return new FilterSingleChoiceListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterSingleChoiceListAdapter.ViewHolder holder, final int position) {

        setupItem(holder, filterModelList.get(position));
        holder.itemView.setOnClickListener(view -> onFilterClicked(position));
    }

    private void onFilterClicked(int position) {
        FilterModel filterModel = filterModelList.get(position);
        filterModel.setSelected(!filterModel.isSelected());

        // The loop overwrites every flag, so after a click only the clicked row is selected, even
        // if it was already selected; clicking the selected row never clears it.
        for (int index = 0; index < filterModelList.size(); index++) {
            filterModelList.get(index).setSelected(position == index);
        }

        // Any row may have changed, not just the clicked one, so all rows are rebound.
        notifyDataSetChanged();

        if (filtersListener != null) {
            filtersListener.onGlobalSelectionChanged(filterModelList);
        }
    }

    // setting ui elements
    private void setupItem(FilterSingleChoiceListAdapter.ViewHolder holder, FilterModel filterModel) {
        holder.filterTypeName.setText(filterModel.getName());

        // The text view's selected state and the icon both follow the flag; for example, a
        // selected row gets drawable_checkbox_checked.
        holder.filterTypeName.setSelected(filterModel.isSelected());
        holder.selectionIcon.setImageResource(filterModel.isSelected() ? R.drawable.drawable_checkbox_checked :
                R.drawable.drawable_checkbox_unchecked);

    }

    public List<FilterModel> getFilterModelList() {
        return filterModelList;
    }

    /**
     * Passed in by the caller and returned unchanged; this adapter uses it nowhere else.
     */
    public int getTypeOfFilters() {
        return typeOfFilters;
    }

    @Override
    public int getItemCount() {
        return filterModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
     * Replaces the list without notifying, so rows on screen stay as they were until the caller
     * refreshes; unlike FilterListAdapter, selections are not copied over.
     */
    public void setFilterModelList(List<FilterModel> filterModelList) {
        this.filterModelList = filterModelList;
    }
}
