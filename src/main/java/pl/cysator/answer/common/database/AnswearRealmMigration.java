/*
 * Realm migration hook that leaves the stored schema unchanged for any pair of old and new
 * versions.
 */
package pl.cysator.answer.common.database;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class AnswearRealmMigration implements RealmMigration {

	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
		//nothing to do yet
	}
}
