/*
 * Turns the API category list into CategoryModel trees keyed by top-level id. Ids in the fixed
 * children set are gathered under one synthetic entry keyed CHILDREN_CATEGORY, and every other
 * top-level category becomes its own map entry. getChildList recurses into each subtree, stamping
 * every node with its depth and stopping at a per-branch limit.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.model.categories.Categories;
import pl.cysator.answer.common.api.model.categories.CategoryInStructure;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;

public class CategoriesConverter {

    /**
     * Top-level ids treated as children's branches. The same values appear as GIRL_CATEGORY,
     * BOY_CATEGORY, GIRL_CS_CATEGORY and BOY_CS_CATEGORY in MainCategoriesMatcher, so both places
     * must change together.
     */
    private static final int GIRL_CATEGORY_ID_PL_RO = 6582;
    private static final int BOY_CATEGORY_ID_PL_RO = 6764;
    private static final int GIRL_CATEGORY_ID_CS = 6378;
    private static final int BOY_CATEGORY_ID_CS = 6377;

    /**
     * Exclusive depth limits for getChildList. Children's subtrees start at depth 2 and normal
     * ones at 1, so both keep two levels below their top node.
     */
    public static final int MAX_NESTING_CHILDREN_LEVEL = 4;
    public static final int MAX_NESTING_NORMAL_LEVEL = 3;

    public static Map<Integer, CategoryModel> convertCategories(ResourceProvider resourceProvider, Categories categories) {
        List<CategoryModel> children = new ArrayList<>();
        Map<Integer, CategoryModel> structuredCategories = new HashMap<>();

        List<Integer> childrenCategoriesIds = getChildrenCategoryIds();

        for (CategoryInStructure categoryInStructure : categories.getCategoriesList()) {
            if(childrenCategoriesIds.contains(categoryInStructure.getId())) {
                // The node's own last argument is CHILDREN_CATEGORY rather than 0, and its
                // children start at depth 2. It is collected into the list here and never put in
                // the map on its own.
                children.add(new CategoryModel(
                        categoryInStructure.getId(),
                        categoryInStructure.getName(),
                        getChildList(categoryInStructure,
                                2,
                                MAX_NESTING_CHILDREN_LEVEL),
                        MainCategoriesMatcher.CHILDREN_CATEGORY));
            } else {
                CategoryModel categoryModel = new CategoryModel(
                        categoryInStructure.getId(),
                        categoryInStructure.getName(),
                        getChildList(categoryInStructure,
                                1,
                                MAX_NESTING_NORMAL_LEVEL),
                        0);
                // A repeated top-level id replaces the earlier entry.
                structuredCategories.put(categoryInStructure.getId(), categoryModel);
            }
        }

        CategoryModel mainChildrenCategory = new CategoryModel(
                MainCategoriesMatcher.CHILDREN_CATEGORY,
                resourceProvider.getString(R.string.main_choice_button_child),
                children, 0);

        // This is put after the loop, so it replaces any ordinary top-level category whose id
        // equals CHILDREN_CATEGORY. It is added even when no children categories arrived, with an
        // empty list.
        structuredCategories.put(MainCategoriesMatcher.CHILDREN_CATEGORY, mainChildrenCategory);

        return structuredCategories;
    }

    private static List<Integer> getChildrenCategoryIds() {
        ArrayList<Integer> childrenCategoryIds = new ArrayList<>();
        childrenCategoryIds.add(GIRL_CATEGORY_ID_PL_RO);
        childrenCategoryIds.add(BOY_CATEGORY_ID_PL_RO);
        childrenCategoryIds.add(GIRL_CATEGORY_ID_CS);
        childrenCategoryIds.add(BOY_CATEGORY_ID_CS);
        return childrenCategoryIds;
    }

    private static List<CategoryModel> getChildList(CategoryInStructure parent, int dummyCategoryId, int maxNestingLevel) {
        List<CategoryModel> list = new ArrayList<>();
        // Returns null, not an empty list, when there are no children or the depth has reached the
        // limit. For a normal branch the top node is at 0, its children at 1 and grandchildren at
        // 2; the call with 3 returns null, so grandchildren get no child list.
        if (parent.getChildren() == null || dummyCategoryId >= maxNestingLevel) {
            return null;
        }
        for (CategoryInStructure categoryChild : parent.getChildren()) {
            CategoryModel categoryModel = new CategoryModel(categoryChild.getId(), categoryChild.getName(),
                    getChildList(categoryChild, dummyCategoryId + 1, maxNestingLevel), dummyCategoryId);
            list.add(categoryModel);
        }
        return list;
    }
}
