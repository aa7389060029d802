package pl.cysator.answer.dashboard.storage.closet.model;

import java.util.List;

import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;

/**
 * A product kept in the closet. variationId is the variant stored in the closet; the variant list
 * holds the variants the user can switch between.
 */
public class ClosetProductModel {

    private int variationId;
    private int productId;
    private String name;
    private String brand;
    private List<SimpleVariantModel> variantModelList;

    public ClosetProductModel(int variationId, int productId, String name, String brand) {
        this.variationId = variationId;
        this.productId = productId;
        this.name = name;
        this.brand = brand;
    }

    public int getVariationId() {
        return variationId;
    }

    public void setVariationId(int variationId) {
        this.variationId = variationId;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public List<SimpleVariantModel> getVariantModelList() {
        return variantModelList;
    }

    public void setVariantModelList(List<SimpleVariantModel> variantModelList) {
        this.variantModelList = variantModelList;
    }

    /**
     * Availability of the stored variant; false when it is not in the variant list.
     */
    public boolean isProductAvailable() {
        if (variantModelList != null) {
            for (SimpleVariantModel variantModel : variantModelList) {
                if (variantModel.getVariantId() == variationId) {
                    return variantModel.isAvailable();
                }
            }
        }
        return false;
    }
}
