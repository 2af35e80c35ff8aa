package com.meituan.msc.modules.reporter;

import android.text.TextUtils;

import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.render.webview.IWebView;
import com.meituan.msc.modules.page.render.webview.MSCWebViewRenderer;
import com.meituan.msc.modules.page.render.webview.WebViewCacheManager;
import com.meituan.msc.modules.page.render.webview.impl.MTWebViewImpl2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tags a reporter puts on every event: the mini program, its runtime and, when known, the
 * page and debug flag it reports for.
 */
public final class ReportConfig2 {
    public final Map<String, Object> tags = new LinkedHashMap<>();

    private ReportConfig2() {
    }

    /**
     * appId, pagePath, renderType and isDebug are added when given (non-null, non-empty);
     * appId falls back to the runtime's app, extraTags are added last.
     */
    public static ReportConfig2 create(EngineContext engineContext, String appId, String pagePath, String renderType,
                                       Boolean isDebug, Map<String, Object> extraTags) {
        ReportConfig2 config = new ReportConfig2();
        if (TextUtils.isEmpty(appId) && engineContext != null) {
            appId = engineContext.getAppId();
        }
        if (!TextUtils.isEmpty(appId)) {
            config.tags.put("mscAppId", appId);
        }
        if (engineContext != null) {
            config.tags.put("runtimeId", engineContext.runtimeId);
            if (engineContext.runtimeSource != null) {
                config.tags.put("runtimeSource", String.valueOf(engineContext.runtimeSource));
            }
        }
        if (!TextUtils.isEmpty(pagePath)) {
            config.tags.put("pagePath", pagePath);
            config.tags.put("purePath", PathUtils.getPurePath(pagePath));
        }
        if (!TextUtils.isEmpty(renderType)) {
            config.tags.put("renderType", renderType);
        }
        if (isDebug != null) {
            config.tags.put("isDebug", isDebug);
        }
        if (extraTags != null) {
            config.tags.putAll(extraTags);
        }
        return config;
    }

    public static ReportConfig2 from(EngineContext engineContext) {
        return create(engineContext, null, null, null, null, null);
    }

    public static ReportConfig2 fromRuntime(EngineContext engineContext) {
        return from(engineContext);
    }

    public static ReportConfig2 of(EngineContext engineContext) {
        return from(engineContext);
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    /**
     * A fresh copy of the tags, for callers that add their own.
     */
    public Map<String, Object> getCommonParams() {
        return new HashMap<>(tags);
    }

    /** The web view kernel the renderer shows its page in; null for a renderer without a web view. */
    public static WebViewCacheManager.WebViewType getWebViewType(BaseRenderer renderer) {
        if (!(renderer instanceof MSCWebViewRenderer)) {
            return null;
        }
        IWebView webView = ((MSCWebViewRenderer) renderer).getWebViewImpl();
        if (webView instanceof MTWebViewImpl2) {
            return WebViewCacheManager.getInstance().useMTWebView(null)
                    ? WebViewCacheManager.WebViewType.MT_WEB_VIEW : WebViewCacheManager.WebViewType.MT_WEB_VIEW_SYSTEM;
        }
        return webView == null ? null : WebViewCacheManager.WebViewType.CHROME;
    }

    /**
     * What reports say of the kernel beside its type: the system WebView's package and version for
     * the system kernels, else "".
     */
    public static String getWebViewInfo(WebViewCacheManager.WebViewType type) {
        if (type == WebViewCacheManager.WebViewType.CHROME || type == WebViewCacheManager.WebViewType.MT_WEB_VIEW_SYSTEM) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                android.content.pm.PackageInfo info = android.webkit.WebView.getCurrentWebViewPackage();
                if (info != null) {
                    return info.packageName + " " + info.versionName;
                }
            }
        }
        return "";
    }
}
