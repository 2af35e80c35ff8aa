package com.meituan.android.mrn.utils.collection;

import java.util.HashMap;

/**
 * Storage info of bundles, by bundle complete name.
 */
public class BundleStorageInfoMap<K, V> extends HashMap<K, V> {
}
