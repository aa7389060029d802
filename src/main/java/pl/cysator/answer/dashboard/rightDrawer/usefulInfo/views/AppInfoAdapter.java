/*
 * Shows each AppInfoDataModel as a row with a title and a details text. The list is kept as passed
 * in, so the row count follows its size, and each bind reads the item at the given position. If
 * the list is empty, no rows appear.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.answer.R;

public class AppInfoAdapter extends RecyclerView.Adapter<AppInfoAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; changes to the list show only after the adapter is notified.
     */
    List<AppInfoDataModel> appInfoList;

    public AppInfoAdapter(List<AppInfoDataModel> appInfoList) {
        this.appInfoList = appInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so the item layout's params apply, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_useful_app_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.infoTitle.setText(appInfoList.get(position).getName());
        // Reads the same item twice; both texts come from the model at this position.
        holder.detailsInfo.setText(appInfoList.get(position).getDetails());
    }

    @Override
    public int getItemCount() {
        return appInfoList.size();
    }

    /**
     * Non-static inner class; ButterKnife.bind in the constructor fills both TextViews so
     * onBindViewHolder can use them at once.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info_title)
        TextView infoTitle;
        @BindView(R.id.details_info)
        TextView detailsInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
