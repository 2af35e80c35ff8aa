// Stand-in for the Badge SDK's CustomizedProvider (com.meituan.android.common.badge): written from the app's calls (not the original).
package com.meituan.android.common.badge;

/**
 * A host-defined extra entry for the device record. The app supplies none.
 */
public interface CustomizedProvider {
}
