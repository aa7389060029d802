/*
 * Static lookup tables that translate category ids, negative dummy ids and nesting levels into
 * main-category ids, MainCategories values, string resources and derived "all" ids; nothing holds
 * state. The dummy ids come in news and outlet groups per audience and are decoded by
 * getTargetGenderCategoryFromDummy and the two flag methods. Most switches fall back to a
 * woman/her or accessories result for ids they do not list, so only getCategoryNameRes can fail on
 * its input.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;

public class MainCategoriesMatcher {

    /**
     * Negative and distinct from every other id here. Each news value is the matching outlet value
     * plus 4, e.g. boy −5 and −9.
     */
    public static final int NEWS_BOY_DUMMY_ID = -5;
    public static final int NEWS_GIRL_DUMMY_ID = -4;
    public static final int NEWS_MAN_DUMMY_ID = -3;
    public static final int NEWS_WOMAN_DUMMY_ID = -2;

    public static final int OUTLET_BOY_DUMMY_ID = -9;
    public static final int OUTLET_GIRL_DUMMY_ID = -8;
    public static final int OUTLET_MAN_DUMMY_ID = -7;
    public static final int OUTLET_WOMAN_DUMMY_ID = -6;

    public static final int WOMAN_CATEGORY = 4;
    public static final int WOMAN_CATEGORY_NAME_RES = R.string.woman;
    public static final int MAN_CATEGORY = 89;
    public static final int MAN_CATEGORY_NAME_RES = R.string.man;
    public static final int CHILDREN_CATEGORY = 1;
    public static final int CHILDREN_CATEGORY_NAME_RES = R.string.main_choice_button_child;

    /**
     * Same values as the children ids in CategoriesConverter.
     */
    public static final int BOY_CATEGORY = 6764;
    public static final int GIRL_CATEGORY = 6582;
    public static final int GIRL_CS_CATEGORY = 6378;
    public static final int BOY_CS_CATEGORY = 6377;

    public static final int HER_CLOTHES_ID = 203;
    public static final int HER_SHOES_ID = 204;
    public static final int HER_ACCESORIES_ID = 205;
    /**
     * Most "all" ids are the negated subcategory id. The girl and boy clothes ones instead negate
     * the girl and boy category ids, giving −6582 and −6764.
     */
    public static final int HER_ALL_CLOTHES_ID = -203;
    public static final int HER_ALL_SHOES_ID = -204;
    public static final int HER_ALL_ACCESORIES_ID = -205;
    public static final int HIM_CLOTHES_ID = 229;
    public static final int HIM_SHOES_ID = 230;
    public static final int HIM_ACCESORIES_ID = 231;
    public static final int HIM_ALL_CLOTHES_ID = -229;
    public static final int HIM_ALL_SHOES_ID = -230;
    public static final int HIM_ALL_ACCESORIES_ID = -231;
    public static final int GIRL_CLOTHES_ID = 6584;
    public static final int GIRL_SHOES_ID = 6585;
    public static final int GIRL_ALL_CLOTHES_ID = -6582;
    public static final int GIRL_ALL_SHOES_ID = -6585;
    public static final int GIRL_ACCESORIES_ID = 6586;
    public static final int GIRL_ALL_ACCESORIES_ID = -6586;
    public static final int BOY_CLOTHES_ID = 6765;
    public static final int BOY_SHOES_ID = 6766;
    public static final int BOY_ACCESORIES_ID = 6767;
    public static final int BOY_ALL_CLOTHES_ID = -6764;
    public static final int BOY_ALL_SHOES_ID = -6766;
    public static final int BOY_ALL_ACCESORIES_ID = -6767;

    /**
     * More than one id is read as the children's group. A single id gives man only for
     * MAN_CATEGORY and woman for anything else. An empty list throws IndexOutOfBoundsException
     * from get(0).
     */
    public static int getCategoryNameRes(List<Integer> categories) {
        if(categories.size() > 1) {
            return R.string.main_choice_button_child;
        }
        return categories.get(0) == MAN_CATEGORY ? R.string.man : R.string.woman;
    }

    /**
     * Level 1 maps to man and 2 to children; any other level, including 0 or a negative, maps to
     * woman.
     */
    public static int getCategoryId(int nestingLevel) {
        switch(nestingLevel) {
            case 1:
                return MAN_CATEGORY;
            case 2:
                return CHILDREN_CATEGORY;
            default:
                return WOMAN_CATEGORY;
        }
    }

    /**
     * The news and outlet dummies of one audience give the same category, e.g. −5 and −9 both give
     * 6764. Woman dummies and any non-dummy id fall through to WOMAN_CATEGORY.
     */
    public static int getTargetGenderCategoryFromDummy(int dummyCategoryId) {
        switch (dummyCategoryId) {
            case NEWS_BOY_DUMMY_ID:
            case OUTLET_BOY_DUMMY_ID:
                return MainCategoriesMatcher.BOY_CATEGORY;
            case NEWS_GIRL_DUMMY_ID:
            case OUTLET_GIRL_DUMMY_ID:
                return MainCategoriesMatcher.GIRL_CATEGORY;
            case NEWS_MAN_DUMMY_ID:
            case OUTLET_MAN_DUMMY_ID:
                return MainCategoriesMatcher.MAN_CATEGORY;
            default:
                return MainCategoriesMatcher.WOMAN_CATEGORY;
        }
    }

    public static MainCategories createMainCategoryFromId(int catId) {
        MainCategories mainCategories;

        switch (catId) {
            case WOMAN_CATEGORY:
                mainCategories = MainCategories.her;
                break;
            case MAN_CATEGORY:
                mainCategories = MainCategories.him;
                break;
            // All four children ids, including the CS pair, map to child.
            case GIRL_CATEGORY:
            case GIRL_CS_CATEGORY:
            case BOY_CATEGORY:
            case BOY_CS_CATEGORY:
                mainCategories = MainCategories.child;
                break;
            // Unknown ids land on her, the same result as WOMAN_CATEGORY.
            default:
                mainCategories = MainCategories.her;
        }

        return mainCategories;
    }

    /**
     * Only shoes and clothes ids are listed. Accessories ids and every unlisted id, such as 999,
     * get the accessories name.
     */
    public static int getMatchedAllCategoryName(int categoryId) {
        switch (categoryId) {
            case HER_SHOES_ID:
            case HIM_SHOES_ID:
            case GIRL_SHOES_ID:
            case BOY_SHOES_ID:
                return R.string.all_shoes_category_name;
            case HER_CLOTHES_ID:
            case HIM_CLOTHES_ID:
            case GIRL_CLOTHES_ID:
            case BOY_CLOTHES_ID:
                return R.string.all_clothes_category_name;
            default:
                return R.string.all_accesories_category_name;
        }
    }

    /**
     * Maps a subcategory to its "all" counterpart, e.g. 204 → −204 but 6584 → −6582. Ids not
     * listed, including ones that are already negative, come back unchanged.
     */
    public static int getMatchedCategoryId(int categoryId) {
        switch (categoryId) {
            case HER_CLOTHES_ID:
                return HER_ALL_CLOTHES_ID;
            case HER_SHOES_ID:
                return HER_ALL_SHOES_ID;
            case HER_ACCESORIES_ID:
                return HER_ALL_ACCESORIES_ID;
            case HIM_CLOTHES_ID:
                return HIM_ALL_CLOTHES_ID;
            case HIM_SHOES_ID:
                return HIM_ALL_SHOES_ID;
            case HIM_ACCESORIES_ID:
                return HIM_ALL_ACCESORIES_ID;
            case GIRL_CLOTHES_ID:
                return GIRL_ALL_CLOTHES_ID;
            case GIRL_SHOES_ID:
                return GIRL_ALL_SHOES_ID;
            case GIRL_ACCESORIES_ID:
                return GIRL_ALL_ACCESORIES_ID;
            case BOY_CLOTHES_ID:
                return BOY_ALL_CLOTHES_ID;
            case BOY_SHOES_ID:
                return BOY_ALL_SHOES_ID;
            case BOY_ACCESORIES_ID:
                return BOY_ALL_ACCESORIES_ID;
            default:
                return categoryId;
        }
    }

    /**
     * Girl and boy subcategories report 3, one deeper than the others' 2. This matches the
     * converter starting children's subtrees at depth 2 instead of 1.
     */
    public static int getMatchedAllCategoryNestingLevel(int categoryId) {
        switch (categoryId) {
            case GIRL_CLOTHES_ID:
            case GIRL_SHOES_ID:
            case GIRL_ACCESORIES_ID:
                return 3;
            case BOY_CLOTHES_ID:
            case BOY_ACCESORIES_ID:
            case BOY_SHOES_ID:
                return 3;
            default:
                return 2;
        }
    }

    /**
     * True only for the four news dummies. The outlet set is disjoint, so this and
     * getOutletFlagFromDummyCategory are never both true.
     */
    public static boolean getNewsFlagFromDummyCategory(int dummyCategoryId) {
        switch (dummyCategoryId) {
            case NEWS_BOY_DUMMY_ID:
            case NEWS_GIRL_DUMMY_ID:
            case NEWS_MAN_DUMMY_ID:
            case NEWS_WOMAN_DUMMY_ID:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only for the four outlet dummies; ordinary category ids give false here and in the news
     * check.
     */
    public static boolean getOutletFlagFromDummyCategory(int dummyCategoryId) {
        switch (dummyCategoryId) {
            case OUTLET_BOY_DUMMY_ID:
            case OUTLET_GIRL_DUMMY_ID:
            case OUTLET_MAN_DUMMY_ID:
            case OUTLET_WOMAN_DUMMY_ID:
                return true;
            default:
                return false;
        }
    }
}
