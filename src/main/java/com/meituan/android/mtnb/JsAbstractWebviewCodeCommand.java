/*
 * Command base that tags each result with a code for the WebView it was issued from, so a handler
 * can tell whether the result belongs to its own page. setJsBridge keeps the bridge weakly and
 * stores the WebView's hashCode as a string. toNotify writes that code into an InnerData in
 * result.extra before passing the result on. JsAbstractWebviewCodeResponseHandler reads the code
 * back and compares it.
 */
package com.meituan.android.mtnb;

import android.webkit.WebView;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 指令需要添加，webviewCode才能走到相同webview的handler中
 */
public abstract class JsAbstractWebviewCodeCommand extends JsAbstractNativeCommand {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setJsBridge sees a non-null WebView. A later call with no WebView keeps the old
     * value.
     */
    protected String webViewCode;
    /**
     * Held weakly so a pending command does not keep the bridge alive; getJsBridge returns null
     * once the bridge is collected.
     */
    protected WeakReference<JsBridge> jsBridgeWeakReference;

    @Override
    public void setJsBridge(com.meituan.android.interfaces.JsBridge jsBridge) {
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "3e41f69186746c8703593a1e0e288d4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "3e41f69186746c8703593a1e0e288d4e");
        } else if (jsBridge == null) {
            return;
        } else {
            // The bridge must be this package's JsBridge, otherwise the cast throws
            // ClassCastException.
            jsBridgeWeakReference = new WeakReference<>((JsBridge) jsBridge);
            final WebView webView = jsBridge.getWebView();
            if (webView == null) {
                return;
            } else {
                webViewCode = "" + webView.hashCode();
            }
        }
    }

    public JsBridge getJsBridge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0feb4809b0056530d4ce1844d139a23", 4611686018427387904L)) {
            return (JsBridge) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0feb4809b0056530d4ce1844d139a23");
        } else if (jsBridgeWeakReference == null) {
            return null;
        } else {
            return jsBridgeWeakReference.get();
        }
    }

    @Override
    public void toNotify(JsCommandResult result, Object action) {
        if (PatchProxy.isSupport(new Object[]{result, action}, this, changeQuickRedirect, false, "3db68f240644f6ed34b169b92394c8cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result, action}, this, changeQuickRedirect, false, "3db68f240644f6ed34b169b92394c8cd");
        } else if (result == null || action == null) {
            return;
        } else {
            // A missing extra is created so the code has somewhere to go.
            if (result.extra == null) {
                result.extra = new InnerData();
            }
            // An extra of any other type is kept as is and gets no code, so isSameWebview returns
            // false for it.
            if (result.extra instanceof InnerData) {
                ((InnerData) result.extra).setWebViewCode(webViewCode);
            }
            super.toNotify(result, action);
        }
    }

    public static class InnerData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String webViewCode;

        public String getWebViewCode() {
            return webViewCode;
        }

        public void setWebViewCode(String webViewCode) {
            this.webViewCode = webViewCode;
        }
    }

}
