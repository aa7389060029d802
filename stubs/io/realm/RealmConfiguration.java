// Stand-in for the Realm SDK (native code, cannot run on the JVM): the settings of a Realm.
package io.realm;

/**
 * Every configuration built here names the same in-memory store, so data written through one
 * Realm instance is seen by the next, and closing an instance keeps it.
 */
public class RealmConfiguration {

    private static final String DEFAULT_NAME = "default.realm";

    private final String name;
    private final RealmMigration migration;

    private RealmConfiguration(String name, RealmMigration migration) {
        this.name = name;
        this.migration = migration;
    }

    RealmStore getStore() {
        return RealmStore.forName(name);
    }

    public static class Builder {

        private RealmMigration migration;

        public Builder() {
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(DEFAULT_NAME, migration);
        }
    }
}
