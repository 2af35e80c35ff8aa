/*
 * Is the method manager for WebView pages. It is built around an MCWebMethodContext, so events
 * emitted through its context reach the given WebView as JavaScript. It declares no methods beyond
 * a factory and a constructor and inherits the rest from BaseMethodManager.
 */
package com.meituan.doraemon.api.basic;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MCWebMethodManager extends BaseMethodManager {
    // 热修复补丁分发入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d25101cb5dfb5ab5429f2cfe7863b0ea");
    }

    /**
     * Gives the same result as calling the constructor, for callers that prefer a static factory.
     */
    public static MCWebMethodManager createInstance(@NonNull String miniAppId, @NonNull FragmentActivity activity, WebView webView) {
        Object[] args = {miniAppId, activity, webView};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d46c3391e29cbb1d325e60d9e4b10662", 4611686018427387904L)) {
            return (MCWebMethodManager) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d46c3391e29cbb1d325e60d9e4b10662");
        }
        return new MCWebMethodManager(miniAppId, activity, webView);
    }

    @UiThread
    public MCWebMethodManager(@NonNull String miniAppId, FragmentActivity activity, WebView webView) {
        // The web context is created in the superclass call, so its WebView binding and "web"
        // environment types already exist before this body runs.
        super(new MCWebMethodContext(miniAppId, activity, webView));
        Object[] args = {miniAppId, activity, webView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "34ffcf4d790c2585fcc526af70c5b5e1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "34ffcf4d790c2585fcc526af70c5b5e1");
            return;
        }
    }

}
