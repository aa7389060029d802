/*
 * Callback contract for reacting either to one chosen category item or to a click that means any
 * category.
 */
package pl.cysator.answer.dashboard.board.navigation;

import pl.cysator.answer.dashboard.board.leftDrawer.view.CategoryItemModel;

public interface CategorySelectionListener {

    void onCategorySelected(CategoryItemModel categoryItem);

    void onAnyCategoryClicked();

}
