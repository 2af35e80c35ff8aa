// Stand-in for com.meituan.android.privacy.locate.lifecycle.LocateLifecycle: lifecycle a privacy locator is tied to (not the original).
package com.meituan.android.privacy.locate.lifecycle;

/**
 * Owner whose lifetime bounds a locator's loaders.
 */
public interface LocateLifecycle {
    /** Ends the loaders tied to this lifecycle; one that ties none has nothing to end. */
    default void stop() {
    }
}
