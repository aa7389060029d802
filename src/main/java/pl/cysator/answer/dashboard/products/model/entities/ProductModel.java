/*
 * Holds one product for listing and display. Id, name and price come from a wrapped ProductInfo.
 * Descriptions, image, codes, variation ids, display order and a mutable favourite flag are kept
 * directly. The second constructor rebuilds a product around a chosen default variant. equals and
 * hashCode use order, product info, favourite flag and image, with equals also checking descShort,
 * while compareTo sorts by order alone.
 */
package pl.cysator.answer.dashboard.products.model.entities;

import androidx.annotation.NonNull;

import java.util.List;

public class ProductModel implements Comparable<ProductModel> {
    private ProductInfo productInfo;
    private final String descShort;
    private final String descLong;
    private ImageModel imageModel;
    private int defaultVariantId;
    /**
     * Sort key for compareTo, and also part of equals and hashCode.
     */
    private final int order;
    /**
     * This is the only field that equals and hashCode read and that can change after construction.
     * Calling setFavourite on a product held in a hash-based set or map changes its hash while it
     * sits there.
     */
    private boolean isFavourite;
    private List<Integer> variationIds;
    private String codeFrontend;
    private String codeProducent;

    public ProductModel(ProductInfo productInfo, String descShort,
                        String descLong, ImageModel imageModel, int defaultVariantId, int order,
                        boolean isFavourite, List<Integer> variationIds,
                        String codeFrontend, String codeProducent) {
        this.productInfo = productInfo;
        this.descShort = descShort;
        this.descLong = descLong;
        this.imageModel = imageModel;
        this.defaultVariantId = defaultVariantId;
        this.order = order;
        this.isFavourite = isFavourite;
        this.variationIds = variationIds;
        this.codeFrontend = codeFrontend;
        this.codeProducent = codeProducent;
    }

    /**
     * Builds a copy with a different default variant. Id, name and price are rewrapped in a new
     * ProductInfo, and the favourite flag is reset to false whatever the source held. The image
     * and the variation id list are passed by reference, so both products share them.
     */
    public ProductModel(ProductModel productModel, int defaultVariantId) {
        this(new ProductInfo(productModel.getId(), productModel.getName(), productModel.getPrice()),
                productModel.getDescShort(), productModel.getDescLong(), productModel.getImageModel(),
                defaultVariantId, productModel.getOrder(), false, productModel.getVariationIds(),
                productModel.getCodeFrontend(), productModel.getCodeProducent());
    }

    public int getDefaultVariantId() {
        return defaultVariantId;
    }

    public String getDescShort() {
        return descShort;
    }

    public String getDescLong() {
        return descLong;
    }

    public String getCodeFrontend() {
        return codeFrontend;
    }

    public String getCodeProducent() {
        return codeProducent;
    }

    public int getId() {
        return productInfo.getId();
    }

    public String getName() {
        return productInfo.getName();
    }

    /**
     * Both price getters read through productInfo, so productInfo must be non-null.
     */
    public float getRegularPrice() {
        return productInfo.getPrice().getPriceRegular();
    }

    public float getSalePrice() {
        return productInfo.getPrice().getPriceSale();
    }

    public Price getPrice() {
        return productInfo.getPrice();
    }

    public ImageModel getImageModel() {
        return imageModel;
    }

    public boolean isOnSale() {
        return productInfo.getPrice().isOnSale();
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public List<Integer> getVariationIds() {
        return variationIds;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Two products are equal when order, productInfo, favourite flag, descShort and imageModel all
     * match. descLong, the codes, the default variant and the variation ids are ignored. A null
     * descShort or imageModel matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductModel)) return false;

        ProductModel that = (ProductModel) o;

        if (order != that.order) return false;
        if (!productInfo.equals(that.productInfo)) return false;
        if (isFavourite != that.isFavourite) return false;
        if (descShort != null ? !descShort.equals(that.descShort) : that.descShort != null)
            return false;
        return !(imageModel != null ? !imageModel.equals(that.imageModel) : that.imageModel != null);
    }

    /**
     * Mixes every field equals checks except descShort, so equal products always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = order;
        result = 31 * result + productInfo.hashCode();
        result = 31 * result + (imageModel != null ? imageModel.hashCode() : 0);
        result = 31 * result + (isFavourite ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductModel{" +
                "productInfo=" + productInfo +
                "order=" + order +
                ", imageModel='" + imageModel + '\'' +
                ", isFavourite=" + isFavourite +
                '}';
    }

    /**
     * Orders ascending by order only. For example, orders 3 and 7 give -1. Two products with the
     * same order give 0 even when equals returns false.
     */
    @Override
    public int compareTo(@NonNull ProductModel o) {
        return order < o.order ? -1 : order == o.order ? 0 : 1;
    }
}
