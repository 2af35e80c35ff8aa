/*
 * Sets up the offline FFI layer once: initialize registers an AndroidAssets implementation with
 * OfflineApi and then creates the shared IRecceOfflineInstance kept in ffiHandle. The registered
 * object answers two kinds of asset query. readAssets scans every module under the preset
 * directory and reports the result later through ReadAssetsCallbackTask. readAssetsAvailable
 * returns the available presets of one named module straight away. Both paths turn presets into
 * AssetsFile records with convertPreset, which fills in the module name, path, MD5 hash, MIME type
 * and availability.
 */
package com.meituan.android.mtb.offline;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.offline.PresetDownloadTask;
import com.meituan.android.recce.offline.RecceOfflineFilePreset;
import com.meituan.android.recce.offline.RecceOfflineFileUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.belnonex.lib.SimpleOptional;

import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import uniffi.offline_rs_ffi.AndroidAssets;
import uniffi.offline_rs_ffi.AndroidAssetsReadCallback;
import uniffi.offline_rs_ffi.AssetsFile;
import uniffi.offline_rs_ffi.IRecceOfflineInstance;
import uniffi.offline_rs_ffi.OfflineApi;
import uniffi.offline_rs_ffi.OfflineException;
import uniffi.offline_rs_ffi.OfflineLoaderCreator;

public final class OfflineManager {

    public static final String TAG = "OfflineManager";

    /**
     * single instance, created once in initialize
     */
    public static IRecceOfflineInstance ffiHandle;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that a thread reading it outside the class lock sees the write made at the end
     * of initialize.
     */
    public static volatile boolean initialized = false;

    static {
        Paladin.record(5107908967893336354L);
    }

    // for init, runs only once
    public static synchronized void initialize(final Context context) {
        // With the method synchronized, this check makes repeated or concurrent calls no-ops once
        // the first call has finished. The flag is set even when instance creation fails, so a
        // later call does not retry.
        if (initialized) return;

        // The anonymous AndroidAssets captures the context of the first call only; contexts passed
        // to later calls are ignored because those calls return early.
        OfflineApi.setAndroidAssets(new AndroidAssets() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void readAssets(AndroidAssetsReadCallback callback) {
                Object[] args = {callback};
                // As elsewhere, a redirect reported by PatchProxy.isSupport replaces the whole
                // body with PatchProxy.accessDispatch.
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "119af1ec8a8d50a4f6f09faa46238d51",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "119af1ec8a8d50a4f6f09faa46238d51");
                    return;
                }
                Log.d(TAG, "readAssets start");
                // The work goes to the Jarvis executor, so readAssets can return before callback
                // is invoked. The callback gets every preset, with no filter on availability.
                List<RecceOfflineFilePreset> recceOfflineFilePresets = allPresets(context);
                // PresetDownloadTask and the Runnable receive the same list object, so the
                // callback converts exactly the presets gathered by this scan.
                PresetDownloadTask task = new PresetDownloadTask(context, recceOfflineFilePresets,
                        ReadAssetsCallbackTask.create(recceOfflineFilePresets, callback, context));
                task.executeOnExecutor(Jarvis.obtainExecutor());
            }

            @Override
            public List<AssetsFile> readAssetsAvailable(String name) {
                Object[] args = {name};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f9a045109d7e96b7364d34402a9b1e3b",
                        4611686018427387904L)) {
                    return (List<AssetsFile>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                            "f9a045109d7e96b7364d34402a9b1e3b");
                }
                Log.d(TAG, "readAssetsAvailable start");
                // Presets are looked up for the single module name given. A null or empty lookup
                // returns a new empty list rather than null.
                List<RecceOfflineFilePreset> recceOfflineFilePresets = RecceOfflineFilePreset.getPresetList(context, name);
                if (recceOfflineFilePresets != null && recceOfflineFilePresets.size() > 0) {
                    List<AssetsFile> ret = new ArrayList<>();
                    for (RecceOfflineFilePreset preset : recceOfflineFilePresets) {
                        // Only presets that are available are returned, so the result can be shorter
                        // than the preset list.
                        if (preset.checkAvailable(context)) {
                            // convertPreset calls checkAvailable a second time, so each returned
                            // AssetsFile records availability as of that second check.
                            ret.add(convertPreset(context, preset));
                        }
                    }
                    Log.d(TAG, "readAssetsAvailable return recceOfflineFilePresets size: " + recceOfflineFilePresets.size());
                    return ret;
                }
                Log.d(TAG, "readAssetsAvailable return recceOfflineFilePresets size: 0");
                return new ArrayList<>();
            }
        });

        // 创建单例 handle
        OfflineLoaderCreator creator = OfflineApi.getOfflineLoaderCreator();
        // On OfflineException the error is logged and ffiHandle is left unchanged, which is still
        // null on the first run.
        try {
            ffiHandle = creator.createOfflineInstance(SimpleOptional.empty());
        } catch (OfflineException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // 标记初始化完成
        initialized = true;
    }

    /**
     * Converts every preset, unlike readAssetsAvailable, which keeps only the available ones. A null list
     * throws NullPointerException.
     */
    static List<AssetsFile> convertPresets(Context context, List<RecceOfflineFilePreset> recceOfflineFilePresets) {
        Object[] args = {context, recceOfflineFilePresets};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c87c58f4c82c51d7b8d517a2a2e5db80",
                4611686018427387904L)) {
            return (List<AssetsFile>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c87c58f4c82c51d7b8d517a2a2e5db80");
        }
        List<AssetsFile> assetsFiles = new ArrayList<>();
        for (RecceOfflineFilePreset preset : recceOfflineFilePresets) {
            assetsFiles.add(convertPreset(context, preset));
        }
        return assetsFiles;
    }

    /**
     * Builds an AssetsFile from the preset's module name, its path for this context, the asset's
     * MD5, a MIME type guessed from the asset path, and whether the preset is currently available.
     */
    private static AssetsFile convertPreset(Context context, RecceOfflineFilePreset preset) {
        Object[] args = {context, preset};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1a66f0e6fdee9fc01a3196ca8b55ff74",
                4611686018427387904L)) {
            return (AssetsFile) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1a66f0e6fdee9fc01a3196ca8b55ff74");
        }
        return new AssetsFile(
                preset.moduleName,
                preset.getPath(context),
                assetHash(context, preset),
                mimeType(preset),
                preset.checkAvailable(context));
    }

    /**
     * Presets of every module under the preset asset directory.
     */
    private static List<RecceOfflineFilePreset> allPresets(Context context) {
        // Each entry listed under ASSET_DIR is treated as a module name. If the listing is null,
        // the result is empty. On an IOException the error is logged and the presets gathered so
        // far, possibly none, are returned.
        List<RecceOfflineFilePreset> presets = new ArrayList<>();
        try {
            String[] modules = context.getAssets().list(RecceOfflineFilePreset.ASSET_DIR);
            if (modules != null) {
                for (String module : modules) {
                    presets.addAll(RecceOfflineFilePreset.getPresetList(context, module));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return presets;
    }

    // MD5 of the preset's asset; empty when it cannot be read.
    private static String assetHash(Context context, RecceOfflineFilePreset preset) {
        String hash = null;
        try {
            // The asset is opened by its assetPath, not by getPath, and its bytes are hashed. A
            // null result from computeMd5 also becomes the empty string.
            hash = RecceOfflineFileUtil.computeMd5(context.getAssets().open(preset.assetPath));
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return hash == null ? "" : hash;
    }

    private static String mimeType(RecceOfflineFilePreset preset) {
        // The type comes from the file name's extension alone; for example, an assetPath ending in
        // .html gives text/html. An unknown extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(preset.assetPath);
        return type == null ? "application/octet-stream" : type;
    }
}
