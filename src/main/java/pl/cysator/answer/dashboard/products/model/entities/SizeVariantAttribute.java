/*
 * Links a size to the variant id that carries it and to that variant's product count.
 * ProductAttributeParser turns lists of these into filter entries and size view models, where the
 * count drives the stock flags. All three fields can be changed through setters.
 */
package pl.cysator.answer.dashboard.products.model.entities;

public class SizeVariantAttribute {
    private SizeAttribute sizeAttribute;
    private int variantId;
    private int productCount;

    public SizeVariantAttribute(SizeAttribute sizeAttribute, int variantId, int productCount) {
        this.sizeAttribute = sizeAttribute;
        this.variantId = variantId;
        this.productCount = productCount;
    }

    public SizeAttribute getSizeAttribute() {
        return sizeAttribute;
    }

    public void setSizeAttribute(SizeAttribute sizeAttribute) {
        this.sizeAttribute = sizeAttribute;
    }

    public int getVariantId() {
        return variantId;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
