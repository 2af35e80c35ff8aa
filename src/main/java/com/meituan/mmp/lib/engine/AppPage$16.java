/*
 * Automator hook that runs a given script in the page. A null or empty script is only logged. Any
 * other script goes to the page's evaluateJavascript with an AppPage$16$1 callback, which logs the
 * result against the page path.
 */
package com.meituan.mmp.lib.engine;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.mmp.lib.devtools.automator.AutomatorScriptCallback;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppPage$16 implements AutomatorScriptCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppPage appPage;

    public AppPage$16(AppPage appPage) {
        this.appPage = appPage;
    }

    @Override
    public final void runScript(@Nullable String script) {
        if (TextUtils.isEmpty(script)) {
            TraceLogger.info("AppPage", "automator script is null");
        } else {
            this.appPage.evaluateJavascript(script, new AppPage$16$1(this));
        }
    }
}
