/*
 * Feeds a RecyclerView with basket products, optionally preceded by one alert row whose text comes
 * from an HTML string. When the alert is shown, adapter position 0 is the alert and every product
 * sits one position later, so getItemCount, getItemViewType, getItemId and onBindViewHolder all
 * shift by one based on the same flag. Each bound product view gets click listeners that pass its
 * model to whichever Action callback the owner has set, and an unset callback makes the click do
 * nothing. Replacing the list or the alert calls notifyDataSetChanged, so every row rebinds.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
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
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.dashboard.storage.view.ProductVariantsSelectionView;

public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction, so either every product row hides its edit options or none does.
     */
    private final boolean shouldHideOptions;
    /**
     * Changed only by setShouldDisplayBasketAlert; drives the one-position offset used by the
     * counting, typing, id and binding methods.
     */
    private boolean shouldDisplayBasketAlert = false;

    /**
     * Held by reference, not copied, so the save listener's setCount edits entries of the caller's
     * list.
     */
    private List<StorageProductListModel> basketProductModels;
    private Action<StorageProductListModel> cancelProductAction;
    private Action<StorageProductListModel> editProductAction;
    private Action<StorageProductListModel> saveProductAction;
    private Action<StorageProductListModel> deleteProductAction;
    private Action<StorageProductListModel> openDetailsAction;
    private Action<StorageProductListModel> favoriteProductAction;
    private String basketAlert = null;

    /**
     * These values only tell the two row kinds apart; onCreateViewHolder treats any value other
     * than the item type as the alert type.
     */
    private int BASKET_ITEM_VIEW_TYPE = 1;
    private int BASKET_ALERT_VIEW_TYPE = 2;

    public BasketAdapter(List<StorageProductListModel> basketProductModels, boolean shouldHideOptions) {
        this.basketProductModels = basketProductModels;
        this.shouldHideOptions = shouldHideOptions;
        // With stable ids RecyclerView matches rows by getItemId, which returns -1 for the alert
        // row and the model id for each product, so those ids need to differ from one another.
        setHasStableIds(true);
    }

    public void setCancelProductAction(Action<StorageProductListModel> cancelProductAction) {
        this.cancelProductAction = cancelProductAction;
    }

    public void setEditProductAction(Action<StorageProductListModel> editProductAction) {
        this.editProductAction = editProductAction;
    }

    public void setSaveProductAction(Action<StorageProductListModel> saveProductAction) {
        this.saveProductAction = saveProductAction;
    }

    public void setDeleteProductAction(Action<StorageProductListModel> deleteProductListModelAction) {
        this.deleteProductAction = deleteProductListModelAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == BASKET_ITEM_VIEW_TYPE) {
            final View closetProductView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basket_view, parent, false);
            holder = new ViewHolder(closetProductView);
        } else {
            final View basketAlertView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basket_alert, parent, false);
            holder = new BasketAlertViewHolder(basketAlertView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            // Example: with the alert shown, adapter position 3 binds product index 2; without it,
            // position 3 binds index 3.
            int correctPosition;

            if (shouldDisplayBasketAlert) {
                correctPosition = position - 1;
            } else {
                correctPosition = position;
            }

            ViewHolder holder = (ViewHolder) viewHolder;
            setupBasketProduct(holder, correctPosition);
            setupListeners(holder, correctPosition);
        } else {
            // Only position 0 gets this holder type, and its text always comes from basketAlert.
            BasketAlertViewHolder holder = (BasketAlertViewHolder) viewHolder;
            setupBasketAlert(holder, position);
        }
    }

    private void setupBasketAlert(BasketAlertViewHolder holder, int position) {
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N), so
        // older devices use the one-argument form; toString() drops formatting spans and trim()
        // removes whitespace left at the ends by the conversion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.basketAlertTv.setText(Html.fromHtml(basketAlert,
                    Html.FROM_HTML_MODE_COMPACT).toString().trim());
        } else {
            holder.basketAlertTv.setText(Html.fromHtml(basketAlert).toString().trim());
        }
    }

    @Override
    public long getItemId(int position) {
        // Example: with the alert shown, position 0 returns -1 and position 1 returns the id of
        // the first model.
        if (!shouldDisplayBasketAlert) {
            return basketProductModels.get(position).getId();
        } else {
            if (position == 0) {
                return -1;
            } else {
                return basketProductModels.get(position - 1).getId();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: three products with the alert shown give four rows; without it, three.
        return (shouldDisplayBasketAlert) ?
                basketProductModels.size() + 1 : basketProductModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The alert row exists only at position 0 and only while the flag is set; all other
        // positions are products.
        if (position == 0 && shouldDisplayBasketAlert) {
            return BASKET_ALERT_VIEW_TYPE;
        } else {
            return BASKET_ITEM_VIEW_TYPE;
        }
    }

    public void setFavoriteProductAction(Action<StorageProductListModel> favoriteProductAction) {
        this.favoriteProductAction = favoriteProductAction;
    }

    /**
     * Holders are recycled, so the view is repopulated from the model on every bind; the cast
     * requires the root of item_basket_view to be a BasketProductView.
     */
    private void setupBasketProduct(ViewHolder holder, int position) {
        final StorageProductListModel productModel = basketProductModels.get(position);
        final BasketProductView view = (BasketProductView) holder.itemView;
        view.populateWithModel(productModel);
        // Options are only ever hidden here, never shown again, which is consistent because
        // shouldHideOptions cannot change after construction.
        if (shouldHideOptions) {
            view.hideEditOptions();
        }
    }

    /**
     * Listeners are replaced on every bind so a recycled view acts on the model it currently
     * shows, which each lambda captures.
     */
    private void setupListeners(ViewHolder holder, int position) {
        final StorageProductListModel productModel = basketProductModels.get(position);
        final BasketProductView view = (BasketProductView) holder.itemView;
        view.setOnEditClickListener(__ -> onEditClick(productModel));
        view.setOnSaveClickListener(v -> {
            // The save callback requires the clicked view to be a ProductVariantsSelectionView, or
            // the cast throws ClassCastException.
            ProductVariantsSelectionView selectionView = (ProductVariantsSelectionView) v;
            String selectedCount = selectionView.getSelectedCount();

            // The count is overwritten only when the picker returns digits that fit an int. Otherwise the model
            // keeps its old count, and save still fires with it. The model is changed in place, so
            // the list entry changes too.
            if (selectedCount != null && TextUtils.isDigitsOnly(selectedCount)) {
                try {
                    productModel.setCount(Integer.valueOf(selectedCount));
                } catch (NumberFormatException ignored) {
                    // Keeps the old count.
                }
            }

            onSaveClick(productModel);
        });
        view.setOnCancelClickListener(__ -> onCancelClick(productModel));
        view.setOnRemoveItemClickListener(__ -> onRemoveProductClick(productModel));
        view.setAddToFavoriteClickListener(__ -> onFavoriteClick(productModel));
        view.setOnProductClickListener(v -> {
            if (openDetailsAction != null) {
                openDetailsAction.onAction(productModel);
            }
        });
    }

    /**
     * Like the other click handlers, it reads the callback field at click time, so a setter called
     * after binding still takes effect for rows already on screen.
     */
    private void onFavoriteClick(StorageProductListModel productModel) {
        if (favoriteProductAction != null) {
            favoriteProductAction.onAction(productModel);
        }
    }

    private void onEditClick(StorageProductListModel productModel) {
        if (editProductAction != null) {
            editProductAction.onAction(productModel);
        }
    }

    private void onSaveClick(StorageProductListModel productModel) {
        if (saveProductAction != null) {
            saveProductAction.onAction(productModel);
        }
    }

    private void onCancelClick(StorageProductListModel productModelAction) {
        if (cancelProductAction != null) {
            cancelProductAction.onAction(productModelAction);
        }
    }

    private void onRemoveProductClick(StorageProductListModel productModel) {
        if (deleteProductAction != null) {
            deleteProductAction.onAction(productModel);
        }
    }

    /**
     * The list must not be null, since getItemCount calls size() on it right after
     * notifyDataSetChanged.
     */
    public void setBasketProductObjects(List<StorageProductListModel> models) {
        basketProductModels = models;
        notifyDataSetChanged();
    }

    /**
     * The argument must not be null; an empty string hides the alert row, and any other string
     * shows it and becomes the HTML rendered in setupBasketAlert.
     */
    public void setShouldDisplayBasketAlert(String basketType) {
        shouldDisplayBasketAlert = !basketType.isEmpty();
        basketAlert = basketType;
        notifyDataSetChanged();
    }

    public void setOpenDetailsAction(Action<StorageProductListModel> openDetailsAction) {
        this.openDetailsAction = openDetailsAction;
    }

    /**
     * Product rows keep no fields of their own; their content is set through the BasketProductView
     * that is the itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * basketAlertTv is filled by ButterKnife.bind in the constructor and read in setupBasketAlert.
     */
    public class BasketAlertViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.basket_alert)
        TextView basketAlertTv;

        public BasketAlertViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
