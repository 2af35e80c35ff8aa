package com.sankuai.xm.imui.listener;

import com.sankuai.xm.im.IMClient;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keyed registry of the UI's session listeners. Each registered listener is hooked to IMClient's
 * session changes on all channels ((short) -1) until it is unregistered with the same key;
 * registering under a key already in use replaces the earlier listener.
 */
public class ListenerManager {
    private static final short ALL_CHANNELS = -1;
    private static volatile ListenerManager sInstance;

    private final ConcurrentHashMap<String, ISessionListener> mSessionListeners = new ConcurrentHashMap<>();

    public static ListenerManager getInstance() {
        if (sInstance == null) {
            synchronized (ListenerManager.class) {
                if (sInstance == null) {
                    sInstance = new ListenerManager();
                }
            }
        }
        return sInstance;
    }

    public void registerISessionListener(String key, ISessionListener listener) {
        if (key == null || listener == null) {
            return;
        }
        ISessionListener old = mSessionListeners.put(key, listener);
        if (old != null) {
            IMClient.getInstance().unregisterSessionChangeListener(ALL_CHANNELS, old);
        }
        IMClient.getInstance().registerSessionChangeListener(ALL_CHANNELS, listener);
    }

    public ISessionListener unregisterISessionListener(String key) {
        if (key == null) {
            return null;
        }
        ISessionListener old = mSessionListeners.remove(key);
        if (old != null) {
            IMClient.getInstance().unregisterSessionChangeListener(ALL_CHANNELS, old);
        }
        return old;
    }
}
