// Stand-in for the Realm SDK (native code, cannot run on the JVM): the schema-level Realm handed to a migration.
package io.realm;

/**
 * The in-memory store has no schema file and no versions to migrate, so no instance is ever made.
 */
public final class DynamicRealm {

    private DynamicRealm() {
    }
}
