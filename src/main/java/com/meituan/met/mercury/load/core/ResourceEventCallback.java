/*
 * Callback receiving an event type together with business and resource strings.
 */
package com.meituan.met.mercury.load.core;

public interface ResourceEventCallback {
    void onResourceEvent(String eventType, String business, String resource);
}
