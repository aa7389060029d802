/*
 * Drives the brands screen: shortly after the view attaches, it requests regular and premium
 * brands for the saved products category, each off the main thread with results handled on it.
 * Each list is kept whole, plus a filtered copy handed to the view, and whichever result arrives
 * second hides the loading indicator. Search text narrows both copies in place by case-insensitive
 * prefix. Choosing a brand builds a product filter from the selected category and that brand.
 */
package pl.cysator.answer.dashboard.brands.mvp;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.board.leftDrawer.model.MainCategoriesMatcher;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.brands.model.BrandRepository;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandsPresenter extends MvpPresenterImp<BrandsMvp.BrandsView> implements BrandsMvp.BrandsPresenter {

    public static final String TAG = BrandsPresenter.class.getSimpleName();

    /**
     * Page size passed to both repository requests.
     */
    public static final int DEFAULT_PAGE_SIZE = 500;

    private AnswearPreferences answearPreferences;
    private BrandRepository brandRepository;
    /**
     * Full lists as loaded, null until their request succeeds; the loaded callbacks and
     * onSearchChanged use that null as a readiness check.
     */
    private List<BrandModel> brandModels;
    private List<PremiumBrandModel> premiumBrandModels;
    /**
     * Copies shown by the view; the view keeps these same instances, so filtering clears and
     * refills them instead of replacing them.
     */
    private List<BrandModel> brandModelsFiltered;
    private List<PremiumBrandModel> premiumBrandModelsFiltered;

    private MainCategories selectedMainCategory;

    public BrandsPresenter(BrandRepository brandRepository, AnswearPreferences answearPreferences) {
        this.brandRepository = brandRepository;
        this.answearPreferences = answearPreferences;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        loadBrandsWithDelay();
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }

    /**
     * Both requests start together after a 300 ms delay on the attaching thread's looper; they are
     * independent, so results can arrive in either order.
     */
    private void loadBrandsWithDelay() {
        new Handler().postDelayed(() -> {
            loadBrands();
            loadPremiumBrands();
        }, 300);
    }

    private void loadBrands() {
        // Only this request shows the loading indicator; the premium request relies on it.
        if (isViewAttached()) {
            view.showLoading();
        }
        brandRepository.loadBrands(answearPreferences.getSavedProductsCategory(), DEFAULT_PAGE_SIZE, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onBrandsLoaded, this::onError);
    }

    private void loadPremiumBrands() {
        brandRepository.loadPremiumBrands(answearPreferences.getSavedProductsCategory(), DEFAULT_PAGE_SIZE, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPremiumBrandsLoaded, this::onError);
    }

    private void onPremiumBrandsLoaded(List<PremiumBrandModel> premiumBrandModels) {
        this.premiumBrandModels = premiumBrandModels;
        this.premiumBrandModelsFiltered = new ArrayList<>(premiumBrandModels);

        if (isViewAttached()) {
            // Hides loading only if the regular list has also arrived, so the indicator stays up
            // until both are in.
            if (brandModels != null) {
                view.hideLoading();
            }

            view.showPremiumBrands(premiumBrandModelsFiltered);
        }
    }

    private void onBrandsLoaded(List<BrandModel> brandModels) {
        this.brandModels = brandModels;
        brandModelsFiltered = new ArrayList<>(brandModels);

        if (isViewAttached()) {
            if (premiumBrandModels != null) {
                view.hideLoading();
            }

            view.showBrands(brandModelsFiltered);
        }
    }

    @Override
    public void onSearchChanged(String text) {
        // Ignores typing until both lists have loaded.
        if (brandModelsFiltered == null || premiumBrandModelsFiltered == null) {
            return;
        }

        // Empty text restores both copies to the full lists.
        if (text.isEmpty()) {
            brandModelsFiltered.clear();
            brandModelsFiltered.addAll(brandModels);

            premiumBrandModelsFiltered.clear();
            premiumBrandModelsFiltered.addAll(premiumBrandModels);

            view.refresh();
        } else {
            filterBrandList(text);
            filterPremiumBrandList(text);

            view.refresh();
        }
    }

    @Override
    public void setSelectedCategory(MainCategories mainCategories) {
        selectedMainCategory = mainCategories;
    }

    @Override
    public void onBrandSelected(BrandModel brandModel) {
        // Maps the selected category's ordinal to a category id, which becomes the single category
        // in the filter, together with the brand's name and id.
        int categoryId = MainCategoriesMatcher.getCategoryId(selectedMainCategory.ordinal());
        List<Integer> categories = new ArrayList<>();
        categories.add(categoryId);

        view.showProductsView(SelectedFilterModel.forBrand(categories, brandModel.getBrandName(), brandModel.getId()));
    }

    private void filterBrandList(String text) {
        // Keeps brands whose lowercased name starts with the lowercased text, e.g. "ni" keeps
        // "Nike" but not "Air Nike". With no scheduler the subscription runs synchronously, so the
        // copy is updated before refresh() is called.
        Observable.from(brandModels).filter(brandModel -> brandModel.getBrandName().toLowerCase().startsWith(text.toLowerCase())).toList().subscribe(list -> {
            brandModelsFiltered.clear();
            brandModelsFiltered.addAll(list);
        });
    }

    private void filterPremiumBrandList(String text) {
        Observable.from(premiumBrandModels).filter(brandModel -> brandModel.getBrandName().toLowerCase().startsWith(text.toLowerCase())).toList().subscribe(list -> {
            premiumBrandModelsFiltered.clear();
            premiumBrandModelsFiltered.addAll(list);
        });
    }

}
