/*
 * Deferred task that passes one script and its result callback straight to the page renderer, with
 * null as the third argument. The script is passed unchanged, with no check for null or empty.
 */
package com.meituan.mmp.lib.engine;

import android.webkit.ValueCallback;

import com.meituan.robust.ChangeQuickRedirect;

public final class AppPage$14 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppPage appPage;
    public final String script;
    public final ValueCallback callback;

    public AppPage$14(AppPage appPage, String str, ValueCallback valueCallback) {
        this.appPage = appPage;
        this.script = str;
        this.callback = valueCallback;
    }

    @Override
    public final void run() {
        AppPage.getPageRenderer(this.appPage).evaluateJavascript(this.script, this.callback, null);
    }
}
