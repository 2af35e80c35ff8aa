/*
 * Callback receiving a success flag and a parsed JSON configuration.
 */
package com.meituan.metrics;

import org.json.JSONObject;

public interface HornCallback2 {
    void onResult(boolean isSuc, JSONObject json);
}
