// Stand-in for the Realm SDK (native code, cannot run on the JVM): marks the field that keys a stored class.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The in-memory store finds this field by reflection: copyToRealmOrUpdate and insertOrUpdate
 * replace the stored object whose field holds the same value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
