/*
 * Realm-persisted description of one product variant, keyed by variantId. It combines the
 * variant's color, size and image, its regular and sale prices, and its sale and availability
 * flags. All values are set through the full constructor. Apart from variantId the fields have
 * only getters, so changing a value means building a new object. RealmClosetProduct keeps a list
 * of these and reads the entry whose variantId matches its default variant.
 */
package pl.cysator.answer.common.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductVariantObject extends RealmObject {

	@PrimaryKey
	private int variantId;
	private int colorId;
	private String colorName;
	private String colorUrl;
	private int sizeId;
	private String sizeName;
	private String productImageUrl;
	private float priceRegular;
	private float priceSale;
	private boolean isOnSale;
	private boolean isAvailable;

	/**
	 * Realm's no-argument constructor; colorId and sizeId start at -1 instead of 0.
	 */
	public ProductVariantObject() {
		colorId = -1;
		sizeId = -1;
	}

	public ProductVariantObject(
			int variantId,
			int colorId,
			String colorName,
			String colorUrl,
			int sizeId,
			String sizeName,
			String productImageUrl,
			float priceRegular,
			float priceSale,
			boolean isOnSale,
			boolean isAvailable) {
		this.colorId = -1;
		this.sizeId = -1;
		this.variantId = variantId;
		this.colorId = colorId;
		this.colorName = colorName;
		this.colorUrl = colorUrl;
		this.sizeId = sizeId;
		this.sizeName = sizeName;
		this.productImageUrl = productImageUrl;
		this.priceRegular = priceRegular;
		this.priceSale = priceSale;
		this.isOnSale = isOnSale;
		this.isAvailable = isAvailable;
	}

	public int getVariantId() {
		return variantId;
	}

	public void setVariantId(int variantId) {
		this.variantId = variantId;
	}

	public int getColorId() {
		return colorId;
	}

	public String getColorName() {
		return colorName;
	}

	public String getColorUrl() {
		return colorUrl;
	}

	public int getSizeId() {
		return sizeId;
	}

	public String getSizeName() {
		return sizeName;
	}

	public String getProductImageUrl() {
		return productImageUrl;
	}

	public float getPriceRegular() {
		return priceRegular;
	}

	public float getPriceSale() {
		return priceSale;
	}

	public boolean isOnSale() {
		return isOnSale;
	}

	public boolean isAvailable() {
		return isAvailable;
	}
}
