/*
 * Declares access to default and named SharedPreferences, per-key timestamps, last-modified time
 * and store name.
 */
package com.meituan.msi.provider;

import android.content.SharedPreferences;

public interface PreferenceStore {

    SharedPreferences getPreferences();

    SharedPreferences getNamedPreferences(String name);

    long getTimestamp(String key);

    long getLastModified();

    String getStoreName();
}
