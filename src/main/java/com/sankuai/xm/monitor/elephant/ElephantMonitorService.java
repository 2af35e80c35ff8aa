/*
 * Collects monitoring events in a memory buffer and appends them as text lines to a per-user
 * "current" log file. That file is rolled into a larger log file, which a ReportStrategy chosen by
 * network type uploads. create builds one shared instance whose constructor fills the static
 * ElephantEnvInfo and runs initLogFileCache; save, setNewCurrLogFilePath and reportLogToServer
 * throw code 1 until that has finished. Buffered events reach disk through a Timer task or
 * saveToFile, which write on scheduler queue 22 under the instance lock; real-time and error
 * events skip the buffer. The static mMonitorClosed flag stops most buffering, writing and
 * reporting.
 */
package com.sankuai.xm.monitor.elephant;

import com.sankuai.xm.monitor.ElephantEnvInfo;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.DeviceUtil;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.net.NetMonitor;
import com.sankuai.xm.base.util.PhoneHelper;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.monitor.elephant.db.ReportEvent;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class ElephantMonitorService {

    /**
     * Most methods first ask PatchProxy.isSupport with this field whether a replacement is
     * registered. If so, they pass their arguments to PatchProxy.accessDispatch, return its result
     * and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only the first call constructs the instance; later calls return without using their
     * arguments, so appId and sdkVersion are fixed by whichever call came first.
     */
    public static void create(Context context, short appId, String sdkVersion) {
        if (PatchProxy.isSupport(new Object[]{context, new Short(appId), sdkVersion}, null, changeQuickRedirect, true, "fae9df864a5b0e57acd6c7a8cb7f4346", 4611686018427387904L, new Class[]{Context.class, short.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Short(appId), sdkVersion}, null, changeQuickRedirect, true, "fae9df864a5b0e57acd6c7a8cb7f4346", new Class[]{Context.class, short.class, String.class}, Void.TYPE);
            return;
        }
        if (mInstance == null) {
            mInstance = new ElephantMonitorService(context, appId, sdkVersion);
        }
    }

    /**
     * Throws LogReportException with code 3 when create has not yet built the instance, so callers
     * must run create first.
     */
    public static ElephantMonitorService getInstance() throws LogReportException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "781b4b99c2b220029d24b9c5d152aebe", 4611686018427387904L, new Class[0], ElephantMonitorService.class)) {
            return (ElephantMonitorService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "781b4b99c2b220029d24b9c5d152aebe", new Class[0], ElephantMonitorService.class);
        }
        if (mInstance == null) {
            throw new LogReportException(3, "ElephantMonitorService do not created");
        } else {
            return mInstance;
        }
    }

    /**
     * Writes into the static environment object, so it works before create as well. The new
     * version only reaches file names the next time setLogFilePath runs, which happens in
     * initLogFileCache and when setUid sees a different uid.
     */
    public static void setAppVersion(String appVersion) {
        if (PatchProxy.isSupport(new Object[]{appVersion}, null, changeQuickRedirect, true, "d9f386f7ee50c573c0b54d4d93d49b18", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appVersion}, null, changeQuickRedirect, true, "d9f386f7ee50c573c0b54d4d93d49b18", new Class[]{String.class}, Void.TYPE);
            return;
        }
        String versionNew = appVersion;
        // For "2.1.10" the string splits into three parts, so handleSdkVersion hands it back
        // unchanged.
        if (appVersion.equals("2.1.10")) {
            versionNew = handleSdkVersion(appVersion);
        }
        mEnvInfo.mAppVersion = versionNew;
    }

    /**
     * Stores the inverse in the static flag. Every check reads mMonitorClosed, so passing false
     * turns off buffering, timer saves, file writes and strategy switching, but not the real-time
     * and error event paths.
     */
    public static void openOrCloseMonitor(boolean isOpen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6dd9dceac17d234b721b4309697544af", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6dd9dceac17d234b721b4309697544af", new Class[]{boolean.class}, Void.TYPE);
        } else {
            mMonitorClosed = !isOpen;
        }
    }

    /**
     * Drops buffered events that have not yet been written, without touching files already on
     * disk.
     */
    public static void clearLogCache() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "08fed26a5dfbc0a3b3f3d3c7146dd3ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "08fed26a5dfbc0a3b3f3d3c7146dd3ee", new Class[0], Void.TYPE);
        } else {
            mBuffer.clear();
        }
    }

    private static String handleSdkVersion(String version) {
        if (PatchProxy.isSupport(new Object[]{version}, null, changeQuickRedirect, true, "528d7c448617becbd8b2b26e7f87c033", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{version}, null, changeQuickRedirect, true, "528d7c448617becbd8b2b26e7f87c033", new Class[]{String.class}, String.class);
        }

        String value = version;
        try {
            String[] arr = version.split("\\.");
            if (arr.length != 3) {
                // With fewer than three parts, indexing arr throws; the catch swallows it, and the
                // input is returned as given, e.g. "1.2" stays "1.2".
                value = arr[0] + "." + arr[1] + "." + arr[2];
            }
        } catch (Exception e) {

        }

        return value;
    }

    /**
     * Fills the shared environment info from the device and package, then prepares the log files.
     * The instance is therefore ready to write only once initLogFileCache sets mIsInitFileCache.
     */
    public ElephantMonitorService(Context context, short appId, String sdkVersion) {
        if (PatchProxy.isSupport(new Object[]{context, new Short(appId), sdkVersion}, this, changeQuickRedirect, false, "73437ccc52bfa5a053a2a8a09f252948", 4611686018427387904L, new Class[]{Context.class, short.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Short(appId), sdkVersion}, this, changeQuickRedirect, false, "73437ccc52bfa5a053a2a8a09f252948", new Class[]{Context.class, short.class, String.class}, Void.TYPE);
            return;
        }
        // Created before initLogFileCache runs, because that method sets it to true at its end.
        this.mIsInitFileCache = new AtomicBoolean(false);
        this.mNetEventManager = NetEventManager.getInstance();
        this.mContext = context;
        mEnvInfo.mAppId = appId;
        mEnvInfo.mAppName = PhoneHelper.getAppName(this.mContext, this.mContext.getPackageName());
        mEnvInfo.mDeviceId = DeviceUtil.getDeviceId(this.mContext);
        mEnvInfo.mDeviceModel = PhoneHelper.getDeviceModel();
        mEnvInfo.mManufacturer = Build.MANUFACTURER;
        // Normalised with handleSdkVersion because the SDK version becomes part of every log file
        // name built in setLogFilePath.
        mEnvInfo.mSdkVersion = ElephantMonitorService.handleSdkVersion(sdkVersion);
        this.initLogFileCache();
    }

    /**
     * Acts only when the uid actually changes. It then rebuilds both file paths so each user gets
     * their own files, and creates them and force-saves through setNewCurrLogFilePath. A
     * LogReportException there, such as code 1 before initialisation, is only printed.
     */
    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "684ec1d8b940f763a4b845c329d7e4ba", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "684ec1d8b940f763a4b845c329d7e4ba", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (mEnvInfo.mUid != uid) {
            mEnvInfo.mUid = uid;
            this.setLogFilePath();
            try {
                this.setNewCurrLogFilePath();
            } catch (LogReportException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns early when monitoring is closed, leaving mIsInitFileCache false; later save or
     * report calls then throw code 1 until a new instance is built.
     */
    private void initLogFileCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c605f05bbeb08866f848790a45d2c4a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c605f05bbeb08866f848790a45d2c4a", new Class[0], Void.TYPE);
            return;
        }
        if (mMonitorClosed) {
            return;
        }
        // Falls back to "/data/data/<package>" when getFilesDir returns null, then appends "log".
        // This must be set before setLogFilePath, which returns without building paths while the
        // folder is empty.
        mLogFolderPath =
                (this.mContext.getFilesDir() == null ?
                        "/data/data/" + this.mContext.getPackageName() :
                        this.mContext.getFilesDir().getPath()) + File.separator + "log";
        this.setLogFilePath();
        File folder = new File(mLogFolderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File logFile = new File(mLogFilePath);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File currLofFile = new File(mCurrLogFilePath);
        if (!currLofFile.exists()) {
            try {
                currLofFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Picks the first report strategy only after the file paths exist, because initReportInfo
        // receives them.
        this.startReportTask();
        // Set last, so the save and report paths that check this flag only proceed once the
        // folder, both files and the strategy are in place.
        mIsInitFileCache.set(true);
        MLog.i(this, "LogReport.initLogFileCache, currFile = " + mCurrLogFilePath);
    }

    /**
     * Builds both file names from OS release, SDK version, app version (or "1.0" when none is set)
     * and uid. With release "10", SDK "2.1.10", no app version and uid 42, this gives
     * "10_2.1.10_1.0_42.txt" and "10_2.1.10_1.0_42_curr.txt" in the log folder.
     */
    private void setLogFilePath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a51d610009120807dd2694c991747ab5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a51d610009120807dd2694c991747ab5", new Class[0], Void.TYPE);
            return;
        }
        if (mEnvInfo == null || mMonitorClosed || TextUtils.isEmpty(mLogFolderPath)) {
            return;
        }
        String appVersion = TextUtils.isEmpty(mEnvInfo.mAppVersion) ? "_1.0" : "_" + mEnvInfo.mAppVersion;
        mLogFilePath = mLogFolderPath + File.separator + Build.VERSION.RELEASE + "_" + mEnvInfo.mSdkVersion + appVersion + "_" + mEnvInfo.mUid + ".txt";
        mCurrLogFilePath = mLogFolderPath + File.separator + Build.VERSION.RELEASE + "_" + mEnvInfo.mSdkVersion + appVersion + "_" + mEnvInfo.mUid + "_curr.txt";
        // Keeps an already chosen strategy pointing at the new log file after a uid change.
        if (mReportStrategy != null) {
            mReportStrategy.reSetReportInfo(mLogFilePath, mLogFolderPath);
        }
    }

    /**
     * Creates a random UUID lazily the first time, or whenever the stored id is null or empty, and
     * then keeps returning that same id.
     */
    public String getCurrentSessionId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80cc5f95675c1afac5afc7a3dd64db32", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80cc5f95675c1afac5afc7a3dd64db32", new Class[0], String.class);
        } else {
            if (TextUtils.isEmpty(mCurrentSessionId)) {
                mCurrentSessionId = UUID.randomUUID().toString();
            }
            return mCurrentSessionId;
        }
    }

    /**
     * Passing null or an empty string makes the next getCurrentSessionId call generate a fresh
     * UUID.
     */
    public void setCurrentSessionId(String sessionID) {
        mCurrentSessionId = sessionID;
    }

    /**
     * Makes sure both files exist and then forces a save, which rolls the current file into the
     * log file even when the buffer is empty. It throws code 1 before initialisation and code 2
     * when a file cannot be created.
     */
    public void setNewCurrLogFilePath() throws LogReportException {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "913e3966fdd6e0a09554566217a0764a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "913e3966fdd6e0a09554566217a0764a", new Class[0], Void.TYPE);
                return;
            }
            if (mMonitorClosed) {
                return;
            }

            if (!mIsInitFileCache.get()) {
                throw new LogReportException(1, "initLogFileCache() is not executed");
            }
            try {
                File currFile = new File(mCurrLogFilePath);
                if (!currFile.exists()) {
                    currFile.createNewFile();
                }
                File logFile = new File(mLogFilePath);
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
            } catch (IOException e) {
                throw new LogReportException(2, e.getMessage(), e);
            }
            MLog.i(this, "LogReport.setNewCurrLogFilePath,new connect!");
            this.saveToFile(true);
        }
    }

    /**
     * The event is always passed to NetEventManager and logged, even when monitoring is closed;
     * only buffering depends on the flag. When the buffer reaches MAX_CAPACITY events, saveToFile
     * moves them to disk.
     */
    public void logEvent(String name, Map<String, Object> properties) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{name, properties}, this, changeQuickRedirect, false, "972686c15aaf1530054636a7d3ffd1f4", 4611686018427387904L, new Class[]{String.class, Map.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{name, properties}, this, changeQuickRedirect, false, "972686c15aaf1530054636a7d3ffd1f4", new Class[]{String.class, Map.class}, Void.TYPE);
                return;
            }
            ReportEvent event = new ReportEvent(name, properties);
            this.mNetEventManager.doCheck(event, this.mNetEventManager.createCondition(event));
            MLog.i(this, "LogReport.logEvent, event = " + event.toString());
            if (mMonitorClosed) {
                return;
            }

            mBuffer.add(event);
            // When no timer task exists, constructing one drains mBuffer, including the event just
            // added, so the size check below sees only what is left.
            this.startSaveTask();
            // Read by ReportLogSaveTask to stop itself after a quiet period.
            mLastLogTime = System.currentTimeMillis();

            if (mBuffer.size() < MAX_CAPACITY) {
                return;
            }
            this.saveToFile(false);
        }

    }


    /**
     * Queued straight to queue 22 as a RealTimeReportTask, bypassing the buffer, the files and the
     * closed flag.
     */
    public void logRealTimeEvent(String name, Map<String, Object> properties) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{name, properties}, this, changeQuickRedirect, false, "73620de86af96bedf6d3956568014206", 4611686018427387904L, new Class[]{String.class, Map.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{name, properties}, this, changeQuickRedirect, false, "73620de86af96bedf6d3956568014206", new Class[]{String.class, Map.class}, Void.TYPE);
                return;
            }
            ReportEvent event = new ReportEvent(name, properties);
            this.mNetEventManager.doCheck(event, this.mNetEventManager.createCondition(event));
            MLog.i(this, "LogReport.logRealTimeEvent, event = " + event.toString());

            ThreadPoolScheduler.getInstance().runOnQueueThread(22, new RealTimeReportTask(event));
        }
    }


    /**
     * Same flow as logRealTimeEvent, but the event is wrapped in an ErrorReportTask.
     */
    public void logErrorEvent(String name, Map<String, Object> properties) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{name, properties}, this, changeQuickRedirect, false, "8696e23b0bafefd0c113c1e4705fbfab", 4611686018427387904L, new Class[]{String.class, Map.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{name, properties}, this, changeQuickRedirect, false, "8696e23b0bafefd0c113c1e4705fbfab", new Class[]{String.class, Map.class}, Void.TYPE);
                return;
            }
            ReportEvent event = new ReportEvent(name, properties);
            this.mNetEventManager.doCheck(event, this.mNetEventManager.createCondition(event));
            MLog.i(this, "LogReport.logErrorEvent, event = " + event.toString());

            ThreadPoolScheduler.getInstance().runOnQueueThread(22, new ErrorReportTask(event));
        }

    }

    /**
     * Without force, does nothing when the buffer is empty or files are not initialised. With
     * force, it still schedules a write and roll-over even with nothing buffered.
     */
    private void saveToFile(final boolean forceSave) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forceSave ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "465adbc2107cce4cc4f18857c3c7147d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forceSave ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "465adbc2107cce4cc4f18857c3c7147d", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (mMonitorClosed) {
            return;
        }

        if (!forceSave && (mBuffer == null || mBuffer.isEmpty() || !mIsInitFileCache.get())) {
            return;
        }

        // The copy is taken and mBuffer cleared on the caller's thread, so events logged after
        // this point go to the next batch rather than this one.
        final List<ReportEvent> logBuffer = new ArrayList<>();
        if (mBuffer != null && !mBuffer.isEmpty()) {
            logBuffer.addAll(mBuffer);
            mBuffer.clear();
        }

        // Runs on the same queue as the real-time and error tasks, and locks the service so the
        // append and roll-over do not interleave with the timer task or other saves.
        ThreadPoolScheduler.getInstance().runOnQueueThread(22, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fde792ad651007a6b359df4a77c1adb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fde792ad651007a6b359df4a77c1adb5", new Class[0], Void.TYPE);
                    return;
                }
                synchronized (ElephantMonitorService.this) {
                    try {
                        ElephantMonitorService.this.save(logBuffer);
                        File currFile = new File(ElephantMonitorService.this.mCurrLogFilePath);
                        // roll the current file over once it exceeds 30 KB
                        if (forceSave || currFile.length() > 30720L) {
                            // Rolling over also triggers an upload of the log file through the
                            // current strategy.
                            ElephantMonitorService.this.moveLogToLogFile();
                        }
                    } catch (LogReportException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Flushes any buffered events, cancels the periodic save task and releases the current
     * strategy. The shared Timer itself is left running, so a later logEvent can schedule a new
     * task.
     */
    public void release() {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4d96e713798acbac6f735b395828cac", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4d96e713798acbac6f735b395828cac", new Class[0], Void.TYPE);
                return;
            }
            if (mBuffer != null && !mBuffer.isEmpty()) {
                this.saveToFile(false);
            }
            this.stopSaveTask();
            if (mReportStrategy != null) {
                mReportStrategy.release();
            }
        }
    }

    /**
     * Only when FileUtils.moveFile succeeds is the log file reported and the current file deleted
     * and recreated empty. A failed move leaves both files as they were. Code 2 is thrown if the
     * empty file cannot be created.
     */
    private void moveLogToLogFile() throws LogReportException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfdf950df9b356dd36fa82db39db3070", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfdf950df9b356dd36fa82db39db3070", new Class[0], Void.TYPE);
            return;
        }
        MLog.i(this, "LogReport.moveLogToLogFile");
        if (FileUtils.moveFile(mCurrLogFilePath, mLogFilePath, true)) {
            this.reportLogToServer(false);
            FileUtils.deleteFile(mCurrLogFilePath);
            try {
                File currFile = new File(mCurrLogFilePath);
                currFile.createNewFile();
            } catch (IOException e) {
                throw new LogReportException(2, e.getMessage(), e);
            }

        }
    }

    /**
     * Appends each non-null event's toString as one line to the current file, then clears the
     * given list. It throws code 1 before initialisation and wraps any write failure as code 2. A
     * null or empty list is a no-op.
     */
    private void save(List<ReportEvent> buffer) throws LogReportException {
        if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "b5a27d1c80092d1910edd42cc794883c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "b5a27d1c80092d1910edd42cc794883c", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!mIsInitFileCache.get()) {
            throw new LogReportException(1, "initLogFileCache() is not executed");
        }
        if (buffer == null || buffer.isEmpty()) {
            return;
        }

        MLog.i(this, "LogReport.save.mBuffer.size = " + buffer.size());
        FileWriter fw = null;
        try {
            fw = new FileWriter(mCurrLogFilePath, true);
            for (ReportEvent event : buffer) {
                if (event == null) {
                    continue;
                }
                fw.append(event.toString());
                fw.append('\n');
            }
            fw.flush();
            fw.close();
            // Reached only after a successful write, so a failed batch stays in the list.
            buffer.clear();
        } catch (Exception e) {
            e.printStackTrace();
            throw new LogReportException(2, e.getMessage(), e);
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The flag is passed to the strategy unchanged; moveLogToLogFile passes false after each
     * roll-over. The strategy is set during initLogFileCache, which the code 1 check below ensures
     * has run.
     */
    public void reportLogToServer(boolean isReportCurrFlie) throws LogReportException {
        if (PatchProxy.isSupport(new Object[]{new Byte(isReportCurrFlie ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3d67481f5a73a852faca4b72fca0dae5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isReportCurrFlie ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3d67481f5a73a852faca4b72fca0dae5", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (mMonitorClosed) {
            return;
        }
        if (!mIsInitFileCache.get()) {
            throw new LogReportException(1, "initLogFileCache() is not executed");
        }
        mReportStrategy.report(isReportCurrFlie);
    }

    /**
     * The network type always reaches NetEventManager. For type 0, or when monitoring is closed,
     * the current strategy is kept.
     */
    public void netChange(int netType) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{new Integer(netType)}, this, changeQuickRedirect, false, "4d6398e52452f8f6a9b55cbbe69642c6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(netType)}, this, changeQuickRedirect, false, "4d6398e52452f8f6a9b55cbbe69642c6", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            this.mNetEventManager.netChange(netType);
            if (mMonitorClosed || netType == 0) {
                return;
            }

            MLog.e(this, "LogReport.netChange, net = " + netType);
            mReportStrategy.release();
            // Type 1 selects the Wi-Fi strategy and any other non-zero type selects the mobile
            // one. The old strategy is released first, and the new one is handed the current
            // paths.
            mReportStrategy = netType == 1 ? WifiReportStrategy.getInstance() : MobileReportStrategy.getInstance();
            mReportStrategy.initReportInfo(mLogFilePath, mLogFolderPath);
        }

    }

    public ElephantEnvInfo getEnvInfo() {
        return mEnvInfo;
    }

    /**
     * Schedules at most one timer task at a time: the first run comes after REPORT_SAVE_DELAY (20
     * s), then every REPORT_SAVE_INTERVAL (10 s).
     */
    private void startSaveTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6db8c6effcdaf6590ba952e17eac10ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6db8c6effcdaf6590ba952e17eac10ed", new Class[0], Void.TYPE);
            return;
        }
        if (mMonitorClosed || mTask != null) {
            return;
        }
        mTask = new ReportLogSaveTask();
        mTimer.schedule(mTask, REPORT_SAVE_DELAY, REPORT_SAVE_INTERVAL);
    }

    /**
     * Clearing mTask lets the next logEvent schedule a new task; purge drops cancelled tasks from
     * the Timer's queue.
     */
    private void stopSaveTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f01842dafb5b0d7ae7e7178aade98cee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f01842dafb5b0d7ae7e7178aade98cee", new Class[0], Void.TYPE);
            return;
        }
        if (mTask != null) {
            mTask.cancel();
        }
        mTask = null;
        mTimer.purge();
    }

    /**
     * Runs only while no strategy is chosen, so a strategy set earlier is kept. It detects the
     * network (1 picks Wi-Fi, otherwise mobile) and tells NetEventManager the starting network
     * type.
     */
    private void startReportTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15662e8bff1ce02f09f5c11ae379a535", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15662e8bff1ce02f09f5c11ae379a535", new Class[0], Void.TYPE);
            return;
        }
        if (mReportStrategy == null) {
            int netType = NetMonitor.detectNetwork(this.mContext);
            mReportStrategy = netType == 1 ? WifiReportStrategy.getInstance() : MobileReportStrategy.getInstance();
            mReportStrategy.initReportInfo(mLogFilePath, mLogFolderPath);
            this.mNetEventManager.netChange(netType);
        }
    }

    /**
     * Number of buffered events at which logEvent flushes to disk without waiting for the timer.
     */
    private static final int MAX_CAPACITY = 30;
    private static final long REPORT_SAVE_INTERVAL = 10 * 1000;
    private static final long REPORT_SAVE_DELAY = 20 * 1000;
    /**
     * Static state is shared by every instance and reachable from the static setters before create
     * runs.
     */
    private static ElephantMonitorService mInstance;

    private static ElephantEnvInfo mEnvInfo;
    private static List<ReportEvent> mBuffer;
    private static List<ReportEvent> mLvsBuffer;
    private static Timer mTimer;
    private static boolean mMonitorClosed;
    private static ReportStrategy mReportStrategy;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "02dcd000bb9ac040cf564df408b1cadf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "02dcd000bb9ac040cf564df408b1cadf", new Class[0], Void.TYPE);
        } else {
            mEnvInfo = new ElephantEnvInfo();
            mBuffer = new ArrayList<>();
            mLvsBuffer = new ArrayList<>();
            // Named Timer thread that runs ReportLogSaveTask.
            mTimer = new Timer("DXSDK_LOG_SAVE");
        }
    }

    private Context mContext;
    private String mLogFolderPath;
    private String mLogFilePath;
    private String mCurrLogFilePath;
    /**
     * Time of the last buffered event in milliseconds, compared against the idle limit in
     * ReportLogSaveTask.run.
     */
    private long mLastLogTime;
    private ReportLogSaveTask mTask;
    /**
     * Atomic flag that guards save, setNewCurrLogFilePath and reportLogToServer.
     */
    private AtomicBoolean mIsInitFileCache;
    private String mCurrentSessionId;

    // net event
    private NetEventManager mNetEventManager;

    /**
     * Periodic timer task that writes buffered events to the current file under the service lock
     * and cancels itself once logging goes quiet.
     */
    private final class ReportLogSaveTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<ReportEvent> logBuffer;

        public ReportLogSaveTask() {
            if (PatchProxy.isSupport(new Object[]{ElephantMonitorService.this}, this, changeQuickRedirect, false, "74f5fc1c28c147a415948f91949d3a94", 4611686018427387904L, new Class[]{ElephantMonitorService.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ElephantMonitorService.this}, this, changeQuickRedirect, false, "74f5fc1c28c147a415948f91949d3a94", new Class[]{ElephantMonitorService.class}, Void.TYPE);
                return;
            }
            // Takes a snapshot of the buffer once, at construction, and clears the shared buffer.
            // Save clears that snapshot after writing, so later runs find it empty and return
            // early from save.
            if (mBuffer != null) {
                this.logBuffer = new ArrayList<>(mBuffer);
                mBuffer.clear();
            }
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22c04c9d9eff3a211a8a0f4325901a2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22c04c9d9eff3a211a8a0f4325901a2f", new Class[0], Void.TYPE);
                return;
            }
            synchronized (ElephantMonitorService.this) {
                try {
                    ElephantMonitorService.this.save(this.logBuffer);
                    // The idle limit is 20000 + 10000 + 20000 = 50000 ms. Once 50 s pass without a
                    // logEvent, the task cancels itself and the next logEvent starts a new one.
                    if (System.currentTimeMillis() - mLastLogTime > (REPORT_SAVE_DELAY + REPORT_SAVE_INTERVAL + 20 * 1000)) {
                        ElephantMonitorService.this.stopSaveTask();
                    }
                } catch (LogReportException e) {
                    MLog.e(ElephantMonitorService.this, "LogReportService.ReportLogSaveTask.run, ex = " + e.toString());
                }

            }
        }
    }
}
