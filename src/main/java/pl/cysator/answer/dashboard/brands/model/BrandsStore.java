/*
 * Common contract for sources of brand and premium brand lists, queried by main category, page and
 * page size. Each result is delivered as an RxJava Observable.
 */
package pl.cysator.answer.dashboard.brands.model;

import java.util.List;

import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;

import rx.Observable;

public interface BrandsStore {
    Observable<List<BrandModel>> getBrands(MainCategories mainCategories, int page, int pageSize);

    Observable<List<PremiumBrandModel>> getPremiumBrands(MainCategories mainCategories, int page, int pageSize);
}
