package com.meituan.android.recce.so;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.DynDownloadCallback;
import com.meituan.android.loader.DynLoader;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads Recce's dynamically delivered native library ("wasai_platform_dyn"): fetched through
 * DynLoader when it is not on the device, loaded once per process, and reported to each caller
 * once, or as failed when the remote config's timeout passes first.
 */
public final class MTRecceSoManager {

    public static final String TAG = "MTRecceSoManager";
    public static final String DYN_SO_NAME = "wasai_platform_dyn";

    private static final AtomicBoolean loadedFlag = new AtomicBoolean(false);

    public enum SoType {
        UnKnown,
        Remote
    }

    /**
     * One load result; soType is null on failure.
     */
    public interface SoLoadCallback {
        void onResult(boolean success, SoType soType, String msg);
    }

    public interface SoLoadListener {
        void onLoaded(boolean success, SoType soType, String message);
    }

    private MTRecceSoManager() {
    }

    /**
     * True once the library has been loaded into this process.
     */
    public static AtomicBoolean getLoadedFlag() {
        return loadedFlag;
    }

    /**
     * Starts fetching the library ahead of its first use. The loader in this build needs no set-up,
     * so its init-finished callback runs at once.
     */
    public static void init() {
        new SoInitFinishCallback(createRequest()).onInitFinish();
    }

    public static void handleInitFinish(DownloadRequestBuilder loader) {
        if (loadedFlag.get() || DynLoader.available(DYN_SO_NAME, DynLoader.TYPE_SO)) {
            return;
        }
        DynLoader.toggleDownload(null, loader, false);
    }

    /**
     * Loads the named library; marks the library loaded on success.
     */
    public static boolean loadSo(String name) {
        boolean loaded = DynLoader.load(name);
        if (loaded) {
            loadedFlag.set(true);
        }
        Log.d(TAG, "loadSo " + name + " " + loaded);
        return loaded;
    }

    /**
     * Loads the library, downloading it first when it is missing, and reports once to listener.
     */
    public static void load(final SoLoadListener listener) {
        if (listener == null) {
            return;
        }
        if (loadedFlag.get()) {
            listener.onLoaded(true, SoType.UnKnown, "");
            return;
        }
        long timeout = getTimeoutMs();
        SoLoadCallback callback = new TimeoutSoCallback(new SoLoadCallback() {
            @Override
            public void onResult(boolean success, SoType soType, String msg) {
                listener.onLoaded(success, soType, msg);
            }
        }, timeout);
        // flags[0] is set by whichever of the load, the download failure or the timeout reports
        // first, so the listener hears exactly once.
        boolean[] flags = new boolean[1];
        new Handler(Looper.getMainLooper()).postDelayed(NotifyTask.create(flags, callback), timeout);
        DownloadRequestBuilder request = createRequest();
        new SoInitCallback(DynSoLoadTask.create(flags, callback), flags, callback, request).onInitFinish();
    }

    /**
     * Runs the load task at once when the library is on the device, otherwise after it has been
     * downloaded; a failed download is reported through DynSoDownloadTask.
     */
    public static void onLoaderInitFinish(final Runnable task, final boolean[] flags,
            final SoLoadCallback callback, DownloadRequestBuilder loader) {
        if (loadedFlag.get() || DynLoader.available(DYN_SO_NAME, DynLoader.TYPE_SO)) {
            task.run();
            return;
        }
        DynLoader.toggleDownload(new DynDownloadCallback() {
            @Override
            public void onDynDownloadSuccess() {
                task.run();
            }

            @Override
            public void onDynDownloadFailure() {
                DynSoDownloadTask.create(flags, callback).run();
            }
        }, loader, false);
    }

    /**
     * The timeout has passed: reports a failure unless a result was already reported.
     */
    public static void notifyCallback(boolean[] flags, SoLoadCallback callback) {
        if (!flags[0]) {
            flags[0] = true;
            callback.onResult(false, null, "timeout");
        }
    }

    public static void dispatchResult(SoLoadCallback delegate, long timeout, boolean success, SoType soType, String msg) {
        Log.d(TAG, "so load result " + success + " type " + soType + " msg " + msg + " timeout " + timeout);
        if (delegate != null) {
            delegate.onResult(success, soType, msg);
        }
    }

    private static DownloadRequestBuilder createRequest() {
        return new DownloadRequestBuilder.DownloadRequestOptions()
                .soList(Collections.singletonList(DYN_SO_NAME)).request;
    }

    /**
     * The remote config's timeout in milliseconds, RecceSoHornConfig.defaultTimeOut without one.
     */
    private static long getTimeoutMs() {
        RecceSoHornConfig config = RecceSoConfigManager.getInstance().config;
        return config == null ? RecceSoHornConfig.defaultTimeOut : config.getTimeout();
    }
}
