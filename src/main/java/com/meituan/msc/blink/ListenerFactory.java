package com.meituan.msc.blink;

import com.meituan.msc.jse.bridge.MSCReadableMap;

import org.json.JSONObject;

import java.util.Map;

/**
 * The props of a view operation, built from a map, as the ReadableMap that EventPayload carries.
 */
final class ListenerFactory extends MSCReadableMap {

    ListenerFactory(Map<String, Object> props) {
        super(new JSONObject(props));
    }
}
