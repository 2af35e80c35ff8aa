/*
 * On Android P and later, gives each background-webview or render process its own WebView
 * data-directory suffix so these processes do not share one data directory. The suffix is the
 * current process name, or the pid when that name is empty. It goes to the platform WebView and
 * MTWebView unless the caller passes true, and to the runtime engine's directory config unless the
 * cache manager's skip flag is set. Other processes are left unchanged, and any failure is logged
 * and swallowed.
 */
package com.meituan.mmp.lib.mp;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.config.WebViewCacheManager;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.web.AppRuntime;
import com.meituan.mmp.lib.web.WebViewEngine;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 为多进程机制修改WebView数据存放目录，避免多进程互相影响
 */
public final class WebViewDirectoryFixer {

    public static final String TAG = "WebViewDirectoryFixer";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2375432213677582047L);
    }

    /**
     * 为webview设置存储文件夹目录以避免多进程问题，此方法必须尽早执行。
     */
    private static void fixDirectory() {
        // Passing false means WebView and MTWebView suffixes are set as well.
        fixDirectory(false);
    }

    /**
     * 为webview设置存储文件夹目录以避免多进程问题。
     *
     * @param withoutRenderProcess 为true时不设置WebView与MTWebView的数据目录后缀
     */
    public static void fixDirectory(boolean withoutRenderProcess) {
        try {
            MMPProcess process = MMPProcess.getCurrentProcess();
            if (process == null) {
                TraceLogger.d("WebViewDirectoryFixer", "currentProcess is null");
                return;
            }

            // WebView.setDataDirectorySuffix exists only from API 28, so older systems do nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                switch (process) {
                    case BACKGROUND_WEBVIEW:
                    case BACKGROUND_WEBVIEW_1:
                    case BACKGROUND_WEBVIEW_2:
                    case RENDER:
                        String suffix = MMPProcess.getCurrentProcessName();
                        if (TextUtils.isEmpty(suffix)) {
                            // The pid fallback keeps the suffix non-empty; pid 12345 gives
                            // "12345".
                            suffix = String.valueOf(android.os.Process.myPid());
                        }
                        if (!withoutRenderProcess) {
                            WebView.setDataDirectorySuffix(suffix);
                            MTWebView.setDataDirectorySuffix(suffix);
                        }
                        if (!WebViewCacheManager.skipEngineDirectorySuffix) {
                            WebViewEngine engine = AppRuntime.getWebViewEngine();
                            if (engine != null) {
                                // A null engine is skipped, so only the framework suffixes apply.
                                engine.getDirectoryConfig().setDataDirectorySuffix(suffix);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable e) {
            TraceLogger.d("WebViewDirectoryFixer", e.toString());
        }

    }
}
