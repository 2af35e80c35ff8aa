/*
 * Wires networking, analytics, theme and OCR setup into AppThemeManager and OcrManager, and
 * supplies the interceptor given to the WMService. init builds a CookieInterceptor and hands it to
 * a new WMService. It then packs that service, WMAnalysis, WMKNB and a theme config into a
 * BasicAdapter, installs the adapter, and finally initialises OCR with its lookup and work
 * directories. The interceptor reads the base URL from AppThemeManager on each request, rewrites
 * the request to it, carries WebView cookies both ways and reports each result back through
 * AppThemeManager. Every method first asks PatchProxy whether a dispatched version applies; if it
 * does, that version runs instead of the method's own body.
 */
package com.meituan.fd.xiaodai.wm;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.meituan.fd.xiaodai.adapter.BasicAdapter;
import com.meituan.fd.xiaodai.adapter.ThemeConfig;
import com.meituan.fd.xiaodai.adapter.wm.WMAnalysis;
import com.meituan.fd.xiaodai.adapter.wm.WMKNB;
import com.meituan.fd.xiaodai.adapter.wm.WMService;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.ocr.OcrConfig;
import com.meituan.fd.xiaodai.ocr.OcrManager;
import com.meituan.fd.xiaodai.ocr.utils.OcrPathUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

@Keep
public class XDComponent {
    /**
     * This static hook is passed into each PatchProxy check of the outer class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public XDComponent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0a13de72d26e62caacae14eaeb4197c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0a13de72d26e62caacae14eaeb4197c", new Class[0], Void.TYPE);
        }
    }

    public static void init(Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        // When the check succeeds, the dispatched call stands in for the whole setup, and the
        // return skips all local wiring.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "60b14d2f28e2653787eb4bd17b30cb63", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "60b14d2f28e2653787eb4bd17b30cb63", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The interceptor is created before WMService so that the service receives it in its
        // interceptor list. Its constructor also creates the CookieSyncManager instance that
        // syncCookies later uses.
        CookieInterceptor cookieInterceptor = new CookieInterceptor(context);
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(cookieInterceptor);
        // The service gets the base URL as it is at this moment. The interceptor, however,
        // rewrites each call to whatever getBaseUrl returns when that call is made.
        WMService wMService = new WMService(AppThemeManager.getInstance().getBaseUrl(), interceptors);
        WMAnalysis wMAnalysis = new WMAnalysis(context);
        WMKNB wmknb = new WMKNB();
        Resources resources = context.getResources();
        // Colours are resolved to ints through Resources here, while the back and arrow images are
        // passed as resource ids.
        ThemeConfig themeConfig = new ThemeConfig.ThemeConfigBuilder()
                .titleBackgroundColor(resources.getColor(R.color.wm_xiaodai_color_FF243850))
                .imgBack(R.mipmap.wm_xiaodai_ic_actionbar_back)
                .arrowUpDrawable(R.mipmap.wm_xiaodai_icon_white_arrow_up)
                .arrowDownDrawable(R.mipmap.wm_xiaodai_icon_white_arrow_down)
                .titleTextColor(resources.getColor(R.color.xiaodai_base_color_FFFFFFFF))
                .titleGravity(Gravity.CENTER_VERTICAL).build();
        BasicAdapter basicAdapter = new BasicAdapter(themeConfig, wMService, wMAnalysis, wmknb);
        // The adapter is installed before OCR is initialised.
        AppThemeManager.getInstance().setAdapter(basicAdapter);
        // OCR gets two lookup paths (the base directory and the directory OcrPathUtils returns for
        // type 1) plus a separate work directory, each converted with toString.
        OcrConfig ocrConfig = new OcrConfig.OcrConfigBuilder()
                .addPath(OcrPathUtils.getBaseDir(context).toString())
                .addPath(OcrPathUtils.getTypedDir(context, 1).toString())
                .workPath(OcrPathUtils.getWorkDir(context).toString())
                .build();
        OcrManager.getInstance().init(context, ocrConfig);
    }

    /**
     * Redirects requests to the configured base URL, forwards WebView cookies
     * and stores cookies from responses.
     */
    public static final class CookieInterceptor implements Interceptor {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Creating the CookieSyncManager instance here lets syncCookies call
         * CookieSyncManager.getInstance() later. When a patch dispatches the constructor, this
         * creation is skipped.
         */
        public CookieInterceptor(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e6c65dffb5ea298382cfcd06059728dd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e6c65dffb5ea298382cfcd06059728dd", new Class[]{Context.class}, Void.TYPE);
            } else {
                CookieSyncManager.createInstance(context);
            }
        }

        /**
         * Requests whose scheme and host contain the fixed marker string go on unchanged. All
         * others are rewritten to the current base URL and sent with the WebView cookies for that
         * URL. After the response arrives, its Set-Cookie headers are stored, its JSON body is
         * checked for an error code, and the request is reported. IO failures in either branch go
         * to ErrorReporter and are rethrown, so the caller still sees them.
         */
        @Override
        public final RawResponse intercept(Interceptor.Chain chain) throws IOException {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "b30fea49267925404ba6037e66c7df6e", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, RawResponse.class)) {
                return (RawResponse) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "b30fea49267925404ba6037e66c7df6e", new Class[]{Interceptor.Chain.class}, RawResponse.class);
            }
            // Taken before any other work, so the reported duration covers the rewrite, the
            // network call and body parsing.
            long beginTime = System.currentTimeMillis();
            String baseUrl = AppThemeManager.getInstance().getBaseUrl();
            Request request = chain.request();
            String urlFromRequest = request.url();
            Uri uri = Uri.parse(urlFromRequest);
            String baseUrlFromRequest = uri.getScheme() + "://" + uri.getHost();
            // This branch skips the rewrite, cookie handling and request reporting.
            if (baseUrlFromRequest.contains("objectstore.example")) {
                try {
                    return chain.proceed(request);
                } catch (IOException e) {
                    ErrorReporter.report(getClass(), e);
                    throw e;
                }
            } else {
                String url = urlFromRequest.replace(baseUrlFromRequest, baseUrl);
                Request.Builder builder = request.newBuilder().url(url);
                CookieManager cookieManager = CookieManager.getInstance();
                // Cookies are looked up for the rewritten URL, the one actually sent. No header is
                // added when the store has none.
                String cookieStr = cookieManager.getCookie(url);
                if (!TextUtils.isEmpty(cookieStr)) {
                    builder.addHeader("Cookie", cookieStr);
                }
                Log.d("aaa", "自定义请求:" + url);
                try {
                    RawResponse resp2 = chain.proceed(builder.build());
                    int code = resp2.code();
                    // The value 1 is reported only when the response has no body. With a body, it
                    // becomes the Content-Length value, or 0 if that header is absent or
                    // unreadable.
                    int contentLength = 1;
                    if (resp2.body() != null) {
                        List<Header> headers = resp2.headers();
                        contentLength = getContentLength(headers);
                        syncCookies(url, cookieManager, headers);
                        // Reading the body as a string consumes its source. The same text is
                        // therefore wrapped in a new stream, and a rebuilt response is returned so
                        // callers can read the body again.
                        String bodyStr = resp2.body().string();
                        // With a body, the reported code is the one parsed from the JSON, not the
                        // HTTP status. The HTTP status is kept only when there is no body.
                        code = parseErrorCode(bodyStr);
                        ByteArrayInputStream bais = new ByteArrayInputStream(bodyStr.getBytes());
                        ResponseBody body = resp2.body().newBuilder().source(bais).build();
                        resp2 = new RawResponse.Builder(resp2).body(body).build();
                    }
                    // The report carries the finish time, the encoded path of the request's
                    // original URL, the chosen code, the content length and the elapsed
                    // milliseconds. The remaining arguments are fixed constants.
                    AppThemeManager.getInstance().reportRequest(System.currentTimeMillis(), uri.getEncodedPath(), 0, 1, code, 1, contentLength, (int) (System.currentTimeMillis() - beginTime), null, null);
                    return resp2;
                } catch (IOException e) {
                    ErrorReporter.report(getClass(), e);
                    throw e;
                }
            }
        }

        /**
         * Returns the value of the first header named exactly "Content-Length", matched
         * case-sensitively. It returns 0 when the list is null or empty, when no such header
         * exists, or when the value is not an integer; in that last case the parse error is also
         * sent to ErrorReporter.
         */
        private int getContentLength(List<Header> headers) {
            Exist.mark(Exist.check() ? 1 : 0);
            int result = 0;
            if (PatchProxy.isSupport(new Object[]{headers}, this, changeQuickRedirect, false, "1816e4142192c526549bb429bd7747e1", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{headers}, this, changeQuickRedirect, false, "1816e4142192c526549bb429bd7747e1", new Class[]{List.class}, Integer.TYPE)).intValue();
            } else if (headers == null || headers.isEmpty()) {
                return 0;
            } else {
                Iterator<Header> it = headers.iterator();
                while (it.hasNext()) {
                    Header header = it.next();
                    if ("Content-Length".equals(header.getName())) {
                        try {
                            result = Integer.parseInt(header.getValue());
                        } catch (Exception e) {
                            ErrorReporter.report(getClass(), e);
                        }
                        return result;
                    }
                }
                return result;
            }
        }

        /**
         * Each Set-Cookie header is stored under cookieUrl, so later requests to that URL pick it
         * up in intercept. The value is split on the two-character sequence ";,", so a value
         * without it is stored whole. The cookie store is synced after each such header.
         */
        private void syncCookies(String cookieUrl, CookieManager cookieManager, List<Header> headers) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{cookieUrl, cookieManager, headers}, this, changeQuickRedirect, false, "c21955056a8501b541abc0f9347e1ff4", 4611686018427387904L, new Class[]{String.class, CookieManager.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cookieUrl, cookieManager, headers}, this, changeQuickRedirect, false, "c21955056a8501b541abc0f9347e1ff4", new Class[]{String.class, CookieManager.class, List.class}, Void.TYPE);
            } else if (headers != null && !headers.isEmpty()) {
                for (Header header : headers) {
                    if ("Set-Cookie".equals(header.getName())) {
                        String[] sps = header.getValue().split(";,");
                        if (sps != null && sps.length > 0) {
                            for (String cookie : sps) {
                                cookieManager.setCookie(cookieUrl, cookie);
                            }
                        }
                        CookieSyncManager.getInstance().sync();
                    }
                }
            }
        }

        /**
         * Maps a response body to a code: 200 when "status" is "success", the value of error.code
         * when an error object exists, and 200 otherwise. A body that is not a JSON object, or an
         * error object without a usable code, throws inside the try and is reported, also giving
         * 200. Example: {"status":"fail","error":{"code":401}} gives 401.
         */
        private int parseErrorCode(String bodyStr) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{bodyStr}, this, changeQuickRedirect, false, "bfe447beb6986cd9cbf1a8e3092d001e", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{bodyStr}, this, changeQuickRedirect, false, "bfe447beb6986cd9cbf1a8e3092d001e", new Class[]{String.class}, Integer.TYPE)).intValue();
            }
            try {
                JSONObject jsonObject = new JSONObject(bodyStr);
                if ("success".equals(jsonObject.optString("status"))) {
                    return 200;
                }
                JSONObject jsonError = jsonObject.optJSONObject("error");
                if (jsonError != null) {
                    return jsonError.getInt("code");
                }
                return 200;
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(getClass(), e);
                return 200;
            }
        }
    }
}
