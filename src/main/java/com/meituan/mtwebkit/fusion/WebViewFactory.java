/*
 * Creates FusionWebView instances and decides which engine backs each one. Which one is chosen for
 * a URL depends on FusionSettings.isUrlEnabled: when it returns true, MTWebViewImpl is used;
 * otherwise SystemWebViewImpl. There are fixed-engine variants and an asynchronous variant that
 * checks the URL on a background thread and delivers the view through WebViewCreatedCallback.
 * Every method first asks Robust's PatchProxy whether a patch handles it, and if so returns the
 * patch's result and skips its own body.
 */
package com.meituan.mtwebkit.fusion;

import android.content.Context;
import android.os.AsyncTask;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.fusion.internal.MTWebViewImpl;
import com.meituan.mtwebkit.fusion.internal.system.SystemWebViewImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebViewFactory {
    /**
     * Static hook passed to PatchProxy.isSupport and accessDispatch at the start of each factory
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-369240015730558219L);
    }

    public interface WebViewCreatedCallback {
        /**
         * Receives the created view from createWebViewAsync; it is called from onPostExecute,
         * which AsyncTask runs on the main thread.
         */
        void onWebViewCreated(FusionWebView fusionWebView);
    }

    private static FusionWebView createWebView(Context context, String url) {
        Object[] args = {context, url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When this returns true, the dispatched result is returned and the engine choice below
        // never runs.
        if (PatchProxy.isSupport(args, null, redirect, true, "c2312e9c14ff15485dfe6cb3d78b3759",
                4611686018427387904L)) {
            return (FusionWebView) PatchProxy.accessDispatch(args, null, redirect, true,
                    "c2312e9c14ff15485dfe6cb3d78b3759");
        }
        // The settings check decides the engine. A URL for which isUrlEnabled returns false gets
        // SystemWebViewImpl, and one for which it returns true gets MTWebViewImpl.
        if (!com.meituan.mtwebkit.fusion.internal.FusionSettings.isUrlEnabled(url)) {
            return new SystemWebViewImpl(context);
        }
        return new MTWebViewImpl(context);
    }

    private static FusionWebView createDefaultWebView(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a29bca85906ee363450e47decdbaf3d7",
                4611686018427387904L)) {
            return (FusionWebView) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a29bca85906ee363450e47decdbaf3d7");
        }
        // Always returns MTWebViewImpl and does not consult FusionSettings, unlike createWebView.
        return new MTWebViewImpl(context);
    }

    private static FusionWebView createSystemWebView(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ff0b785487d138273e9494cdec9b26c8",
                4611686018427387904L)) {
            return (FusionWebView) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ff0b785487d138273e9494cdec9b26c8");
        }
        // Always returns SystemWebViewImpl, regardless of URL or settings.
        return new SystemWebViewImpl(context);
    }

    private static void createWebViewAsync(final Context context, final String url, final WebViewCreatedCallback callback) {
        Object[] args = {context, url, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6a410f00dda9212ec634b3fc24af052c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6a410f00dda9212ec634b3fc24af052c");
            return;
        }
        // The isUrlEnabled lookup runs in doInBackground, off the main thread. The view itself is
        // constructed in onPostExecute on the main thread, and the task holds the context until it
        // finishes.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return com.meituan.mtwebkit.fusion.internal.FusionSettings.isUrlEnabled(url);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Applies the same rule as createWebView: true selects MTWebViewImpl, false
                // selects SystemWebViewImpl, and the callback is called once per request.
                if (result) {
                    callback.onWebViewCreated(new MTWebViewImpl(context));
                } else {
                    callback.onWebViewCreated(new SystemWebViewImpl(context));
                }
            }
        }.execute();
    }
}
