/*
 * Keeps Logan log files on disk: builds a per-process log directory and cache directory, hands
 * them to the native writer proxy, and decides when to start new files. Every write goes through
 * writeLogToDir, which first checks for a day rollover and then for a size rollover. Rotation
 * renames the file being written, named after the current date, to the next numbered shard. Those
 * shards are later trimmed to the configured quota or moved into send directories by collectFiles.
 * The mutable fields currentFileName and lastRolloverTime are shared by all these paths and are
 * set by init.
 */
package com.dianping.networklog;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.util.Pair;

import com.dianping.networklog.model.LogTypeInfo;
import com.dianping.networklog.store.LogFileStore;
import com.dianping.networklog.protocol.LoganProtocolProxy;
import com.dianping.networklog.report.LoganReporter;
import com.dianping.networklog.util.CacheFileUtils;
import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.DeviceInfo2;
import com.dianping.networklog.util.LogConfig;
import com.dianping.networklog.util.LogIndex;
import com.dianping.networklog.util.ProcessHelper;
import com.meituan.android.cipstorage.CIPStorageCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 日志文件管理.
 *
 */
public class LogFileManager implements LogFileStore {
    /**
     * 最近一次日志转储的时间.
     */
    @VisibleForTesting
    public long lastRolloverTime;//文件更换滚动时间
    /**
     * 当前日志文件的名称.
     */
    @VisibleForTesting
    public String currentFileName;//当前日志文件的名字
    /**
     * 日志文件根目录.
     */
    @VisibleForTesting
    public File logRootDir;//日志的根目录
    /**
     * 日志文件目录.
     */
    @VisibleForTesting
    public File logDir;//用来写入和保存日志文件的文件夹目录
    /**
     * 缓存目录.
     */
    @VisibleForTesting
    public File cacheDir;
    /**
     * Context.
     */
    @VisibleForTesting
    public Context context;//当前上下文

    /**
     * 底层写入实现.
     */
    @VisibleForTesting
    public LoganProtocolProxy protocol;

    /**
     * 初始化文件管理.
     *
     * @param context context
     */
    @Override
    @VisibleForTesting//初始化 context 和其他所有 log 相关重要资源
    public void init(Context context) {
        // init must run before any other method, because every path reads these fields and the
        // protocol field.
        this.context = context;

        // 1. 读取文件目录
        String processInfo = ProcessHelper.getProcessSuffix(context);
        // The process suffix keeps each process's logs and cache in its own subdirectory under the
        // shared root.
        String logName = "log" + File.separator + processInfo;
        String cacheDirName = "cache" + File.separator + processInfo;

        // 2. 初始化 log 相关资源路径
        File rootPath = CIPStorageCenter.requestFilePath(context, "bfe_logan", null);
        logDir = new File(rootPath, logName);
        logDir.mkdirs();

        cacheDir = new File(rootPath, cacheDirName);
        cacheDir.mkdirs();

        // logRootDir is the parent of all process log directories, so collectFiles and the
        // disk-space checks cover every process.
        logRootDir = new File(rootPath, "log");

        // 3. 初始化 log 相关状态
        lastRolloverTime = DateUtil2.todayStart();
        currentFileName = DateUtil2.currentDate();

        // 4. 初始化协议
        initProtocol();

        // 5. 删除不需要的 log
        CacheFileUtils.deleteRecursively(new File(rootPath, "networklog_v3"));
        CacheFileUtils.deleteRecursively(new File(rootPath, "networklog_v4"));
        CacheFileUtils.deleteRecursively(new File(rootPath, "logan_cache_v4"));

        // 6. 清理缓存
        CacheFileUtils.cleanCache(context, getLogPath());

    }

    /**
     * 初始化协议.
     */
    @VisibleForTesting
    public void initProtocol() {
        //初始化 Logan Protocol
        protocol = LoganProtocolProxy.getInstance();
        // Status codes from the writer are only forwarded to Logan's listener; this class does not
        // act on them.
        protocol.setStatusListener(new OnLoganProtocolStatus() {
            @Override
            public void loganProtocolStatus(String cmd, int statusCode) {
                Logan.onListenerLogWriteStatus(cmd, statusCode);

            }
        });
        String uniqueID = DeviceInfo2.getAndroidIdOrFallback(context);
        // The quota passed here is getTotalSize, so it already includes the per-type quotas when
        // those are added in.
        protocol.init(cacheDir.getAbsolutePath(), logDir.getAbsolutePath(), getTotalSize(), uniqueID, currentFileName);


    }


    /**
     * 写入日志, 此实现不做处理.
     *
     * @return 0
     */
    @Override
    public int writeLog(int type, int flag, String encodedLog, long localTime, long logTime, String threadName, long threadId,
                        int throwableType, String encodedThrowableStackLine, long logIndex) {
        // Nothing is written here; all real writes go through writeLogToDir.
        return 0;
    }

    /**
     * 写入日志, 写入前检查按天及按大小转储.
     *
     * @return 写入结果
     */
    @Override
    public int writeLogToDir(int type, String encodedLog, long localTime, long logTime, String threadName, long threadId,
                             int throwableType, String encodedThrowableStackLine, long logIndex) {
        // The day check runs first so that a new day's currentFileName is in place before the size
        // check looks at the current file length.
        checkRolloverDay();
        checkRollover(type);
        return protocol.write(type, encodedLog, localTime, logTime, threadName,
                threadId, throwableType, encodedThrowableStackLine, logIndex);
    }


    /**
     * 清理超过最大限额的文件
     *
     * @param type    日志类型
     * @param dir     文件目录
     * @param maxSize 最大占用容量
     * @return 清理后占用容量
     */
    @VisibleForTesting
    public long trimLogFile(int type, File dir, long maxSize, long roughSize, boolean roughly) {
        // The space left is maxSize minus the value trimToSize returns. For example, with maxSize
        // 100 and a return of 95, the space left is 5.
        long spaceSize = maxSize - CacheFileUtils.trimToSize(dir, currentFileName, maxSize, roughly, new Runnable() {
                    @Override
                    public void run() {
                        // The report-and-disable step runs only while the type's switch is still
                        // on, so a type is reported full once until the switch is turned back on.
                        // checkRolloverDay turns it back on.
                        if (LogConfig.isSwitchOn(type)) {
                            LoganReporter.reportWithLogType("logan_loganType_input_write_full", type, -1);
                            int logtype = LogConfig.normalizeType(type);
                            LoganReporter.reportWithLogType("logan_seperate_space_used_time", logtype, (DateUtil2.currentTime() - LogConfig.getSizeRecord("logan_seperate_space_used_time" + logtype)) / 1000 / 60);
                            LoganReporter.reportWithLogType("logan_seperate_space_available_time", logtype, (DateUtil2.currentTime() - LogConfig.getSizeRecord("logan_seperate_space_available_time")) / 1000 / 60);
                            LogConfig.setSwitch(type, false);
                        }
                        int logType = LogConfig.normalizeType(type);
                        // reportOversize is called each time the callback runs, whether or not the
                        // switch was on.
                        protocol.reportOversize(logType, type, DateUtil2.currentTime(), DateUtil2.currentTime(), "LoganThread", 0, 0, null, LogIndex.nextIndex());

                    }
                }
        );
        // In rough mode the result never drops below roughSize. With 5 left and roughSize 10, the
        // method returns 10.
        if (roughly && spaceSize <= roughSize) {
            spaceSize = roughSize;
        }
        return spaceSize;
    }

    @Override
    public void flush() {
        //不做怎样的交互
    }

    @Override
    public Pair<List<File>, List<SendAction.FileInfo2>> collectFiles(String prefix) {
        // Buffered data is flushed first, so the files about to be rotated and moved hold
        // everything written so far.
        flushProtocol();
        ArrayList<SendAction.FileInfo2> infos = new ArrayList<>();
        ArrayList<File> dirs = new ArrayList<>();

        //先把各类型当前正在写的文件转为带编号的分片
        for (LogTypeInfo typeInfo : LoganConfig.getTypeLimits().values()) {
            rotateFile(typeInfo.getLogType());
        }
        // Type -1 rotates the shared "common" directory, which holds any type without separate
        // space.
        rotateFile(-1);

        try {
            // The first level under logRootDir is the per-process directories that init creates.
            // The second level is their common and typeN subdirectories.
            File[] typeDirs = logRootDir.listFiles();
            if (typeDirs == null) {
                return new Pair<>(dirs, infos);
            }
            for (File typeDir : typeDirs) {
                File[] logFiles = typeDir.listFiles();
                if (logFiles == null) {
                    continue;
                }
                // The send directory name uses the current milliseconds, so each call makes a new
                // directory per process directory. That directory is added to the result even if
                // no file gets moved into it.
                String dirName = String.format(Locale.getDefault(), "send_%d", DateUtil2.currentTime());
                File sendDir = new File(typeDir, dirName);
                sendDir.mkdirs();
                dirs.add(sendDir);

                for (File file : logFiles) {
                    String fileName = file.getName();
                    // A subdirectory is treated as a source unless its name contains "send". The
                    // only exception is when it matches this call's dirName, which happens if the
                    // name was already taken.
                    if (!fileName.contains("send") || fileName.equalsIgnoreCase(dirName)) {
                        File[] files = file.listFiles();
                        if (files == null) {
                            continue;
                        }
                        for (File logFile : files) {
                            String filename = logFile.getName();
                            // Only non-empty files whose names contain the prefix and a dot are
                            // moved. The dot limits this to rotated shards such as date.3, not the
                            // file being written.
                            if (logFile.length() > 0 && filename.contains(prefix) && filename.contains(".")) {
                                //移入本次的 send 目录, 文件名带上上级目录名
                                String fileNameOut = String.format("%s_%s_%s", typeDir.getName(), file.getName(), filename);
                                File outFile = new File(sendDir, fileNameOut);
                                boolean renamed = logFile.renameTo(outFile);
                                // A file that cannot be renamed stays where it is and is left out
                                // of infos.
                                if (renamed) {
                                    SendAction.FileInfo2 sentFileInfo = new SendAction.FileInfo2(outFile, typeDir.getName(), fileNameOut);
                                    infos.add(sentFileInfo);
                                }
                            }
                        }
                    } else {
                        //删除之前留下的空 send 目录
                        File[] files = file.listFiles();
                        if (files == null || files.length == 0) {
                            // Older send directories are deleted only when empty; ones that still
                            // hold files are kept.
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            //pass
        }
        // Any exception during the walk is swallowed, and whatever was collected up to that point
        // is returned.
        return new Pair<>(dirs, infos);
    }

    @Override
    public boolean isLogEnabled() {
        // Logging is allowed only while the free space on logRootDir's volume is strictly above
        // LoganConfig.minFreeSpace.
        return CacheFileUtils.getAvailableSpace(logRootDir) > LoganConfig.minFreeSpace;
    }

    @Override
    public String getLogPath() {
        // Before init has run, an empty path is returned.
        if (logRootDir != null) {
            return logRootDir.getAbsolutePath();
        }
        return "";
    }

    @Override
    public String getSessionId() {
        return protocol.getUploadKey();
    }

    /**
     * 获取 Logan 磁盘配额.
     *
     * @return Logan 磁盘配额
     */
    @VisibleForTesting
    public int getTotalSize() {
        long totalSize = LoganConfig.maxLogFileSize;

        //当未开启 c 独立配额的时候,直接也进行磁盘分配
        if (!LoganConfig.separateTypeSpaceClogan && LoganConfig.getSeparateTypeSpaceEnabled()) {//叠加各类型的独立配额
            // For each type, the value from getStartTime is added to the base maxLogFileSize.
            for (LogTypeInfo typeInfo : LoganConfig.getTypeLimits().values()) {
                totalSize += typeInfo.getStartTime();
            }
        }

        return (int) totalSize;
    }

    /**
     * 检查是否需要转储.
     *
     * @param type 日志类型
     */
    @VisibleForTesting
    public void checkRollover(int type) {
        try {
            // Rollover starts only when the current length is strictly greater than the limit; a
            // file exactly at the limit keeps being written.
            long size = protocol.currentLength(type);
            long limitSize = getMaxFileSize(type);
            if (size > limitSize) {
                int logType = LogConfig.normalizeType(type);
                // The "full" and "new shard" events are recorded only while the type is not marked
                // oversize, so the log is not flooded after its quota is used up.
                if (!protocol.isOversize(logType)) {
                    String message = "LoganFileManager -> checkRollover 当前分片已写满: logType - " + type + "; index - " + getMaxIndex(type);
                    DebugLog.log("LoganFileManager", message);
                    recordEvent(message);
                }
                // Flushing before the rename keeps buffered data from going into the renamed shard
                // after it is closed off. flushLogs then trims the directories before openSpace
                // starts a new file.
                flushProtocol();
                rotateFile(type);
                // Trimming uses type -1, the shared directory with the total quota, not the type
                // that overflowed.
                flushLogs(-1);
                protocol.openSpace(type, currentFileName);
                CacheFileUtils.cleanCache(context, getLogPath());
                if (!protocol.isOversize(logType)) {
                    String message = "LoganFileManager -> checkRollover 打开新的分片: logType - " + type + "; index - " + getMaxIndex(type);
                    DebugLog.log("LoganFileManager", message);
                    recordEvent(message);
                }
            }
        } catch (Exception e) {
            //pass
        }
    }

    /**
     * 刷新协议.
     */
    @VisibleForTesting
    public void flushProtocol() {
        protocol.flush();
    }

    /**
     * 记录事件.
     *
     * @param str 事件日志
     */
    @Override
    public void recordEvent(String str) {
        // The event is written as type 1 directly through the protocol, skipping the rollover
        // checks. This lets checkRollover and checkRolloverDay call it without running themselves
        // again.
        protocol.write(1, str, DateUtil2.currentTime(), DateUtil2.currentTime(), "LoganThread", 0,
                0, null, LogIndex.nextIndex());
    }

    /**
     * 获取允许写入的最大文件大小.
     *
     * @param type 日志类型
     * @return 文件写入上限
     */
    @VisibleForTesting
    public long getMaxFileSize(int type) {
        // Types without separate space use the shared shard size. Separate types use the value
        // from their getEndTime instead.
        long limitSize = LoganConfig.shardSingleFileSize;
        if (LoganConfig.isTypeSpaceSeparate(type)) {
            LogTypeInfo info = LoganConfig.getTypeLimits().get(type);
            limitSize = info.getEndTime();
        }
        return limitSize;
    }


    /**
     * 新建文件.
     *
     * @param type 日志类型
     */
    @VisibleForTesting
    public void rotateFile(int type) {
        try {
            File typeDir = getTypeDir(type);
            if (typeDir == null) {
                return;
            }
            File currentFile = new File(typeDir, currentFileName);
            // If the file being written does not exist, nothing is renamed. Otherwise it becomes
            // the shard after the highest one, so with date.1 and date.2 present it becomes
            // date.3.
            if (currentFile.exists()) {//当前正在写的文件改名为下一个编号的分片
                // getMaxIndex returns 0 when there are no shards, so the first rename produces
                // suffix 1.
                int maxIndex = getMaxIndex(type) + 1;
                File dest = new File(typeDir, currentFileName + "." + maxIndex);
                currentFile.renameTo(dest);
            }
        } catch (Exception e) {
            //pass
        }
    }

    /**
     * 获取目录.
     *
     * @param type 日志类型
     * @return 目录
     */
    @VisibleForTesting
    public File getTypeDir(int type) {
        String childDir = "common";
        if (LoganConfig.isTypeSpaceSeparate(type)) {
            // Separate-space types get their own typeN directory, for example type3. All other
            // types share "common".
            childDir = String.format(Locale.getDefault(), "type%d", type);
        }
        File file = null;

        try {
            file = new File(logDir, childDir);
        } catch (Exception e) {
            //pass
        }

        return file;
    }

    /**
     * 获取某约定日志文件的最大后缀.
     * <br>即最新分片.
     *
     * @param type 日志类型
     * @return 文件后缀
     */
    public int getMaxIndex(int type) {
        int index = 0;
        try {
            File typeDir = getTypeDir(type);
            if (typeDir == null) {
                return index;
            }
            File[] logFiles = typeDir.listFiles();

            if (logFiles == null || logFiles.length < 1) {
                return index;
            }

            for (File file : logFiles) {
                String name = file.getName();
                // Any name containing both currentFileName and a dot counts as a shard, and the
                // part after the first dot is parsed as its number.
                if (name.contains(currentFileName) && name.contains(".")) {
                    String[] array = name.split("\\.");
                    // If a suffix is not a number, the exception ends the loop, and the highest
                    // index found before it is returned.
                    int fileIndex = Integer.parseInt(array[1]);
                    if (fileIndex > index) {
                        index = fileIndex;
                    }
                }
            }
        } catch (Exception e) {
            //pass
        }
        return index;
    }


    /**
     * 每日转存日志.
     */
    @VisibleForTesting
    public void checkRolloverDay() {
        long currentTime = DateUtil2.currentTime();
        // Rollover is skipped only while the current time is inside the 24 hours after
        // lastRolloverTime. If lastRolloverTime is midnight, a write at 03:00 returns here, while
        // one at 00:30 the next day rolls over. A clock set back to before lastRolloverTime also
        // triggers a rollover.
        if (currentTime > lastRolloverTime && lastRolloverTime + 86400000L > currentTime) {
            return;
        }

        try {
            String message = "LoganFileManager -> checkRolloverDay: logType - ";
            DebugLog.log("LoganFileManager", message);
            recordEvent(message);
            for (LogTypeInfo typeInfo : LoganConfig.getTypeLimits().values()) {
                // Separate typeN files are rotated here only when the writer keeps per-type
                // quotas. Every type's switch is turned back on for the new day either way.
                if (LoganConfig.getSeparateTypeSpaceClogan()) {
                    rotateFile(typeInfo.getLogType());
                }
                LogConfig.setSwitch(typeInfo.getLogType(), true);
            }
            // Type 99 is switched back on as well, even though it may not be one of the configured
            // type limits.
            LogConfig.setSwitch(99, true);
            rotateFile(-1);
            // The new date name is set after the old files are rotated, so those files keep the
            // previous day's name.
            currentFileName = DateUtil2.currentDate();

            // The next 24-hour window is measured from the start of today, so the next rollover
            // happens at the following midnight however late in the day this one ran.
            lastRolloverTime = DateUtil2.todayStart();
            flushProtocol();
            protocol.open(currentFileName);
            flushLogs(-1);
            // Files older than saveTime before today's start are deleted. For example, with
            // saveTime set to seven days, anything older than seven days before this midnight
            // goes.
            long deleteTime = lastRolloverTime - LoganConfig.saveTime;
            DebugLog.log("LoganFileManager", "LoganFileManager -> checkRolloverDay: deleteTime - " + deleteTime);
            recordEvent("LoganFileManager -> checkRolloverDay: deleteTime - " + deleteTime);
            CacheFileUtils.deleteFilesBefore(logDir, deleteTime);
            CacheFileUtils.cleanCache(context, getLogPath());
        } catch (Exception e) {
            //pass
        }
    }

    /**
     * 刷新日志.
     *
     * @param type 日志类型
     */
    @VisibleForTesting
    public void flushLogs(int type) {
        for (LogTypeInfo typeInfo : LoganConfig.getTypeLimits().values()) {//先处理完其他类型的日志
            // Each separate type is trimmed to its own quota only when the writer keeps per-type
            // quotas. It uses the getStartTime value as the maximum and the getEndTime value as
            // the rough floor.
            if (LoganConfig.getSeparateTypeSpaceClogan()) {
                flushLogType(typeInfo.getLogType(), typeInfo.getStartTime(), typeInfo.getEndTime(), typeInfo.isReady());
            }
        }
        // The given type is trimmed against the total quota, with the shared shard size as the
        // floor in looping mode.
        flushLogType(type, getTotalSize(), LoganConfig.shardSingleFileSize, LoganConfig.loopShardingFilesEnabled);
    }

    @VisibleForTesting
    public void flushLogType(int type, long maxSize, long roughSize, boolean roughly) {
        File typeDir = getTypeDir(type);
        if (typeDir == null) {
            return;
        }
        long size = trimLogFile(type, typeDir, maxSize, roughSize, roughly);

        // The space left after trimming becomes the writer's maximum length for this type.
        protocol.setMaxFileLength(type, size);
    }
}
