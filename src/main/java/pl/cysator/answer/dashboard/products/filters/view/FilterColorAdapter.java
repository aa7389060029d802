/*
 * Shows color filter options in a RecyclerView, each row with a name, a color image loaded by
 * Picasso, and frames that turn black when the option is selected. A row click flips the model's
 * selected flag, rebinds only that row and passes the model to the listener set through
 * setFilterListener. Selections are written into the FilterModel objects of the caller's list,
 * which getFilterModelList returns. The Context is taken in onCreateViewHolder, so rows can be
 * styled only after a holder exists.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.filters.model.FiltersChoice;

public class FilterColorAdapter extends RecyclerView.Adapter<FilterColorAdapter.ColorViewHolder> {

    /**
     * Filter id whose outer frame is light grey rather than transparent when the option is
     * unselected; see setupBoundsColor.
     */
    public static final int WHITE_COLOR_ID = 408;
    private List<FilterModel> filterModelList;

    private FiltersListener filtersListener;

    private Context context;

    public FilterColorAdapter(List<FilterModel> filterModelList) {
        this.filterModelList = filterModelList;
    }

    @Override
    public FilterColorAdapter.ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_view, parent, false);
        // Stored for setupItem and setupBoundsColor, which resolve colors and start Picasso with
        // it.
        context = parent.getContext();
        return new FilterColorAdapter.ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterColorAdapter.ColorViewHolder holder, final int position) {

        setupItem(holder, filterModelList.get(position));
        // Each bind replaces the row's click listener with one tied to the position passed here.
        holder.itemView.setOnClickListener(view -> onFilterClicked(position));
    }

    private void onFilterClicked(int position) {
        FilterModel filterModel = filterModelList.get(position);
        filterModel.setSelected(!filterModel.isSelected());
        // Rebinds only this row, so its text color and frames follow the new flag.
        notifyItemChanged(position);

        if (filtersListener != null) {
            filtersListener.onSingleSelectionChanged(filterModel);
        }
    }

    // setting ui elements
    private void setupItem(FilterColorAdapter.ColorViewHolder holder, FilterModel filterModel) {
        holder.textColorName.setText(filterModel.getName());
        // If the load fails, for example because of a bad URL, the image view shows the
        // color-unavailable drawable.
        Picasso.with(context).load(filterModel.getImageUrl()).error(R.drawable.img_product_details_color_unavailable).into(holder.viewColor);
        setupBoundsColor(holder, filterModel);
        holder.textColorName.setTextColor(ContextCompat.getColor(context, filterModel.isSelected() ? R.color.black : R.color.warm_grey_two));
    }

    /**
     * Selected rows get black on both frames. When unselected, the outer frame is light grey for
     * WHITE_COLOR_ID and transparent otherwise; for example, id 408 unselected shows a grey
     * outline and any other id shows none.
     */
    private void setupBoundsColor(ColorViewHolder holder, FilterModel filterModel) {
        int colorId = android.R.color.transparent;
        if (filterModel.getId() == WHITE_COLOR_ID) {
            colorId = R.color.light_grey_color_bounds;
        }
        holder.frameForWhiteBounds.setBackgroundColor(ContextCompat.getColor(context, filterModel.isSelected() ? R.color.black : colorId));
        holder.colorSelection.setBackgroundColor(ContextCompat.getColor(context, filterModel.isSelected() ? R.color.black : android.R.color.transparent));
    }

    public List<FilterModel> getFilterModelList() {
        return filterModelList;
    }

    public int getTypeOfFilters() {
        // This value is constant for this adapter: the ordinal of the color entry of
        // FiltersChoice.
        return FiltersChoice.color.ordinal();
    }

    @Override
    public int getItemCount() {
        return filterModelList.size();
    }

    public void setFilterListener(FiltersListener filtersListener) {
        this.filtersListener = filtersListener;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_color_name)
        TextView textColorName;

        @BindView(R.id.view_color)
        ImageView viewColor;

        @BindView(R.id.frame_color_background)
        View colorSelection;

        @BindView(R.id.frame_for_white_bounds)
        View frameForWhiteBounds;

        private View item;

        public ColorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
