package com.meituan.android.common.horn;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Remote configuration client. Callers register a config type with a HornCallback and read the
 * type's config from the cache. Each type has one Horn (see HornFactory) that holds its callbacks
 * and query parameters. Configs come from the cache that HornFetcher keeps in the app's files;
 * when a config server on this machine is set (HornFetcher.SERVER_PROPERTY), registering also
 * fetches the type from it, caches a changed config and passes it to the type's callbacks.
 * Callbacks run on Horn's worker thread, one at a time.
 * <p>
 * Debug mode, for all types or for one, reads the debug copies that the developer screens write;
 * the per-type switches are kept in the shared preferences HORN_DEBUG, keyed by type.
 */
public class Horn {

    private static final String SDK_VERSION = "1.0";
    private static final String DEBUG_PREF = "HORN_DEBUG";
    private static final String TAG = "Horn";

    private static final ExecutorService sWorker = Jarvis.newSingleThreadExecutor("horn-worker", "horn", 60L);
    private static volatile Context sContext;
    private static volatile boolean sDebug;

    private final String mType;
    private final List<HornCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private volatile Map<String, Object> mParams;
    private volatile String mConfig;
    private volatile boolean mConfigLoaded;

    Horn(String type) {
        mType = type;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void init(Context context) {
        init(context, null);
    }

    /**
     * Types registered before the first init get their config now.
     */
    public static void init(Context context, HornConfiguration configuration) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        HornFetcher.getInstance(context, configuration);
        boolean first;
        synchronized (Horn.class) {
            first = sContext == null;
            sContext = context;
        }
        if (first) {
            for (Horn horn : HornFactory.hornMap.values()) {
                if (!horn.mCallbacks.isEmpty()) {
                    horn.load(null);
                }
            }
        }
    }

    public static void register(String type, HornCallback callback) {
        register(type, callback, null);
    }

    /**
     * Adds the callback to the type and gives it the cached config, or (false, "") when there is
     * none; with a server set the type is fetched, params being its query, and a changed config
     * goes to all the type's callbacks. Later params replace earlier ones.
     */
    public static void register(String type, HornCallback callback, Map<String, Object> params) {
        if (TextUtils.isEmpty(type) || callback == null) {
            return;
        }
        Horn horn = HornFactory.newInstance(type);
        if (params != null) {
            horn.mParams = new HashMap<>(params);
        }
        horn.mCallbacks.add(callback);
        horn.load(callback);
    }

    public static boolean isTypeRegistered(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        Horn horn = HornFactory.hornMap.get(type);
        return horn != null && !horn.mCallbacks.isEmpty();
    }

    /**
     * The cached config of the type, or null when there is none or Horn has no context yet.
     */
    public static String accessCache(String type) {
        Context context = sContext;
        if (context == null || TextUtils.isEmpty(type)) {
            return null;
        }
        return HornFactory.newInstance(type).cachedConfig(context);
    }

    /**
     * Gives the callback the cached config on the worker thread, or (false, "") when there is
     * none.
     */
    public static void accessCache(final String type, final HornCallback callback) {
        if (callback == null) {
            return;
        }
        sWorker.execute(new Runnable() {
            @Override
            public void run() {
                String config = accessCache(type);
                deliver(callback, type, config != null, config);
            }
        });
    }

    /**
     * Fetches the type into the cache ahead of its first use; without a server the cache is read
     * into memory.
     */
    public static void preload(final String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        sWorker.execute(new Runnable() {
            @Override
            public void run() {
                Context context = sContext;
                if (context == null) {
                    return;
                }
                Horn horn = HornFactory.newInstance(type);
                HornFetcher fetcher = HornFetcher.getInstance(context, null);
                boolean debug = isDebug(context, type);
                String fetched = fetcher.fetch(type, horn.mParams, debug);
                if (fetched != null) {
                    fetcher.writeCache(type, fetched);
                }
                horn.setConfig(fetcher.readCache(type, debug));
            }
        });
    }

    /**
     * Debug mode for all types.
     */
    public static void debug(Context context, boolean enable) {
        sDebug = enable;
        for (Horn horn : HornFactory.hornMap.values()) {
            horn.invalidate();
        }
    }

    /**
     * Debug mode for one type, kept across launches.
     */
    public static void debug(Context context, String type, boolean enable) {
        if (context == null || TextUtils.isEmpty(type)) {
            return;
        }
        debugPreferences(context).edit().putBoolean(type, enable).apply();
        Horn horn = HornFactory.hornMap.get(type);
        if (horn != null) {
            horn.invalidate();
        }
    }

    static boolean isDebugMode() {
        return sDebug;
    }

    private static boolean isDebug(Context context, String type) {
        return sDebug || debugPreferences(context).getBoolean(type, false);
    }

    private static SharedPreferences debugPreferences(Context context) {
        return context.getSharedPreferences(DEBUG_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Forgets the config held in memory; the next read goes to the cache file.
     */
    void invalidate() {
        mConfigLoaded = false;
    }

    private void setConfig(String config) {
        mConfig = config;
        mConfigLoaded = true;
    }

    private String cachedConfig(Context context) {
        if (!mConfigLoaded) {
            setConfig(HornFetcher.getInstance(context, null).readCache(mType, isDebug(context, mType)));
        }
        return mConfig;
    }

    /**
     * Delivers the type's config to callback, or to all its callbacks when callback is null. Does
     * nothing before init: init loads every registered type.
     */
    private void load(final HornCallback callback) {
        sWorker.execute(new Runnable() {
            @Override
            public void run() {
                Context context = sContext;
                if (context == null) {
                    return;
                }
                HornFetcher fetcher = HornFetcher.getInstance(context, null);
                boolean debug = isDebug(context, mType);
                String cached = fetcher.readCache(mType, debug);
                setConfig(cached);
                if (cached != null) {
                    notifyCallbacks(callback, true, cached);
                }
                String fetched = fetcher.fetch(mType, mParams, debug);
                if (fetched != null && !fetched.equals(cached)) {
                    fetcher.writeCache(mType, fetched);
                    // Read back, since a debug copy may still override what was fetched.
                    String current = fetcher.readCache(mType, debug);
                    setConfig(current);
                    if (current != null && !current.equals(cached)) {
                        notifyCallbacks(null, true, current);
                        return;
                    }
                }
                if (cached == null) {
                    notifyCallbacks(callback, false, null);
                }
            }
        });
    }

    private void notifyCallbacks(HornCallback callback, boolean enable, String config) {
        if (callback != null) {
            deliver(callback, mType, enable, config);
            return;
        }
        for (HornCallback each : mCallbacks) {
            deliver(each, mType, enable, config);
        }
    }

    /**
     * A failing callback is logged, so that the others of its type still hear. No config reaches
     * the callback as "", which its parsers read (and reject) as text.
     */
    private static void deliver(HornCallback callback, String type, boolean enable, String config) {
        try {
            callback.onChanged(enable, config == null ? "" : config);
        } catch (Throwable e) {
            Log.e(TAG, "callback of " + type + " failed", e);
        }
    }
}
