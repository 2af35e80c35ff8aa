/*
 * Exposes two msc-scoped MSI APIs about embedding native widgets in a web page. isMtWebViewReady
 * reports through its callback whether this app uses MtWebView and the device supports same-layer
 * rendering, with a reason string when either check fails. isEmbedSupportSync returns its answer
 * directly: false for components not in EmbeddedWidgetRegistry, otherwise the same-layer check of
 * the page's web view when that view can be reached.
 */
package com.meituan.msc.modules.api.msi.embed;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.msi.MSCApi;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.embeddedwidget.EmbeddedWidgetRegistry;
import com.meituan.msc.modules.page.embeddedwidget.SameLayerUtils;
import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.render.webview.MSCWebViewRenderer;
import com.meituan.msc.modules.page.render.webview.WebViewCacheManager;
import com.meituan.msc.modules.page.render.webview.IWebView;
import com.meituan.msc.modules.page.view.PageViewWrapper;
import com.meituan.msi.annotations.MsiApiEnv;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.mtwebkit.internal.LocalPackageCleaner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MsiApiEnv(name = "msc")
public class MSCMsiEmbedApi extends MSCApi {
    /**
     * These are the reason strings sent in WebViewReadyResponse.reason; DEFAULT_REASON equals the
     * field's initial value, which stays in place when both checks pass.
     */
    public static final String DEFAULT_REASON = "default";
    public static final String MT_WEBVIEW_DISABLED_REASON = "disable use MtWebView!";
    public static final String SAME_LAYER_UNSUPPORTED_REASON = "not support sameLayer!";
    public static ChangeQuickRedirect changeQuickRedirect;

    @MsiSupport
    public static class EmbedComponent {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String componentName;
    }

    @MsiSupport
    public static class WebViewReadyResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean result;
        public String reason = "default";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewReadyReason {
    }

    static {
        Paladin.record(-3001487974301199926L);
    }

    @MsiApiMethod(env = "msc", name = "isMtWebViewReady", response = WebViewReadyResponse.class, scope = "msc")
    public void isMtWebViewReady(MsiCallback msiCallback) {
        Object[] objArr = {msiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered patch, the patch handles the whole call.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4263ccccafa898dd34d391c1683c0e9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4263ccccafa898dd34d391c1683c0e9d");
            return;
        }
        WebViewReadyResponse webViewReadyResponse = new WebViewReadyResponse();
        boolean mtWebViewEnabled = WebViewCacheManager.getInstance().useMTWebView(engineContext.getAppId());
        boolean sameLayerSupported = LocalPackageCleaner.supportsSameLayer();
        // The MtWebView check is made first, so its reason wins when both checks fail; for
        // example, enabled without same-layer support gives result false and the reason not
        // support sameLayer!.
        if (!mtWebViewEnabled) {
            webViewReadyResponse.reason = MT_WEBVIEW_DISABLED_REASON;
        } else if (!sameLayerSupported) {
            webViewReadyResponse.reason = SAME_LAYER_UNSUPPORTED_REASON;
        }
        webViewReadyResponse.result = mtWebViewEnabled && sameLayerSupported;
        // onSuccess is called even when result is false, so the outcome is carried in the response
        // and not by a failure callback.
        msiCallback.onSuccess(webViewReadyResponse);
    }

    @MsiApiMethod(env = "msc", name = "isEmbedSupportSync", request = EmbedComponent.class, response = boolean.class, scope = "msc")
    public boolean isEmbedSupportSync(EmbedComponent embedComponent, MsiCallback msiCallback) {
        Object[] objArr = {embedComponent, msiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74f3eecdeb0bd67d8e3c9db949060812", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74f3eecdeb0bd67d8e3c9db949060812")).booleanValue();
        }
        // Registry membership is checked before any page lookup, so an unlisted name gives false
        // even when the page's web view supports same-layer rendering.
        if (!EmbeddedWidgetRegistry.supportedComponents.contains(embedComponent.componentName)) {
            return false;
        }
        // The page, its view, a web-view renderer and that renderer's web view must all be present
        // for the same-layer check to run.
        PageDelegate pageDelegate = getPageDelegate(msiCallback.getPageId());
        if (pageDelegate != null) {
            PageViewWrapper pageViewWrapper = (PageViewWrapper) pageDelegate.getPageView();
            if (pageViewWrapper != null) {
                BaseRenderer renderer = pageViewWrapper.getRenderer();
                if (renderer instanceof MSCWebViewRenderer) {
                    IWebView webViewHolder = ((MSCWebViewRenderer) renderer).getWebViewImpl();
                    if (webViewHolder != null) {
                        return SameLayerUtils.isSameLayerSupported(webViewHolder.getWebView());
                    }
                }
            }
        }
        // This is reached when the page, its view, a web-view renderer or the web view is missing,
        // so a listed component counts as supported by default.
        return true;
    }
}
