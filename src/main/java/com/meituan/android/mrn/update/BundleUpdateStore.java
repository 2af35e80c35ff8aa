// Stand-in for MRN's BundleUpdateStore (com.meituan.android.mrn.update, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.update;

/**
 * Bundles the updater knows of that are not installed yet (a downloaded update waiting to be
 * installed). This stand-in has no update cache, so nothing is found.
 */
public class BundleUpdateStore {
    public static Object getBundle(String bundleName) {
        return null;
    }
}
