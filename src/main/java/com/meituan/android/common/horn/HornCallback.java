package com.meituan.android.common.horn;

/**
 * Receives a Horn config type: enable is true with the config text in result, false (result "")
 * when there is no config for the type.
 */
public interface HornCallback {
    void onChanged(boolean enable, String result);
}
