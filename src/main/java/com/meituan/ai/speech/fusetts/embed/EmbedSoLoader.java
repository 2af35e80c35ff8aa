/*
 * Loads the native speech library for the process by one of two paths and reports the outcome to a
 * LoadCallback. When a download is requested, it first asks DynLoader whether the library is
 * already available and loads it at once; otherwise it starts a DynLoader download and loads the
 * library in the download callback. Without a download it calls System.loadLibrary directly. The
 * static flags loaded, dynLoadStarted and localLoadStarted are shared by both paths and by the
 * callbacks, so a repeat call on a path only re-reports the current loaded value. In debug builds
 * a stored switch forces the result to failure.
 */
package com.meituan.ai.speech.fusetts.embed;

import android.content.Context;

import com.meituan.ai.speech.fusetts.config.FuseTtsConfig;
import com.meituan.ai.speech.fusetts.constant.ServiceConstants;
import com.meituan.ai.speech.fusetts.log.FuseLogger;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.loader.DynLoader;
import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.DynDownloadCallback;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

/**
 * description: so库加载管理类
 */
public final class EmbedSoLoader {
    public static final String TAG = "EmbedSoManager";
    /**
     * Shared result of the latest load attempt; notifyCallback reads it to choose between onLoaded
     * and onFailed.
     */
    public static boolean loaded = false;
    public static String soName = "fuseembedtts";
    /**
     * True while a dynamic load is running or after it succeeded; reset to false on any dynamic
     * failure so a later call can retry.
     */
    public static boolean dynLoadStarted = false;
    /**
     * Set on the first local attempt and never reset, so System.loadLibrary runs at most once
     * through this class.
     */
    public static boolean localLoadStarted = false;

    static {
        Paladin.record(1565773656000093345L);
    }

    /**
     * Receives exactly one outcome per notification; onFailed gets whatever message the notifying
     * code passed in.
     */
    public interface LoadCallback {
        void onLoaded();

        void onFailed(String msg);
    }

    public static String getSoName() {
        return soName;
    }

    public static void notifyResult(LoadCallback loadCallback, String errorMsg) {
        notifyCallback(loadCallback, errorMsg);
    }

    public static boolean shouldFailOfflineLoad(Context applicationContext) {
        return readOfflineTestFlag(applicationContext);
    }

    public static boolean setLoaded(boolean b) {
        EmbedSoLoader.loaded = b;
        return loaded;
    }

    public static boolean isLoaded() {
        return EmbedSoLoader.loaded;
    }

    public static boolean setDynLoadStarted(boolean b) {
        EmbedSoLoader.dynLoadStarted = b;
        return dynLoadStarted;
    }

    /**
     * 加载Embed so文件
     */
    public static void load(final Context applicationContext,
                            final boolean dynLoadShouldDownload, final LoadCallback loadCallback) {
        // Dynamic path. The dynLoadStarted guard keeps repeat calls from starting a second
        // download. Such a call reports the current loaded value, which is still false while a
        // download is in flight.
        if (dynLoadShouldDownload) {
            if (dynLoadStarted) {
                FuseLogger.INSTANCE.debug(TAG, "LoadLibraryByDynLoader so already load:" + loaded);
                notifyCallback(loadCallback, "so已经加载");
                return;
            } else {
                dynLoadStarted = true;
                FuseLogger.INSTANCE.debug(TAG, "LoadLibraryByDynLoader");

                // Library already available locally: load it now. The message passed below is only
                // delivered if loading failed, because notifyCallback checks loaded first.
                if (DynLoader.available(applicationContext, soName, 1)) {
                    loaded = DynLoader.load(soName);
                    if (shouldFailOfflineLoad(applicationContext)) {
                        loaded = false;
                    }
                    // Keeping dynLoadStarted only on success lets the next call retry after a
                    // failed load.
                    dynLoadStarted = loaded;
                    FuseLogger.INSTANCE.debug(TAG, "DynLoader load 本地已存在:" + loaded);
                    notifyCallback(loadCallback, "DynLoader 加载失败");
                    return;
                } else {
                    // Library absent: request a download of just this one library. Loading happens
                    // later in onDynDownloadSuccess, so the callback fires asynchronously.
                    List<String> dynGroups = new ArrayList<String>();
                    dynGroups.add(getSoName());
                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder.DownloadRequestOptions().soList(dynGroups).request;

                    FuseLogger.INSTANCE.debug(TAG, "DynLoader start download so");

                    DynLoader.toggleDownload(new DynDownloadCallback() {
                        @Override
                        public void onDynDownloadSuccess() {
                            // Same steps as the already-available branch: load, apply the debug
                            // failure switch, then keep dynLoadStarted only if the load succeeded.
                            setLoaded(DynLoader.load(getSoName()));
                            if (shouldFailOfflineLoad(applicationContext)) {
                                setLoaded(false);
                            }
                            setDynLoadStarted(isLoaded());
                            FuseLogger.INSTANCE.debug(TAG, "DynLoader download so success and load: " + isLoaded());
                            notifyResult(loadCallback, "DynLoader 加载失败");
                        }

                        @Override
                        public void onDynDownloadFailure() {
                            // A failed download clears both flags, so a later load call starts a
                            // fresh download.
                            setLoaded(false);
                            setDynLoadStarted(false);
                            FuseLogger.INSTANCE.debug(TAG, "DynLoader download so Failure ");
                            notifyResult(loadCallback, "DynLoader 加载失败");
                        }

                    }, downloadRequest, false);
                }
            }
        } else {
            // Local path: a repeat call only reports the result of the first attempt.
            if (localLoadStarted) {
                FuseLogger.INSTANCE.debug(TAG, "load local so already load:" + loaded);
                notifyCallback(loadCallback, "local so 加载失败");
                return;
            } else {
                localLoadStarted = true;
                loaded = loadLibraryLocal();
                // In debug builds the stored test switch overrides even a successful load and
                // reports failure. It reads the same key as readOfflineTestFlag.
                if (FuseTtsConfig.INSTANCE.getDebug()) {
                    boolean testOfflineSSOLoadError = CIPStorageCenter.instance(applicationContext,
                            ServiceConstants.INSTANCE.getServiceName())
                            .getBoolean("test_offline_so_load_error", false);
                    if (testOfflineSSOLoadError) {
                        loaded = false;
                        notifyCallback(loadCallback, "local so  加载失败");
                        return;
                    }
                }
                FuseLogger.INSTANCE.debug(TAG, "load local so :" + loaded);
                notifyCallback(loadCallback, "local so  加载失败");
            }
        }
    }


    /**
     * 加载so库
     */
    private static boolean loadLibraryLocal() {
        // A missing or incompatible library raises UnsatisfiedLinkError, which is an Error rather
        // than an Exception, so it has to be caught explicitly.
        FuseLogger.INSTANCE.debug(TAG, "loadLibraryLocal");
        try {
            System.loadLibrary(Paladin.trace(soName));
            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            FuseLogger.INSTANCE.error(TAG, "[Failed]loadLibrary error=" + e.getMessage());
            return false;
        }
    }

    /**
     * Does nothing for a null callback. Otherwise it reports from the shared loaded flag, so
     * errorMsg is ignored on success.
     */
    private static void notifyCallback(LoadCallback call, String errorMsg) {
        if (call == null)
            return;
        if (loaded) {
            call.onLoaded();
        } else {
            call.onFailed(errorMsg);
        }
    }

    // 调试模式下可通过存储开关模拟so加载失败
    private static boolean readOfflineTestFlag(Context applicationContext) {
        // The stored flag is read only when FuseTtsConfig debug is on, and it defaults to false.
        if (FuseTtsConfig.INSTANCE.getDebug()) {
            return CIPStorageCenter.instance(applicationContext,
                    ServiceConstants.INSTANCE.getServiceName())
                    .getBoolean("test_offline_so_load_error", false);
        }
        return false;
    }
}
