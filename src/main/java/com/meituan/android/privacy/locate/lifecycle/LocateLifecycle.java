// Stand-in for com.meituan.android.privacy.locate.lifecycle.LocateLifecycle: lifecycle a privacy locator is tied to (not the original).
package com.meituan.android.privacy.locate.lifecycle;

/**
 * Owner whose lifetime bounds a locator's loaders; no members are used here.
 */
public interface LocateLifecycle {
}
