/*
 * Final file work of a patch update, run by startUntarTask on a new thread. It deletes the
 * downloaded patch and the old base tar directory, then unpacks the patched tar into the unit's
 * res directory. It returns true on success and false when unpacking fails, which
 * UpdateResultSubscriber turns into 0 or -1.
 */
package com.meituan.android.offline.file;

import com.meituan.android.offline.stat.OfflineTrafficReporter;
import com.meituan.android.offline.stat.OfflineUnitInfo;
import com.meituan.android.offline.utils.TarUtils;

import java.io.File;

import rx.functions.Func1;

public final class UntarMapper implements Func1<Object, Boolean> {
    public final OfflineResourceManager manager;
    public final String downloadPath;
    public final String tarDirPath;
    public final String sourcePath;
    public final String resourcePath;
    public final OfflineUnitInfo targetStat;
    public final OfflineUnitInfo localStat;

    public UntarMapper(OfflineResourceManager manager, String downloadPath, String tarDirPath, String sourcePath,
                       String resourcePath,
                       OfflineUnitInfo targetStat,
                       OfflineUnitInfo localStat) {
        this.manager = manager;
        this.downloadPath = downloadPath;
        this.tarDirPath = tarDirPath;
        this.sourcePath = sourcePath;
        this.resourcePath = resourcePath;
        this.targetStat = targetStat;
        this.localStat = localStat;
    }

    @Override
    public Boolean call(Object o) {
        // 1. 删除下载的patch文件
        FileUtils2.deleteRecursively(new File(downloadPath));
        // 2. 删除原tar包
        FileUtils2.deleteRecursively(new File(tarDirPath));
        // 3. 解压tar文件获得res包
        try {
            TarUtils.extract(new File(sourcePath), resourcePath);
            OfflineTrafficReporter.reportIncrementalDownloadStep(targetStat, localStat, OfflineResourceManager
                    .getContext(manager), 4);
            return true;
        } catch (Exception e) {
            OfflineTrafficReporter
                    .reportUnitException("UNTAR", localStat, targetStat, OfflineResourceManager.getContext(manager),
                            e);
            return false;
        }
    }
}
