/*
 * Gives each app process its own WebView data directory suffix on Android P and later, for both
 * the platform WebView and MTWebView. fixWebViewDirectory looks up the current MSCProcess and, for
 * STANDARD and TASK_1 to TASK_3, uses the process name as the suffix, or the pid when the name is
 * empty; errors are logged, never thrown.
 */
package com.meituan.msc.common.process;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.mtwebkit.MTWebView;

/**
 * 用于修复WebView数据目录的工具类
 * Android P 版本，WebView强制避免进程共用数据目录
 */
public final class WebViewDirectoryFixer {
    public static final String TAG = "WebViewDirectoryFixer";

    static {
        Paladin.record(-1224046106623291867L);
    }

    private static void fixDefaultWebViewDirectory() {
        // 多进程情况下，禁止多进程访问同一个文件目录
        fixWebViewDirectory(false);
    }

    /**
     * 修复WebView数据目录
     * Android P 版本，WebView强制避免进程共用数据目录
     * <p>
     * 多进程时使用进程名（为空时使用进程号）作为数据目录的后缀，避免进程之间共享数据目录。
     *
     * @param skipEmpty 为true时不设置数据目录后缀
     */
    public static void fixWebViewDirectory(boolean skipEmpty) {
        try {
            MSCProcess currentProcess = MSCProcess.getCurrentProcess();
            // With no known process, nothing is set and the call only logs.
            if (currentProcess == null) {
                ReporterLogger.log("WebViewDirectoryFixer", "currentProcess is null");
                return;
            }
            // WebView.setDataDirectorySuffix exists only from API 28, so older devices skip all
            // work.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                switch (currentProcess) {
                    case STANDARD:
                        // no break intended
                    case TASK_1:
                        // no break intended
                    case TASK_2:
                        // no break intended
                    case TASK_3: {
                        String currentProcessName = MSCProcess.getCurrentProcessName();
                        if (TextUtils.isEmpty(currentProcessName)) {
                            // Fallback suffix is the pid as text, e.g. pid 4321 gives "4321".
                            currentProcessName = String.valueOf(android.os.Process.myPid());
                        }
                        if (!skipEmpty) {
                            // Android requires this before any WebView is created in the process.
                            WebView.setDataDirectorySuffix(currentProcessName);
                            MTWebView.setDataDirectorySuffix(currentProcessName);
                        }
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            // Catching Throwable keeps a late or failing suffix call from crashing startup.
            ReporterLogger.log("WebViewDirectoryFixer", e.toString());
        }
    }
}
