/*
 * Runnable that injects the renderer's recorded app launch and page navigation start times into
 * the page as two JavaScript globals, wrapped by ScriptWrapper and evaluated with no callbacks.
 */
package com.meituan.msc.modules.page.render.webview;

import com.meituan.robust.ChangeQuickRedirect;

public final class MSCWebViewRenderer$11 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCWebViewRenderer renderer;

    public MSCWebViewRenderer$11(MSCWebViewRenderer mSCWebViewRenderer) {
        this.renderer = mSCWebViewRenderer;
    }

    @Override	// java.lang.Runnable
    public final void run() {
        // A missing record becomes the string undefined, which %s writes unquoted so the global is
        // JavaScript undefined; a launch time of 1500 gives "__appLaunchStartTime = 1500;".
        this.renderer.evaluateJavascript(ScriptWrapper.wrap(String.format("__appLaunchStartTime = %s;__pageNavigationStartTime = %s;", new Object[]{this.renderer.perfInfo.appLaunch != null ? Long.valueOf(this.renderer.perfInfo.appLaunch.launchStartTime) : "undefined", this.renderer.perfInfo.pageNavigation != null ? Long.valueOf(this.renderer.perfInfo.pageNavigation.navigationStartTime) : "undefined"})), null, null);
    }
}
