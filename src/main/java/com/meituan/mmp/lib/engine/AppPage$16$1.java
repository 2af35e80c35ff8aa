/*
 * Result callback for an automator script run in the page. It only writes an info trace line with
 * the page's path and the value the JavaScript evaluation returned.
 */
package com.meituan.mmp.lib.engine;

import android.webkit.ValueCallback;

import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppPage$16$1 implements ValueCallback<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppPage$16 scriptCallback;

    public AppPage$16$1(AppPage$16 outer) {
        this.scriptCallback = outer;
    }

    @Override
    public final void onReceiveValue(String script) {
        logEvaluateResult(script);
    }

    private void logEvaluateResult(String result) {
        // The path is read through the enclosing AppPage$16 when the result arrives, and a null
        // result is concatenated as the text null.
        TraceLogger.info("AppPage", "evaluateJavascript success, path " + this.scriptCallback.appPage.getPath() + ", onReceiveValue:" + result);
    }
}
