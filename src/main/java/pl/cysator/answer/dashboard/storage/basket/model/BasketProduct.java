/*
 * Holds the state of one basket line: ids, count, stock, naming, brand, colour and size
 * attributes, primary image, prices, discounts, variant list and category. Every field is filled
 * once through the constructor and can then be changed through its setter. Price and discount
 * details come from BasketPriceItem and Discount, and the variant choices come from the
 * SimpleVariantModel list. The one method with logic is usedDiscount, which reads the attached
 * Discount.
 */
package pl.cysator.answer.dashboard.storage.basket.model;

import java.util.List;

import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;

/**
 * model describing product in API holds most info to single product.
 */
public class BasketProduct {

    public static final String TAG = "BasketProduct";

    /**
     * Declared first here but passed as the eleventh constructor argument, so match arguments by
     * position in the constructor, not by field order.
     */
    private ImageModel primaryImage;
    private int productId;
    private int count;
    private int variationId;
    private String name;
    private int stock;
    private boolean sale;
    private String sku;
    private BrandModel brand;
    private ColorAttribute colorAttribute;
    private SizeAttribute sizeAttribute;
    /**
     * Snapshot of the cart item's prices taken when the BasketPriceItem was built.
     */
    private BasketPriceItem price;
    /**
     * Read by usedDiscount, which dereferences it without a null check, so usedDiscount needs a
     * non-null Discount with a non-null list.
     */
    private Discount discount;
    /**
     * Stored by reference, so changes the caller later makes to this list show up here.
     */
    private List<SimpleVariantModel> variantModels;
    private String category;


    /**
     * Assigns each argument straight to its field, with no checks or copying. Note that
     * primaryImage comes after sizeAttribute in the parameter list.
     */
    public BasketProduct(int productId,
                         int count,
                         int variationId,
                         String name,
                         int stock,
                         boolean sale,
                         String sku,
                         BrandModel brand,
                         ColorAttribute colorAttribute,
                         SizeAttribute sizeAttribute,
                         ImageModel primaryImage,
                         BasketPriceItem price,
                         Discount discount,
                         List<SimpleVariantModel> variantModels,
                         String category) {

        this.primaryImage = primaryImage;
        this.productId = productId;
        this.count = count;
        this.variationId = variationId;
        this.name = name;
        this.stock = stock;
        this.sale = sale;
        this.sku = sku;
        this.brand = brand;
        this.colorAttribute = colorAttribute;
        this.sizeAttribute = sizeAttribute;
        this.price = price;
        this.discount = discount;
        this.variantModels = variantModels;
        this.category = category;
    }

    public BasketPriceItem getPrice() {
        return price;
    }

    public SizeAttribute getSizeAttribute() {
        return sizeAttribute;
    }

    public void setSizeAttribute(SizeAttribute sizeAttribute) {
        this.sizeAttribute = sizeAttribute;
    }

    public ColorAttribute getColorAttribute() {
        return colorAttribute;
    }

    public void setColorAttribute(ColorAttribute colorAttribute) {
        this.colorAttribute = colorAttribute;
    }

    public BrandModel getBrand() {
        return brand;
    }

    public boolean isSale() {
        return sale;
    }

    public String getName() {
        return name;
    }

    public int getVariationId() {
        return variationId;
    }

    public void setVariationId(int variationId) {
        this.variationId = variationId;
    }

    /**
     * Plain stored value; changing it here does not update the price totals held in price.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getProductId() {
        return productId;
    }

    public ImageModel getPrimaryImage() {
        return primaryImage;
    }

    public List<SimpleVariantModel> getVariantModels() {
        return variantModels;
    }

    public void setVariantModels(List<SimpleVariantModel> variantModels) {
        this.variantModels = variantModels;
    }

    public void setPrimaryImage(ImageModel primaryImage) {
        this.primaryImage = primaryImage;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setBrand(BrandModel brand) {
        this.brand = brand;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setPrice(BasketPriceItem price) {
        this.price = price;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    /**
     * True only when both hold: at least one single discount, and a total value above zero.
     * Example: one discount_code entry with a total of 0f gives false, and the same entry with a
     * total of 12.5f gives true.
     */
    public boolean usedDiscount() {
        return discount.getSingleDiscounts().size() > 0 && discount.getTotalDiscountsValue() > 0f;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
