/*
 * Each put writes into one Bundle and returns the same builder so calls can chain. build returns
 * that very Bundle, so puts made on the builder afterwards still change the returned object.
 */
package pl.cysator.answer.common;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fluent wrapper around a Bundle, used for fragment arguments.
 */
public class BundleBuilder {

    /**
     * A new Bundle is created per builder, so separate builders never share arguments.
     */
    private final Bundle bundle = new Bundle();

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putIntegerArrayList(String key, ArrayList<Integer> value) {
        bundle.putIntegerArrayList(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
