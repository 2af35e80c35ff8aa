// Stand-in for the UUID SDK (outside SDK not in the tree, not the original): a random UUID made once per install and kept in the app's SharedPreferences.
package com.meituan.uuid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GetUUID {
    private static final String PREFS = "mt_uuid";
    private static final String KEY = "uuid";
    private static final GetUUID INSTANCE = new GetUUID();

    private final List<UUIDListener> listeners = new CopyOnWriteArrayList<>();
    private final List<UUIDChangedListener> changedListeners = new CopyOnWriteArrayList<>();

    public static GetUUID getInstance() {
        return INSTANCE;
    }

    /** The install's UUID, made and stored on first use; listener, if given, is told it too. */
    public String getSyncUUID(Context context, UUIDListener listener) {
        String uuid = obtain(context);
        if (listener != null) {
            listener.notify(context, uuid);
        }
        return uuid;
    }

    public String getUUID(Context context) {
        return getSyncUUID(context, null);
    }

    public String getUUID(Context context, UUIDListener listener) {
        return getSyncUUID(context, listener);
    }

    /** The stored UUID without making one ("" while none is stored); listener is told when it is set. */
    public String loadUUIDFromSelfCache(Context context, UUIDChangedListener listener) {
        if (listener != null) {
            registerUUIDChangedListener(listener);
        }
        return prefs(context).getString(KEY, "");
    }

    public void registerUUIDListener(UUIDListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unregisterUUIDListener(UUIDListener listener) {
        listeners.remove(listener);
    }

    public void registerUUIDChangedListener(UUIDChangedListener listener) {
        if (listener != null) {
            changedListeners.add(listener);
        }
    }

    private String obtain(Context context) {
        String uuid;
        synchronized (this) {
            uuid = prefs(context).getString(KEY, "");
            if (!TextUtils.isEmpty(uuid)) {
                return uuid;
            }
            uuid = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(KEY, uuid).apply();
        }
        for (UUIDListener listener : listeners) {
            listener.notify(context, uuid);
        }
        for (UUIDChangedListener listener : changedListeners) {
            listener.notifyChanged("", uuid);
        }
        return uuid;
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
