/*
 * Serves PDFs to a web PDF viewer page by fetching them natively instead of letting the WebView
 * load them. A singleton keeps an isPreviewer flag that each main-frame request resets, according
 * to whether that page is the viewer. Later subresource requests to the portal origin ending in
 * ".pdf" are proxied while the flag is set. The real PDF address comes from their "url" query
 * parameter. The HTTP response is handed back with a CORS header naming the viewer's origin.
 * Returning null in any other case lets the WebView load the request itself. The flag depends on
 * the main-frame request arriving before the page's subresources.
 */
package com.sankuai.titans.adapter.base.observers.top;

import android.net.Uri;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.titans.protocol.utils.proxy.HttpResponseUtil;
import com.sankuai.titans.protocol.utils.proxy.WebResponseMimeAndHeader;

import java.util.Map;

public class PDFViewerManager {

    static {
        Paladin.record(8981110674078922710L);
    }

    /**
     * Shared between calls; true only while the most recent main-frame request was the viewer
     * page.
     */
    public boolean isPreviewer = false;

    public static final String MAIN_FRAME_PDF = "https://static.cdn.example/bs/mbs-pages/master/pdf-viewer.html";

    public static final String URL_PORTM = "https://portal-portm.example"; // portm域名

    public static final String END_PDF = ".pdf";

    private PDFViewerManager() {
    }

    public static PDFViewerManager getInstance() {
        return Singleton.INSTANCE;
    }

    @RequiresApi(api = 21)
    public WebResourceResponse onWebShouldInterceptRequest(WebResourceRequest request) {
        if (request != null) {
            Uri uri = request.getUrl();
            String url = uri.toString();
            if (request.isForMainFrame()) {
                // For example, loading MAIN_FRAME_PDF + "?x=1" sets it true, and navigating to any
                // other page sets it false, which stops all proxying.
                isPreviewer = (!TextUtils.isEmpty(url) && url.startsWith(MAIN_FRAME_PDF));
            } else if (isPreviewer && !TextUtils.isEmpty(url) && url.startsWith(URL_PORTM) && isSameOrigin(uri, URL_PORTM)
                    && url.endsWith(END_PDF)) {
                // 采用本地代理获取pdf数据
                String pdfUrl = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(pdfUrl) && isHttpUrl(pdfUrl)) {
                    Response2 response2 = null;
                    try {
                        // If this throws, response2 stays null and the null check below skips
                        // closing.
                        response2 = HttpResponseUtil.executeHttp(null, pdfUrl, "GET", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (HttpResponseUtil.isResponseSuccessful(response2)) {
                        WebResponseMimeAndHeader webResponseMimeAndHeader =
                                HttpResponseUtil.buildWebResponseMimeAndHeader(response2);
                        String mime = webResponseMimeAndHeader.getMime();
                        Map<String, String> headers = webResponseMimeAndHeader.getHeadersMap();
                        headers.put("Access-Control-Allow-Origin", originOf(Uri.parse(MAIN_FRAME_PDF)));
                        try {
                            // The body stream goes to the WebView, which reads it, so it is not
                            // closed on this path.
                            WebResourceResponse response = new WebResourceResponse(mime, "UTF-8", response2.code(),
                                    response2.reason(), headers, response2.body().source());
                            return response;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached when the request failed or building the WebResourceResponse threw;
                    // closing the body releases the connection before falling back to null.
                    if (response2 != null && response2.body() != null) {
                        try {
                            response2.body().close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return null;
    }

    private static String originOf(Uri uri) {
        String origin = uri.getScheme() + "://" + uri.getHost();
        return uri.getPort() == -1 ? origin : origin + ":" + uri.getPort();
    }

    /**
     * Scheme and host compare case-insensitively, but ports must match exactly. A request with an
     * explicit ":443" therefore fails against URL_PORTM, whose port is -1.
     */
    private static boolean isSameOrigin(Uri uri, String base) {
        Uri baseUri = Uri.parse(base);
        return baseUri.getScheme() != null && baseUri.getScheme().equalsIgnoreCase(uri.getScheme())
                && baseUri.getHost() != null && baseUri.getHost().equalsIgnoreCase(uri.getHost())
                && baseUri.getPort() == uri.getPort();
    }

    private static boolean isHttpUrl(String url) {
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && !TextUtils.isEmpty(target.getHost());
    }

    /**
     * Holder class: INSTANCE is created once, when getInstance first touches this class, relying
     * on JVM class initialization.
     */
    private static class Singleton {
        public static final PDFViewerManager INSTANCE = new PDFViewerManager();
    }

}
