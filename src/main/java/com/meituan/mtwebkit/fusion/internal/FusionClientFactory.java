/*
 * Static factory that wraps a host MTWebSettings, or a FusionWebView paired with a handler, in the
 * fusion adapter types and returns them as WebViewSettings, MTWebViewClient or MTWebChromeClient.
 * Each method first offers its arguments to PatchProxy with a null receiver, since the methods are
 * static, and returns the dispatched result in place of a new adapter when a redirect takes the
 * call. Otherwise every call builds a fresh adapter, so two calls with the same arguments yield
 * two distinct wrappers.
 */
package com.meituan.mtwebkit.fusion.internal;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebChromeClient;
import com.meituan.mtwebkit.MTWebSettings;
import com.meituan.mtwebkit.MTWebViewClient;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.mtwebkit.fusion.WebChromeClientHandler;
import com.meituan.mtwebkit.fusion.WebViewClientHandler;
import com.meituan.mtwebkit.fusion.WebViewSettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FusionClientFactory {
    /**
     * One static hook, shared by all three factory methods and passed to each of their PatchProxy
     * calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3787284870950223974L);
    }

    /**
     * The returned adapter keeps this same settings instance, so a change made through either
     * object reaches the same underlying settings.
     */
    public static WebViewSettings createSettings(@NonNull MTWebSettings settings) {
        Object[] objects = {settings};
        if(PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "b8c7a47a7d4e6b4455b29f0260876b10", 4611686018427387904L)){
            // The dispatched value is cast, so a patch for this method must return a
            // WebViewSettings.
            return (WebViewSettings) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "b8c7a47a7d4e6b4455b29f0260876b10");
        }

        return new FusionWebSettings(settings);
    }

    public static MTWebViewClient createViewClient(@NonNull FusionWebView webView, @NonNull WebViewClientHandler viewHandler) {
        Object[] objects = {webView,viewHandler};

        if(PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "13e44082ae1fad09a4479c0c58c90d0d", 4611686018427387904L)){
            return (MTWebViewClient) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "13e44082ae1fad09a4479c0c58c90d0d");
        }
        // Both arguments are marked non-null because the returned client is built around this view
        // and handler pair.
        return new FusionWebViewClient(webView, viewHandler);
    }

    public static MTWebChromeClient createChromeClient(@NonNull FusionWebView webView, @NonNull WebChromeClientHandler chromeHandler) {
        Object[] objects = {webView,chromeHandler };
        if(PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "531988db0f59d6e571f8e33b3f696c03", 4611686018427387904L)){
            return (MTWebChromeClient) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "531988db0f59d6e571f8e33b3f696c03");
        }
        // The chrome client built here reports callbacks to chromeHandler with webView as the
        // view, not the MTWebView the engine passes in.
        return new FusionWebChromeClient(webView, chromeHandler);
    }

}
