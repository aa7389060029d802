/*
 * Caches the last brand list and the last premium brand list in memory, together with one main
 * category that both lists are tied to. The repository fills it through the save methods after
 * network fetches and reads it through the store interface. A lookup for another category, or
 * against an empty cache, completes without emitting anything.
 */
package pl.cysator.answer.dashboard.brands.model;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class MemoryBrandStore implements BrandsStore {

    public static final String TAG = "MemoryBrandStore";
    private List<BrandModel> brandModels;
    private List<PremiumBrandModel> premiumBrandModels;
    /**
     * Set by both save methods, so a lookup for either list type matches against whichever
     * category was saved last.
     */
    private MainCategories mainCategoriesForBrands;

    @Inject
    public MemoryBrandStore() {

    }

    @Override
    public Observable<List<BrandModel>> getBrands(final MainCategories mainCategories, int page, int pageSize) {
        // Throws if mainCategories is null. page and pageSize are ignored, so every page returns
        // the same cached list.
        if (mainCategories.equals(mainCategoriesForBrands)) {
            return Observable.create(new Observable.OnSubscribe<List<BrandModel>>() {
                @Override
                public void call(Subscriber<? super List<BrandModel>> subscriber) {
                    // The list is read when a subscriber arrives, not when getBrands is called. A
                    // null or empty list gives a bare completion, which leaves the repository's
                    // merge to the network result.
                    if (brandModels != null && brandModels.size() > 0) {
                        subscriber.onNext(brandModels);
                    }
                    subscriber.onCompleted();
                }
            });
        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<List<PremiumBrandModel>> getPremiumBrands(MainCategories mainCategories, int page, int pageSize) {
        // Compares by reference. A null category matches while nothing has been saved, but then
        // the list is also null and the observable just completes.
        if (mainCategories == mainCategoriesForBrands) {
            return Observable.create(new Observable.OnSubscribe<List<PremiumBrandModel>>() {
                @Override
                public void call(Subscriber<? super List<PremiumBrandModel>> subscriber) {
                    if (premiumBrandModels != null && premiumBrandModels.size() > 0) {
                        subscriber.onNext(premiumBrandModels);
                    }
                    subscriber.onCompleted();
                }
            });
        } else {
            return Observable.empty();
        }

    }

    /**
     * Keeps the caller's list reference as the cache, so later changes to that list show through
     * here.
     */
    public void saveBrands(MainCategories mainCategories, List<BrandModel> brandModels) {
        this.brandModels = brandModels;
        mainCategoriesForBrands = mainCategories;
    }

    public void savePremiumBrands(MainCategories mainCategories, List<PremiumBrandModel> premiumBrandModels) {
        this.premiumBrandModels = premiumBrandModels;
        mainCategoriesForBrands = mainCategories;
    }
}
