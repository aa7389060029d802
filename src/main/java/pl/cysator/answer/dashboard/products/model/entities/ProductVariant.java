/*
 * Describes one purchasable variant: its own ProductInfo, stock count, url, colour and size
 * attributes, and image list. isAvailable treats any count above zero as in stock, so zero or a
 * negative count means unavailable.
 */
package pl.cysator.answer.dashboard.products.model.entities;

import java.util.List;

public class ProductVariant {
    public static final String TAG = "ProductVariant";

    private ProductInfo productInfo;
    private int count;
    private String url;
    private ColorAttribute colorAttribute;
    private SizeAttribute sizeAttribute;
    private List<ImageModel> productImageList;

    public ProductVariant(ProductInfo productInfo, int count, String url, ColorAttribute colorAttribute,
                          SizeAttribute sizeAttribute, List<ImageModel> productImageList) {
        this.productInfo = productInfo;
        this.count = count;
        this.url = url;
        this.colorAttribute = colorAttribute;
        this.sizeAttribute = sizeAttribute;
        this.productImageList = productImageList;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public ColorAttribute getColorAttribute() {
        return colorAttribute;
    }

    public SizeAttribute getSizeAttribute() {
        return sizeAttribute;
    }

    public List<ImageModel> getProductImageList() {
        return productImageList;
    }

    public boolean isAvailable() {
        return count > 0;
    }

    /**
     * Returns null instead of throwing when the image list is empty, so callers must handle a null
     * url.
     */
    public String getFirstImageUrl() {
        return productImageList.size() > 0 ? productImageList.get(0).getUrl() : null;
    }
}
