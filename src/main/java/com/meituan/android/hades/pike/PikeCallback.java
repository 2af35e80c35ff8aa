package com.meituan.android.hades.pike;

import org.json.JSONObject;

/**
 * Receives a Pike message of one command, parsed as JSON.
 */
public interface PikeCallback {
    void onMessage(JSONObject jsonObject);
}
