// Stand-in for the Realm SDK (native code, cannot run on the JVM): the interface of generated proxy classes.
package io.realm.internal;

/**
 * No proxy classes exist here: the in-memory store keeps plain instances of the model classes,
 * so the model constructors never see an object of this type.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
