/*
 * Represents one node of a category tree, in which a null child list marks a leaf and an expanded
 * flag decides whether the children count as visible rows. getItemCount, getItemAtPosition and
 * getItemPosition share one indexing: a node's visible descendants in depth-first order, each
 * child before its own visible children, with the node itself left out. The other methods search
 * or change the tree recursively and match nodes by id or by equals, which compares title and id.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryItemModel {

    private String categoryTitle;
    private List<CategoryItemModel> childList;
    private int nestingLevel;
    private boolean isExpanded;
    private Integer categoryId;
    /**
     * Each constructor sets this to categoryId unless a separate value is passed.
     */
    private Integer targetCategoryId;

    /**
     * Leaves nestingLevel at 0.
     */
    public CategoryItemModel(Integer categoryId, String categoryTitle, List<CategoryItemModel> childList) {
        this.categoryTitle = categoryTitle;
        this.childList = childList;
        this.categoryId = categoryId;
        this.targetCategoryId = categoryId;
    }

    public CategoryItemModel(Integer categoryId, String categoryTitle, List<CategoryItemModel> childList, int nestingLevel) {
        this.categoryTitle = categoryTitle;
        this.childList = childList;
        this.nestingLevel = nestingLevel;
        this.categoryId = categoryId;
        this.targetCategoryId = categoryId;
    }

    public CategoryItemModel(Integer categoryId, String categoryTitle, List<CategoryItemModel> childList, int nestingLevel, Integer targetCategoryId) {
        this(categoryId, categoryTitle, childList, nestingLevel);
        this.targetCategoryId = targetCategoryId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getTargetCategoryId() {
        return targetCategoryId;
    }

    public void setTargetCategoryId(Integer targetCategoryId) {
        this.targetCategoryId = targetCategoryId;
    }

    public int getNestingLevel() {
        return nestingLevel;
    }

    public void setNestingLevel(int nestingLevel) {
        this.nestingLevel = nestingLevel;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public boolean isExpandable() {
        return childList != null;
    }

    public List<CategoryItemModel> getChildList() {
        return childList;
    }

    public void setChildList(List<CategoryItemModel> childList) {
        this.childList = childList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Clears the flag on this node and, through recursion, on every descendant.
     */
    public void collapseItemAndChildren() {
        setExpanded(false);

        if (this.isExpandable()) {
            for (CategoryItemModel item : childList) {
                item.collapseItemAndChildren();
            }
        }
    }

    /**
     * Returns the deepest expandable node that has the id or directly contains a leaf with it, and
     * sets expanded on that node and on each ancestor along the path; leaves and misses return
     * null. The recursive call runs first, so an expandable child with the id returns itself.
     */
    public CategoryItemModel expandCategoryContainingItemWithId(int id) {
        if (!isExpandable()) {
            return null;
        }

        if (isExpandable()) {
            if (this.getCategoryId() == id) {
                setExpanded(true);
                return this;
            } else {
                for (CategoryItemModel item : childList) {
                    CategoryItemModel expandedParent = item.expandCategoryContainingItemWithId(id);
                    if (expandedParent != null) {
                        setExpanded(true);
                        return expandedParent;
                    } else {
                        // Reached when the recursion found nothing; a leaf child with the id makes
                        // this node the parent to expand.
                        if (item.getCategoryId() == id) {
                            setExpanded(true);
                            return this;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Searches depth-first by category id, checking this node first, and returns null when no node
     * matches.
     */
    public CategoryItemModel getItemWithId(int id) {
        if (this.getCategoryId() == id) {
            return this;
        } else {
            if (this.isExpandable()) {
                for (CategoryItemModel item : childList) {
                    CategoryItemModel searchedItem = item.getItemWithId(id);
                    if (searchedItem != null) {
                        return searchedItem;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the node whose child list contains child by equals, searching depth-first, or null
     * if none does.
     */
    public CategoryItemModel findItemParent(CategoryItemModel child) {
        if (isExpandable()) {
            if (childList.contains(child)) {
                return this;
            } else {
                for (CategoryItemModel item : childList) {
                    CategoryItemModel parent = item.findItemParent(child);
                    if (parent != null) {
                        return parent;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Collects this node and its expanded descendants in pre-order, descending only through
     * expanded nodes, so a collapsed node hides expanded nodes below it.
     */
    public List<CategoryItemModel> getAllExpandedItems() {
        List<CategoryItemModel> expandedItems = new ArrayList<>();
        if (this.isExpandable() && this.isExpanded()) {
            expandedItems.add(this);
            for (CategoryItemModel item : childList) {
                expandedItems.addAll(item.getAllExpandedItems());
            }
        }

        return expandedItems;
    }

    /**
     * Example: an expanded node holding a leaf, an expanded child with two leaves and a collapsed
     * child counts 1 + (2 + 1) + 1 = 5 rows.
     */
    public int getItemCount() {
        if (this.isExpandable() && this.isExpanded()) {
            int itemCount = 0;
            for (int i = 0; i < childList.size(); i++) {
                if (childList.get(i).isExpandable() && childList.get(i).isExpanded()) {
                    itemCount = itemCount + childList.get(i).getItemCount() + 1;
                } else {
                    itemCount++;
                }
            }

            return itemCount;
        } else {
            return 0;
        }
    }

    /**
     * i is the row of the current child, and rows i + 1 to i + its count belong to its subtree,
     * resolved by recursion with that offset removed. With a leaf A and then an expanded B holding
     * two leaves, row 2 passes A (i becomes 1), then 2 + 1 >= 2 sends B row 0, its first leaf.
     * Past the last row the result is null, and a leaf returns itself for any position.
     */
    public CategoryItemModel getItemAtPosition(int position) {
        if (childList != null) {
            int i = 0;

            for (Iterator<CategoryItemModel> iterator = childList.iterator(); iterator.hasNext(); ) {
                CategoryItemModel item = iterator.next();
                if (position == i) return item;

                if (item.getItemCount() + i >= position) {
                    return item.getItemAtPosition(position - i - 1);
                }

                i = i + item.getItemCount() + 1;
            }

            return null;
        } else {
            return this;
        }
    }

    /**
     * Equal title and id make two models equal, which is what contains and getItemPosition rely
     * on.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CategoryItemModel)) return false;
        return this.categoryTitle.equals(((CategoryItemModel) obj).categoryTitle) &&
                this.categoryId.equals(((CategoryItemModel) obj).categoryId);
    }

    /**
     * Finds searchedItem by equals in this node's visible rows and returns its row. A match inside
     * an expanded child is offset by that child's row plus 1. Returns -1 when this node is a leaf,
     * is collapsed or hides the item.
     */
    public int getItemPosition(CategoryItemModel searchedItem) {
        if (childList == null || !this.isExpanded()) return -1;

        int counter = 0;

        for (Iterator<CategoryItemModel> iterator = childList.iterator(); iterator.hasNext(); ) {
            CategoryItemModel item = iterator.next();
            if (item.equals(searchedItem)) return counter;

            if (item.isExpandable() && item.isExpanded()) {
                int nestedItem = item.getItemPosition(searchedItem);
                if (nestedItem == -1) {
                    counter = counter + item.getItemCount() + 1;
                } else {
                    return counter + nestedItem + 1;
                }
            } else {
                ++counter;
            }
        }

        return -1;
    }

}
