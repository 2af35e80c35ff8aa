/*
 * Keeps a preset list, an AndroidAssetsReadCallback and a context until run is called. Then it
 * converts every preset to an AssetsFile through OfflineManager.convertPresets and delivers the
 * list with onAssetsRead. OfflineManager's readAssets hands one to PresetDownloadTask, which
 * decides when run is called.
 */
package com.meituan.android.mtb.offline;

import android.content.Context;
import android.util.Log;

import com.meituan.android.recce.offline.RecceOfflineFilePreset;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import uniffi.offline_rs_ffi.AndroidAssetsReadCallback;

/**
 * Runnable that hands the converted presets to the assets read callback.
 * @see #create(List, AndroidAssetsReadCallback, Context)
 */
public final class ReadAssetsCallbackTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<RecceOfflineFilePreset> presets;
    public final AndroidAssetsReadCallback callback;
    public final Context context;

    private ReadAssetsCallbackTask(List<RecceOfflineFilePreset> presets, AndroidAssetsReadCallback callback, Context context) {
        this.presets = presets;
        this.callback = callback;
        this.context = context;
    }

    public static Runnable create(List<RecceOfflineFilePreset> presets, AndroidAssetsReadCallback callback, Context context) {
        return new ReadAssetsCallbackTask(presets, callback, context);
    }

    @Override
    public void run() {
        // Runs on whichever thread invokes run, and the callback is invoked on that same thread.
        notifyCallback(this.presets, this.callback, this.context);
    }

    private static void notifyCallback(List<RecceOfflineFilePreset> presets, AndroidAssetsReadCallback callback, Context context) {
        Object[] args = {presets, callback, context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "79a9e4d94c01cd9161d2ec3d3bdfe04e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "79a9e4d94c01cd9161d2ec3d3bdfe04e");
            return;
        }
        // The literal tag matches OfflineManager.TAG. A null presets list throws
        // NullPointerException here, before the callback is reached.
        Log.d("OfflineManager", "readAssets callback recceOfflineFilePresets size: " + presets.size());
        // Unavailable presets are included as well, each marked with its own checkAvailable
        // result.
        callback.onAssetsRead(OfflineManager.convertPresets(context, presets));
    }
}
