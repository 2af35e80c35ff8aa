/*
 * Holds a pushed message's bundle URL. fromJson returns null for a null object, and optString
 * yields an empty string when the bundleUrl key is absent.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro.socket;

import org.json.JSONObject;

/**
 * 推送消息
 */
public final class MachProSocketMessage {
    public String bundleUrl;

    private static MachProSocketMessage fromJson(JSONObject object) {
        MachProSocketMessage message = null;

        if (object != null) {
            message = new MachProSocketMessage();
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
