/*
 * Represents one variant a buyer can pick: its size and color, a chosen count with a fixed
 * maximum, its id, price, image URL and availability. After construction only count can change.
 * equals and hashCode compare content, so two variants built separately with the same fields are
 * equal.
 */
package pl.cysator.answer.dashboard.storage.model;

import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.Price;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;

public class SimpleVariantModel {

    public static final String TAG = "SimpleVariantModel";
    private SizeAttribute sizeAttribute;
    private ColorAttribute colorAttribute;
    /**
     * Fixed upper bound for count; setCount does not check against it.
     */
    private final int maxCount;
    private int count;
    private int variantId;
    private Price price;
    private String imageUrl;
    /**
     * Stays false when the seven-argument constructor is used.
     */
    private boolean isAvailable;

    public SimpleVariantModel(SizeAttribute sizeAttribute, ColorAttribute colorAttribute, int count, int maxCount, int variantId, Price price, String imageUrl) {
        this.sizeAttribute = sizeAttribute;
        this.colorAttribute = colorAttribute;
        this.count = count;
        this.maxCount = maxCount;
        this.variantId = variantId;
        this.price = price;
        this.imageUrl = imageUrl;
    }

    public SimpleVariantModel(SizeAttribute sizeAttribute, ColorAttribute colorAttribute, int count, int maxCount, int variantId, Price price, String imageUrl, boolean isAvailable) {
        // Delegates so the shared fields are set in one place, then adds availability.
        this(sizeAttribute, colorAttribute, count,maxCount,variantId, price, imageUrl);
        this.isAvailable = isAvailable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Price getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public SizeAttribute getSizeAttribute() {
        return sizeAttribute;
    }

    public ColorAttribute getColorAttribute() {
        return colorAttribute;
    }

    public int getVariantId() {
        return variantId;
    }

    public boolean isAvailable(){
        return isAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimpleVariantModel)) return false;

        SimpleVariantModel that = (SimpleVariantModel) o;

        // isAvailable is not compared, so two variants that differ only in availability are equal;
        // count is compared, so setCount can change whether two variants are equal.
        if (maxCount != that.maxCount) return false;
        if (count != that.count) return false;
        if (variantId != that.variantId) return false;
        if (sizeAttribute != null ? !sizeAttribute.equals(that.sizeAttribute) : that.sizeAttribute != null)
            return false;
        if (colorAttribute != null ? !colorAttribute.equals(that.colorAttribute) : that.colorAttribute != null)
            return false;
        if (price != null ? !price.equals(that.price) : that.price != null)
            return false;
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal variants hash alike; because count is included,
        // the hash changes after setCount, which matters while the variant is held in a hash-based
        // set or used as a map key.
        int result = maxCount;
        result = 31 * result + count;
        result = 31 * result + (sizeAttribute != null ? sizeAttribute.hashCode() : 0);
        result = 31 * result + (colorAttribute != null ? colorAttribute.hashCode() : 0);
        result = 31 * result + variantId;
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out price, image URL and availability.
        return "SimpleVariantModel{" +
                "maxCount=" + maxCount +
                ", count=" + count +
                ", sizeAttribute=" + sizeAttribute +
                ", colorAttribute=" + colorAttribute +
                ", variantId=" + variantId +
                '}';
    }
}
