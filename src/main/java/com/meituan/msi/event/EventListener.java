package com.meituan.msi.event;

import com.google.gson.JsonObject;

/**
 * Receives an event published through MSI: its name, the scope (channel) it was published in,
 * its data, and an extra string that travels with it.
 */
public interface EventListener {

    void onEvent(String event, String scope, JsonObject data, String extra);
}
