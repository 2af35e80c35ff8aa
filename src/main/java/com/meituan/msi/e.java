package com.meituan.msi;

import com.google.gson.JsonObject;

/**
 * {@link MsiEvents} under its short name: a(…) publishes an event.
 */
public final class e {

    private e() {
    }

    public static void a(String pageName, String eventName, JsonObject data) {
        MsiEvents.publishEvent(pageName, eventName, data);
    }
}
