/*
 * Realm-persisted form of a category node that mirrors CategoryModel field for field and adds an
 * expanded flag. RealmCategoriesStore builds these from CategoryModel trees and reads them back,
 * and children are linked rows of the same type, so a whole tree is stored.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmCategoryItemModel extends RealmObject{
    public static final String TAG = "RealmCategoryItemModel";

    /**
     * Primary key, so copyToRealmOrUpdate replaces an existing row with the same id instead of
     * adding a second one.
     */
    @PrimaryKey
    private int categoryId;
    private String categoryTitle;
    /**
     * The store's conversion code sets this to null rather than to an empty list when a node has
     * no children.
     */
    private RealmList <RealmCategoryItemModel> childList;
    private int nestingLevel;
    /**
     * The store never copies this to or from CategoryModel, so it lives only in the database and
     * starts false.
     */
    private boolean isExpanded;

    /**
     * Realm needs a public no-argument constructor to create instances when reading.
     */
    public RealmCategoryItemModel() {
    }

    public String getCategoryTitle() {
        return this.categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public RealmList<RealmCategoryItemModel> getChildList() {
        return this.childList;
    }

    public void setChildList(RealmList<RealmCategoryItemModel> childList) {
        this.childList = childList;
    }

    public boolean isExpanded() {
        return this.isExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }

    public int getNestingLevel() {
        return this.nestingLevel;
    }

    public void setNestingLevel(int nestingLevel) {
        this.nestingLevel = nestingLevel;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
