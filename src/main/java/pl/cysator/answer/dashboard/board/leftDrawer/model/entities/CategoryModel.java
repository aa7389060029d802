/*
 * Holds one category node (id, title, nesting depth and child nodes), and nodes nest into a tree
 * through childList. It has only getters, and RealmCategoriesStore converts it to and from
 * RealmCategoryItemModel.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.entities;

import java.util.List;

public class CategoryModel {

    private String categoryTitle;
    private List<CategoryModel> childList;
    private int nestingLevel;
    private int categoryId;

    /**
     * categoryId is unboxed on assignment, so passing a null Integer throws NullPointerException
     * here.
     */
    public CategoryModel(Integer categoryId,String categoryTitle, List<CategoryModel> childList, int nestingLevel) {

        this.categoryTitle = categoryTitle;
        this.childList = childList;
        this.nestingLevel = nestingLevel;
        this.categoryId = categoryId;
    }

    /**
     * nestingLevel keeps its int default of 0, so a node built this way reads as top level.
     */
    public CategoryModel(Integer categoryId, String categoryTitle, List<CategoryModel> subcategory){
        this.categoryTitle = categoryTitle;
        this.childList = subcategory;
        this.categoryId = categoryId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getNestingLevel() {
        return nestingLevel;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public List<CategoryModel> getChildList() {
        return childList;
    }


    /**
     * Equality needs both title and id to match, while children and depth are ignored; a node with
     * id 5 and title "Shoes" equals any other such node at any depth.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CategoryModel )){
            return false;
        }
        boolean titlesEqual=false;
        boolean idsEqual=false;
        CategoryModel pseudoCategory = (CategoryModel) obj;
        if (categoryTitle.equals(pseudoCategory.categoryTitle)){
            titlesEqual = true;
        }
        if (categoryId == pseudoCategory.categoryId){
            idsEqual = true;
        }
            return titlesEqual && idsEqual;

    }
}
