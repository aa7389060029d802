// Stand-in for the Realm SDK (native code, cannot run on the JVM): sort order of a query.
package io.realm;

public enum Sort {
    DESCENDING
}
