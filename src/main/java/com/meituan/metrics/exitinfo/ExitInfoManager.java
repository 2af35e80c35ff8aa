/*
 * Finds out why the app's previous main process ended and reports it, using the platform's exit
 * history (ApplicationExitInfo, API 30+). A singleton listens for foreground and background
 * switches and writes the pid plus a state suffix to storage. uploadExitInfo stores the current
 * pid for the next launch, then reads back the pid saved by the last launch. It queries the exit
 * records for that pid and reports the first one whose process name matches: at once for
 * foreground exits the user did not cause, otherwise after a delay. For ANR and native-crash
 * records, the trace stream is copied to a file and uploaded on another thread. The upload URL is
 * attached to the event. The same storage also keeps the last page track and the last resumed
 * activity across launches.
 */
package com.meituan.metrics.exitinfo;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.Internal;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.task.ThreadManager;
import com.meituan.android.common.metricx.utils.StoreUtils;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.crashreporter.ExitInfoCollector;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.common.ProcessStateCache;
import com.meituan.metrics.laggy.anr.AnrExitInfoHandler;
import com.meituan.metrics.laggy.anr.AnrStateManager;
import com.meituan.metrics.model.ExitInfoEvent;
import com.meituan.shadowsong.mss.MssUploadCallback;
import com.meituan.shadowsong.mss.MssUploader;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.FileUtils;
import com.sankuai.common.utils.IOUtils;
import com.sankuai.common.utils.ProcessUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Both listener callbacks overwrite one key, so storage holds only the latest state switch of the
 * current pid.
 */
public class ExitInfoManager implements AppBus.OnBackgroundListener, AppBus.OnForegroundListener {

    /**
     * Appended to the pid string, so pid 1234 going to background stores "1234_0" and returning to
     * foreground stores "1234_1".
     */
    public static final String SUFFIX_BACKGROUND = "_0";
    public static final String SUFFIX_FOREGROUND = "_1";

    /**
     * Key in the LAST_INFO_STORAGE_NAME storage, which also holds the page-track and activity keys
     * below.
     */
    public static final String KEY_LAST_STATE = "last_state";

    public static final String LAST_INFO_STORAGE_NAME = "CIPS_LAST_INFO";
    public static final String KEY_LAST_PAGE_TRACK = "last_page_track";
    public static final String KEY_LAST_RESUME_ACTIVITY = "last_resume_activity";

    public static final String TAG = "ExitInfoManager";
    /**
     * Created lazily by getStorage with no locking; other methods open the same storage name with
     * their own instance calls.
     */
    public CIPStorageCenter storage;
    /**
     * Captured once in the constructor, so every stored state string carries the pid of the
     * process that built the singleton.
     */
    public int pid = -1;
    /**
     * Compared against "<pid>_0"; while it is null, isLastStateBackground returns null instead of
     * a boolean.
     */
    public String lastState;
    public String lastPageTrack = "";
    public String lastResumeActivity = "";
    /**
     * Lets loadLastInfo read storage only once per instance, so the fields keep the values from
     * the previous launch.
     */
    public AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Double-checked locking; it depends on the instance field being volatile so a half-built
     * object is never seen.
     */
    public static ExitInfoManager getInstance() {
        if (instance == null) {
            synchronized (ExitInfoManager.class) {
                if (instance == null) {
                    instance = new ExitInfoManager();
                }
            }
        }
        return instance;
    }

    public static volatile ExitInfoManager instance;

    public ExitInfoManager() {
        pid = Process.myPid();
    }

    private CIPStorageCenter getStorage() {
        if (storage == null) {
            storage = CIPStorageCenter.instance(ContextProvider.getInstance().getContext(), LAST_INFO_STORAGE_NAME, 2);
        }
        return storage;
    }

    @Override
    public void onBackground() {
        getStorage().setString(KEY_LAST_STATE, pid + SUFFIX_BACKGROUND);
    }

    @Override
    public void onForeground() {
        getStorage().setString(KEY_LAST_STATE, pid + SUFFIX_FOREGROUND);
    }

    /**
     * Tri-state result: null when no state is known, true when it ends in "_0", and false for any
     * other value, including "_1".
     */
    private Boolean isLastStateBackground() {
        if (lastState == null) {
            return null;
        }
        return lastState.endsWith(SUFFIX_BACKGROUND);
    }

    /**
     * Needs an exact match. With lastPid 1234, lastState "1234_0" gives false, while "1234_1",
     * "999_0" or null give true.
     */
    private boolean isLastNotInBackground(int lastPid) {
        return !(lastPid + SUFFIX_BACKGROUND).equals(lastState);
    }

    /**
     * Runs only in the main process. The current pid is stored before the query, so the next
     * launch asks for this process's record.
     */
    @SuppressLint("WrongConstant")
    public final void uploadExitInfo(Context context) {
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }

        boolean success = false;
        // Below API 30 nothing is queried, and control falls through to the fallback signal at the
        // end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Metrics.getInstance().getConfig();
                CIPStorageCenter storage = CIPStorageCenter.instance(context,
                        "metrics_exit_info", 2);
                // 上次的进程号，没有记录时最多扫描10个exitInfo
                int lastPid = storage.getInteger("KEY_PID", 0);
                int pid = Process.myPid();
                storage.setInteger("KEY_PID", pid);
                // A stored pid narrows the query to that one process. With lastPid 0 the platform
                // returns records of any pid, capped at 10 entries.
                int maxCount = lastPid == 0 ? 10 : 1;
                List<ApplicationExitInfo> infoList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getHistoricalProcessExitReasons(context.getPackageName(), lastPid, maxCount);
                // This return leaves the method directly, so onExitInfoProcessed is called here
                // for an empty list.
                if (infoList.isEmpty()) {
                    AnrStateManager.getInstance().onExitInfoProcessed();
                    return;
                }

                // Records of other processes of the package are skipped. Only the first record
                // with the current process name is handled, then the loop breaks.
                String processName = ProcessUtils.getCurrentProcessName(context);
                for (ApplicationExitInfo exitInfo : infoList) {
                    if (TextUtils.equals(processName, exitInfo.getProcessName())) {
                        // Cached under lastPid, which is 0 on a first launch even though the
                        // record's own pid differs.
                        ProcessStateCache.setExitInfo(lastPid, exitInfo);
                        // 上次的进程状态
                        boolean lastNotInBackground = isLastNotInBackground(lastPid);
                        // Foreground exits that were not user-requested or user-stopped are
                        // reported now and may also go to the crash collector. Every other record,
                        // including foreground exits the user caused, takes the delayed path.
                        if (exitInfo.getImportance() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                                exitInfo.getReason() != ApplicationExitInfo.REASON_USER_REQUESTED &&
                                exitInfo.getReason() != ApplicationExitInfo.REASON_USER_STOPPED) {
                            reportExitEvent(exitInfo);
                            if (shouldReport(exitInfo)) {
                                ExitInfoCollector.getInstance().collect(exitInfo);
                            }
                        } else {
                            // 非前台退出，延迟上报
                            postExitInfoDelayed(exitInfo);
                        }
                        // Set only after a matching record is handed off. Both reporting paths
                        // signal AnrStateManager themselves, so the fallback below must not run
                        // again.
                        success = true;
                        XLog.df(TAG, "checkFOOM:%b, last not in background:%b", false, lastNotInBackground);
                        break;
                    }
                }
                ExitInfoReporter.getInstance();
            } catch (Throwable e) {
                XLog.d(TAG, "uploadExitInfo failed: ", e);
            }
        }
        // Covers devices below API 30, a list with no matching process name, and any exception
        // thrown before success was set.
        if (!success) {
            AnrStateManager.getInstance().onExitInfoProcessed();
        }
    }

    /**
     * Same lookup as uploadExitInfo but with no reporting and with the caller's pid and page size.
     * Returns null for a null context, below API 30, an empty list, no name match or an exception.
     */
    public final ApplicationExitInfo findExitInfo(Context context, int pid, int pageSize) {
        if (context == null) {
            return null;
        }

        ApplicationExitInfo exitInfo = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                List<ApplicationExitInfo> infoList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getHistoricalProcessExitReasons(context.getPackageName(), pid, pageSize);
                if (infoList.isEmpty()) {
                    XLog.d(TAG, "infoList is empty");
                    return null;
                }

                String processName = ProcessUtils.getCurrentProcessName(context);
                for (ApplicationExitInfo exitInfoTemp : infoList) {
                    if (TextUtils.equals(processName, exitInfoTemp.getProcessName())) {
                        ProcessStateCache.setExitInfo(pid, exitInfoTemp);
                        exitInfo = exitInfoTemp;
                        break;
                    }
                }
            } catch (Throwable throwable) {
                XLog.i(TAG, throwable.getMessage());
            }
        }
        return exitInfo;
    }

    /**
     * ANR and native-crash records get a trace upload first, and ANRs also go to
     * AnrExitInfoHandler. Then the event is cached and AnrStateManager is told that exit info is
     * processed.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private void reportExitEvent(ApplicationExitInfo exitInfo) {
        // 过滤步骤完成，准备上传的exitInfo
        String traceUrl = null;
        if (exitInfo.getReason() == ApplicationExitInfo.REASON_ANR || exitInfo.getReason() == ApplicationExitInfo.REASON_CRASH_NATIVE) {
            // Returns the URL before the background copy and upload have run, so an event can name
            // a file whose upload later fails.
            traceUrl = uploadExitTrace(exitInfo);
            if (exitInfo.getReason() == ApplicationExitInfo.REASON_ANR) {
                AnrExitInfoHandler.getInstance().handle(exitInfo);
            }
        }

        MetricsCache.getInstance().addEvent(new ExitInfoEvent(exitInfo, traceUrl));
        AnrStateManager.getInstance().onExitInfoProcessed();
        XLog.d("Metricx", "report ExitInfoEvent. Exit reason: " + exitInfo.getReason());
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void postExitInfoDelayed(ApplicationExitInfo exitInfo) {
        // Runs on the ThreadManager after 8000 ms. For these exits, the signal to AnrStateManager
        // is also held back by that delay.
        ThreadManager.getInstance().postRunnableDelayed(() -> reportExitEvent(exitInfo), 8000L);
    }

    /**
     * 异步保存并上传退出时的trace文件
     *
     * @param exitInfo
     * @return trace文件的上传地址，失败时为null
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public final String uploadExitTrace(ApplicationExitInfo exitInfo) {
        try {
            InputStream inputStream = exitInfo.getTraceInputStream();
            if (inputStream == null) {
                return null;
            }

            // The name joins the app uuid and the current time in milliseconds. Native-crash
            // traces keep no extension, and all other reasons get ".txt".
            String fileName = "exitTrace_" + Internal.getAppEnvironment().getUuid() + "_" + System.currentTimeMillis();
            if (exitInfo.getReason() != ApplicationExitInfo.REASON_CRASH_NATIVE) {
                fileName = fileName + ".txt";
            }

            String url = "https://storage.example/v1/bucket/simple-perf/" + fileName;
            XLog.d("Metricx", "Exit Trace url", url);

            String finalFileName = fileName;
            // The copy runs on a Jarvis executor. The stream from getTraceInputStream is handed to
            // that task and closed in its finally block, not here.
            Jarvis.obtainExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    BufferedInputStream bufferedInputStream = null;
                    BufferedOutputStream outputStream = null;
                    try {
                        File dir = StoreUtils.getFile(ContextProvider.getInstance().getContext(), "exitTrace");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        File file = new File(dir, finalFileName);
                        outputStream = new BufferedOutputStream(new FileOutputStream(file));

                        bufferedInputStream = new BufferedInputStream(inputStream);
                        // Copies in 8 KB chunks. A read result of 0 or -1 ends the loop.
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = bufferedInputStream.read(buf)) > 0) {
                            outputStream.write(buf, 0, len);
                        }
                        outputStream.flush();
                        // The local file is deleted only on a successful upload. After a failure
                        // it stays in the exitTrace directory.
                        MssUploader.getInstance().upload(file, new MssUploadCallback() {
                            @Override
                            public final void onSuccess() {
                                XLog.d("Metricx", "Exit Trace Upload Success");

                                FileUtils.delete(file.getAbsolutePath());
                            }

                            @Override
                            public final void onFailure() {
                                XLog.d("Metricx", "Exit Trace Upload Failed");
                            }
                        });
                    } catch (Throwable ignore) {
                    } finally {
                        IOUtils.closeQuietly(bufferedInputStream);
                        IOUtils.closeQuietly(inputStream);
                        IOUtils.closeQuietly(outputStream);
                    }
                }
            });

            return url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Maps reason codes to lowercase labels. Below API 30, and for any code not listed
     * (REASON_UNKNOWN among them), it returns "unknown".
     */
    @SuppressLint("SwitchIntDef")
    public final String getReasonName(int reason) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return "unknown";
        }

        String name;
        switch (reason) {
            case ApplicationExitInfo.REASON_ANR:
                name = "anr";
                break;
            case ApplicationExitInfo.REASON_CRASH:
                // Unlike the other labels, this one carries a "reason_" prefix, so consumers must
                // match it exactly.
                name = "reason_crash";
                break;
            case ApplicationExitInfo.REASON_CRASH_NATIVE:
                name = "crash_native";
                break;
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                name = "dependency_died";
                break;
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                name = "excessive_resource_usage";
                break;
            case ApplicationExitInfo.REASON_EXIT_SELF:
                name = "exit_self";
                break;
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
                name = "initialization_failure";
                break;
            case ApplicationExitInfo.REASON_LOW_MEMORY:
                name = "low_memory";
                break;
            case ApplicationExitInfo.REASON_OTHER:
                name = "other";
                break;
            case ApplicationExitInfo.REASON_PERMISSION_CHANGE:
                name = "permission_change";
                break;
            case ApplicationExitInfo.REASON_SIGNALED:
                name = "signaled";
                break;
            case ApplicationExitInfo.REASON_USER_REQUESTED:
                name = "user_requested";
                break;
            case ApplicationExitInfo.REASON_USER_STOPPED:
                name = "user_stopped";
                break;
            default:
                name = "unknown";
                break;
        }
        return name;
    }


    /**
     * Only the main process records. Page track is stored with a pid suffix, so "home" in pid 1234
     * becomes "home_pid[1234]", and the activity name is stored unchanged.
     */
    public final void saveLastInfo(String lastPageTrack, String lastResumeActivity) {
        Context context = ContextProvider.getInstance().getContext();
        // 没在主进程，不作记录
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        // 确保数值涉及的加载
        loadLastInfo();

        String info = "_pid[" + Process.myPid() + "]";
        CIPStorageCenter storage = CIPStorageCenter.instance(context, LAST_INFO_STORAGE_NAME, 2);
        storage.setString(KEY_LAST_PAGE_TRACK, lastPageTrack + info);
        storage.setString(KEY_LAST_RESUME_ACTIVITY, lastResumeActivity);
    }

    public final String getLastPageTrack() {
        // Gives the previous launch's value, or "nil" if none was stored, frozen at the first
        // load.
        loadLastInfo();
        return lastPageTrack;
    }

    public final String getLastResumeActivity() {
        loadLastInfo();
        // An empty stored activity name is reported as "nil", the same as a missing key.
        return TextUtils.isEmpty(lastResumeActivity) ? "nil" : lastResumeActivity;
    }

    private void loadLastInfo() {
        // 只进行一次
        if (loaded.compareAndSet(false, true)) {
            CIPStorageCenter storage = CIPStorageCenter.instance(ContextProvider.getInstance().getContext(), LAST_INFO_STORAGE_NAME, 2);
            lastPageTrack = storage.getString(KEY_LAST_PAGE_TRACK, "nil");
            lastResumeActivity = storage.getString(KEY_LAST_RESUME_ACTIVITY, "nil");
        }
    }

    /**
     * 按退出原因和机型过滤，判断该exitInfo是否需要上报
     *
     * @param exitInfo
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private boolean shouldReport(ApplicationExitInfo exitInfo) {
        // Decides whether a foreground exit also goes to the crash collector. Reasons not listed
        // (ANR, Java and native crashes, exit self, among others) return false.
        switch (exitInfo.getReason()) {
            case ApplicationExitInfo.REASON_UNKNOWN:
                // For one device brand, an unknown-reason exit whose description has a specific
                // vendor marker is dropped. On other brands every unknown-reason exit is kept.
                return !Build.BRAND.toUpperCase().contains("HUAWEI") || !exitInfo.getDescription().contains("iAwareF[AdvancedKiller](prelaunched)");

            case ApplicationExitInfo.REASON_SIGNALED:
                // Signaled exits are dropped for that same brand and kept on all others.
                return !Build.BRAND.toUpperCase().contains("HUAWEI");

            case ApplicationExitInfo.REASON_LOW_MEMORY:
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                return true;

            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                return true;

            case ApplicationExitInfo.REASON_OTHER:
                // A missing or empty description is kept. A description about the install-packages
                // permission changing is always dropped.
                if (TextUtils.isEmpty(exitInfo.getDescription())) {
                    return true;
                }
                if (exitInfo.getDescription().contains("REQUEST_INSTALL_PACKAGES changed.")) {
                    return false;
                }
                String brand = Build.BRAND.toUpperCase();
                if (brand.contains("HUAWEI")) {
                    // On the first brand, descriptions starting with "empty for" are dropped and
                    // all others kept.
                    return !exitInfo.getDescription().startsWith("empty for");
                }
                if (brand.contains("OPPO")) {
                    // On a second brand, a stop notice for this process is dropped; for process
                    // "app.main" that is any description containing "stop app.main due to from
                    // pid".
                    return !exitInfo.getDescription().contains(String.format("stop %s due to from pid",
                            ProcessUtils.getCurrentProcessName(ContextProvider.getInstance().getContext())));
                }
                return true;

            default:
                return false;
        }
    }
}
