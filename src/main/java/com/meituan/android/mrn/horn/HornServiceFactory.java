// Stand-in for MRN's HornServiceFactory (com.meituan.android.mrn.horn, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.horn;

/**
 * Makes the default horn service HornServiceHolder starts with, until the host sets its own.
 */
public final class HornServiceFactory {
    public static HornService create() {
        return new HornService() {
        };
    }
}
