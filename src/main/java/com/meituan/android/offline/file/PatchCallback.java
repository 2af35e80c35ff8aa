/*
 * Handles the bspatch result for a patch update. A non-empty output path whose md5 equals the
 * target md5 goes on to startUntarTask. An empty path, an md5 mismatch or any exception is
 * reported and falls back to a full download. All unit data and paths come from the
 * PatchDownloadSubscriber that created it.
 */
package com.meituan.android.offline.file;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.bspatch.PatchService;
import com.meituan.android.offline.OfflineLog;
import com.meituan.android.offline.stat.OfflineTrafficReporter;

import java.io.File;

public final class PatchCallback implements BundleCallback {

    /**
     * Supplies configs, stats and the manager; set once by the constructor.
     */
    public final PatchDownloadSubscriber subscriber;

    public PatchCallback(PatchDownloadSubscriber subscanber) {
        this.subscriber = subscanber;
    }

    @Override
    public void onResult(Bundle resultData) {
        try {
            // Any exception while reading the result or hashing the file lands in the catch below
            // and takes the full-download fallback.
            String filePath = PatchService.getPatchResult(resultData);
            if (!TextUtils.isEmpty(filePath)) {
                OfflineLog.log("patch successful");
                OfflineTrafficReporter.reportIncrementalDownloadStep(subscriber.targetStat, subscriber.localStat,
                        OfflineResourceManager.getContext(subscriber.manager), 3);
                // Verifies the patched output, not the patch: with target md5 b, the output file
                // must hash to b.
                if (TextUtils.equals(FileUtils2.md5(new File(filePath)), subscriber.targetConfig.md5)) {
                    OfflineResourceManager
                            .startUntarTask(subscriber.manager, subscriber.targetConfig, subscriber.localConfig,
                                    filePath);
                } else {
                    OfflineTrafficReporter.reportUnitException("MD5", subscriber.localStat, subscriber.targetStat,
                            OfflineResourceManager.getContext(subscriber.manager),
                            new RuntimeException("md5 check error"));
                    // The fallback passes retry 0 and isPatch true, so the full download gets its
                    // own retry.
                    OfflineResourceManager.dispatchFullUpdate(subscriber.manager, subscriber.targetConfig,
                            subscriber.localConfig, 0, true);
                }
            } else {
                OfflineTrafficReporter.reportUnitException("PATCH", subscriber.localStat, subscriber.targetStat,
                        OfflineResourceManager.getContext(subscriber.manager),
                        new RuntimeException("file name is empty"));
                OfflineResourceManager.dispatchFullUpdate(subscriber.manager, subscriber.targetConfig,
                        subscriber.localConfig, 0, true);
            }
        } catch (Exception e) {
            OfflineLog.log("open new tar file fail");
            OfflineTrafficReporter.reportUnitException("PATCH", subscriber.localStat, subscriber.targetStat,
                    OfflineResourceManager.getContext(subscriber.manager), e);
            OfflineResourceManager.dispatchFullUpdate(subscriber.manager, subscriber.targetConfig,
                    subscriber.localConfig, 0, true);
        }
    }
}
