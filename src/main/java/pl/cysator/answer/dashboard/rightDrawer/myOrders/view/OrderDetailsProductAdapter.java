/*
 * Adapts a list of product models for a RecyclerView. Each row is a ProductOverView built in code,
 * with a separator under every row but the last.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holds the list it was given as is, so the caller should not change that list afterwards without
 * telling the adapter.
 */
public class OrderDetailsProductAdapter
    extends RecyclerView.Adapter<OrderDetailsProductAdapter.OrderDetailsViewHolder> {

  public static final String TAG = OrderDetailsProductAdapter.class.getSimpleName();

  /**
   * Adds nothing to the base holder. The row view itself holds the state and is reached through
   * itemView.
   */
  public class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
    public OrderDetailsViewHolder(View itemView) {
      super(itemView);
    }
  }

  private List<ProductOverviewModel> productOverviewModels;


  public OrderDetailsProductAdapter(List<ProductOverviewModel> productOverviewModels) {
    this.productOverviewModels = productOverviewModels;
  }

  @Override
  public OrderDetailsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    // Every row gets a new ProductOverView built from the parent's context, whatever the view
    // type.
    return new OrderDetailsViewHolder(new ProductOverView(parent.getContext()));
  }

  @Override
  public void onBindViewHolder(OrderDetailsViewHolder holder, int position) {
    ProductOverView productOverView = (ProductOverView) holder.itemView;
    productOverView.withProductModel(productOverviewModels.get(position));
    // Hides the separator only on the last row. With three items, rows 0 and 1 show it and row 2
    // does not.
    productOverView.setSeparatorVisibility(position != getItemCount() - 1);
  }

  @Override
  public int getItemCount() {
    return productOverviewModels.size();
  }
}
