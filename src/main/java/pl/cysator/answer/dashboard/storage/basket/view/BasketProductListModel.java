/*
 * Flat, mutable model of one basket line for the list. The BasketProduct constructor copies the
 * variation id, product id, names, price, size, colour, first image URL and count out of nested
 * objects. It starts the line unedited and clickable. The variant model is not set by any
 * constructor and must be supplied through its setter before getSelectedVariant is used. Size,
 * colour, count and the edited and clickable flags can change afterwards.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import pl.cysator.answer.dashboard.storage.basket.model.BasketPriceItem;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.model.ProductVariantModel;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;

public class BasketProductListModel {

    /**
     * A plain string constant, used as a tag.
     */
    public static final String TAG = "BasketProductListModel";

    /**
     * Holds the variation id, not the product id, when built from a BasketProduct.
     */
    private int id;
    private int productId;
    private boolean isEdited;
    private boolean isClickable;
    private String name;
    private String brand;
    private String size;
    private String color;
    private String imageUrl;
    private int count;
    private BasketPriceItem price;
    /**
     * Left null by both constructors until setProductVariantModel is called.
     */
    private ProductVariantModel productVariantModel;

    /**
     * Brand, size attribute, colour attribute and primary image must all be present on the
     * product, since their names and URL are read without checks.
     */
    public BasketProductListModel(BasketProduct product) {
        this(
                product.getVariationId(),
                product.getProductId(),
                product.getName(),
                product.getBrand().getBrandName(),
                product.getPrice(),
                product.getSizeAttribute().getName(),
                product.getColorAttribute().getName(),
                product.getPrimaryImage().getUrl(),
                product.getCount(),
                false,
                true
        );
    }

    public BasketProductListModel(
            int id,
            int productId,
            String name,
            String brand,
            BasketPriceItem price,
            String size,
            String color,
            String imageUrl,
            int count,
            boolean isEdited,
            boolean isClickable
    ) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.brand = brand;
        this.price = price;
        this.size = size;
        this.color = color;
        this.imageUrl = imageUrl;
        this.count = count;
        this.isEdited = isEdited;
        this.isClickable = isClickable;
    }

    public ProductVariantModel getProductVariantModel() {
        return productVariantModel;
    }

    public void setProductVariantModel(ProductVariantModel productVariantModel) {
        this.productVariantModel = productVariantModel;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BasketPriceItem getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean shouldEdit) {
        isEdited = shouldEdit;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    /**
     * Delegates to the variant model, so it needs setProductVariantModel to have been called
     * first.
     */
    public SimpleVariantModel getSelectedVariant() {
        return productVariantModel.getSelectedVariantModel();
    }
}
