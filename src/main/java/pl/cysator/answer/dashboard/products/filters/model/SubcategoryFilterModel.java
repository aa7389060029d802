/*
 * FilterModel that also holds child nodes of the same type, so one entry can stand for a branch of
 * a category tree. The children list is stored as passed and may be null.
 */
package pl.cysator.answer.dashboard.products.filters.model;

import java.util.List;

public class SubcategoryFilterModel extends FilterModel {

    private List<SubcategoryFilterModel> children;

    public SubcategoryFilterModel(int id, String name, int productQuantity,
                                  boolean isSelected, List<SubcategoryFilterModel> children) {
        super(id, name, productQuantity, isSelected);
        this.children = children;
    }

    public List<SubcategoryFilterModel> getChildren() {
        return children;
    }
}
