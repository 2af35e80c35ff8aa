package com.meituan.android.ptcommonim.protocol.message;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Platform data that goes with one outgoing IM message: the map written into the message payload
 * under "platformData".
 */
public final class PTIMMessageBeanEntity {
    public static final String TAG = "PTIMProtocol";

    public final Map<String, Object> platformMap = new HashMap<>();

    public Map<String, Object> getPlatformMap() {
        return platformMap;
    }

    /**
     * Records that the platform data was attached to a message of the channel.
     */
    public void monitor(short channel) {
        Log.i(TAG, "platformData attached, channel = " + channel + ", keys = " + platformMap.keySet());
    }
}
