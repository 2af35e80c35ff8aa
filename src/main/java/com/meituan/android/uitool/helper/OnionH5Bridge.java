/*
 * Connects the native tool to an H5 helper script inside a WebView. fetchScript downloads the
 * script from the fixed onionUrl on a new background thread and hands its text, or null, to a
 * JsResultCallback; WebViewRegistry uses it to inject the script. notifyPlugin turns a mode number
 * and an on/off status into a call to the page's onionH5Handle function, run through
 * evaluateJavascript or a javascript: URL depending on the Android version. One shared
 * OkHttpClient, created in the static initialiser, serves every download.
 */
package com.meituan.android.uitool.helper;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.plugin.model.WebViewInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public final class OnionH5Bridge {
    /**
     * One client for all downloads, so successive fetchScript calls share its connection pool
     * instead of each building a client.
     */
    public final static OkHttpClient httpClient;
    public static final String onionUrl = "https://onion.web.test.example/onion-ui-h5/onion-ui-h5.umd.js";
    /**
     * Action names passed as the first argument of onionH5Handle; notifyPlugin picks measureDis
     * for mode 1 and pageComp for mode 2.
     */
    public static final String MEASURE_DIS = "measureDis";
    public static final String PAGE_COMP = "pageComp";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2685438559802031263L);
        httpClient = new OkHttpClient();
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static void fetchScript(final JsResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, "eb190189370ced59857f8c408d1ff67d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, "eb190189370ced59857f8c408d1ff67d");
            return;
        }
        // Each call starts its own thread because the synchronous execute below may not run on the
        // main thread; the callback therefore runs on this background thread, not the UI thread.
        Thread net = new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null on a non-2xx response or an IOException, and that null is what the
                // callback then receives.
                String js = null;
                try {
                    Request request = new Request.Builder().url(onionUrl).build();
                    Response execute = getHttpClient().newCall(request).execute();
                    if (execute.isSuccessful()) {
                        js = execute.body().string();
                    } else {
                        // An unsuccessful response still holds an open body, closed here so its
                        // connection is released.
                        execute.body().close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached on success, on an error status and after a caught IOException alike, so
                // the caller hears back in each of those cases.
                callback.onEvent(js);
            }
        });
        net.start();
    }

    private static void evaluateOnionHandle(final WebView view, String action, String params) {
        if (PatchProxy.isSupport(new Object[]{view, action, params}, null, changeQuickRedirect, true, "11d41b3618445a2246c3c005d683a497", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, action, params}, null, changeQuickRedirect, true, "11d41b3618445a2246c3c005d683a497");
            return;
        }
        // For action measureDis and params 1 this builds onionH5Handle('measureDis','1'), with
        // both values placed inside single quotes.
        String str = "onionH5Handle('" + action + "','" + params + "')";
        // evaluateJavascript exists from API 19 (KITKAT); older versions run the same call by
        // loading it as a javascript: URL, which returns no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript(str, null);
        } else {
            view.loadUrl("javascript:" + str);
        }
    }

    /**
     * Notify H5 which plugin enable or disable
     *
     * @param pluginMode plugin mode, 1 for measure, 2 for page
     * @param status     1 when enabled, 0 when disabled
     */
    public static void notifyPlugin(Activity activity, int pluginMode, int status) {
        if (PatchProxy.isSupport(new Object[]{activity, pluginMode, status}, null, changeQuickRedirect, true, "9041280751f34736fe79e387e5a99c67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, pluginMode, status}, null, changeQuickRedirect, true, "9041280751f34736fe79e387e5a99c67");
            return;
        }
        // An activity with no recorded WebView gets no call, so notifying before
        // WebViewRegistry.bindWebViews has recorded one does nothing.
        WebViewInfo webViewInfo = WebViewRegistry.getInstance().getPluginModel(activity);
        if (webViewInfo != null) {
            WebView webView = webViewInfo.webView;
            // Only 1 and 2 are acted on; any other mode, MODE_NONE included, sends nothing. The
            // status reaches the page as text, so 1 becomes '1'.
            if (pluginMode == 1) {
                evaluateOnionHandle(webView, MEASURE_DIS, "" + status);
            } else if (pluginMode == 2) {
                evaluateOnionHandle(webView, PAGE_COMP, "" + status);
            }
        }
    }

    /**
     * Implemented by WebViewRegistry to receive the downloaded script; onEvent is called on the
     * download thread.
     */
    interface JsResultCallback {
        /**
         * @param result the downloaded script, or null when the download failed
         */
        void onEvent(String result);
    }

}
