/*
 * Shows a list of InfoModel entries in a RecyclerView, one row per entry, with the entry's name as
 * the row title. Tapping a row passes that entry's InfoActionModel to an optional
 * UsefulInfoChoiceListener. Rows inflate item_useful_info, and ButterKnife fills each ViewHolder's
 * title field when the holder is built. The adapter keeps the list it was given by reference, and
 * getItemCount reads its size on every call.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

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
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.model.InfoModel;

public class UsefulInfoAdapter extends RecyclerView.Adapter<UsefulInfoAdapter.ViewHolder> {

    List<InfoModel> infoList;
    private UsefulInfoChoiceListener listener;

    public UsefulInfoAdapter(List<InfoModel> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_useful_info, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.infoTitle.setText(infoList.get(position).getName());

        // The listener field is read only when a click happens, so setListener may be called after
        // rows are already bound.
        holder.itemView.setOnClickListener(view -> {
            // With no listener set, a tap does nothing.
            if (listener != null)
                listener.onActionSelected(infoList.get(position).getInfoActionModel());
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Passing null turns row taps back into no-ops.
     */
    public void setListener(UsefulInfoChoiceListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info_title)
        TextView infoTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
