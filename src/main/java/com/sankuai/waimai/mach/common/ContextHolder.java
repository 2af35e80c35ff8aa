/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.common;

import android.content.Context;

import com.sankuai.meituan.retrofit2.raw.c;
import com.sankuai.waimai.mach.DataReporter;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.js.debug.DebugLogListener;

import java.util.ArrayList;
import java.util.List;

/** Keeps what the engine was set up with (app context, dev settings, call factory) for the engine's classes. */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public Context context;
    public DevSettings devSettings;
    public c.a callFactory;
    /** The call factory for the bundle service; the same one as callFactory. */
    public c.a nativeObserver;
    public DataReporter dataReporter;
    /** Debug console listeners, registered per Mach instance by the playground. */
    public final DebugLogRegistry debugLogRegistry = new DebugLogRegistry();
    public final DebugLogRegistry debugManager = debugLogRegistry;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE.context;
    }

    public static void setContext(Context context) {
        INSTANCE.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DataReporter getDataReporter() {
        return dataReporter;
    }

    public boolean isDebug() {
        return devSettings != null && devSettings.debugEnabled;
    }

    public boolean isDebugEnabled() {
        return isDebug();
    }

    /** The console log listeners; a listener is registered together with the Mach it watches. */
    public static final class DebugLogRegistry {
        private final List<DebugLogListener> listeners = new ArrayList<>();

        public synchronized void register(Mach mach, DebugLogListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public synchronized void unregister(Mach mach, DebugLogListener listener) {
            listeners.remove(listener);
        }

        public synchronized List<DebugLogListener> getListeners() {
            return new ArrayList<>(listeners);
        }
    }
}
