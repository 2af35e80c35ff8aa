/*
 * Keeps the main process's log files within day boundaries and size limits. Every write first
 * calls checkRolloverDay. Once the day of the last rollover has passed, it rotates each directory
 * under the old date, re-enables switches, advances today and initTime, reopens the protocol and
 * calls refreshState. It then deletes expired files. refreshState trims the per-type directories,
 * the common directory and the warn file, and hands the protocol the length each may still grow
 * by. Per-type limits come from each LogTypeInfo: getStartTime serves as the directory size and
 * getEndTime as the shard size.
 */
package com.dianping.networklog.store;

import android.support.annotation.VisibleForTesting;

import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.LoganConfig2;
import com.dianping.networklog.model.LogTypeInfo;
import com.dianping.networklog.report.LoganReporter;
import com.dianping.networklog.util.CacheFileUtils;
import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.LogConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Locale;

public class MainFileManager extends BaseFileManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6073167815846475146L);
    }

    /**
     * When PatchProxy.isSupport reports a redirect, its dispatched result is returned and the body
     * is skipped. Otherwise the subtype entry is checked for rollover against the warn file and
     * written through writeExtended.
     */
    @Override
    public int writeLog(int type, int subType, String tag, long time, long date, String action, long report, int reportState,
                 String fileName, long source) {
        Object[] args = {new Integer(type), new Integer(subType), tag, new Long(time), new Long(date), action,
                new Long(report), new Integer(reportState), fileName, new Long(source)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "806354dddc483f7d2a23a3d2453a0610", 6917529027641081856L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "806354dddc483f7d2a23a3d2453a0610")).intValue();
        }
        checkRolloverDay();
        checkRollover(type, subType, getWarnFile(), this.today);
        return this.protocol.writeExtended(type, subType, tag, time, date, action, report, reportState, fileName, source);
    }

    /**
     * The rollover check targets the type's own directory ("type%d" or "common"), so it must match
     * the directory getTypeDir picks for that type.
     */
    @Override
    public int writeLogToDir(int type, String tag, long time, long date, String action, long report, int reportState, String fileName, long source) {
        checkRolloverDay();
        checkRolloverForType(type, getTypeDir(type), this.today);
        return this.protocol.write(type, tag, time, date, action, report, reportState, fileName, source);
    }

    @Override
    public long getRolloverSize(int logType) {
        Object[] args = {new Integer(logType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Types with their own space use their LogTypeInfo's getEndTime as the shard size. All
        // others share getShardSingleFileSize.
        return PatchProxy.isSupport(args, this, redirect, false, "d58e5d2a52798367e6aed33cb4b15831", 6917529027641081856L) ? ((Long) PatchProxy.accessDispatch(args, this, redirect, false, "d58e5d2a52798367e6aed33cb4b15831")).longValue() : LoganConfig.isTypeSpaceSeparate(logType) ? LoganConfig.getTypeLimits().get(logType).getEndTime() : LoganConfig.getShardSingleFileSize();
    }

    @VisibleForTesting
    public long trimTypeDir(final int type, File file, long maxSize, long maxTrimSize, boolean loopSharding) {
        Object[] args = {new Integer(type), file, new Long(maxSize), new Long(maxTrimSize), new Byte(loopSharding ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "47e0a8562e46fb81c67731682e732b87", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(args, this, redirect, false, "47e0a8562e46fb81c67731682e732b87")).longValue();
        }
        // trim is maxSize minus the value trimToSize returns. The Runnable is handed to
        // trimToSize, which decides when to run it.
        long trim = maxSize - CacheFileUtils.trimToSize(file, this.today, maxSize, loopSharding, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // The report and disable happen only while the switch is on, so a type is reported
                // full at most once until checkRolloverDay turns it back on. Elapsed minutes are
                // (now − recorded)/1000/60; for example, a gap of 7,200,000 ms gives 120.
                if (LogConfig.isSwitchOn(type)) {
                    LoganReporter.reportWithLogType("logan_loganType_input_write_full", type, -1L);
                    int logType = LogConfig.normalizeType(type);
                    LoganReporter.reportWithLogType("logan_seperate_space_used_time", logType, ((DateUtil2.currentTime() - LogConfig.getSizeRecord("logan_seperate_space_used_time" + logType)) / 1000) / 60);
                    LoganReporter.reportWithLogType("logan_seperate_space_available_time", logType, ((DateUtil2.currentTime() - LogConfig.getSizeRecord("logan_seperate_space_available_time")) / 1000) / 60);
                    LogConfig.setSwitch(type, false);
                }
                int logType2 = LogConfig.normalizeType(type);
                MainFileManager.this.writeLog(logType2, type);
            }
        });
        // With loop sharding the result never falls below one shard. For maxSize 100, a trimToSize
        // value of 95 and maxTrimSize 10, trim is 5, so 10 is returned.
        if (loopSharding && trim <= maxTrimSize) {
            return maxTrimSize;
        }
        return trim;
    }

    @Override
    public File getTypeDir(int logType) {
        Object[] args = {new Integer(logType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7f3b9efbadc71a4966943b3aea763b38", 6917529027641081856L)) {
            return (File) PatchProxy.accessDispatch(args, this, redirect, false, "7f3b9efbadc71a4966943b3aea763b38");
        }
        // Types without separate space, including -1, all share the "common" directory. A failure
        // while building the File leaves null, which every caller shown checks.
        String dirName = "common";
        if (LoganConfig.isTypeSpaceSeparate(logType)) {
            dirName = String.format(Locale.getDefault(), "type%d", new Integer(logType));
        }
        File ret = null;
        try {
            ret = new File(this.logDir, dirName);
        } catch (Exception exception) {
        }
        return ret;
    }

    @Override
    public int getMaxSize() {
        long maxLogFileSize = LoganConfig.getMaxLogFileSize();
        // When type separation is enabled but not handled by clogan, every type is written into
        // the common directory, so their limits are added. For example, a base of 100 plus types
        // with 20 and 30 gives 150.
        if (!LoganConfig.getSeparateTypeSpaceClogan() && LoganConfig.getSeparateTypeSpaceEnabled()) {
            for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
                maxLogFileSize += info.getStartTime();
            }
        }
        return (int) maxLogFileSize;
    }

    @Override
    public void refreshState() {
        for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
            // When the clogan flag is off, each type is skipped and only the common directory and
            // the warn file are trimmed.
            if (!LoganConfig.getSeparateTypeSpaceClogan()) {
                continue;
            }
            File typeDir = getTypeDir(info.getLogType());
            if (typeDir != null) {
                long trimSize = trimTypeDir(info.getLogType(), typeDir, info.getStartTime(), info.getEndTime(), info.isReady());
                this.protocol.setMaxFileLength(info.getLogType(), trimSize);
            }
        }
        File logTypeDir = getTypeDir(-1);
        if (logTypeDir != null) {
            // -1 is the key for the common directory, both here and in protocol.setMaxFileLength.
            long trimSize2 = trimTypeDir(-1, logTypeDir, getMaxSize(), LoganConfig.getShardSingleFileSize(), LoganConfig.getLoopShardingFilesEnabled());
            this.protocol.setMaxFileLength(-1, trimSize2);
        }
        if (LoganConfig2.isCurrentProcessConfigured()) {
            File mrnDir = getWarnFile();
            if (mrnDir != null) {
                long trimSize3 = trimFileToSize(50001, mrnDir, LoganConfig2.getWarnDayMaxLength(), LoganConfig2.getWarnThreshold(), false);
                this.protocol.setMaxFileLength(50001, trimSize3);
            }
        }
    }

    @VisibleForTesting
    public void checkRolloverDay() {
        long currentTime = DateUtil2.currentTime();
        // Rolls over once the day of the last rollover has ended, or when the clock went back
        boolean isNewDay = !(currentTime > this.initTime && this.initTime + 86400000 > currentTime);
        if (isNewDay) {
            try {
                DebugLog.log("MainFileManager", "MainFileManager -> checkRolloverDay:");
                recordEvent("MainFileManager -> checkRolloverDay:");
                // Rotation uses the old this.today, which changes only further down, so the
                // finished day's files keep that day's date.
                for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
                    if (LoganConfig.getSeparateTypeSpaceClogan()) {
                        rotateFile(getTypeDir(info.getLogType()), this.today);
                    }
                    LogConfig.setSwitch(info.getLogType(), true);
                }
                LogConfig.setSwitch(99, true);
                rotateFile(getTypeDir(-1), this.today);
                if (LoganConfig2.isCurrentProcessConfigured()) {
                    LogConfig.updateSwitch(50001, true);
                    rotateFile(getWarnFile(), this.today);
                }
                // Buffered entries are flushed before open() switches the protocol to the new
                // date. refreshState then recomputes the allowed lengths for the fresh files.
                this.today = DateUtil2.currentDate();
                this.initTime = DateUtil2.todayStart();
                flushProtocol();
                this.protocol.open(this.today);
                refreshState();
                // With initTime at today's start, only files older than the configured save time
                // before midnight are deleted. An exception stops the rollover silently, and if it
                // comes before initTime advances, the next write retries.
                long deleteTime = this.initTime - LoganConfig.getSaveTime();
                DebugLog.log("MainFileManager", "MainFileManager -> checkRolloverDay: deleteTime - " + deleteTime);
                recordEvent("MainFileManager -> checkRolloverDay: deleteTime - " + deleteTime);
                CacheFileUtils.deleteFilesBefore(this.logDir, deleteTime);
                CacheFileUtils.cleanCacheDir(this.context, getLogPath());
            } catch (Exception e) {
            }
        }
    }
}
