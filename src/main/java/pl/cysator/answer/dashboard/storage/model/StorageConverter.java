/*
 * Static helpers that turn product details into SimpleVariantModel lists and pick variants by id.
 * parseProductVariants maps each ProductVariant one to one. findSelectedVariants collects the ids
 * of selected filters, and getSelectedVariants uses those ids to filter a variant list.
 */
package pl.cysator.answer.dashboard.storage.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;

public class StorageConverter {

    public static final String TAG = "StorageConverter";

    private StorageConverter() {
    }

    public static List<SimpleVariantModel> parseProductVariants(ProductDetailModel productDetailModel) {
        List<SimpleVariantModel> productVariants = new ArrayList<>();
        for (ProductVariant productVariant: productDetailModel.getProductVariantList())
        {
            // Each new variant starts with count 1, and the product variant's own count becomes
            // its maximum.
            productVariants.add(new SimpleVariantModel(
                    productVariant.getSizeAttribute(),
                    productVariant.getColorAttribute(),
                    1,
                    productVariant.getCount(),
                    productVariant.getProductInfo().getId(),
                    productVariant.getProductInfo().getPrice(),
                    getPrimaryImageUrl(productVariant),
                    productVariant.isAvailable()));
        }
        return productVariants;
    }

    /**
     * The first image flagged as primary wins; if there is none, getFirstImageUrl supplies the
     * URL.
     */
    private static String getPrimaryImageUrl(ProductVariant productVariant) {
        for (ImageModel imageModel : productVariant.getProductImageList()) {
            if (imageModel.isPrimary())
                return imageModel.getUrl();
        }
        return productVariant.getFirstImageUrl();
    }

    /**
     * Keeps the order of variantModels, not of the ids; contains compares boxed Integers by value,
     * so ids [5, 2] over variants 2, 3 and 5 return variants 2, then 5.
     */
    public static List<SimpleVariantModel> getSelectedVariants(List<Integer> selectedVariantsId, List<SimpleVariantModel> variantModels) {
        List<SimpleVariantModel> simpleVariantModels = new ArrayList<>();
        for (SimpleVariantModel variant: variantModels) {
            if(selectedVariantsId.contains(variant.getVariantId())) {
                simpleVariantModels.add(variant);
            }
        }
        return simpleVariantModels;
    }

    @NonNull
    public static List<Integer> findSelectedVariants(List<FilterModel> filterModels) {
        List<Integer> selectedVariantsId = new ArrayList<>();
        for (FilterModel filterModel : filterModels) {
            if(filterModel.isSelected())
                selectedVariantsId.add(filterModel.getId());
        }
        return selectedVariantsId;
    }
}
