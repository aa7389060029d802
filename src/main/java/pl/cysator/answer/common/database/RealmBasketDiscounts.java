/*
 * Realm-persisted record that pairs a gift card code and a discount code under an integer primary
 * key. Both codes are mutable strings that are filled in after construction through the setters.
 */
package pl.cysator.answer.common.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmBasketDiscounts extends RealmObject {
	@PrimaryKey
	private int id;
	private String giftcardCode;
	private String discountCode;

	public RealmBasketDiscounts() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGiftcardCode() { return giftcardCode; }

	public void setGiftcardCode(String giftcardCode) { this.giftcardCode = giftcardCode; }

	public String getDiscountCode() { return discountCode; }

	public void setDiscountCode(String discountCode) { this.discountCode = discountCode; }
}
