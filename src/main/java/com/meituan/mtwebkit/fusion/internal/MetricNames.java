/*
 * String constants give the key of each metric recorded for this WebView wrapper: timings for
 * creation and loading, error and crash events, and the tags that carry the engine type, the
 * loaded URL, and error codes and URLs.
 */
package com.meituan.mtwebkit.fusion.internal;

import com.meituan.android.paladin.Paladin;

/**
 * webView加载监控项名字
 */
public final class MetricNames {
    static {
        Paladin.record(-6176963048759357981L);
    }

    /**
     * Every value joins the FusionWebView prefix to the constant's own name with its first letter
     * capitalised, and SSL is written in capitals.
     */
    public static final String createTime = "FusionWebViewCreateTime";

    public static final String nativeCreateTime = "FusionWebViewNativeCreateTime";

    public static final String fullPageTime = "FusionWebViewFullPageTime";

    public static final String pageLoadTime = "FusionWebViewPageLoadTime";

    /**
     * Each of the received, HTTP and SSL error events is paired with a Code key and a Url key
     * further down.
     */
    public static final String receivedError = "FusionWebViewReceivedError";

    public static final String httpError = "FusionWebViewHttpError";

    public static final String sslError = "FusionWebViewSSLError";

    public static final String renderProcessGone = "FusionWebViewRenderProcessGone";

    public static final String webViewType = "FusionWebViewType";

    public static final String loadUrl = "FusionWebViewLoadUrl";

    public static final String receivedErrorUrl = "FusionWebViewReceivedErrorUrl";

    public static final String receivedErrorCode = "FusionWebViewReceivedErrorCode";

    public static final String httpErrorCode = "FusionWebViewHttpErrorCode";

    public static final String httpErrorUrl = "FusionWebViewHttpErrorUrl";

    public static final String sslErrorCode = "FusionWebViewSSLErrorCode";

    public static final String sslErrorUrl = "FusionWebViewSSLErrorUrl";

    public static final String processDidCrash = "FusionWebViewProcessDidCrash";

}
