/*
 * Installs itself as the process-wide default uncaught-exception handler and, on the first crash,
 * writes a tombstone text file. The file always holds the stack trace and, when
 * config.writeDetailInfo is set, process, device, memory, logcat and thread details. As it goes,
 * it appends stage names to a separate step file, so the last line there shows how far writing
 * got. firstCrashFlag lets exactly one thread do the writing, while later crashing threads poll
 * the volatile writeCompleted every 500 ms until it is set. Every path except one ignored watchdog
 * timeout then hands the crash to the handler that was installed before. writeField and
 * writeFieldValue lay out each entry as a name line followed by a value line.
 */
package com.meituan.snare;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.metricx.Internal;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.UserActionsProvider;
import com.meituan.android.common.metricx.koom.Koom;
import com.meituan.android.common.metricx.utils.LogcatUtil;
import com.meituan.android.common.metricx.utils.WebViewUtils;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.crashreporter.DfpidManager;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.metrics.util.DeviceUtil;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.shell.aspect.CrashHooks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One shared INSTANCE serves every thread, so the progress fields below are static and shared by
 * all crashing threads. The order of work is: install sets context, config and the handler chain,
 * and then uncaughtException runs once per crashing thread.
 */
public final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "Metrics.JavaCrashHandler";

    /**
     * Created eagerly at class load, and getInstance returns this same object, so install and the
     * registered handler always refer to one instance.
     */
    public static final JavaCrashHandler INSTANCE = new JavaCrashHandler();
    /**
     * These two values are written under "App state", chosen by whether AppBus reports the app in
     * the foreground at crash time.
     */
    public static final String APP_STATE_FOREGROUND = "onForeground";
    public static final String APP_STATE_BACKGROUND = "onBackground";

    /**
     * The step file gets these names one per line through writeStepMarker. Its last line names the
     * last stage reached before writing stopped or the process died.
     */
    public static final String STEP_FILE_CREATE = "File Create";
    public static final String STEP_FILE_INIT = "File init";
    public static final String STEP_BASE_INFO = "Base info";
    public static final String STEP_MAIN_THREAD_STACK = "Main thread stack trace";
    public static final String STEP_OOM = "OOM";
    public static final String STEP_LOGCAT = "Logcat";
    public static final String STEP_OTHER_INFO = "Other info";
    public static final String STEP_EXTRA_INFO = "Extra Info";

    /**
     * Starts true. The first compareAndSet(true, false) wins, so only one thread for the whole
     * process life ever enters the writing branch. Nothing here sets it back to true.
     */
    public static final AtomicBoolean firstCrashFlag = new AtomicBoolean(true);
    /**
     * Volatile so that threads polling in the second-crash branch see the writer's update. It is
     * set after writing ends, when the hook declines to proceed, and in the outer catch, so
     * waiters are released on each of those paths.
     */
    public static volatile boolean writeCompleted = false;

    /**
     * Holds the most recently reached stage. writeStepMarker writes whatever this holds at the
     * moment of the call, so each stage assigns it before the marker that should record it.
     * Several assignments are followed by no marker until a later one.
     */
    public static String currentStep = "";


    /**
     * Read only by the DeviceUtil and WebViewUtils calls in the detail section, and set only by
     * install.
     */
    public Context context;

    /**
     * The handler that was in place before install. It receives every crash after this handler
     * finishes, except the ignored watchdog timeout.
     */
    public Thread.UncaughtExceptionHandler defaultHandler = null;

    /**
     * Supplies the switches read while writing: writeDetailInfo, processName, apkHash,
     * dumpMapsOn64Bit, logcatLines, dumpFdInfo, dumpOtherThreads and otherThreadsConfig. If it is
     * null, the first access throws inside the write try, so only the stack and a "Catch
     * Throwable" entry reach the file.
     */
    public ErrorCodes config;

    public static JavaCrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Context and config are replaced on every call. The handler swap happens only while
     * defaultHandler is still null, which keeps a repeated install from storing this handler as
     * its own predecessor once one has been captured.
     */
    private void install(Context context, ErrorCodes config) {
        this.context = context;
        this.config = config;

        // Read before replacing it, so that crashes can be chained on to the earlier handler.
        Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler == null) {
            defaultHandler = exceptionHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * Runs on the crashing thread. Everything is wrapped in one try so that a failure while
     * handling still reaches the delegation at the end instead of escaping from the handler.
     */
    @Override
    public final void uncaughtException(Thread t, Throwable throwable) {
        // FinalizerWatchdogDaemon 线程抛出的 TimeoutException 不上报，直接返回
        try {
            // The return inside the try also skips the delegation at the end of the method, so the
            // earlier handler never sees this exception either.
            if (TextUtils.equals(t.getName(), "FinalizerWatchdogDaemon") && throwable instanceof TimeoutException) {
                CrashReporter.getInstance().reset();
                XLog.i(TAG, "ignore FinalizerWatchdogDaemon timeout exception");
                return;
            }

            // Only the winner writes. A thread that arrives later, or that crashes during the
            // write, takes the waiting branch.
            if (firstCrashFlag.compareAndSet(true, false)) {
                // When the hook's proceed is false, nothing is written, but writeCompleted is
                // still set so that waiting threads are released, and the crash is still passed
                // on.
                if (CrashHooks.onHandleException(this, t, throwable).proceed) {
                    // Marked before any file work starts, so the flag is set even if writing later
                    // fails.
                    CrashReporter.getInstance().crashStarted = true;
                    XLog.d(TAG, "first thread start crash");
                    // Printed to standard output before any file is opened, so the id appears even
                    // if every file step fails. It is fetched again for the "Crash UUID" field.
                    System.out.println("Crash GUID: " + ListenerFactory.getInstance().getCrashUuid("Java-crash"));
                    Date crashTime = new Date();

                    // Opened in "rws" mode, so each marker write is synced to storage before it
                    // returns and survives if the process dies right after. If opening fails, the
                    // handle stays null and writeStepMarker turns into a no-op.
                    File stepFile = new File(ListenerFactory.getInstance().getStepFilePath("Java-crash"));
                    RandomAccessFile stepFileRandomAccess = null;
                    try {
                        stepFileRandomAccess = new RandomAccessFile(stepFile, "rws");
                    } catch (Throwable ignore) {
                    }

                    currentStep = STEP_FILE_CREATE;
                    writeStepMarker(stepFileRandomAccess);

                    // The tombstone goes to a path taken from ListenerFactory for the "Java-crash"
                    // kind, the same kind used for the step file and the uuid.
                    String path = ListenerFactory.getInstance().getTombstonePath("Java-crash");
                    File crashInfoFile = new File(path);
                    final StringBuilder crashInfoBuilder = new StringBuilder();
                    String crashInfo;
                    // For ordinary throwables, printStackTrace gives the full trace with causes
                    // and suppressed exceptions.
                    if (!(throwable instanceof StackOverflowError)) {
                        final Writer result = new StringWriter();
                        final PrintWriter printWriter = new PrintWriter(result);
                        throwable.printStackTrace(printWriter);
                        crashInfo = result.toString();
                    } else {
                        // A StackOverflowError trace can be very deep, so only the first and last
                        // 50 frames are kept, split by a marker line, and causes are not printed.
                        // With 1024 frames: frames 0 to 49, the marker, then frames 974 to 1023.
                        // With 30 frames: all 30 frames and then only the marker line.
                        crashInfoBuilder.append(throwable.toString()).append("\n");

                        StackTraceElement[] elements = throwable.getStackTrace();
                        int position = 0;
                        int numPrintMax = 50;
                        int numPrintFirst = Math.min(elements.length, numPrintMax);
                        for (int i = 0; i < numPrintFirst; i++) {
                            crashInfoBuilder.append("    at ").append(elements[i].toString()).append("\n");
                        }
                        crashInfoBuilder.append("====== omit intermediate stacktrace =====").append("\n");
                        // This counts the frames not yet printed. Bounding the tail by it keeps
                        // frames from being printed twice. With 70 frames, position is 20, so the
                        // tail loop prints frames 50 to 69.
                        position = elements.length - numPrintFirst;

                        int numPrintLast = Math.min(position, numPrintMax);
                        for (int j = elements.length - numPrintLast; j < elements.length; j++) {
                            crashInfoBuilder.append("    at ").append(elements[j].toString()).append("\n");
                        }
                        crashInfo = crashInfoBuilder.toString();
                    }
                    RandomAccessFile crashInfoRandomAccessFile = null;
                    boolean writeCompleteSuccess = false;
                    try {
                        // The tombstone is also opened in "rws" mode, so each write is synced as
                        // soon as it is made.
                        crashInfoRandomAccessFile = new RandomAccessFile(crashInfoFile, "rws");

                        // The header line and the stack are written before anything else that
                        // could fail.
                        crashInfoRandomAccessFile.write("****************Tombstone****************".getBytes("UTF-8"));
                        crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                        crashInfoRandomAccessFile.write(crashInfo.getBytes("UTF-8"));//堆栈
                        // 堆栈写入成功即视为写入完成
                        writeCompleteSuccess = true;

                        // This runs after writeCompleteSuccess is already true, so a throw from
                        // here or from any later step still reports the stack as written.
                        Page2.getInstance().init();
                        currentStep = STEP_FILE_INIT;

                        // When this is false, the file ends right after the stack, and the only
                        // markers are "File Create" and the final one from the finally block.
                        if (config.writeDetailInfo) {
                            // The same separator is written again before the extra info, so the
                            // detail section sits between two of these lines.
                            String split = "--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---";
                            crashInfoRandomAccessFile.write(split.getBytes("UTF-8"));
                            crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));

                            //写入异常的基本信息
                            int pid = Process.myPid();
                            // The pid is reused below for /proc maps, logcat, memory info and fd
                            // info.
                            int tid = Process.myTid();
                            String threadName = t.getName();
                            String startTime = ProductSelectionAdapter.getInstance().startTime;
                            String crashTimeString = ProductSelectionAdapter.getInstance().crashTimeFormat.format(crashTime);
                            String appState = AppBus.getInstance().isForeground() ? APP_STATE_FOREGROUND : APP_STATE_BACKGROUND;
                            // Each entry is a name line followed by a value line. An exception
                            // from any getter or write skips every remaining entry and goes to the
                            // catch below.
                            writeField(crashInfoRandomAccessFile, "Crash type", "java");
                            writeField(crashInfoRandomAccessFile, "Crash UUID", ListenerFactory.getInstance().getCrashUuid("Java-crash"));
                            writeField(crashInfoRandomAccessFile, "Start time", startTime);
                            writeField(crashInfoRandomAccessFile, "Crash time", crashTimeString);
                            // Non-string values go through writeFieldValue, which turns them into
                            // strings, so a null value shows as "null".
                            writeFieldValue(crashInfoRandomAccessFile, "Pid", pid);
                            writeField(crashInfoRandomAccessFile, "Process name", config.processName);
                            writeFieldValue(crashInfoRandomAccessFile, "Tid", tid);
                            writeField(crashInfoRandomAccessFile, "Thread name", threadName);
                            writeField(crashInfoRandomAccessFile, "App version", Internal.getAppEnvironment().getAppVersion());
                            writeField(crashInfoRandomAccessFile, "processABI", NativeCrashHandler.aarch());
                            writeField(crashInfoRandomAccessFile, "dfpid", DfpidManager.getInstance().getDfpid());
                            writeField(crashInfoRandomAccessFile, "maxMemApp", DeviceUtil.getMaxAppMemory(context));
                            writeField(crashInfoRandomAccessFile, "totalMemPhone", DeviceUtil.getTotalPhoneMemory(context));
                            writeField(crashInfoRandomAccessFile, "totalMemApp", DeviceUtil.getTotalAppMemory(context));
                            writeField(crashInfoRandomAccessFile, "App state", appState);
                            writeField(crashInfoRandomAccessFile, "Chrome version", WebViewUtils.getChromeWebviewVersion(context));
                            writeField(crashInfoRandomAccessFile, "WebView PackageName", WebViewUtils.getChromePackageName(context));
                            writeField(crashInfoRandomAccessFile, "APK Hash", config.apkHash);
                            writeFieldValue(crashInfoRandomAccessFile, "Rooted", DeviceUtil.isRooted());
                            writeFieldValue(crashInfoRandomAccessFile, "API level", Build.VERSION.SDK_INT);
                            writeField(crashInfoRandomAccessFile, "OS version", Build.VERSION.RELEASE);
                            writeField(crashInfoRandomAccessFile, "ABI list", DeviceUtil.getAbiList());
                            writeField(crashInfoRandomAccessFile, "Manufacturer", Build.MANUFACTURER);
                            writeField(crashInfoRandomAccessFile, "Brand", Build.BRAND);
                            writeField(crashInfoRandomAccessFile, "Model", Build.MODEL);
                            writeField(crashInfoRandomAccessFile, "Build fingerprint", Build.FINGERPRINT);
                            writeField(crashInfoRandomAccessFile, "MRN JS Details", Cleaner.formatMrnDetails(Metrics.getInstance().getMrnInfo()));

                            // The OOM pages entry is left out entirely when
                            // CrashReporter.skipOomPages is set.
                            if (!CrashReporter.skipOomPages) {
                                writeField(crashInfoRandomAccessFile,
                                        "OOMPage",
                                        UserActionsProvider.getInstance().getOomPages());
                            }

                            writeFieldValue(crashInfoRandomAccessFile,
                                    "appLaunched",
                                    UserActionsProvider.getInstance().isAppLaunched());

                            // Guarded on its own, so a failure in getReleaseInfo does not skip
                            // the rest of the detail section.
                            try {
                                writeField(crashInfoRandomAccessFile, "release change",
                                        MetricsRuntime.getInstance().getReleaseInfo());
                            } catch (Throwable ignore) {
                            }

                            // This is the first marker inside the detail section, recorded once
                            // every basic field is in the file.
                            currentStep = STEP_BASE_INFO;
                            writeStepMarker(stepFileRandomAccess);

                            // Only the throwable itself and its direct cause are checked. An
                            // OutOfMemoryError nested two levels deep does not trigger the heap
                            // dump.
                            if (throwable instanceof OutOfMemoryError
                                    || throwable.getCause() instanceof OutOfMemoryError) {
                                Koom.getInstance().dumpHprofData("crash");
                                writeField(crashInfoRandomAccessFile, "HprofFile",
                                        Koom.getInstance().getHprofResult());
                                currentStep = STEP_OOM;
                                writeStepMarker(stepFileRandomAccess);
                            }

                            // The main thread's stack is added only when another thread crashed.
                            // If the main thread crashed, its frames are already in the stack
                            // above.
                            Thread mainThread = Looper.getMainLooper().getThread();
                            if (t.getId() != mainThread.getId()) {
                                // 输出主线程堆栈
                                StringBuilder stringBuilder = new StringBuilder();
                                for (StackTraceElement stackTraceElement : mainThread.getStackTrace()) {
                                    stringBuilder.append("    at ")
                                            .append(stackTraceElement.toString())
                                            .append("\n");
                                }
                                crashInfoRandomAccessFile.write("Main thread".getBytes("UTF-8"));
                                crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                                crashInfoRandomAccessFile.write(stringBuilder.toString().getBytes("UTF-8"));
                                crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                            }
                            // This is set whether or not the main-thread block was written, and no
                            // marker follows here. The marker at the end of the maps step writes
                            // whatever the stage is by then.
                            currentStep = STEP_MAIN_THREAD_STACK;

                            boolean is64Bit = ProcessUtils.is64Bit();

                            // The check reduces to dumpMapsOn64Bit or a 32-bit process. For
                            // example, with dumpMapsOn64Bit false, a 64-bit process skips the maps
                            // and a 32-bit one dumps them. Either way, this only happens for an
                            // OutOfMemoryError.
                            if (config.dumpMapsOn64Bit || (!config.dumpMapsOn64Bit && !is64Bit)) {
                                if (throwable instanceof OutOfMemoryError
                                        || throwable.getCause() instanceof OutOfMemoryError) {
                                    crashInfoRandomAccessFile.write("Memory map".getBytes("UTF-8"));
                                    crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                                    FileInputStream mapsInputStream = null;
                                    try {
                                        // 当oom时读取maps 可以看到内存分配情况
                                        mapsInputStream = new FileInputStream("/proc/" + pid + "/maps");
                                        // The maps file is copied in 1 KB chunks until read
                                        // returns -1 at end of file.
                                        byte[] buffer = new byte[1024];
                                        int length = 0;
                                        while ((length = mapsInputStream.read(buffer)) > 0) {
                                            crashInfoRandomAccessFile.write(buffer, 0, length);
                                        }
                                    } catch (IOException e) {
                                        crashInfoRandomAccessFile.write("IOException".getBytes("UTF-8"));
                                    } finally {
                                        if (mapsInputStream != null) {
                                            mapsInputStream.close();
                                        }
                                        crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                                        currentStep = STEP_OOM;
                                    }
                                }
                            }
                            // Records "Main thread stack trace", or "OOM" when the maps were
                            // dumped.
                            writeStepMarker(stepFileRandomAccess);

                            // A zero or negative logcatLines leaves out the logcat entry.
                            if (config.logcatLines > 0) {
                                writeField(crashInfoRandomAccessFile, "Logcat", LogcatUtil.getLogcat(pid, config.logcatLines));
                            }
                            // The stage moves on even when logcat was skipped. No marker is
                            // written until the finally block.
                            currentStep = STEP_LOGCAT;
                            //写入内存相关的信息
                            writeField(crashInfoRandomAccessFile, "Memory info", Cleaner.memoryInfo(pid));
                            // The fd and other-thread dumps are optional, but the memory info
                            // above is always written in the detail section.
                            if (config.dumpFdInfo) {
                                writeField(crashInfoRandomAccessFile, "FD info", Cleaner.fdInfo(pid));
                            }
                            if (config.dumpOtherThreads) {
                                writeField(crashInfoRandomAccessFile, "Other threads", Cleaner.otherThreads(t, config.otherThreadsConfig));
                            }

                            currentStep = STEP_OTHER_INFO;
                            crashInfoRandomAccessFile.write(split.getBytes("UTF-8"));
                            crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                            // The extra info is built from the same stack text written at the top
                            // of the file.
                            crashInfoRandomAccessFile.write(ProductSelectionAdapter.getInstance().buildExtraInfo(crashInfo, true).getBytes("UTF-8"));
                            currentStep = STEP_EXTRA_INFO;
                        }
                    } catch (Throwable e) {
                        try {
                            if (crashInfoRandomAccessFile != null) {
                                writeField(crashInfoRandomAccessFile, "Catch Throwable", e.toString());
                            }
                        } catch (Throwable ignore) {
                        }
                        XLog.e(TAG, "java handleException crash when write file", e);
                    } finally {
                        // The final marker repeats the last stage reached. After a mid-section
                        // failure, the step file's last line therefore names the last stage that
                        // finished.
                        writeStepMarker(stepFileRandomAccess);
                        try {
                            if (crashInfoRandomAccessFile != null) {
                                crashInfoRandomAccessFile.close();
                            }
                        } catch (Exception ignore) {
                        }

                        if (stepFileRandomAccess != null) {
                            try {
                                stepFileRandomAccess.close();
                            } catch (Throwable ignore) {
                            }
                        }
                    }

                    // Called whether or not writing failed, with writeCompleteSuccess telling
                    // whether the stack itself reached the file.
                    ProductSelectionAdapter.getInstance().onCrashWritten(crashInfo, writeCompleteSuccess, true);
                    XLog.d(TAG, "first thread write completed");
                    // Set only after both files are closed, so threads released here find the
                    // tombstone complete on disk.
                    writeCompleted = true;
                } else {
                    writeCompleted = true;
                }
            } else {
                // This branch is reached by any thread that loses the race, including one that
                // crashes during the write.
                XLog.d(TAG, "second thread start crash");
                // writeCompleted is set at the end of the first thread's branch. It is also set
                // when the hook declines to proceed or the handling fails.
                while (!writeCompleted) {
                    XLog.d(TAG, "wait first thread write complete, second crashInfo: " + throwable.getMessage());
                    try {
                        // An interrupt only prints its trace and the loop keeps polling, so
                        // interruption does not end the wait.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            // Waiting threads are released even when handling failed before writeCompleted was
            // set.
            writeCompleted = true;
            XLog.e(TAG, "exception when handleException", e);
        }

        // Reached on every path except the watchdog-timeout return. Waiting threads get here only
        // after the writer has finished.
        if (defaultHandler != null) {
            // 交给之前设置的默认异常处理器
            defaultHandler.uncaughtException(t, throwable);
        }
    }

    /**
     * Performs the same write sequence as the first-thread branch of uncaughtException, but on its
     * own. It neither touches firstCrashFlag nor sets writeCompleted when the hook declines.
     */
    private void writeCrashReport(Thread t, Throwable throwable) {
        if (CrashHooks.onHandleException(this, t, throwable).proceed) {
            CrashReporter.getInstance().crashStarted = true;
        } else {
            // The early return leaves writeCompleted untouched, unlike the declined-hook case in
            // uncaughtException.
            return;
        }
        XLog.d(TAG, "first thread start crash");
        System.out.println("Crash GUID: " + ListenerFactory.getInstance().getCrashUuid("Java-crash"));
        Date crashTime = new Date();

        File stepFile = new File(ListenerFactory.getInstance().getStepFilePath("Java-crash"));
        RandomAccessFile stepFileRandomAccess = null;
        try {
            stepFileRandomAccess = new RandomAccessFile(stepFile, "rws");
        } catch (Throwable ignore) {
        }

        currentStep = STEP_FILE_CREATE;
        writeStepMarker(stepFileRandomAccess);

        String path = ListenerFactory.getInstance().getTombstonePath("Java-crash");
        File crashInfoFile = new File(path);
        final StringBuilder crashInfoBuilder = new StringBuilder();
        String crashInfo;
        // The same 50-frame head and tail limit applies to StackOverflowError here.
        if (!(throwable instanceof StackOverflowError)) {
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            throwable.printStackTrace(printWriter);
            crashInfo = result.toString();
        } else {
            crashInfoBuilder.append(throwable.toString()).append("\n");

            StackTraceElement[] elements = throwable.getStackTrace();
            int position = 0;
            int numPrintMax = 50;
            int numPrintFirst = Math.min(elements.length, numPrintMax);
            for (int i = 0; i < numPrintFirst; i++) {
                crashInfoBuilder.append("    at ").append(elements[i].toString()).append("\n");
            }
            crashInfoBuilder.append("====== omit intermediate stacktrace =====").append("\n");
            position = elements.length - numPrintFirst;

            int numPrintLast = Math.min(position, numPrintMax);
            for (int j = elements.length - numPrintLast; j < elements.length; j++) {
                crashInfoBuilder.append("    at ").append(elements[j].toString()).append("\n");
            }
            crashInfo = crashInfoBuilder.toString();
        }
        RandomAccessFile crashInfoRandomAccessFile = null;
        boolean writeCompleteSuccess = false;
        try {
            crashInfoRandomAccessFile = new RandomAccessFile(crashInfoFile, "rws");

            crashInfoRandomAccessFile.write("****************Tombstone****************".getBytes("UTF-8"));
            crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
            crashInfoRandomAccessFile.write(crashInfo.getBytes("UTF-8"));//堆栈
            // 堆栈写入成功即视为写入完成
            writeCompleteSuccess = true;

            Page2.getInstance().init();
            currentStep = STEP_FILE_INIT;

            if (config.writeDetailInfo) {
                String split = "--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---";
                crashInfoRandomAccessFile.write(split.getBytes("UTF-8"));
                crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));

                //写入异常的基本信息
                int pid = Process.myPid();
                int tid = Process.myTid();
                String threadName = t.getName();
                String startTime = ProductSelectionAdapter.getInstance().startTime;
                String crashTimeString = ProductSelectionAdapter.getInstance().crashTimeFormat.format(crashTime);
                String appState = AppBus.getInstance().isForeground() ? APP_STATE_FOREGROUND : APP_STATE_BACKGROUND;
                writeField(crashInfoRandomAccessFile, "Crash type", "java");
                writeField(crashInfoRandomAccessFile, "Crash UUID", ListenerFactory.getInstance().getCrashUuid("Java-crash"));
                writeField(crashInfoRandomAccessFile, "Start time", startTime);
                writeField(crashInfoRandomAccessFile, "Crash time", crashTimeString);
                writeFieldValue(crashInfoRandomAccessFile, "Pid", pid);
                writeField(crashInfoRandomAccessFile, "Process name", config.processName);
                writeFieldValue(crashInfoRandomAccessFile, "Tid", tid);
                writeField(crashInfoRandomAccessFile, "Thread name", threadName);
                writeField(crashInfoRandomAccessFile, "App version", Internal.getAppEnvironment().getAppVersion());
                writeField(crashInfoRandomAccessFile, "processABI", NativeCrashHandler.aarch());
                writeField(crashInfoRandomAccessFile, "dfpid", DfpidManager.getInstance().getDfpid());
                writeField(crashInfoRandomAccessFile, "maxMemApp", DeviceUtil.getMaxAppMemory(context));
                writeField(crashInfoRandomAccessFile, "totalMemPhone", DeviceUtil.getTotalPhoneMemory(context));
                writeField(crashInfoRandomAccessFile, "totalMemApp", DeviceUtil.getTotalAppMemory(context));
                writeField(crashInfoRandomAccessFile, "App state", appState);
                writeField(crashInfoRandomAccessFile, "Chrome version", WebViewUtils.getChromeWebviewVersion(context));
                writeField(crashInfoRandomAccessFile, "WebView PackageName", WebViewUtils.getChromePackageName(context));
                writeField(crashInfoRandomAccessFile, "APK Hash", config.apkHash);
                writeFieldValue(crashInfoRandomAccessFile, "Rooted", DeviceUtil.isRooted());
                writeFieldValue(crashInfoRandomAccessFile, "API level", Build.VERSION.SDK_INT);
                writeField(crashInfoRandomAccessFile, "OS version", Build.VERSION.RELEASE);
                writeField(crashInfoRandomAccessFile, "ABI list", DeviceUtil.getAbiList());
                writeField(crashInfoRandomAccessFile, "Manufacturer", Build.MANUFACTURER);
                writeField(crashInfoRandomAccessFile, "Brand", Build.BRAND);
                writeField(crashInfoRandomAccessFile, "Model", Build.MODEL);
                writeField(crashInfoRandomAccessFile, "Build fingerprint", Build.FINGERPRINT);
                writeField(crashInfoRandomAccessFile, "MRN JS Details", Cleaner.formatMrnDetails(Metrics.getInstance().getMrnInfo()));

                if (!CrashReporter.skipOomPages) {
                    writeField(crashInfoRandomAccessFile,
                            "OOMPage",
                            UserActionsProvider.getInstance().getOomPages());
                }

                writeFieldValue(crashInfoRandomAccessFile,
                        "appLaunched",
                        UserActionsProvider.getInstance().isAppLaunched());

                try {
                    writeField(crashInfoRandomAccessFile, "release change",
                            MetricsRuntime.getInstance().getReleaseInfo());
                } catch (Throwable ignore) {
                }

                currentStep = STEP_BASE_INFO;
                writeStepMarker(stepFileRandomAccess);

                if (throwable instanceof OutOfMemoryError
                        || throwable.getCause() instanceof OutOfMemoryError) {
                    Koom.getInstance().dumpHprofData("crash");
                    writeField(crashInfoRandomAccessFile, "HprofFile",
                            Koom.getInstance().getHprofResult());
                    currentStep = STEP_OOM;
                    writeStepMarker(stepFileRandomAccess);
                }

                Thread mainThread = Looper.getMainLooper().getThread();
                if (t.getId() != mainThread.getId()) {
                    // 输出主线程堆栈
                    StringBuilder stringBuilder = new StringBuilder();
                    for (StackTraceElement stackTraceElement : mainThread.getStackTrace()) {
                        stringBuilder.append("    at ")
                                .append(stackTraceElement.toString())
                                .append("\n");
                    }
                    crashInfoRandomAccessFile.write("Main thread".getBytes("UTF-8"));
                    crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                    crashInfoRandomAccessFile.write(stringBuilder.toString().getBytes("UTF-8"));
                    crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                }
                currentStep = STEP_MAIN_THREAD_STACK;

                boolean is64Bit = ProcessUtils.is64Bit();

                // The same rule applies: the maps are dumped when dumpMapsOn64Bit is set or the
                // process is 32-bit, and only for an OutOfMemoryError.
                if (config.dumpMapsOn64Bit || (!config.dumpMapsOn64Bit && !is64Bit)) {
                    if (throwable instanceof OutOfMemoryError
                            || throwable.getCause() instanceof OutOfMemoryError) {
                        crashInfoRandomAccessFile.write("Memory map".getBytes("UTF-8"));
                        crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                        FileInputStream mapsInputStream = null;
                        try {
                            // 当oom时读取maps 可以看到内存分配情况
                            mapsInputStream = new FileInputStream("/proc/" + pid + "/maps");
                            byte[] buffer = new byte[1024];
                            int length = 0;
                            while ((length = mapsInputStream.read(buffer)) > 0) {
                                crashInfoRandomAccessFile.write(buffer, 0, length);
                            }
                        } catch (IOException e) {
                            crashInfoRandomAccessFile.write("IOException".getBytes("UTF-8"));
                        } finally {
                            if (mapsInputStream != null) {
                                mapsInputStream.close();
                            }
                            crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                            currentStep = STEP_OOM;
                        }
                    }
                }
                writeStepMarker(stepFileRandomAccess);

                if (config.logcatLines > 0) {
                    writeField(crashInfoRandomAccessFile, "Logcat", LogcatUtil.getLogcat(pid, config.logcatLines));
                }
                currentStep = STEP_LOGCAT;
                //写入内存相关的信息
                writeField(crashInfoRandomAccessFile, "Memory info", Cleaner.memoryInfo(pid));
                if (config.dumpFdInfo) {
                    writeField(crashInfoRandomAccessFile, "FD info", Cleaner.fdInfo(pid));
                }
                if (config.dumpOtherThreads) {
                    writeField(crashInfoRandomAccessFile, "Other threads", Cleaner.otherThreads(t, config.otherThreadsConfig));
                }

                currentStep = STEP_OTHER_INFO;
                crashInfoRandomAccessFile.write(split.getBytes("UTF-8"));
                crashInfoRandomAccessFile.write("\n".getBytes("UTF-8"));
                crashInfoRandomAccessFile.write(ProductSelectionAdapter.getInstance().buildExtraInfo(crashInfo, true).getBytes("UTF-8"));
                currentStep = STEP_EXTRA_INFO;
            }
        } catch (Throwable e) {
            try {
                if (crashInfoRandomAccessFile != null) {
                    writeField(crashInfoRandomAccessFile, "Catch Throwable", e.toString());
                }
            } catch (Throwable ignore) {
            }
            XLog.e(TAG, "java handleException crash when write file", e);
        } finally {
            // Records the last stage reached, whether the write succeeded or failed.
            writeStepMarker(stepFileRandomAccess);
            try {
                if (crashInfoRandomAccessFile != null) {
                    crashInfoRandomAccessFile.close();
                }
            } catch (Exception ignore) {
            }

            if (stepFileRandomAccess != null) {
                try {
                    stepFileRandomAccess.close();
                } catch (Throwable ignore) {
                }
            }
        }

        // Called even after a write failure. writeCompleted is set afterwards, so any thread
        // polling it is released.
        ProductSelectionAdapter.getInstance().onCrashWritten(crashInfo, writeCompleteSuccess, true);
        XLog.d(TAG, "first thread write completed");
        writeCompleted = true;
    }

    /**
     * A null handle means the step file could not be opened. All write errors are swallowed, so
     * problems with the step file never interrupt the tombstone.
     */
    private void writeStepMarker(@Nullable RandomAccessFile stepFileRandomAccess) {
        if (stepFileRandomAccess == null) {
            return;
        }
        try {
            stepFileRandomAccess.write(currentStep.getBytes("UTF-8"));
            stepFileRandomAccess.write("\n".getBytes("UTF-8"));
        } catch (Exception e) {
        }
    }

    /**
     * The empty-string concatenation turns any value into text. For example, true becomes "true",
     * 29 becomes "29", and null becomes "null".
     */
    private void writeFieldValue(final RandomAccessFile raFile, String field, Object value) throws Throwable {
        String findValue = "" + value;
        writeField(raFile, field, findValue);
    }

    /**
     * Writes four pieces: the name, a newline, the value (or "null"), and a newline. Errors are
     * not caught here, so a failed write aborts the caller's remaining entries.
     */
    private void writeField(final RandomAccessFile raFile, String field, String value) throws Throwable {
        raFile.write(field.getBytes("UTF-8"));
        raFile.write("\n".getBytes("UTF-8"));
        raFile.write(value == null ? "null".getBytes("UTF-8") : value.getBytes("UTF-8"));
        raFile.write("\n".getBytes("UTF-8"));
    }
}
