/*
 * Realm-persisted record for one variant of a feature. It is keyed by id and holds its parent
 * featureId, a name and a selection flag, all changed through plain setters.
 */
package pl.cysator.answer.common.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FeatureVariant extends RealmObject {

	@PrimaryKey
	private int id;
	private int featureId;
	private String name;
	private boolean isSelected;

	/**
	 * Realm needs a no-argument constructor; here featureId starts at -1 rather than 0.
	 */
	public FeatureVariant() {
		this.featureId = -1;
	}

	public FeatureVariant(int id, int featureId, String name, boolean isSelected) {
		this.featureId = -1;
		this.id = id;
		this.featureId = featureId;
		this.name = name;
		this.isSelected = isSelected;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getFeatureId() {
		return featureId;
	}

	public void setFeatureId(int featureId) {
		this.featureId = featureId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
