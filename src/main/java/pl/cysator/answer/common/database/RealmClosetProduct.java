/*
 * Realm-persisted saved product keyed by defaultVariantId, with a product id, name, brand and its
 * list of variants. The price, sale, size, color and image getters each scan productVariantsList
 * for the variant whose variantId equals defaultVariantId. They return that variant's value. With
 * no match they fall back to -1, false or an empty string.
 */
package pl.cysator.answer.common.database;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmClosetProduct extends RealmObject {

	@PrimaryKey
	private int defaultVariantId;
	private int productId;
	private String name;
	private String brand;
	/**
	 * The derived getters iterate this list directly, so it must be non-null before any of them is
	 * called.
	 */
	private RealmList<ProductVariantObject> productVariantsList;

	public RealmClosetProduct() {

	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getDefaultVariantId() {
		return defaultVariantId;
	}

	public void setDefaultVariantId(int defaultVariantId) {
		this.defaultVariantId = defaultVariantId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public RealmList<ProductVariantObject> getProductVariantsList() {
		return productVariantsList;
	}

	public void setProductVariantsList(RealmList<ProductVariantObject> productVariantsList) {
		this.productVariantsList = productVariantsList;
	}

	public float getPriceRegular() {

		// The first match wins; e.g. with defaultVariantId 42 and variants 41 and 42 this returns
		// variant 42's regular price, and with only 41 present it returns -1.
		for (ProductVariantObject variantObject: productVariantsList) {
			if (variantObject.getVariantId() == defaultVariantId) {
				return variantObject.getPriceRegular();
			}
		}
		return -1;
	}

	public boolean isOnSale() {
		for (ProductVariantObject variantObject: productVariantsList) {
			if (variantObject.getVariantId() == defaultVariantId) {
				return variantObject.isOnSale();
			}
		}
		return false;
	}

	public String getSize() {
		for (ProductVariantObject variantObject: productVariantsList) {
			if (variantObject.getVariantId() == defaultVariantId) {
				return variantObject.getSizeName();
			}
		}
		return "";
	}

	public String getColor() {
		for (ProductVariantObject variantObject: productVariantsList) {
			if (variantObject.getVariantId() == defaultVariantId) {
				return variantObject.getColorName();
			}
		}
		return "";
	}

	public String getImageUrl() {
		for (ProductVariantObject variantObject: productVariantsList) {
			if (variantObject.getVariantId() == defaultVariantId) {
				return variantObject.getProductImageUrl();
			}
		}
		return "";
	}
}
