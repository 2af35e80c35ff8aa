/*
 * Parses the bundle URL from a received JSON object, logging the raw object at debug level first,
 * even when it is null. fromJson returns null for a null object and an empty URL when the key is
 * missing.
 */
package com.sankuai.waimai.mach.assistant.socket;

import android.util.Log;

import org.json.JSONObject;

/**
 * 推送消息
 */
public final class SocketMessage {
    public String bundleUrl;

    public static SocketMessage fromJson(JSONObject object) {

        SocketMessage message = null;

        Log.d("MachDebugMessage", "<REC_RAW> " + object);
        if (object != null) {
            message = new SocketMessage();
            message.bundleUrl = object.optString("bundleUrl");
        }

        return message;
    }

    @Override
    public final String toString() {
        return "MPSocketMessage{" +
                "bundleUrl='" + bundleUrl + '}';
    }
}
