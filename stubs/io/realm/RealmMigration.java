// Stand-in for the Realm SDK (native code, cannot run on the JVM): a schema migration step.
package io.realm;

/**
 * Kept by RealmConfiguration. The in-memory store starts empty on each run, so it never calls it.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
