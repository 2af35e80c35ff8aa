/*
 * Contract for a named, versioned store with an enabled flag and a URL, which keeps string and map
 * values by key.
 */
package com.meituan.android.hades;

import java.util.Map;

public interface Store {

    int getVersion();

    String getName();

    boolean isEnabled();

    String getUrl();

    void saveString(String key, String data);

    void saveMap(String key, Map<String, Object> data);

    void putString(String key, String data);

    void putMap(String key, Map<String, Object> data);
}
