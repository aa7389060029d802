/*
 * Realm-persisted basket entry keyed by defaultVariantId, so the store holds at most one entry per
 * variant. Each entry keeps a quantity in count and an insertDate timestamp, both set through
 * setters.
 */
package pl.cysator.answer.common.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmBasketProduct extends RealmObject {
	@PrimaryKey
	private int defaultVariantId;
	private Date insertDate;
	private int count;

	public RealmBasketProduct() {

	}

	public int getDefaultVariantId() {
		return defaultVariantId;
	}

	public void setDefaultVariantId(int defaultVariantId) {
		this.defaultVariantId = defaultVariantId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Date getInsertDate() {
		return insertDate;
	}

	public void setInsertDate(Date insertDate) {
		this.insertDate = insertDate;
	}
}
