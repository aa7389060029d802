/*
 * Turns API brand responses into dashboard model objects. Plain brands keep only name and id,
 * while premium brands also take an image URL and the order value and come back sorted. Both
 * methods are static, and the private constructor keeps the class from being instantiated.
 */
package pl.cysator.answer.dashboard.brands.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.cysator.answer.common.api.model.responses.BrandResponse;
import pl.cysator.answer.common.api.model.responses.ImageResponse;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;

public class BrandConverter {

    public static final String TAG = "BrandConverter";

    private BrandConverter() {
    }

    /**
     * Builds one BrandModel per response in input order. The list is presized to the input size,
     * and an empty input gives an empty list.
     */
    public static List<BrandModel> convertBrandList(List<BrandResponse> brandResponseList) {
        List<BrandModel> brandModels = new ArrayList<>(brandResponseList.size());
        for (BrandResponse brandResponse : brandResponseList) {
            brandModels.add(new BrandModel(brandResponse.getName(), brandResponse.getId()));
        }

        return brandModels;
    }

    public static List<PremiumBrandModel> convertBrandPremiumList(List<BrandResponse> brandResponseList) {
        List<PremiumBrandModel> premiumBrandModels = new ArrayList<>(brandResponseList.size());
        for (BrandResponse brandResponse : brandResponseList) {
            // The first image is used as the premium brand image
            ImageResponse imageResponse = brandResponse.getImages().get(0);
            premiumBrandModels.add(new PremiumBrandModel(brandResponse.getName(), imageResponse.getUrl(), brandResponse
                    .getId(), brandResponse.getOrder()));
        }
        // Sorts in place by PremiumBrandModel's natural ordering, so the output no longer follows
        // the response order.
        Collections.sort(premiumBrandModels);
        return premiumBrandModels;
    }
}
