/*
 * Shows a category tree as a flat RecyclerView list in which only rows under expanded categories
 * appear, using the root CategoryItemModel to map row positions to nodes and back. Expandable
 * nodes get view type 1 and an ExpandableCategoryHolder, leaves get type 0 and a CategoryHolder.
 * Clicks either toggle expansion or record a selection and report it to the
 * CategorySelectionListener. expandedModels, lastExpandedItem and lastSelectedSimpleItem are kept
 * in step with the models' expanded flags, and each expand or collapse orders the flag change and
 * its notify calls so that the row counts RecyclerView sees match the model.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.board.navigation.CategorySelectionListener;
import pl.cysator.answer.views.ExpandableCategoryView;

public class CategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Left indent in pixels for each nesting level beyond the first, applied by setupNestedMargin.
     */
    private static final int CATEGORY_NESTING_MARGIN = 30;
    /**
     * Milliseconds an expand waits when it first had to collapse an expanded category at the same
     * nesting level.
     */
    private static final int EXPAND_ANIMATION_DELAY = 400;

    private CategoryItemModel categoryModel;
    private CategorySelectionListener listener;
    private Context context;
    /**
     * Compared by reference in setCategory to give the selected leaf row its colour.
     */
    private CategoryItemModel lastSelectedSimpleItem = null;
    /**
     * Expandable node whose direct children are drawn in black; null when nothing is highlighted.
     */
    private CategoryItemModel lastExpandedItem = null;
    /**
     * Nodes this adapter treats as expanded; searched for same-level siblings to collapse and
     * pruned when a category above them collapses.
     */
    private List<CategoryItemModel> expandedModels;

    public CategoryItemAdapter(CategoryItemModel categoryModel, Context context) {
        this.categoryModel = categoryModel;
        this.context = context;
        expandedModels = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Type values come from getItemViewType; an unknown type falls back to the leaf layout.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_category, parent, false);
                holder = new CategoryHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expandable_category, parent, false);
                holder = new ExpandableCategoryHolder(v);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_category, parent, false);
                holder = new CategoryHolder(v);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItemModel model = categoryModel.getItemAtPosition(position);

        setCategory(holder, model);
        setListener(holder, model, position);
    }

    private void setListener(RecyclerView.ViewHolder holder, CategoryItemModel model, int position) {
        // The cast matches the holder built in onCreateViewHolder, because the view type is also
        // derived from isExpandable of the model at this position.
        if (model.isExpandable()) {
            ExpandableCategoryHolder expandableHolder = (ExpandableCategoryHolder) holder;
            expandableHolder.expandableCategoryView.setOnClickListener(v -> {
                // Clicking a collapsed category expands it and highlights its children; clicking
                // an expanded one collapses it and moves the highlight to an expanded parent.
                if (!model.isExpanded()) {
                    manageExpandingList(model);
                    lastExpandedItem = model;

                } else {
                    updateLastExpandedElement(model);
                    manageCollapsingList(model, position);
                }

                if (listener != null) {
                    listener.onAnyCategoryClicked();
                }
            });
        } else {
            CategoryHolder simpleHolder = (CategoryHolder) holder;
            simpleHolder.titleLabel.setOnClickListener(v -> {
                // A leaf click also collapses any expanded category at the leaf's own nesting
                // level, then rebinds every row so the new selection colour shows.
                lastSelectedSimpleItem = model;

                if (listener != null) {
                    listener.onCategorySelected(model);
                    listener.onAnyCategoryClicked();
                }

                collapseAppriopriateExpandedModels(model);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * The new highlight is the first entry of expandedModels whose direct children include model
     * and whose nesting level is at least 1, or null if no entry qualifies.
     */
    private void updateLastExpandedElement(CategoryItemModel model) {
        boolean changed = false;
        for (CategoryItemModel item : expandedModels) {
            if (item.getChildList().contains(model) && item.getNestingLevel() >= 1) {
                lastExpandedItem = item;
                changed = true;
                break;
            }
        }
        if (!changed) {
            lastExpandedItem = null;
        }
    }

    private void manageExpandingList(CategoryItemModel model) {
        // Wait for the collapse animation of a sibling category before expanding
        boolean needsDelay = collapseAppriopriateExpandedModels(model);
        // The task checks isExpanded again because a second click during the delay posts a second
        // task, which must not expand the model twice.
        new Handler().postDelayed(() -> {
            if (model.isExpanded()) {
                return;
            }
            model.setExpanded(!model.isExpanded());
            expandedModels.add(model);
            // First child row of model. For a model at row 2 with 3 visible children, rows 0 to 2
            // are refreshed, rows 3 to 5 inserted and rows from 6 to the end refreshed; children
            // are counted after setExpanded(true), since a collapsed node reports 0.
            final int position = categoryModel.getItemPosition(model) + 1;
            notifyItemRangeChanged(0, position);
            notifyItemRangeInserted(position, model.getItemCount());
            notifyItemRangeChanged(position + model.getItemCount(), getItemCount() - (position + model.getItemCount()));
        }, needsDelay ? EXPAND_ANIMATION_DELAY : 0);
    }

    private void manageCollapsingList(CategoryItemModel model, int position) {
        // Rows are removed before the flag flips because getItemCount returns 0 once the model is
        // collapsed; the count includes the rows of expanded descendants.
        notifyItemRangeRemoved(position + 1, model.getItemCount());
        model.setExpanded(!model.isExpanded());
        notifyItemChanged(position);
        expandedModels.remove(model);
        removeCollapsedElementChildrenFromExpanded(model);
        notifyItemRangeChanged(position + 1, getItemCount() - (position + 1));
        notifyItemRangeChanged(0, position);
    }

    /**
     * Collapses and drops every entry of expandedModels that is nested deeper than model, not only
     * model's own descendants. Removal waits until after the loop so the list is not changed while
     * it is being iterated.
     */
    private void removeCollapsedElementChildrenFromExpanded(CategoryItemModel model) {
        List<CategoryItemModel> elementsToRemove = new ArrayList<>();
        for (CategoryItemModel item : expandedModels) {
            if (item.getNestingLevel() > model.getNestingLevel()) {
                item.setExpanded(false);
                elementsToRemove.add(item);
            }
        }
        expandedModels.removeAll(elementsToRemove);
    }

    /**
     * Collapses the first expanded category at the same nesting level as model and returns true,
     * otherwise returns false. Returning straight after the collapse stops the loop before it goes
     * on over expandedModels, which manageCollapsingList has just changed.
     */
    private boolean collapseAppriopriateExpandedModels(CategoryItemModel model) {
        for (CategoryItemModel oldExpanded : expandedModels) {
            if (oldExpanded.getNestingLevel() == model.getNestingLevel()) {
                manageCollapsingList(oldExpanded, categoryModel.getItemPosition(oldExpanded));
                lastExpandedItem = null;
                return true;
            }
        }
        return false;
    }

    private void setCategory(RecyclerView.ViewHolder holder, CategoryItemModel model) {
        if (model.isExpandable()) {
            setupExpandableCategory(holder, model);
        } else {
            CategoryHolder simpleHolder = (CategoryHolder) holder;
            simpleHolder.titleLabel.setText(model.getCategoryTitle());

            // The selection colour wins over the highlight for children of lastExpandedItem; all
            // other leaf rows are grey.
            if (lastSelectedSimpleItem != null && lastSelectedSimpleItem == model) {
                simpleHolder.titleLabel.setTextColor(context.getResources().getColor(R.color.secondary));
            } else if ((lastExpandedItem != null && lastExpandedItem.getChildList().contains(model))) {
                simpleHolder.titleLabel.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                simpleHolder.titleLabel.setTextColor(context.getResources().getColor(R.color.warm_grey_two));
            }

            setupNestedMargin(simpleHolder.titleLabel, model);
        }
    }

    private void setupNestedMargin(View v, CategoryItemModel model) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Level 1 gets no indent and level 3 gets 60 pixels; the cast requires the label's parent
        // to be a RelativeLayout.
        params.setMargins((model.getNestingLevel() - 1) * CATEGORY_NESTING_MARGIN, 0, 0, 0);
        v.setLayoutParams(params);
    }

    private void setupExpandableCategory(RecyclerView.ViewHolder holder, CategoryItemModel model) {
        ExpandableCategoryHolder expandableHolder = (ExpandableCategoryHolder) holder;
        expandableHolder.expandableCategoryView.getTitleLabel().setText(model.getCategoryTitle());
        expandableHolder.expandableCategoryView.setTriangleIcon(model.isExpanded() ? R.drawable.arrow_down : R.drawable.arrow_left);

        // The second test matches the row of lastExpandedItem itself. When that field is null its
        // position is -1, which never equals a visible row.
        if ((lastExpandedItem != null && lastExpandedItem.getChildList().contains(model)) ||
                categoryModel.getItemPosition(model) == categoryModel.getItemPosition(lastExpandedItem)) {
            expandableHolder.expandableCategoryView.getTitleLabel().setTextColor(context.getResources().getColor(R.color.black));
        } else {
            expandableHolder.expandableCategoryView.getTitleLabel().setTextColor(context.getResources().getColor(R.color.warm_grey_two));
        }


        setupNestedMargin(expandableHolder.expandableCategoryView.getTitleLabel(), model);
    }

    @Override
    public int getItemViewType(int position) {
        return categoryModel.getItemAtPosition(position).isExpandable() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Counts the visible descendants of the root, so the root is never a row and the list
        // stays empty while the root is collapsed.
        return categoryModel.getItemCount();
    }

    /**
     * Replacing the tree drops all selection and expansion state held here; the new models keep
     * their own expanded flags.
     */
    public void setCategoryModel(CategoryItemModel categoryModel) {
        this.categoryModel = categoryModel;
        lastExpandedItem = null;
        lastSelectedSimpleItem = null;
        expandedModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Expands the path to the category with this id, selects that item and rebuilds expandedModels
     * from the tree's flags before redrawing every row.
     */
    public void expandCategoryManually(int categoryIdToExpand) {
        CategoryItemModel expandedParentModel = categoryModel.expandCategoryContainingItemWithId(categoryIdToExpand);
        CategoryItemModel lastSelectedItem = categoryModel.getItemWithId(categoryIdToExpand);

        lastExpandedItem = expandedParentModel;
        lastSelectedSimpleItem = lastSelectedItem;

        expandedModels.clear();
        expandedModels.addAll(categoryModel.getAllExpandedItems());
        notifyDataSetChanged();
    }

    public void setListener(CategorySelectionListener listener) {
        this.listener = listener;
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_tv)
        TextView titleLabel;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ExpandableCategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expandable_category_view)
        ExpandableCategoryView expandableCategoryView;

        public ExpandableCategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
