/*
 * Sends Logan's own usage metrics (log lengths, keys, per-type counters and a log directory size
 * summary) to Babel as tagged indicators. Every public path ends in reportIndicator, which builds
 * a Log.Builder entry and hands it to Babel.log. Most entry points first check
 * LoganConfig.trackEnabled, and some add further gates: sampling by a configured rate, or
 * LogConfig.checkAndUpdateTime, which keys the throttling by log key (or key plus type). Failures
 * while building or sending are swallowed, so reporting never throws into the caller.
 */
package com.dianping.networklog.report;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.util.CacheFileUtils;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.FileVisitor2;
import com.dianping.networklog.util.LogConfig;
import com.dianping.networklog.util.ProcessHelper;
import com.dianping.networklog.util.Sampler;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.util.HashMap;

public class LoganReporter {
    static {
        Paladin.record(-7543076306333559676L);
    }

    @VisibleForTesting
    public static boolean shouldReport() {
        // A rate of zero or below disables reporting outright without calling the sampler.
        double logTypeUploadRate = LoganConfig.getLogTypeUploadRate();
        if (logTypeUploadRate <= 0) {
            return false;
        }
        return Sampler.sample(logTypeUploadRate);
    }

    public static void reportLogLength(final int loganType, final int expectedLength, final int realInputLength, final boolean isCut) {
        if (!LoganConfig.trackEnabled) {
            return;
        }
        if (!shouldReport()) {
            return;
        }

        DebugLog.log("loganReportLogLength", "logType-" + loganType + "; expectedLength-" + expectedLength
                + "; realInputLength-" + realInputLength + "; isCut-" + isCut);

        // Both length metrics share this map, so they carry the same logType and isCut dimensions.
        final HashMap<String, Object> optional = new HashMap<>();
        optional.put("logType", loganType);
        optional.put("isCut", isCut ? 1 : 0);

        LoganReporter.reportWithValue("logan_expected_length", optional, expectedLength);
        LoganReporter.reportWithValue("logan_real_input_length", optional, realInputLength);

        if (isCut) {
            // Passing -1 means no value is attached, because reportIndicator only sets values
            // above zero; the event itself is the signal.
            LoganReporter.reportWithValue("logan_input_write_overlength", optional, -1);
        }
    }

    public static void reportLogKey(final String logKey) {
        if (!LoganConfig.trackEnabled) {
            return;
        }
        DebugLog.log("TestLoganReport", "logKey-" + logKey);
        // The -1 value means the key is sent with no value attached.
        reportWithValue(logKey, null, -1);
    }


    public static void reportWithLogType(String logKey, int loganType, long value) {
        if (!LoganConfig.trackEnabled) {
            return;
        }
        HashMap<String, Object> optional = null;
        // Types of zero or below add no dimension, so the report goes out with a null optional
        // map.
        if (loganType > 0) {
            optional = new HashMap<>();
            optional.put("LoganType", loganType);
        }
        reportWithValue(logKey, optional, value);
    }


    public static void reportWithDay(String logKey, Runnable runnable) {
        if (TextUtils.isEmpty(logKey)) {
            return;
        }

        // The runnable runs only when LogConfig.checkAndUpdateTime accepts the key; otherwise
        // nothing happens, and a null runnable only updates the check.
        if (LogConfig.checkAndUpdateTime(logKey)) {
            DebugLog.log("loganReportWithDay", "dayKey-" + logKey + "; isMain-"
                    + ProcessHelper.isMainProcess(Logan.getContext()));
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public static void reportWithValue(String logKey, HashMap<String, Object> optional, long value) {
        reportIndicator(logKey, optional, value, null);
    }

    public static void reportIndicator(String logKey, HashMap<String, Object> optional, long value, String details) {
        if (!LoganConfig.trackEnabled) {
            return;
        }

        try {
            DebugLog.log("reportIndicator", "tag-" + logKey + "; optional - " + optional
                    + "; value - " + value + "; details - " + details + "; isMain-"
                    + ProcessHelper.isMainProcess(Logan.getContext()));

            // The builder's constructor gets an empty string; the key travels as the tag instead.
            final Log.Builder builder = new Log.Builder("")
                    .tag(logKey)
                    .generalChannelStatus(true);

            if (optional != null) {
                builder.optional(optional);
            }

            // Zero and negative values are dropped, which lets callers pass -1 for "no value".
            if (value > 0) {
                builder.value(value);
            }

            if (!TextUtils.isEmpty(details)) {
                builder.details(details);
            }

            // Any exception from building or logging is caught below and discarded.
            Babel.log(builder.build());
        } catch (Exception ignore) {
        }
    }

    /**
     * @param loganType 按logType分别上报
     */
    public static void reportWithKeyAndType(final String logKey, final int loganType, final long value) {
        if (!LoganConfig.trackEnabled) {
            return;
        }
        // The normalized type is appended to the key, so throttling is tracked separately per key
        // and type; for example, key "k" with type 3 checks "k3".
        int type = LogConfig.normalizeType(loganType);
        if (LogConfig.checkAndUpdateTime(logKey + type)) {
            DebugLog.log("loganReportWithDay", "logKey-" + logKey + "; logType - "
                    + loganType + "; isMain-" + ProcessHelper.isMainProcess(Logan.getContext()));

            reportWithLogType(logKey, type, value);
        }
    }

    public static boolean reportFileInfo() {
        try {
            DebugLog.log("reportFileInfo", "ConstantConfig.trackEnable:" + LoganConfig.trackEnabled
                    + ",process:" + ProcessHelper.isMainProcess(Logan.getContext())
                    + ",rate:" + Sampler.sample(LoganConfig.getBabelReportFileInfoRate())
                    + ",enableReportFileInfo:" + LoganConfig.getEnableReportFileInfo());
            // Three conditions must all hold: file info reporting is enabled, this is the main
            // process, and the sampler accepts the configured rate.
            if (LoganConfig.getEnableReportFileInfo() && ProcessHelper.isMainProcess(Logan.getContext())
                    && Sampler.sample(LoganConfig.getBabelReportFileInfoRate())) {
                HashMap<String, Object> fileMap = new HashMap<>();
                final File file = new File(Logan.getPath());
                final HashMap<String, Long> fileSizes = new HashMap<>();
                // A one-element array lets the anonymous visitor add to the total, since captured
                // locals must be effectively final.
                final long[] totalSize = {0};

                CacheFileUtils.traverse(file, new FileVisitor2() {
                    @Override
                    public final void visit(File file, boolean isDirectory, long size) {
                        //过滤目录，过滤错误路径，只上报大小大于0的文件信息
                        if (!isDirectory && !TextUtils.isEmpty(file.getAbsolutePath()) && size > 0) {
                            // The base path is cut out so keys are relative; for example, files of
                            // 100 and 0 bytes give one entry and a total of 100.
                            String path = file.getAbsolutePath().replace(Logan.getPath(), "");
                            fileSizes.put(path, size);
                            totalSize[0] += size;
                        }
                    }
                });

                fileMap.put("loganBaseDir", Logan.getPath());
                fileMap.put("loganTotalSize", totalSize[0]);
                // 0 means looping sharding is off, 1 means it is on, and 2 means it is on together
                // with the sub-process limit.
                int loganImplType = 0;
                if (LoganConfig.getSupportLoopShardingEnabled()) {
                    loganImplType = 1;
                    if (LoganConfig.getSubProcessLimitEnabled()) {
                        loganImplType = 2;
                    }
                }
                fileMap.put("loganImplType", loganImplType);

                // The per-file size map goes out as JSON details, and the total is the value, so
                // an empty directory sends no value.
                reportIndicator("logan_file_info", fileMap, totalSize[0], new Gson().toJson(fileSizes));
                return true;
            }
        } catch (Exception ignore) {
        }
        // Reached when a gate fails or an exception is swallowed.
        return false;
    }
}
