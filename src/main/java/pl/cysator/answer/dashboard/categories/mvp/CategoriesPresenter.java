/*
 * Drives the categories menu. When a main category is chosen, it loads the full category map off
 * the main thread and builds a CategoryItemModel tree for that main category's root, with an extra
 * "new" entry and a brands entry. It then hands the tree to the view and names the item to expand.
 * The selection listener given to the view on attach routes each tap either to the brands screen
 * or to a product list filtered by one category id. The chosen main category and the last tapped
 * inner item live in fields between calls, so a reload can re-expand the earlier choice.
 */
package pl.cysator.answer.dashboard.categories.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesRepository;
import pl.cysator.answer.dashboard.board.leftDrawer.model.MainCategoriesMatcher;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.board.leftDrawer.view.CategoryItemModel;
import pl.cysator.answer.dashboard.board.navigation.CategorySelectionListener;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoriesPresenter extends MvpPresenterImp<CategoriesMvp.CategoriesView> implements CategoriesMvp.CategoriesPresenter {

    /**
     * Id of the brands entry added to the menu; a tapped item carrying this id opens brands
     * instead of products.
     */
    public static final Integer BRANDS_DUMMY_ID = -1;

    private final CategoriesRepository categoriesRepository;
    private final AnswearPreferences preferences;
    private final ResourceProvider resourceProvider;
    private MainCategories selectedCategory;
    /**
     * Last inner item tapped. Its id tells the next menu reload what to expand, and a
     * main-category switch resets it to null.
     */
    private CategoryItemModel selectedInnerItem;
    private CategorySelectionListener categoryListener = new CategorySelectionListener() {
        @Override
        public void onCategorySelected(CategoryItemModel model) {
            selectedInnerItem = model;
            // Compared with equals because getCategoryId yields an Integer object here, like the
            // constant.
            if (model.getCategoryId().equals(BRANDS_DUMMY_ID)) {
                loadBrands();
            } else {
                loadProducts(model);
            }
        }

        @Override
        public void onAnyCategoryClicked() {
            if (isViewAttached()) {
                view.sendEventCategoryClicked();
            }
        }
    };

    @Inject
    public CategoriesPresenter(CategoriesRepository categoriesRepository, AnswearPreferences preferences, ResourceProvider resourceProvider) {
        this.categoriesRepository = categoriesRepository;
        this.preferences = preferences;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        view.setCategorySelectionListener(categoryListener);
    }

    @Override
    public void onMainCategorySwitched(MainCategories category) {
        // Clearing the inner item first makes onCategorySelected fall back to the -999 marker, so
        // an item from the old main category is not expanded in the new one.
        this.selectedInnerItem = null;
        onCategorySelected(category);
    }

    @Override
    public void onCategorySelected(MainCategories category) {
        this.selectedCategory = category;
        // -999 marks that no inner category is selected
        int id = -999;
        if (selectedInnerItem != null) {
            id = selectedInnerItem.getCategoryId();
        }
        // The menu load is asynchronous, so the category below is saved to preferences before the
        // tree reaches the view.
        loadCategoriesMenu(id);
        preferences.saveProductsCategory(category);
    }

    /**
     * Work runs on the io scheduler and results arrive on the Android main thread, so the view
     * calls in the callbacks run on the UI thread. showLoading is called without an attach check,
     * so the view must be attached when this starts.
     */
    private void loadCategoriesMenu(final int id) {
        view.showLoading();
        categoriesRepository.loadCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        categories -> onCategoriesLoaded(categories, id),
                        error -> onError(error),
                        () -> onCompleted()
                );
    }

    private void onCompleted() {
        if (isViewAttached()) {
            view.hideLoading();
        }
    }

    /**
     * For the selected main category, its ordinal maps through MainCategoriesMatcher to a root id,
     * and that root is converted into items recursively. Among the root's direct children, the
     * "new" entry goes first and brands goes last. Every node is then collapsed, and the view
     * opens the root and expands the id matched from the earlier selection.
     */
    private void onCategoriesLoaded(Map<Integer, CategoryModel> categoryModelMap, int id) {
        if (isViewAttached()) {
            view.hideLoading();
            int mainCategoryId = MainCategoriesMatcher.getCategoryId(selectedCategory.ordinal());
            // Nesting level 1 is the level createCategory gives the root's direct children.
            CategoryItemModel brandsItem = new CategoryItemModel(BRANDS_DUMMY_ID, resourceProvider.getString(R.string.menu_brands), null, 1);
            CategoryItemModel categoryItemModel = createCategory(categoryModelMap.get(mainCategoryId));
            List<CategoryItemModel> childList = categoryItemModel.getChildList();
            // A root without children gets neither the "new" entry nor the brands entry.
            if (childList != null) {
                addNewsCategory(childList);
                if (!childList.contains(brandsItem)) {
                    childList.add(brandsItem);
                }
            }
            categoryItemModel.collapseItemAndChildren();
            view.setupCategory(categoryItemModel);
            int idToExpand = MainCategoriesMatcher.getMatchedCategoryId(id);
            view.setupExpandedCategory(idToExpand);
        }

    }

    private void addOutletCategory(List<CategoryItemModel> childList) {
        addSpecialCategory(childList, -7, -6, R.string.menu_outlet, childList.size());
    }

    private void addNewsCategory(List<CategoryItemModel> childList) {
        addSpecialCategory(childList, -3, -2, R.string.menu_new, 0);
    }

    /**
     * Adds an item only for the him and her main categories, using himId or herId as its id; any
     * other main category leaves the list unchanged. Index 0 puts the item first, and
     * childList.size() appends it.
     */
    private void addSpecialCategory(List<CategoryItemModel> childList, int himId, int herId, @StringRes int resId, int index) {
        CategoryItemModel categoryItem = null;
        if (selectedCategory.equals(MainCategories.him) || selectedCategory.equals(MainCategories.her)) {
            int id = selectedCategory.equals(MainCategories.him) ? himId : herId;
            categoryItem = new CategoryItemModel(id, resourceProvider.getString(resId), null, 1);
        }
        // contains keeps the list from holding an equal item twice.
        if (categoryItem != null && !childList.contains(categoryItem)) {
            childList.add(index, categoryItem);
        }
    }

    /**
     * Returns null instead of an empty list when the model has no children, and onCategoriesLoaded
     * checks for that null. The result holds the optional "new" item, then the converted children,
     * then the optional "all" item, in that order.
     */
    private List<CategoryItemModel> createCategoriesItems(List<CategoryModel> childModels, int parentId) {
        List<CategoryItemModel> childItemModels = new ArrayList<>();
        if (childModels == null) {
            return null;
        } else {
            addChildrenNewCategory(parentId, childItemModels);
            for (CategoryModel childModel : childModels) {
                childItemModels.add(createCategory(childModel));
            }
            addAppriopriateAllCategory(parentId, childItemModels);
        }
        return childItemModels;
    }

    private void addChildrenNewCategory(int parentId, List<CategoryItemModel> childItemModels) {
        addChildrenSpecialCategory(parentId, childItemModels, -5, -4, R.string.menu_new);
    }

    private void addOutletChildrenCategory(int parentId, List<CategoryItemModel> childItemModels) {
        addChildrenSpecialCategory(parentId, childItemModels, -9, -8, R.string.menu_outlet);
    }

    /**
     * him and her are the ids of the added item; a parentId not listed in the switch adds nothing.
     */
    private void addChildrenSpecialCategory(int parentId, List<CategoryItemModel> childItemModels, int him, int her, @StringRes int resId) {
        // only these parent category ids get the special child item
        switch (parentId) {
            case 6764:
            case 6377:
                childItemModels.add(new CategoryItemModel(him, resourceProvider.getString(resId), null, 2));
                break;
            case 6582:
            case 6378:
                childItemModels.add(new CategoryItemModel(her, resourceProvider.getString(resId), null, 2));
                break;
        }
    }

    /**
     * The "all" item is added only when the matcher maps parentId to a different id. That id
     * becomes the item's own id, with its name and nesting level also taken from the matcher.
     */
    private void addAppriopriateAllCategory(int parentId, List<CategoryItemModel> childItemModels) {
        int matchedCategoryId = MainCategoriesMatcher.getMatchedCategoryId(parentId);
        if (parentId != matchedCategoryId) {
            childItemModels.add(new CategoryItemModel(matchedCategoryId, resourceProvider.getString(MainCategoriesMatcher.getMatchedAllCategoryName(parentId)), null, MainCategoriesMatcher.getMatchedAllCategoryNestingLevel(parentId), parentId));
        }
    }

    @NonNull
    private CategoryItemModel createCategory(CategoryModel categoryModel) {
        // createCategoriesItems calls back here for each child, so the whole subtree is built
        // depth first before this node is created.
        return new CategoryItemModel(categoryModel.getCategoryId(), categoryModel.getCategoryTitle(), createCategoriesItems(categoryModel.getChildList(), categoryModel.getCategoryId()), categoryModel.getNestingLevel());
    }

    private void loadBrands() {
        view.showBrands(selectedCategory, BRANDS_DUMMY_ID);
    }

    private void loadProducts(CategoryItemModel model) {
        // The filter carries a single id, the item's target category id, together with the item's
        // title.
        List<Integer> ids = new ArrayList<>();
        ids.add(model.getTargetCategoryId());
        view.showProductList(SelectedFilterModel.forCategory(ids, model.getCategoryTitle()));
    }
}
