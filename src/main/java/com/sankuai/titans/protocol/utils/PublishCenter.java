// Stand-in for Titans (KNB) PublishCenter: written from the app's calls (not the original).
package com.sankuai.titans.protocol.utils;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process event bus between native code and web containers: publish hands an action and its
 * data to every registered callback, in registration order, on the caller's thread.
 */
public class PublishCenter {

    public interface ReceivedActionCallback {
        void onReceivedAction(String action, JSONObject data);
    }

    private static final PublishCenter INSTANCE = new PublishCenter();

    private final CopyOnWriteArrayList<ReceivedActionCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public static PublishCenter getInstance() {
        return INSTANCE;
    }

    /** A callback registered twice is kept once; null is ignored. */
    public void registerCallback(ReceivedActionCallback callback) {
        if (callback != null) {
            mCallbacks.addIfAbsent(callback);
        }
    }

    public void publish(String action, JSONObject data) {
        for (ReceivedActionCallback callback : mCallbacks) {
            callback.onReceivedAction(action, data);
        }
    }
}
