/*
 * Fetches brand and premium brand lists from the API service. It picks the man, woman or child
 * endpoint from the main category and converts each response page with BrandConverter. Both
 * methods return the service's observable with a map step added. The store holds only the service
 * reference and no data, so it does no caching of its own.
 */
package pl.cysator.answer.dashboard.brands.model;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.BrandListResponse;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;

import rx.Observable;
import rx.functions.Func1;

public class NetworkBrandStore implements BrandsStore {
    public static final String TAG = "NetworkBrandStore";
    private AnswearApiService service;

    @Inject
    public NetworkBrandStore(AnswearApiService service) {
        this.service = service;
    }

    @Override
    public Observable<List<BrandModel>> getBrands(MainCategories mainCategories,int page, int pageSize) {
        // him goes to the man endpoint, her to the woman endpoint, and every other value falls
        // through to the child endpoint. A null category throws NullPointerException here.
        if (mainCategories.equals(MainCategories.him)) {
            return service.getBrandListForMan(page, pageSize).map(new Func1<GeneralResponse<BrandListResponse>,
                    List<BrandModel>>() {
                @Override
                public List<BrandModel> call(GeneralResponse<BrandListResponse> listGeneralResponse) {
                    // Unwraps the response envelope and converts its brand responses. If an
                    // exception is thrown here, for example when the data is missing, the map step
                    // turns it into an onError on the returned observable.
                    return BrandConverter.convertBrandList(listGeneralResponse.getData().getBrandResponses());
                }
            });
        } else if (mainCategories.equals(MainCategories.her)) {
            return service.getBrandListForWoman(page, pageSize).map(new Func1<GeneralResponse<BrandListResponse>,
                    List<BrandModel>>() {
                @Override
                public List<BrandModel> call(GeneralResponse<BrandListResponse> listGeneralResponse) {
                    return BrandConverter.convertBrandList(listGeneralResponse.getData().getBrandResponses());
                }
            });
        } else {
            // Any category other than him or her, including values added later, is served by the
            // child endpoint.
            return service.getBrandListForChild(page, pageSize).map(new Func1<GeneralResponse<BrandListResponse>,
                    List<BrandModel>>() {
                @Override
                public List<BrandModel> call(GeneralResponse<BrandListResponse> listGeneralResponse) {
                    return BrandConverter.convertBrandList(listGeneralResponse.getData().getBrandResponses());
                }
            });
        }
    }

    @Override
    public Observable<List<PremiumBrandModel>> getPremiumBrands(MainCategories mainCategories, int page, int pageSize) {
        // Uses the same category routing as getBrands, but against the premium endpoints.
        if (mainCategories.equals(MainCategories.him)) {
            return service.getPremiumBrandListForMan(page, pageSize).map(new Func1<GeneralResponse<BrandListResponse>,
                    List<PremiumBrandModel>>() {
                @Override
                public List<PremiumBrandModel> call(GeneralResponse<BrandListResponse> listGeneralResponse) {
                    // Premium conversion also sorts the page and needs at least one image per
                    // brand. A brand without one fails the whole page with an error.
                    return BrandConverter.convertBrandPremiumList(listGeneralResponse.getData().getBrandResponses());
                }
            });
        } else if (mainCategories.equals(MainCategories.her)) {
            return service.getPremiumBrandListForWoman(page, pageSize).map(new Func1<GeneralResponse<BrandListResponse>,
                    List<PremiumBrandModel>>() {
                @Override
                public List<PremiumBrandModel> call(GeneralResponse<BrandListResponse> listGeneralResponse) {
                    return BrandConverter.convertBrandPremiumList(listGeneralResponse.getData().getBrandResponses());
                }
            });
        } else {
            // Fallback for every category other than him and her, mirroring the child branch of
            // getBrands.
            return service.getPremiumBrandListForChild(page, pageSize).map(new Func1<GeneralResponse<BrandListResponse>,
                    List<PremiumBrandModel>>() {
                @Override
                public List<PremiumBrandModel> call(GeneralResponse<BrandListResponse> listGeneralResponse) {
                    return BrandConverter.convertBrandPremiumList(listGeneralResponse.getData().getBrandResponses());
                }
            });
        }
    }


}
