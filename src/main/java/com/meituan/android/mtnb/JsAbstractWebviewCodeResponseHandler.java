/*
 * Handler base that reads back what JsAbstractWebviewCodeCommand attached to result.extra.
 * isSameWebview rebuilds the code from its own bridge's WebView hashCode and compares it as text
 * with the stored code. getResultData returns the extra cast to the requested type.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 指令需要添加，webviewCode才能走到相同webview的handler中
 */
public abstract class JsAbstractWebviewCodeResponseHandler extends JsAbstractResponseHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    public JsAbstractWebviewCodeResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "8a2eaee156defb91b95cc75c7609ee38", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "8a2eaee156defb91b95cc75c7609ee38");
        }
    }

    /**
     * Reads result.extra, not result.data. Returns null when result is null or extra is not an
     * instance of cls.
     */
    public <T> T getResultData(JsCommandResult result, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{result, cls}, this, changeQuickRedirect, false, "5249e4236907a3175d3d59e6d89ace34", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{result, cls}, this, changeQuickRedirect, false, "5249e4236907a3175d3d59e6d89ace34");
        } else if (result == null) {
            return null;
        } else {
            return getDataInstance(result.extra, cls);
        }
    }

    public boolean isSameWebview(JsCommandResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "2bae30f6e411ee8ef82b8ec03da4d189", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "2bae30f6e411ee8ef82b8ec03da4d189");
        } else if (result == null || jsBridge == null || jsBridge.getWebView() == null) {
            return false;
        } else if (result.extra != null && result.extra instanceof JsAbstractWebviewCodeCommand.InnerData) {
            JsAbstractWebviewCodeCommand.InnerData uniqueData = (JsAbstractWebviewCodeCommand.InnerData) result.extra;
            return TextUtils.equals("" + jsBridge.getWebView().hashCode(), uniqueData.getWebViewCode());
        } else {
            return false;
        }
    }
}
