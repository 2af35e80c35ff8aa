/*
 * Generic result callback; onResult does nothing unless an implementer overrides it.
 */
package com.meituan.android.elsa.clipper.composer.intf;

public interface Listener<T> {
    default void onResult(T result){
    }
}
