/*
 * Manages the log files of a secondary process, which uses a single directory for all log types.
 * Size and shard limits are looked up by processName. Each write runs checkRolloverDay, which
 * rotates logDir and the warn file under the old date when the day has passed. It then re-enables
 * switches 99, 3 and the warn switch, reopens the protocol for the new date, trims through
 * refreshState and deletes expired files. refreshState tells the protocol how much room remains
 * for key -1 and for the warn file.
 */
package com.dianping.networklog.store;

import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.LoganConfig2;
import com.dianping.networklog.report.LoganReporter;
import com.dianping.networklog.util.CacheFileUtils;
import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.LogConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class SubFileManager extends BaseFileManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int subLogType = 3;

    static {
        Paladin.record(-2115010832216863503L);
    }

    /**
     * The result is maxSize minus the value trimToSize returns. With loop sharding it is raised to
     * maxTrimSize whenever it would be smaller. For example, maxSize 50, a returned 48 and
     * maxTrimSize 5 give 5.
     */
    private long trimLogDir(File file, long maxSize, long maxTrimSize, boolean loopSharding) {
        Object[] args = {file, new Long(maxSize), new Long(maxTrimSize), new Byte(loopSharding ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3fcc3131e2a30961f746888e63ebbc83", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(args, this, redirect, false, "3fcc3131e2a30961f746888e63ebbc83")).longValue();
        }
        long trim = maxSize - CacheFileUtils.trimToSize(file, this.today, maxSize, loopSharding, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // Fullness is reported under type 99 but gated by switch 3. Switch 3 is turned off
                // after the first report, so it fires once per day until checkRolloverDay
                // re-enables it.
                if (LogConfig.isSwitchOn(3)) {
                    LoganReporter.reportWithLogType("logan_loganType_input_write_full", 99, -1L);
                    LoganReporter.reportWithLogType("logan_seperate_space_used_time", 99, ((DateUtil2.currentTime() - LogConfig.getSizeRecord("logan_seperate_space_used_time99")) / 1000) / 60);
                    LoganReporter.reportWithLogType("logan_seperate_space_available_time", 99, ((DateUtil2.currentTime() - LogConfig.getSizeRecord("logan_seperate_space_available_time")) / 1000) / 60);
                    LogConfig.setSwitch(3, false);
                }
                SubFileManager.this.writeLog(3, 3);
            }
        });
        if (!loopSharding || trim > maxTrimSize) {
            return trim;
        }
        return maxTrimSize;
    }

    @Override
    public int writeLog(int type, int subType, String tag, long time, long date, String action, long report, int reportState,
                 String fileName, long source) {
        checkRolloverDay();
        checkRollover(type, subType, getWarnFile(), this.today);
        return this.protocol.writeExtended(type, subType, tag, time, date, action, report, reportState, fileName, source);
    }

    @Override
    public int writeLogToDir(int type, String tag, long time, long date, String action, long report, int reportState, String fileName, long source) {
        checkRolloverDay();
        // Every type rolls over inside the same logDir, unlike the main process's per-type
        // directories.
        checkRolloverForType(type, this.logDir, this.today);
        return this.protocol.write(type, tag, time, date, action, report, reportState, fileName, source);
    }

    @Override
    public long getRolloverSize(int logType) {
        // The logType argument is ignored, and one shard size applies to the whole process.
        return LoganConfig.getProcessShardSize(this.processName);
    }

    @Override
    public File getTypeDir(int logType) {
        return this.logDir;
    }

    @Override
    public int getMaxSize() {
        return LoganConfig.getProcessSize(this.processName);
    }

    @Override
    public void refreshState() {
        // The whole process directory is trimmed as one unit, and its remaining length is
        // registered under key -1.
        if (this.logDir != null) {
            long trimSize = trimLogDir(this.logDir, getMaxSize(), getRolloverSize(-1), LoganConfig.isProcessLoopSharding(this.processName));
            this.protocol.setMaxFileLength(-1, trimSize);
        }
        if (LoganConfig2.isCurrentProcessConfigured()) {
            File mrnDir = getWarnFile();
            if (mrnDir != null) {
                long trimSize2 = trimFileToSize(50001, mrnDir, LoganConfig2.getWarnDayMaxLength(), LoganConfig2.getWarnThreshold(), false);
                this.protocol.setMaxFileLength(50001, trimSize2);
            }
        }
    }

    public void checkRolloverDay() {
        long currentTime = DateUtil2.currentTime();
        // Rolls over once the day of the last rollover has ended, or when the clock went back
        boolean isNewDay = !(currentTime > this.initTime && this.initTime + 86400000 > currentTime);
        if (isNewDay) {
            try {
                DebugLog.log("SubFileManager", "SubFileManager -> checkRolloverDay: logType - ");
                recordEvent("SubFileManager -> checkRolloverDay: logType - ");
                // Only switches 99 and 3 and the warn switch are re-enabled here; logDir is rotated under
                // the old date before today advances.
                LogConfig.setSwitch(99, true);
                LogConfig.setSwitch(3, true);
                rotateFile(this.logDir, this.today);
                if (LoganConfig2.isCurrentProcessConfigured()) {
                    LogConfig.updateSwitch(50001, true);
                    rotateFile(getWarnFile(), this.today);
                }
                // today advances only after both rotations, so files keep the finished day's date.
                // The protocol is flushed before being reopened for the new date.
                this.today = DateUtil2.currentDate();
                this.initTime = DateUtil2.todayStart();
                flushProtocol();
                this.protocol.open(this.today);
                refreshState();
                long deleteTime = this.initTime - LoganConfig.getSaveTime();
                DebugLog.log("SubFileManager", "SubFileManager -> checkRolloverDay: deleteTime - " + deleteTime);
                recordEvent("SubFileManager -> checkRolloverDay: deleteTime - " + deleteTime);
                // Only logDir is purged here, and no cache directory cleanup follows, unlike the
                // main process's rollover.
                CacheFileUtils.deleteFilesBefore(this.logDir, deleteTime);
            } catch (Exception e) {
            }
        }
    }
}
