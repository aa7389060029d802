/*
 * Gathers what describes one product: its ProductModel, images, variants, brand, URL, size table
 * id, categories and videos. The copy constructor reuses every list from an existing instance but
 * swaps in a ProductModel built for another variant id. The find methods locate the variant whose
 * ProductInfo id equals the ProductModel's default variant id. fetchVariationsForColor uses the
 * color found that way to collect every variant id with the same color.
 */
package pl.cysator.answer.dashboard.products.model.entities;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailModel {
    public static final String TAG = "ProductDetailModel";
    /**
     * This is the only field the single-argument constructor sets; the others stay null or 0 until
     * their setters run.
     */
    private ProductModel productModel;

    private List<ImageModel> productImageList;
    private List<ProductVariant> productVariantList;
    private String brandName;
    private String productUrl;
    private int sizeTableId;
    private List<CategoryAttribute> categories;
    private List<ProductVideoModel> productVideoModels;

    public ProductDetailModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    /**
     * The lists are shared with oldProductDetailModel rather than duplicated, so changing one
     * affects both; productVariantId must be non-null because intValue() is called on it.
     */
    public ProductDetailModel(ProductDetailModel oldProductDetailModel, Integer productVariantId) {
        this.productImageList = oldProductDetailModel.getProductImageList();
        this.productVariantList = oldProductDetailModel.getProductVariantList();
        this.productModel = new ProductModel(oldProductDetailModel.getProductModel(), productVariantId.intValue());
        this.brandName = oldProductDetailModel.getBrandName();
        this.productUrl = oldProductDetailModel.getProductUrl();
        this.categories = oldProductDetailModel.getCategories();
        this.sizeTableId = oldProductDetailModel.getSizeTableId();
        this.productVideoModels = oldProductDetailModel.getProductVideoModels();
    }

    public List<ProductVariant> getProductVariantList() {
        return productVariantList;
    }

    public void setProductVariantList(List<ProductVariant> productVariantList) {
        this.productVariantList = productVariantList;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public List<ImageModel> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<ImageModel> productImageList) {
        this.productImageList = productImageList;
    }

    public int getSizeTableId() {
        return sizeTableId;
    }

    public void setSizeTableId(int sizeTableId) {
        this.sizeTableId = sizeTableId;
    }

    public List<CategoryAttribute> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryAttribute> categories) {
        this.categories = categories;
    }

    public List<ProductVideoModel> getProductVideoModels() {
        return productVideoModels;
    }

    public void setProductVideoModels(List<ProductVideoModel> productVideoModels) {
        this.productVideoModels = productVideoModels;
    }

    @Override
    public String toString() {
        return "ProductDetailModel{" +
                "productImageList=" + productImageList +
                ", productModel=" + productModel +
                '}';
    }

    /**
     * Requires productModel to be non-null.
     */
    public int getDefaultVariantId() {
        return productModel.getDefaultVariantId();
    }

    /**
     * Returns an empty list when productModel is null or there are no variants; e.g. variants (10,
     * red), (11, red) and (12, blue) with default 11 give [10, 11].
     */
    public List<Integer> fetchVariationsForColor() {
        List<Integer> productVariantsIds = new ArrayList<>();

        if (this.productModel != null) {
            List<ProductVariant> productVariants = getProductVariantList();

            if (productVariants != null && productVariants.size() > 0) {
                // The color id is resolved once, before the loop, so every variant is compared
                // against the same value.
                int colorId = findSelectedColorFromDetailModel().getId();
                for (ProductVariant productVariant : productVariants) {
                    if (productVariant.getColorAttribute().getId() == colorId) {
                        productVariantsIds.add(productVariant.getProductInfo().getId());
                    }
                }
            }
        }

        return productVariantsIds;
    }

    /**
     * Returns the color of the variant matching the default id, otherwise the first variant's
     * color; that fallback needs a non-empty variant list because it reads element 0.
     */
    public ColorAttribute findSelectedColorFromDetailModel() {
        List<ProductVariant> variants = getProductVariantList();

        if (variants != null && variants.size() > 0) {
            for (ProductVariant productVariant : variants) {
                if (productVariant.getProductInfo().getId() == this.getDefaultVariantId()) {
                    return productVariant.getColorAttribute();
                }
            }
        }

        return this.getProductVariantList().get(0).getColorAttribute();
    }

    /**
     * Unlike the color lookup, this returns null when no variant matches or the list is null or
     * empty.
     */
    public SizeAttribute findSelectedSizeFromDetailModel() {
        List<ProductVariant> variants = getProductVariantList();

        if (variants != null && variants.size() > 0) {
            for (ProductVariant productVariant : variants) {
                if (productVariant.getProductInfo().getId() == this.getDefaultVariantId()) {
                    return productVariant.getSizeAttribute();
                }
            }
        }

        return null;
    }
}
