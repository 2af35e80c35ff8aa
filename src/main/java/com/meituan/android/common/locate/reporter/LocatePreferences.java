package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.util.LocateSharedPrefs;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The locate SDK's configuration store: the preferences the config pullers write and the locators
 * read. Registered listeners hear of every change made to it.
 */
public class LocatePreferences {

    /** Told when a value of the configuration changes. */
    public interface Listener {
        void onConfigChanged();
    }

    private static final String NAME = "locate_config";

    private static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private static SharedPreferences preferences;

    private static final SharedPreferences.OnSharedPreferenceChangeListener changeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
                    for (Listener listener : listeners) {
                        listener.onConfigChanged();
                    }
                }
            };

    /** Null while the SDK holds no context. */
    public static synchronized SharedPreferences getPreferences() {
        if (preferences == null && AppContextHolder.getAppContext() != null) {
            preferences = LocateSharedPrefs.getSharedPreferences(NAME);
            if (preferences != null) {
                preferences.registerOnSharedPreferenceChangeListener(changeListener);
            }
        }
        return preferences;
    }

    public static SharedPreferences getPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences getInstance() {
        return getPreferences();
    }

    public static SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    /** Takes the context as the SDK's context when it holds none yet. */
    public static SharedPreferences getSharedPreferences(Context context) {
        if (AppContextHolder.getAppContext() == null && context != null) {
            AppContextHolder.setAppContext(context.getApplicationContext());
        }
        return getPreferences();
    }

    public static void register(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
