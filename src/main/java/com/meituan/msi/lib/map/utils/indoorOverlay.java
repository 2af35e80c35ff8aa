package com.meituan.msi.lib.map.utils;

import com.google.gson.JsonObject;

/**
 * Times of a map component's start that its page hands over.
 */
public final class indoorOverlay {

    private indoorOverlay() {
    }

    /** When the page started opening the map ("startTime" of the call's uiArgs, ms); 0 when not given. */
    public static long getRaptorStartTime(JsonObject uiArgs) {
        if (uiArgs == null || !uiArgs.has("startTime") || !uiArgs.get("startTime").isJsonPrimitive()) {
            return 0;
        }
        try {
            return uiArgs.get("startTime").getAsLong();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
