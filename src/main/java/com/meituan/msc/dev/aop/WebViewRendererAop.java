/*
 * Dev hooks for web-view renderers. installLoggingBridge turns on remote content debugging,
 * remembers the renderer's web view, and exposes a JavaScript object whose calls are forwarded to
 * the single registered log listener. startAutomator and stopAutomator keep one automator callback
 * per renderer in pageCallbacks and mirror that map into the current automator session. When the
 * session calls a page's callback, the callback removes itself and runs the wrapped script in that
 * page. Changes that touch both the map and the session are made while holding the map's lock, so
 * they do not interleave.
 */
package com.meituan.msc.dev.aop;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.devtools.automator.AutomatorCallback;
import com.meituan.msc.modules.devtools.automator.AutomatorHolder;
import com.meituan.msc.modules.devtools.automator.AutomatorSession;
import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.page.render.webview.MSCWebView;
import com.meituan.msc.modules.page.render.webview.MSCWebViewRenderer;
import com.meituan.msc.modules.page.render.webview.ScriptWrapper;
import com.meituan.msc.modules.page.render.webview.impl.AndroidWebViewImpl;
import com.meituan.msc.modules.page.render.webview.impl.MTWebViewImpl2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class WebViewRendererAop {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MSCWebViewRendererAop";
    /**
     * Held weakly so the remembered web view does not keep a destroyed view alive. It reads as
     * null before any install and after the view is collected.
     */
    public static WeakReference<MSCWebView> currentWebView;
    /**
     * Single listener slot: setting a new listener replaces the previous one.
     */
    public static ResultCallback logListener;
    /**
     * Maps each renderer to its pending automator callback. stopAutomator rebuilds the session's
     * callbacks from these values.
     */
    private static final ConcurrentHashMap<MSCWebViewRenderer, AutomatorCallback> pageCallbacks = new ConcurrentHashMap<>();

    static {
        Paladin.record(-8132717734213157857L);
        currentWebView = new WeakReference<>(null);
        logListener = null;
    }

    public static void installLoggingBridge(final MSCWebViewRenderer renderer) {
        Object[] objArr = {renderer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "e625156a5af9213bed7a11764739fc0a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "e625156a5af9213bed7a11764739fc0a");
            return;
        }
        // A null renderer leaves the debugging settings, the remembered view and the bridge
        // untouched.
        if (renderer == null) {
            return;
        }
        if (renderer.getWebViewImpl() instanceof AndroidWebViewImpl) {
            // The platform WebView offers its static debugging switch only from API 19, hence the
            // version check. Other implementations get neither switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        } else if (renderer.getWebViewImpl() instanceof MTWebViewImpl2) {
            MTWebView.setWebContentsDebuggingEnabled(true);
        }
        // Replaces the remembered view, so only the most recently installed renderer is reachable
        // through getCurrentWebView.
        currentWebView = new WeakReference<>(renderer.getMSCWebView());
        NativeLoggingBridge nativeLoggingBridge = new NativeLoggingBridge() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @JavascriptInterface
            @Override
            public final String invoke(String str, int i) {
                Object[] objArr = {str, new Integer(i)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                        "06347eee3ef7aad78d46e0a5f1ad2af9",
                        4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                            "06347eee3ef7aad78d46e0a5f1ad2af9");
                }
                ReporterLogger.infoWithPrefix(TAG, "@hookCreateMSCWebView ", "args :" + str);
                if (str != null) {
                    WebViewRendererAop.dispatchLog(str, i);
                }
                return null;
            }
        };
        // Registered under BRIDGE_NAME, so page scripts call it as
        // nativeLoggingBridge.invoke(text, level).
        renderer.getWebViewImpl().addJavascriptInterface(nativeLoggingBridge, NativeLoggingBridge.BRIDGE_NAME);
        ReporterLogger.info(TAG + "@hookCreateMSCWebView ", "addJavascriptInterface " + nativeLoggingBridge);
    }

    public static MSCWebView getCurrentWebView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "b94be757b3f22b21be88482fa4ccea4b",
                4611686018427387904L)) {
            return (MSCWebView) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "b94be757b3f22b21be88482fa4ccea4b");
        }
        // Null when nothing has been installed or when the view has been collected.
        return currentWebView.get();
    }

    public static void dispatchLog(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "34b0d9a7db17c32ded000eddc29ea97e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "34b0d9a7db17c32ded000eddc29ea97e");
            return;
        }
        // Reading the field once into a local keeps the null check and the call on the same
        // listener, even if another thread clears the field in between.
        ResultCallback listener = logListener;
        if (listener != null) {
            listener.onResult(str, i);
        }
    }

    public static void setLogListener(ResultCallback resultCallback) {
        logListener = resultCallback;
    }

    public static void clearLogListener(ResultCallback resultCallback) {
        logListener = null;
    }

    public static void stopAutomator(MSCWebViewRenderer renderer) {
        Object[] objArr = {renderer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "6513265f5c01b0dbdf17b050d8af0bc4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "6513265f5c01b0dbdf17b050d8af0bc4");
            return;
        }
        AutomatorSession session = AutomatorHolder.get();
        // The renderer's entry is removed even when no session exists. With a session, its
        // callbacks are cleared and rebuilt from the remaining entries; for example, entries {P1,
        // P2} minus P1 leave the session with only P2's callback.
        synchronized (pageCallbacks) {
            pageCallbacks.remove(renderer);
            if (session == null) {
                return;
            }
            session.clearPageCallbacks();
            for (AutomatorCallback callback : pageCallbacks.values()) {
                session.addPageCallback(callback);
            }
        }
    }

    public static void startAutomator(final MSCWebViewRenderer renderer) {
        Object[] objArr = {renderer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "f706be00ea6a17ef1071f7b84327d4e0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "f706be00ea6a17ef1071f7b84327d4e0");
            return;
        }
        AutomatorSession session = AutomatorHolder.get();
        // Without an active session nothing is registered, so the renderer gets no entry in the
        // map.
        if (session == null) {
            return;
        }
        AutomatorCallback pageCallback = new AutomatorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The two-argument remove in this method drops the map entry only if it still points
            // to this callback, so a newer callback registered for the same renderer stays. An
            // empty or null script is logged and skipped.
            @Override
            public final void evaluateScript(@Nullable String automatorScript) {
                // The session calls a page callback once and then drops it, so it is not re-added.
                pageCallbacks.remove(renderer, this);
                if (TextUtils.isEmpty(automatorScript)) {
                    ReporterLogger.debug("MSCWebViewRendererAop", "automator script is null");
                    return;
                }
                // The raw script is wrapped before evaluation. Results and errors are only logged
                // together with the page path.
                String javascriptCode = ScriptWrapper.wrap(automatorScript);
                renderer.evaluateJavascript(javascriptCode, new JsEvalCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onReceiveValue(String s) {
                        ReporterLogger.debug("MSCWebViewRendererAop", "evaluateJavascript success, path " + renderer.getPagePath()
                                + ", onReceiveValue:" + s);
                    }

                    @Override
                    public void onError(Exception e) {
                        ReporterLogger.debug("MSCWebViewRendererAop", "evaluateJavascript failed, path " + renderer.getPagePath()
                                + ", error:" + e);
                    }

                    private void a(String s) {
                        ReporterLogger.debug("MSCWebViewRendererAop", "evaluateJavascript success, path " + renderer.getPagePath()
                                + ", onReceiveValue:" + s);
                    }
                });
            }
        };
        // Put and add run under the same lock as stopAutomator's rebuild, so a concurrent rebuild
        // sees both steps or neither. A second start for the same renderer replaces its map entry.
        synchronized (pageCallbacks) {
            pageCallbacks.put(renderer, pageCallback);
            session.addPageCallback(pageCallback);
        }
    }

    public interface NativeLoggingBridge {

        String BRIDGE_NAME = "nativeLoggingBridge";

        @JavascriptInterface
        String invoke(String args, int level);
    }
}
