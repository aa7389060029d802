/*
 * Shows ShopCountryModel entries as SettingsCheckboxView rows and keeps exactly one entry checked
 * after a tap. A tap sets the tapped model's checked flag, clears it on every other model and
 * redraws the list, so the selection lives in the models rather than in the adapter. The list
 * passed to the constructor is kept and changed in place.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ShopCountryModel;

public class ChooseShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChooseShopAdapter";

    private List<ShopCountryModel> modelList;

    public ChooseShopAdapter(List<ShopCountryModel> modelList) {
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is one row type, so viewType is ignored; each row is built in code with
        // medium-margin padding on all sides and full width.
        SettingsCheckboxView checkboxView = new SettingsCheckboxView(parent.getContext());
        int padding = (int) parent.getContext().getResources().getDimension(R.dimen.margin_medium);
        checkboxView.setPadding(padding, padding, padding, padding);
        checkboxView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new SimpleViewHolder(checkboxView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates holders around a
        // SettingsCheckboxView.
        SettingsCheckboxView view = (SettingsCheckboxView) holder.itemView;
        view.withModel(modelList.get(position));

        // The listener captures the position of this bind; with three models, tapping the row
        // bound at 1 sets the flags to false, true, false.
        holder.itemView.setOnClickListener(
                clickedView -> {
                    for (int i = 0; i < modelList.size(); i++) {
                        modelList.get(i).setChecked(i == position);
                        notifyDataSetChanged();
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
