/*
 * Shows a list of storage product models in a RecyclerView, one ClosetProductView row per model.
 * The host supplies six callbacks through setters, and binding a row hooks each row button to the
 * matching callback, capturing that row's model. The list can be swapped later with
 * setClosetProductObjects, which redraws all rows. Stable ids come from each model's id.
 */
package pl.cysator.answer.dashboard.storage.closet.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.views.ClosetProductView;

public class ClosetAdapter extends RecyclerView.Adapter<ClosetAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy; binding, item ids and the item count all read it
     * by position.
     */
    private List<StorageProductListModel> closetProductModels;

    /**
     * Each action is read when a click happens, not when the row is bound. The setters must
     * therefore have run before the user taps a row, and setting one later still reaches rows
     * already on screen.
     */
    private Action<StorageProductListModel> cancelEditAction;
    private Action<StorageProductListModel> removeProductAction;
    private Action<StorageProductListModel> saveProductAction;
    private Action<StorageProductListModel> editProductAction;
    private Action<StorageProductListModel> addToBasketAction;
    private Action<StorageProductListModel> openDetailsAction;

    public ClosetAdapter(List<StorageProductListModel> closetProductModels) {
        this.closetProductModels = closetProductModels;
        // Stable ids let RecyclerView track rows by getItemId across notifyDataSetChanged, which
        // requires ids to be unique within the list.
        setHasStableIds(true);
    }

    public void setCancelEditAction(Action<StorageProductListModel> cancelEditAction) {
        this.cancelEditAction = cancelEditAction;
    }

    public void setSaveProductAction(Action<StorageProductListModel> saveProductAction) {
        this.saveProductAction = saveProductAction;
    }

    public void setRemoveProductAction(Action<StorageProductListModel> removeProductAction) {
        this.removeProductAction = removeProductAction;
    }

    public void setEditProductAction(Action<StorageProductListModel> editProductAction) {
        this.editProductAction = editProductAction;
    }

    public void setAddToBasketAction(Action<StorageProductListModel> addToBasketAction) {
        this.addToBasketAction = addToBasketAction;
    }

    public void setOpenDetailsAction(Action<StorageProductListModel> openDetailsAction) {
        this.openDetailsAction = openDetailsAction;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_closet_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every listener below captures this model, and rebinding the holder replaces all of them,
        // so a click always reports the row's current product.
        final StorageProductListModel closetProduct = closetProductModels.get(position);
        ClosetProductView productItemView = (ClosetProductView) holder.itemView;
        productItemView.setupWithProduct(closetProduct);
        // Unavailable products get a null listener, so for them no add-to-basket action is wired.
        productItemView.setOnAddToBasketClickListener(closetProduct.isAvailable() ? v -> addToBasketAction.onAction(closetProduct) : null);
        productItemView.setOnEditClickListener(v -> editProductAction.onAction(closetProduct));
        productItemView.setOnCancelClickListener(v -> cancelEditAction.onAction(closetProduct));
        productItemView.setOnRemoveItemClickListener(v -> removeProductAction.onAction(closetProduct));
        productItemView.setOnSaveClickListener(v -> saveProductAction.onAction(closetProduct));
        productItemView.setOnProductClickListener(v -> openDetailsAction.onAction(closetProduct));
    }

    @Override
    public long getItemId(int position) {
        // Example: a model with id 42 at position 0 gives item id 42 for that row.
        return closetProductModels.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return closetProductModels.size();
    }

    /**
     * Replaces the held reference and reports the whole set as changed, so every visible row is
     * rebound rather than animated item by item.
     */
    public void setClosetProductObjects(List<StorageProductListModel> closetProductModels) {
        this.closetProductModels = closetProductModels;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
