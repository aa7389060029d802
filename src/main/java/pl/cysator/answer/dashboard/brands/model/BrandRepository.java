/*
 * Combines a network store and an in-memory cache for brand and premium brand lists per main
 * category. Each load subscribes to the network fetch and the cached lookup together and keeps
 * whichever list is emitted first. A network result is written into the cache as it passes
 * through, so later calls for the same category can be served from memory.
 */
package pl.cysator.answer.dashboard.brands.model;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;

import rx.Observable;
import rx.functions.Action1;

public class BrandRepository {
    public static final String TAG = "BrandRepository";
    private MemoryBrandStore memoryBrandStore;
    private BrandsStore networkBrandStore;

    @Inject
    public BrandRepository(NetworkBrandStore networkBrandStore, MemoryBrandStore memoryBrandStore) {
        this.networkBrandStore = networkBrandStore;
        this.memoryBrandStore = memoryBrandStore;
    }

    /**
     * merge subscribes to both sources, and first() takes the earliest list and then unsubscribes.
     * If memory has nothing and the network completes without items, first() ends with a
     * NoSuchElementException error instead of an empty list.
     */
    public Observable<List<BrandModel>> loadBrands(final MainCategories mainCategories, int page, int pageSize) {
        return Observable.merge(loadFromNetwork(mainCategories, page, pageSize), memoryBrandStore.getBrands
                (mainCategories, page, pageSize)).first();
    }

    private Observable<List<BrandModel>> loadFromNetwork(final MainCategories mainCategories, int page, int pageSize) {
        // The cache is refreshed only when the network list actually passes this step. If the
        // cached list wins first(), the network subscription is cancelled and may never reach
        // here.
        return networkBrandStore.getBrands(mainCategories, page, pageSize).doOnNext(new Action1<List<BrandModel>>() {
            @Override
            public void call(List<BrandModel> brandModels) {
                memoryBrandStore.saveBrands(mainCategories, brandModels);
            }
        });
    }

    /**
     * Same race as loadBrands, applied to premium brand lists.
     */
    public Observable<List<PremiumBrandModel>> loadPremiumBrands(MainCategories mainCategories, int page, int
            pageSize) {
        return Observable.merge(loadPremiumBrandsFromNetwork(mainCategories, page, pageSize), memoryBrandStore
                .getPremiumBrands(mainCategories, page, pageSize)).first();
    }

    private Observable<List<PremiumBrandModel>> loadPremiumBrandsFromNetwork(final MainCategories mainCategories, int
            page, int pageSize) {
        // Stores the fetched premium page in memory under the requested category before it reaches
        // the merge.
        return networkBrandStore.getPremiumBrands(mainCategories, page, pageSize).doOnNext(new Action1<List<PremiumBrandModel>>() {
            @Override
            public void call(List<PremiumBrandModel> premiumBrandModels) {
                memoryBrandStore.savePremiumBrands(mainCategories, premiumBrandModels);
            }

        });
    }
}
