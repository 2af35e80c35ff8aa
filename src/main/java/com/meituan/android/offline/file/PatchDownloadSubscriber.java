/*
 * Receives, on the main thread, the Boolean result of saving a downloaded patch, then either
 * starts the bspatch service or falls back to a full download. Its fields carry every path and
 * config that PatchCallback later reads.
 */
package com.meituan.android.offline.file;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.bspatch.PatchService;
import com.meituan.android.offline.config.LocalTargetUnitConfig;
import com.meituan.android.offline.config.LocalUnitConfig;
import com.meituan.android.offline.stat.OfflineUnitInfo;

import java.io.File;

import rx.functions.Action1;

public final class PatchDownloadSubscriber implements Action1<Object> {

    public final OfflineResourceManager manager;
    public final String dirPath;
    public final OfflineUnitInfo targetStat;
    public final OfflineUnitInfo localStat;
    public final LocalTargetUnitConfig targetConfig;
    public final LocalUnitConfig localConfig;
    public final String sourceTarPath;
    public final String targetTarPath;
    public final String patchPath;

    public PatchDownloadSubscriber(OfflineResourceManager manager, String dirPath, OfflineUnitInfo targetStat,
                                   OfflineUnitInfo localStat, LocalTargetUnitConfig targetConfig, LocalUnitConfig localConfig,
                                   String sourceTarPath, String targetTarPath, String patchPath) {
        this.manager = manager;
        this.dirPath = dirPath;
        this.targetStat = targetStat;
        this.localStat = localStat;
        this.targetConfig = targetConfig;
        this.localConfig = localConfig;
        this.sourceTarPath = sourceTarPath;
        this.targetTarPath = targetTarPath;
        this.patchPath = patchPath;
    }

    @Override
    public void call(Object o) {
        // The item is the Boolean from downloadPatch's map step, typed as Object by
        // Action1<Object>.
        boolean result = (Boolean) o;
        if (result) {
            File file = new File(dirPath);
            // dirPath is tar/<target md5>, which must exist before the service writes
            // targetTarPath into it.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The receiver is built with a main-looper Handler and wraps PatchCallback, which
            // receives the result Bundle.
            PatchReceiver receiver = new PatchReceiver(new Handler(Looper.getMainLooper()), new PatchCallback(this));
            PatchService.startPatch(OfflineResourceManager.getContext(manager), sourceTarPath, targetTarPath,
                    patchPath, receiver);
        } else {
            OfflineResourceManager.dispatchFullUpdate(manager, targetConfig, localConfig, 0, true);
        }
    }
}
