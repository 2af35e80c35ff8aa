/*
 * Base store for one process's log files under the "bfe_logan" storage directory; all writes go
 * through the native LoganProtocolProxy. init must run first: it sets the process flags,
 * directories and date, then calls initProtocol and refreshState, and removes old data. The
 * rollover checks flush the protocol, rename the day file to the next numbered suffix, refresh
 * state and reopen the shard. collectFiles flushes and rotates, then moves today's non-empty files
 * from every process directory into new send_<time> folders and returns those folders with the
 * file mappings. Subclasses supply the sizes, the type directories and refreshState.
 */
package com.dianping.networklog.store;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.Logan;
import com.dianping.networklog.LoganConfig2;
import com.dianping.networklog.OnLoganProtocolStatus;
import com.dianping.networklog.SendAction;
import com.dianping.networklog.model.LogTypeInfo;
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

public abstract class BaseFileManager implements LogFileStore {
    /**
     * Set by init from ProcessHelper. It names this process's log and cache subdirectories and
     * prefixes the files collected from the "main" directory.
     */
    public String processName = "";

    public File logDir;
    /**
     * The shared "log" parent above every process's logDir. collectFiles walks it, and free space
     * is measured on it.
     */
    public File rootDir;
    public File cacheDir;
    public LoganProtocolProxy protocol;

    /**
     * Date captured once in init and not updated in this class; rotation and shard reopening use
     * it.
     */
    public String today;
    public Context context;

    /**
     * Start of the day at init time, the base for the log expiry cutoff.
     */
    public long initTime;
    /**
     * Written from the protocol status callback and read on later callbacks, hence volatile;
     * onBufferFull uses it to throttle itself.
     */
    public volatile long lastWriteFullTime;

    public boolean mainProcess;

    /**
     * Needs context, cacheDir, logDir and today to be set already, because protocol.init takes
     * their values; init sets them before calling this. Every status code goes to Logan's listener
     * first and then to onBufferFull.
     */
    public void initProtocol() {
        // 打开或初始化 Protocol
        protocol = LoganProtocolProxy.getInstance();
        protocol.setStatusListener(new OnLoganProtocolStatus() {
            @Override
            public void loganProtocolStatus(String symbol, int code) {
                // 状态码
                Logan.onListenerLogWriteStatus(symbol, code);
                onBufferFull(code);
            }
        });
        String androidId = DeviceInfo2.getAndroidIdOrFallback(context);
        protocol.init(cacheDir.getAbsolutePath(), logDir.getAbsolutePath(), getMaxSize(), androidId, today);
    }

    /**
     * 子进程缓存区写满触发, 一分钟内最多刷新一次可写大小
     *
     * @param code logan protocol 状态码
     */
    public void onBufferFull(int code) {
        // The main process never runs this refresh.
        if (mainProcess) {
            return;
        }

        // Only status code -4030 triggers a refresh; every other code returns here.
        if (code != -4030) {
            return;
        }

        // Allows at most one refresh per 60 s window. With the last refresh at t=0, a callback at
        // 60000 ms is skipped and one at 60001 ms proceeds.
        if (DateUtil2.currentTime() - lastWriteFullTime <= 60000L) {
            return;
        }

        // The stamp is taken before refreshState, so callbacks that arrive during the refresh are
        // already throttled.
        lastWriteFullTime = DateUtil2.currentTime();
        recordEvent("子进程触发写满后，可写大小更新");
        refreshState(); // 写完刷新可写大小
    }

    /**
     * Writes no message: it only reports oversize for the type to the protocol, with the current
     * time as both timestamps and a fresh log index.
     */
    public void writeLog(int innerLogType, int logType) {
        // 通知 protocol 对应类型已写满
        protocol.reportOversize(innerLogType, logType, DateUtil2.currentTime(), DateUtil2.currentTime(),
                "LoganThread", 0, 0, null, LogIndex.nextIndex());
    }

    /**
     * 检测当前分片是否写满, 写满后轮转文件
     */
    public void checkRollover(int innerLogType, int logType, File dir, String today) {
        // Rolls over when the native length of innerLogType exceeds the warn threshold. The order
        // matters: flush first so buffered data lands in the file that is about to be renamed,
        // then rename, refresh, and open a new space. Any exception is swallowed, which can leave
        // the rollover half done.
        try {
            long length = protocol.currentLength(innerLogType);
            if (length > LoganConfig2.getWarnThreshold()) {
                // 写满触发刷盘日志
                if (!protocol.isOversize(innerLogType)) {
                    final int index = findMaxIndex(dir, today);
                    DebugLog.log("BaseFileManager", "BaseFileManager -> checkRollover 当前分片已写满: innerLogType - " + innerLogType + " logType - " + logType + "; index - " + index + " 分片大小:" + LoganConfig2.getWarnThreshold());
                    recordEvent("BaseFileManager -> checkRollover 当前分片已写满: innerLogType - " + innerLogType + " logType - " + logType + "; index - " + index + " 分片大小:" + LoganConfig2.getWarnThreshold());
                }
                // 刷盘确保 native 清空缓存
                flushProtocol();
                // 刷盘后文件是可用的了, 覆写原文件, 刷新下剩余空间
                rotateFile(dir, today);
                refreshState();

                // 重新调用 open, 打开下个文件
                protocol.openSpace(logType, today);
                // A new shard is reported only if the type is not flagged oversize after
                // reopening.
                if (!protocol.isOversize(innerLogType)) {
                    final int index = findMaxIndex(dir, today);
                    DebugLog.log("BaseFileManager", "BaseFileManager -> checkRollover 打开新的分片: innerLogType - " + innerLogType + " logType - " + logType + "; index - " + index);
                    recordEvent("BaseFileManager -> checkRollover 打开新的分片: innerLogType - " + innerLogType + " logType - " + logType + "; index - " + index);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按 logType 检测当前分片是否超过轮转大小, 超过则轮转文件
     *
     * @param logType
     * @param dir
     * @param today
     */
    public void checkRolloverForType(int logType, File dir, String today) {
        // Same sequence as checkRollover, with three differences: the length is read by logType,
        // the limit comes from the subclass's getRolloverSize, and the oversize checks use the
        // normalized inner type. After reopening it also cleans the cache directory under the root
        // path.
        try {
            long currentLength = protocol.currentLength(logType);
            long rotateSize = getRolloverSize(logType);
            if (currentLength > rotateSize) {
                int innerLogType = LogConfig.normalizeType(logType);

                if (!protocol.isOversize(innerLogType)) {
                    int index = findMaxIndex(dir, today);
                    DebugLog.log("BaseFileManager", "BaseFileManager -> checkRollover 当前分片已写满: logType - " + logType + "; index - " + index);
                    recordEvent("BaseFileManager -> checkRollover 当前分片已写满: logType - " + logType + "; index - " + index);
                }
                // 刷盘确保 native 清空缓存
                flushProtocol();
                // 刷盘后文件是可用的了, 覆写原文件, 刷新下剩余空间
                rotateFile(dir, today);
                refreshState();
                // 重新调用 open, 打开下个文件
                protocol.openSpace(logType, today);
                // rotate 之后清理多余的缓存
                CacheFileUtils.cleanCacheDir(context, getLogPath());
                if (!protocol.isOversize(innerLogType)) {
                    int index = findMaxIndex(dir, today);
                    DebugLog.log("BaseFileManager", "BaseFileManager -> checkRollover 打开新的分片: logType - " + logType + "; index - " + index);
                    recordEvent("BaseFileManager -> checkRollover 打开新的分片: logType - " + logType + "; index - " + index);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Order matters: the process name must be known before the directory paths, the directories
     * and date before initProtocol, and the protocol before refreshState.
     */
    @Override
    public void init(Context context) {

        this.context = context;
        this.processName = ProcessHelper.getProcessSuffix(context);
        this.mainProcess = ProcessHelper.isMainProcess(context);

        // Gives <bfe_logan>/log/<processName> and <bfe_logan>/cache/<processName>, so each process
        // writes to its own subtree.
        final String LOG_DIR = "log" + File.separator + processName;
        final String CACHE_FILE_DIR = "cache" + File.separator + processName;

        File dir = CIPStorageCenter.requestFilePath(context, "bfe_logan", null);
        logDir = new File(dir, LOG_DIR);
        // The result of mkdirs is ignored; a directory that already exists is fine.
        logDir.mkdirs();
        cacheDir = new File(dir, CACHE_FILE_DIR);
        cacheDir.mkdirs();

        // rootDir is not created here; it already exists as the parent of logDir once mkdirs
        // succeeds.
        rootDir = new File(dir, "log");
        initTime = DateUtil2.todayStart();
        today = DateUtil2.currentDate();

        initProtocol();
        refreshState();

        // 主进程清理旧版本缓存目录
        if (ProcessHelper.isMainProcess(context)) {
            CacheFileUtils.deleteRecursively(new File(dir, "networklog_v3"));
            CacheFileUtils.deleteRecursively(new File(dir, "networklog_v4"));
            CacheFileUtils.deleteRecursively(new File(dir, "logan_cache_v4"));

            if (LoganConfig.getEnableDeleteSubProcessOldCacheDirs()) {
                CacheFileUtils.reportCacheInfo(new File(dir, "cache"));
            }
        }

        // Expiry runs only for configured processes. Files older than initTime minus the save time
        // are deleted under this process's logDir only.
        if (LoganConfig2.isCurrentProcessConfigured()) {
            // 清理过期日志
            CacheFileUtils.deleteFilesBefore(logDir, initTime - LoganConfig.getSaveTime());
        }

        // 清理缓存目录
        CacheFileUtils.cleanCacheDir(context, getLogPath());
    }

    /**
     * 根目录剩余空间是否足够写入
     */
    @Override
    public boolean isLogEnabled() {
        // Returns true only when free space is strictly greater than the configured minimum; a
        // value exactly equal to the minimum disables logging.
        return CacheFileUtils.getAvailableSpace(rootDir) > LoganConfig.getMinFreeSpace();
    }

    /**
     * Returns the largest numeric suffix among names that contain today and a dot, taking the text
     * between the first and second dot. For example, day files D, D.1 and D.3.log give 3. A null,
     * empty or unreadable dir gives 0.
     */
    public int findMaxIndex(File dir, String today) {
        if (dir == null) {
            return 0;
        }

        int index = 0;
        try {
            File[] listFiles = dir.listFiles();
            if (listFiles == null || listFiles.length < 1) {
                return 0;
            }
            for (File file : listFiles) {
                final String name = file.getName();
                if (name.contains(today) && name.contains(".")) {
                    String[] source = name.split("\\.");
                    // A non-numeric part throws; the catch below then ends the scan and returns
                    // the largest index found so far.
                    final int sourceIndex = Integer.parseInt(source[1]);
                    if (sourceIndex > index) {
                        index = sourceIndex;
                    }
                }
            }
        } catch (Exception e) {
        }
        return index;
    }


    /**
     * Renames <dir>/<today> to <today>.<max+1> so a new day file can be opened. For example, with
     * D.1 and D.3 present, D becomes D.4. If the day file is absent nothing happens, and a failed
     * rename is ignored.
     */
    public void rotateFile(File dir, String today) {
        if (dir == null) {
            return;
        }

        try {
            // 判断文件是否存在
            File file = new File(dir, today);
            if (file.exists()) {
                // 需要先判断已有的最大后缀是多少, 而不是无脑 + 1
                int maxIndex = findMaxIndex(dir, today) + 1;
                File file1 = new File(dir, today + "." + maxIndex);
                file.renameTo(file1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null listing, as for a plain file or a failed read, counts as empty.
     */
    private boolean isEmpty(File[] files) {
        if (files == null || files.length == 0) {
            return true;
        }
        return false;
    }

    /**
     * A "warn" entry under logDir that collectFiles rotates like the type directories.
     */
    public File getWarnFile() {
        return new File(logDir, "warn");
    }

    /**
     * PROTOCOL 中已写入的日志刷盘
     */
    public void flushProtocol() {
        // Unlike flush, this assumes the protocol is already set by initProtocol.
        protocol.flush();
    }

    @Override
    public void flush() {
        // The null check lets flush be called before init without effect.
        if (protocol != null) {
            protocol.flush();
        }
    }

    /**
     * The result is rolloverSize minus the value that CacheFileUtils.trimToSize returns. For a
     * type list the result is raised to typeLimit. For example, rolloverSize 100 and a return of
     * 70 give 30; with isTypeList and typeLimit 50 the method returns 50. The callback turns off
     * the type's switch (and reports this) only while the type is still enabled, then reports
     * oversize each time it runs.
     */
    public long trimFileToSize(final int type, File typeDir, long rolloverSize, long typeLimit, boolean isTypeList) {
        long totalSize = rolloverSize - CacheFileUtils.trimToSize(typeDir, today, rolloverSize, isTypeList, new Runnable() {
            @Override
            public void run() {
                if (LogConfig.isTypeEnabled(type)) {
                    LoganReporter.reportWithLogType("logan_loganType_input_write_full", type, -1);
                    LogConfig.updateSwitch(type, false);
                }
                writeLog(type, type); // 写满上报 reportOversize
            }
        });
        if (isTypeList && totalSize <= typeLimit) {
            return typeLimit; // 使用基准线
        }
        return totalSize;
    }

    /**
     * Passed to protocol.init during initProtocol.
     */
    public abstract int getMaxSize();

    /**
     * @return type 对应的单一尺寸
     */
    public abstract long getRolloverSize(int type);

    /**
     * collectFiles calls this with -1 for the default type directory.
     */
    public abstract File getTypeDir(int logType);

    /**
     * Called after init, after each rollover, after collection and in the throttled buffer-full
     * path.
     */
    public abstract void refreshState();

    /**
     * Rotation uses the init-time date this.today, while the files to collect are matched against
     * the today argument. If an exception occurs, the lists gathered up to that point are still
     * returned.
     */
    @Override
    public Pair<List<File>, List<SendAction.FileInfo2>> collectFiles(final String today) {
        List<SendAction.FileInfo2> files = new ArrayList<SendAction.FileInfo2>(); // 原始文件与目标文件的映射
        List<File> sendFolders = new ArrayList<File>();

        // 刷新 protocol 中已写入的日志到文件
        flushProtocol();

        // 轮转各类型目录下的当天文件
        for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
            rotateFile(getTypeDir(info.getLogType()), this.today);
        }

        // 轮转默认类型目录与告警目录下的当天文件
        rotateFile(getTypeDir(-1), this.today);
        rotateFile(getWarnFile(), this.today);

        try {
            File[] listFiles = rootDir.listFiles();
            if (listFiles == null) {
                return new Pair<List<File>, List<SendAction.FileInfo2>>(sendFolders, files);
            }

            for (File listFile : listFiles) {
                File[] processFiles = listFile.listFiles();
                if (isEmpty(processFiles)) {
                    continue;
                }

                // One send folder per non-empty process directory, named by the current time in
                // milliseconds. It is added to the result even if no file is moved into it.
                final String sendFolderName = String.format(Locale.getDefault(), "send_%d", DateUtil2.currentTime());
                File sendFolder = new File(listFile, sendFolderName);
                sendFolder.mkdirs();
                sendFolders.add(sendFolder);

                // 针对 listFile 目录名为 main 单独处理
                String parentName = listFile.getName();
                List<SendAction.FileInfo2> mappingInfos;
                // The "main" directory is collected only one level down. Other process directories
                // are collected both at their top level and one level down, and both results are
                // added.
                if ("main".equalsIgnoreCase(parentName)) {
                    mappingInfos = collectMainFiles(processFiles, today, sendFolder);
                } else {
                    List<SendAction.FileInfo2> temp = collectFlatFiles(parentName, processFiles, today, sendFolder);
                    files.addAll(temp);

                    mappingInfos = collectNestedFiles(parentName, processFiles, today, sendFolder);
                }
                files.addAll(mappingInfos);
            }

            // When the collected day is the init day, the protocol is reopened so shard numbering
            // restarts from the renamed files.
            if (LoganConfig2.isShardFixEnabled() && !TextUtils.isEmpty(this.today) && this.today.equals(today)) {
                // 回捞的是当天日志，为了防止出现日志num混乱情况，openAll reset num
                DebugLog.log("BaseFileManager", "openAll 回捞的是当天日志，为了防止出现日志num混乱情况，openAll reset num");
                protocol.open(this.today);
            }
            refreshState();
        } catch (Exception e) {
        }

        return new Pair<List<File>, List<SendAction.FileInfo2>>(sendFolders, files);
    }

    /**
     * 收集形如 LOG_ROOT / process / [specify folder] / today.index.log 的文件集
     *
     * @param specifyName folder name
     * @param today       日期
     * @return 收集到文件的映射集合
     */
    @VisibleForTesting
    public List<SendAction.FileInfo2> collectNestedFiles(String specifyName, File[] processFiles, String today, File sendFolder) {
        List<SendAction.FileInfo2> mappingInfos = new ArrayList<SendAction.FileInfo2>();

        // 下移一层, 遍历每个 name 目录下的文件, 形如 LOG_ROOT / process / [specify folder] / today.index.log
        try {
            for (File thisFile : processFiles) {
                String thisFileName = thisFile.getName();
                // Older send_ folders, which are any other than the current one, are removed when
                // empty and never collected from.
                if (thisFileName != null && thisFileName.contains("send") && !thisFileName.equalsIgnoreCase(sendFolder.getName())) {
                    if (isEmpty(thisFile.listFiles())) {
                        thisFile.delete();
                    }
                    continue;
                } else if (thisFile.isFile()) {
                    continue;
                }

                // 往下走一层
                File[] logFiles = thisFile.listFiles();
                if (isEmpty(logFiles)) {
                    continue;
                }

                for (File logFile : logFiles) {
                    if (!logFile.exists()) {
                        continue;
                    }

                    final String fileName = logFile.getName();
                    // Empty files and files of other dates are not moved; only empty files are
                    // removed below.
                    if (logFile.length() > 0 && fileName.contains(today)) {
                        String nestedName = String.format("%s_%s_%s", specifyName, thisFile.getName(), fileName);
                        File targetFile = new File(sendFolder, nestedName);
                        // 尝试修改文件为目标文件
                        boolean renameSuccess = logFile.renameTo(targetFile);
                        if (renameSuccess) {
                            SendAction.FileInfo2 info = new SendAction.FileInfo2(targetFile, specifyName, nestedName);
                            mappingInfos.add(info);
                        }
                    }
                    // After a successful rename the old path is already gone; a file with content
                    // that was not moved stays for a later collection.
                    if (logFile.length() == 0) {
                        logFile.delete(); // 删除中间目录中的文件
                    }
                }
                // File.delete removes only an empty directory, so a subdirectory that still holds
                // files from other days or unmoved files stays.
                thisFile.delete(); // 空了还占着地方
            }
        } catch (Exception ignored) {
        }

        return mappingInfos;
    }

    /**
     * 主进程收集 名为 main 的 processFiles
     */
    @VisibleForTesting
    public List<SendAction.FileInfo2> collectMainFiles(File[] processFiles, String today, File sendFolder) {
        // Like collectNestedFiles, but the prefix is this instance's processName rather than the
        // directory name, and empty files and subdirectories are not deleted. Plain files list as
        // null and are skipped.
        List<SendAction.FileInfo2> mappingInfos = new ArrayList<SendAction.FileInfo2>();
        try {
            for (File thisFile : processFiles) {
                String thisFileName = thisFile.getName();
                if (thisFileName != null && thisFileName.contains("send") && !thisFileName.equalsIgnoreCase(sendFolder.getName())) {
                    if (isEmpty(thisFile.listFiles())) {
                        thisFile.delete();
                    }
                    continue;
                }

                // 往下走一层
                File[] logFiles = thisFile.listFiles();
                if (isEmpty(logFiles)) {
                    continue;
                }

                for (File logFile : logFiles) {
                    if (!logFile.exists()) {
                        continue;
                    }

                    final String fileName = logFile.getName();
                    if (logFile.length() > 0 && fileName.contains(today)) {
                        String nestedName = String.format("%s_%s_%s", processName, thisFile.getName(), fileName);
                        File targetFile = new File(sendFolder, nestedName);
                        // 尝试修改文件为目标文件
                        boolean renameSuccess = logFile.renameTo(targetFile);
                        if (renameSuccess) {
                            SendAction.FileInfo2 info = new SendAction.FileInfo2(targetFile, processName, nestedName);
                            mappingInfos.add(info);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return mappingInfos;
    }

    /**
     * 收集形如 LOG_ROOT / process / today.log 的文件集 (process 不是 main)
     *
     * @param specifyName 进程目录名
     * @param today       日期
     * @return 收集到文件的映射集合
     */
    @VisibleForTesting
    public List<SendAction.FileInfo2> collectFlatFiles(String specifyName, File[] processFiles, String today, File sendFolder) {
        // Moves each non-empty top-level entry whose name contains today to <specifyName>_<name>
        // in the send folder. A failed rename leaves the entry in place for a later collection.
        List<SendAction.FileInfo2> mappingInfos = new ArrayList<SendAction.FileInfo2>();

        try {
            for (File thisFile : processFiles) {
                String thisFileName = thisFile.getName();
                if (thisFileName != null && thisFileName.contains("send") && !thisFileName.equalsIgnoreCase(sendFolder.getName())) {
                    if (isEmpty(thisFile.listFiles())) {
                        thisFile.delete();
                    }
                    continue;
                }

                if (!thisFile.exists() && !thisFile.isFile()) {
                    continue;
                }

                final String fileName = thisFileName;
                if (thisFile.length() > 0 && fileName.contains(today)) {
                    // 移动文件至目标文件夹中
                    String flattenFileName = String.format("%s_%s", specifyName, fileName);
                    File targetFile = new File(sendFolder, flattenFileName);
                    boolean renameSuccess = thisFile.renameTo(targetFile);
                    if (renameSuccess) {
                        SendAction.FileInfo2 info = new SendAction.FileInfo2(targetFile, specifyName, flattenFileName);
                        mappingInfos.add(info);
                    }
                }
            }
        } catch (Exception e) {
        }

        return mappingInfos;
    }

    /**
     * Needs an initialised protocol. The tip is written to the native log as type 1 and also sent
     * through Logan.WARN.
     */
    @Override
    public void recordEvent(String tips) {
        // 记录到 protocol 中
        protocol.write(1, tips, DateUtil2.currentTime(), DateUtil2.currentTime(), "LoganThread", 0, 0, null, LogIndex.nextIndex());
        Logan.WARN("logan-import", tips, 1, null);
    }

    @Override
    public String getLogPath() {
        // Before init, rootDir is null and the path is an empty string.
        if (rootDir != null) {
            return rootDir.getAbsolutePath();
        }
        return "";
    }

    @Override
    public String getSessionId() {
        // The upload key from the protocol; this needs an initialised protocol.
        return protocol.getUploadKey();
    }
}
