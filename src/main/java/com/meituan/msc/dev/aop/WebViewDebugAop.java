/*
 * Adds a DebugView overlay onto the MTWebView used by MTWebViewImpl2 pages. Two hooks, one per
 * hooked signature, add the overlay only when DebugHelper reports debug mode and perf testing is
 * off, then let the hooked call proceed. Their extra arguments, the page key and the app and path
 * strings, reach only PatchProxy. The overlay header combines the web view label,
 * LocalPackageCleaner's update time and the impl's own pageKey field.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.ui.DebugView;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.page.render.webview.impl.MTWebViewImpl2;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.internal.LocalPackageCleaner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * webView debug浮层aop
 */
public final class WebViewDebugAop {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3719976845278338035L);
    }

    // 添加debug view
    public static com.sankuai.waimai.manipulator.runtime.HookResult<Void> hookWebView(MTWebViewImpl2 webView, String pageKey) {
        Object[] args = {webView, pageKey};
        ChangeQuickRedirect changeQuickRedirect = WebViewDebugAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9f045259bac3fd8221d48f73fd26dce7",
                4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(args, null,
                    changeQuickRedirect, true, "9f045259bac3fd8221d48f73fd26dce7");
        }
        // The overlay is skipped in perf test mode even when debug is on.
        if (DebugHelper.isDebug() && !PerfDebugSettings.isPerfTestEnabled()) {
            addDebugViewToWebView(webView);
        }
        return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
    }

    public static com.sankuai.waimai.manipulator.runtime.HookResult<Void> hookWebViewWithParams(MTWebViewImpl2 webView, String pageKey, String appid, String appTag, String pagePath, String reqPath) {
        Object[] args = {webView, pageKey, appid, appTag, pagePath, reqPath};
        ChangeQuickRedirect changeQuickRedirect = WebViewDebugAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3b5913dc6a9577ab82ec53fc0620b332",
                4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(args, null,
                    changeQuickRedirect, true, "3b5913dc6a9577ab82ec53fc0620b332");
        }
        // Same condition as hookWebView; appid, appTag, pagePath and reqPath do not affect the
        // overlay.
        if (DebugHelper.isDebug() && !PerfDebugSettings.isPerfTestEnabled()) {
            addDebugViewToWebView(webView);
        }
        return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
    }

    private static void addDebugViewToWebView(MTWebViewImpl2 webView) {
        Object[] args = {webView};
        ChangeQuickRedirect changeQuickRedirect = WebViewDebugAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5ca1db4f463f54876c49451de86440f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5ca1db4f463f54876c49451de86440f0");
            return;
        }
        // Each call adds a new overlay, so running the hook twice on one web view stacks two.
        DebugView debugView = new DebugView(webView.context);
        // e.g. update time T and page key p1 give the header "MTWebView T p1", and a null update
        // time prints "null". getWebView() must return an MTWebView, or the cast below throws
        // ClassCastException.
        CharSequence updateTime = LocalPackageCleaner.getUpdateTime();
        ((MTWebView) webView.getWebView()).addView(debugView.setHeaderText("MTWebView " + updateTime + " " + webView.pageKey));
    }
}
