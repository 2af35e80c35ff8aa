package com.meituan.snare;

import android.content.Context;
import android.os.Process;

import com.meituan.android.common.metricx.utils.ProcessUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * Watches the thread count of the process. Once it reaches 300 threads, the threads are dumped
 * to a file, which {@link #attachThreadInfo} later attaches to the matching crash reports.
 */
public final class ThreadWatchdogReporter {

    // Number of threads that reach the alarm value
    public static final int threadThreshold = 300;

    // Check interval in milliseconds.
    public static final int checkIntervalMs = 20 * 1000;

    // Listener, created lazy
    public AppRuntime.TimerCallback listener;

    public static ThreadWatchdogReporter getInstance() {
        return INSTANCE;
    }


    /**
     * Schedules a thread count check with a 20 s interval that dumps the threads once the count reaches 300.
     */
    private void startWatchdog(Context context, ErrorCodes errorCodes) {
        // The callback is built once and reused, so calling this again schedules the same listener
        // again.
        if (listener == null) {
            listener = new AppRuntime.TimerCallback() {

                @Override
                public boolean onCheck() {
                    int count = ProcessUtil.getThreadCount(Process.myPid());
                    // Because the test is >=, exactly 300 threads triggers a dump. While the count
                    // stays at or above that, a dump is written on every 20 s check.
                    if (count >= threadThreshold) {
                        writeThreadDump();
                    }

                    return true;
                }
            };
        }
        AppRuntime.getInstance().schedule(checkIntervalMs, listener);
    }

    public static final ThreadWatchdogReporter INSTANCE = new ThreadWatchdogReporter();

    /**
     * Save the threads dump.
     */
    private void writeThreadDump() {

        BufferedWriter writer = null;
        // Any Throwable is swallowed so a failed dump never escapes the timer callback. The writer
        // is still closed in finally.
        try {
            File logFile = new File(ListenerFactory.getInstance().getDumpPath());
            // FileWriter without append truncates, so each dump replaces the previous one at the
            // same path.
            writer = new BufferedWriter(new FileWriter(logFile));
            writer.write(Cleaner.buildDump(Process.myPid(),
                    threadThreshold,
                    threadThreshold * 2,
                    true));
            writer.flush();
        } catch (Throwable ignore) {

        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Throwable ignore) {

                }
            }
        }
    }

    /**
     * Attaches each report's matching thread dump file to it and deletes the dump files left over.
     */
    private void attachThreadInfo(CrashReport[] reports) {
        File[] files = ListenerFactory.getInstance().listDumpFiles();
        if (files != null && files.length > 0) {
            for (CrashReport report : reports) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    if (file == null) {
                        continue;
                    }

                    if (ListenerFactory.getInstance().matches(report.tag, file.getAbsolutePath())) {
                        report.appendExtra(file);
                        // Nulling the slot keeps one dump file from being attached to two reports
                        // and keeps it out of the delete pass below. The break then moves on to
                        // the next report.
                        files[i] = null;
                        break;
                    }
                }
            }
        }

        // Every file that no report matched is deleted. With an empty reports array, that means
        // all of them.
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    ListenerFactory.getInstance().delete(file.getAbsolutePath());
                }
            }
        }
    }
}
