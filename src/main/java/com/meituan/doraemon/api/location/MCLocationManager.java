package com.meituan.doraemon.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.singleton.LocationLoaderFactorySingleton;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Location for mini-apps through the app's location SDK. One-off requests use an instant loader
 * (or the last fix when the caller accepts a cached one); registered listeners share one
 * continuous loader that runs while any listener is registered. Loaders are driven on the main
 * thread.
 */
public class MCLocationManager {

    private static final String TAG = "MCLocationManager";
    private static final String SCENE = "doraemon";
    private static volatile MCLocationManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, ILocationListener> listeners = new ConcurrentHashMap<>();
    private Loader<MtLocation> updateLoader;
    private volatile MtLocation lastLocation;

    public static MCLocationManager getInstance() {
        if (instance == null) {
            synchronized (MCLocationManager.class) {
                if (instance == null) {
                    instance = new MCLocationManager();
                }
            }
        }
        return instance;
    }

    public static boolean isInit() {
        return instance != null;
    }

    private Context getContext() {
        return APIEnviroment.getInstance().getAppContext();
    }

    private Loader<MtLocation> createLoader(LocationLoaderFactory.LoadStrategy strategy) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            return LocationLoaderFactorySingleton.createLocator(SCENE).createLocationLoader(context, strategy, SCENE);
        } catch (Throwable e) {
            MCLog.codeLog(TAG, e);
            return null;
        }
    }

    /**
     * Adds a listener for continuous updates under the mini-app id, replacing an earlier one.
     */
    public void registerListener(String id, ILocationListener listener) {
        if (id == null || listener == null) {
            return;
        }
        listeners.put(id, listener);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (updateLoader != null || listeners.isEmpty()) {
                    return;
                }
                updateLoader = createLoader(LocationLoaderFactory.LoadStrategy.normal);
                if (updateLoader == null) {
                    return;
                }
                updateLoader.registerListener(0, new Loader.OnLoadCompleteListener<MtLocation>() {
                    @Override
                    public void onLoadComplete(Loader<MtLocation> loader, MtLocation location) {
                        if (location != null) {
                            lastLocation = location;
                        }
                        for (ILocationListener l : listeners.values()) {
                            l.onChange(location);
                        }
                    }
                });
                updateLoader.startLoading();
            }
        });
    }

    /**
     * Removes the mini-app's listener; the continuous loader stops with the last one.
     */
    public void unRegisterListener(String id) {
        if (id != null) {
            listeners.remove(id);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.isEmpty() && updateLoader != null) {
                    updateLoader.stopLoading();
                    updateLoader = null;
                }
            }
        });
    }

    public void startLocation(boolean cache, int timeout, ILocationListener listener) {
        startLocation(null, cache, timeout, listener);
    }

    /**
     * One location result for the listener: the last fix when cache is allowed and there is one,
     * otherwise a fresh fix. timeout is in milliseconds (-1 for none); on timeout the listener gets
     * null. type is the caller's result format and does not change how locating is done.
     */
    public void startLocation(String type, boolean cache, final int timeout, final ILocationListener listener) {
        if (listener == null) {
            return;
        }
        if (cache && lastLocation != null) {
            listener.onChange(lastLocation);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final Loader<MtLocation> loader = createLoader(LocationLoaderFactory.LoadStrategy.instant);
                if (loader == null) {
                    listener.onChange(null);
                    return;
                }
                final boolean[] done = new boolean[1];
                final Runnable timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        if (!done[0]) {
                            done[0] = true;
                            loader.stopLoading();
                            listener.onChange(null);
                        }
                    }
                };
                loader.registerListener(0, new Loader.OnLoadCompleteListener<MtLocation>() {
                    @Override
                    public void onLoadComplete(Loader<MtLocation> l, MtLocation location) {
                        if (done[0]) {
                            return;
                        }
                        done[0] = true;
                        mainHandler.removeCallbacks(timeoutTask);
                        loader.stopLoading();
                        if (location != null) {
                            lastLocation = location;
                        }
                        listener.onChange(location);
                    }
                });
                if (timeout > 0) {
                    mainHandler.postDelayed(timeoutTask, timeout);
                }
                loader.startLoading();
            }
        });
    }
}
