package com.meituan.android.mrn.codecache;

/**
 * One bundle's compiled code cache.
 */
public class CodeCacheEntry {
    public final String bundleName;

    public CodeCacheEntry(String bundleName) {
        this.bundleName = bundleName;
    }
}
