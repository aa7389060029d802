/*
 * Shows option strings as item_useful_info rows and reports the tapped row's string to an optional
 * listener. Each ViewHolder binds its title view when created. onBindViewHolder sets the text and
 * a click handler that checks the listener only at click time, so setListener may be called after
 * the adapter is attached.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {

    /**
     * Kept as given, not copied; its size is the item count.
     */
    List<String> infoList;

    private Action<String> listener;

    public SettingsAdapter(List<String> infoList) {
        this.infoList = infoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_useful_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.infoTitle.setText(infoList.get(position));
        // With no listener set, a tap does nothing; the string sent is the one at the position
        // captured in this bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(infoList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info_title) TextView infoTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills infoTitle from the inflated row, so the field is set before onBindViewHolder
            // uses it.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(Action<String> listener) {
        this.listener = listener;
    }
}
