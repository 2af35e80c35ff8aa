/*
 * Reports temp file cleanup by sending one metric per cleaned directory, with the SDK version tag
 * added in the constructor. getInstance creates a new reporter on every call rather than sharing
 * one.
 */
package com.meituan.msc.common.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.msc.modules.storage.FileCleaner;

import java.util.Map;

/**
 * 文件清理上报
 */
public final class TempFileCleanReporter extends MSCReporter {
    static {
        Paladin.record(8688374990218527243L);
    }

    /**
     * Returns a fresh instance on every call, so no reporter object is shared between callers.
     */
    public static TempFileCleanReporter getInstance() {
        return new TempFileCleanReporter();
    }

    public TempFileCleanReporter() {
        addCommonTag("sdkVersion", "1.71.3.2-wmsj");
    }

    /**
     * 上报文件清理的情况
     *
     * @param mscAppId  当前AppId
     * @param cleanKey  触发清理的场景
     * @param cleanDirs 清理了哪些文件夹
     */
    private void reportTempFileClean(String mscAppId, String cleanKey, Map<String, FileCleaner> cleanDirs) {
        // Sends one record per map entry, so an empty map sends nothing.
        for (Map.Entry<String, FileCleaner> dir : cleanDirs.entrySet()) {
            FileCleaner cleaner = dir.getValue();
            // The cleaned size is totalSize minus maxSize; for example, 500 before cleaning with a
            // maxSize of 300 reports 200. The after-clean size is the cleaner's maxSize, not a
            // measured size.
            record("msc.temp.file.clean.count")
                    .tag("mscAppId", mscAppId)
                    .tag("cleanScene", cleanKey)
                    .tag("dirName", dir.getKey())
                    .tag("totalSizeBeforeClean", cleaner.totalSize)
                    .tag("totalSizeAfterClean", cleaner.maxSize)
                    .tag("cleanedSize", cleaner.totalSize - cleaner.maxSize)
                    .send();
        }
    }
}
