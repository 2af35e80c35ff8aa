/*
 * Serves a WebView resource request by re-issuing it through a shared OkHttp client and turning a
 * successful reply into a WebResourceResponse. The client is built lazily, once, and carries
 * OkAppMockInterceptor, which reads the static enbale flag on every call to decide whether to
 * redirect the request. Because the flag is read per request, flipping it changes routing without
 * rebuilding the client. A POST request, or a reply that is not successful, gives null instead of
 * a response.
 */
package com.sankuai.meituan.android.knb.http;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.meituan.metrics.traffic.reflection.OkHttpTrafficHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class AppMockManager {
    /**
     * When PatchProxy.isSupport reports a patch for a method through this hook, accessDispatch
     * runs the patched body and the code in the else branch is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so the double-checked locking in getOkHttpClient never hands another thread a
     * half-built client.
     */
    private static volatile OkHttpClient okHttpClient;
    /**
     * Read by OkAppMockInterceptor on each request, so a change affects the next call made through
     * the shared client.
     */
    public static boolean enbale;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0ca230e3684e5cf3781f8fda0385a44e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0ca230e3684e5cf3781f8fda0385a44e", new Class[0], Void.TYPE);
        } else {
            // Redirection starts switched off until code sets the flag.
            AppMockManager.enbale = false;
        }
    }

    public AppMockManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e886a813be1b1aee7950faf6e6d4414", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e886a813be1b1aee7950faf6e6d4414", new Class[0], Void.TYPE);
        }
    }

    @TargetApi(21)
    public static WebResourceResponse getMockResponse(final WebResourceRequest request) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        WebResourceResponse response;
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "490116ff2906aa4a6dde1d991dedfe8d", 4611686018427387904L, new Class[]{WebResourceRequest.class}, WebResourceResponse.class)) {
            response = (WebResourceResponse) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "490116ff2906aa4a6dde1d991dedfe8d", new Class[]{WebResourceRequest.class}, WebResourceResponse.class);
        } else if ("post".equalsIgnoreCase(request.getMethod())) {
            response = null;
        } else {
            OkHttpClient okHttpClient = getOkHttpClient();
            Headers.Builder headers = new Headers.Builder();
            // The header map may be null, and then the request goes out with no copied headers.
            if (request.getRequestHeaders() != null) {
                for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                    headers.add(entry.getKey(), entry.getValue());
                }
            }
            // This is a synchronous call that blocks the calling thread, and an IOException from
            // it reaches the caller. The null body fits the body-less methods that get this far.
            Response okResponse = okHttpClient.newCall(new Request.Builder().headers(headers.build()).url(request.getUrl().toString()).method(request.getMethod(), (RequestBody) null).build()).execute();
            // isSuccessful covers status codes 200 to 299 only; any other code goes to the else
            // branch.
            if (okResponse != null && okResponse.isSuccessful()) {
                Headers okHeaders = okResponse.headers();

                String mimeType = "text/plain";
                String encoding = "UTF-8";
                Map<String, String> unpackedHeaders = new HashMap<>();
                for (int i = 0, size = okHeaders.size(); i < size; i++) {
                    String key = okHeaders.name(i);
                    String value = okHeaders.value(i);
                    // The header name is matched case-insensitively. For example, `text/html;
                    // charset="utf-8"` gives mimeType text/html, because ';' sits at index 9. The
                    // text after "charset=" is `"utf-8"`, which loses its quotes and becomes the
                    // encoding utf-8.
                    if ("Content-Type".equalsIgnoreCase(key) && !TextUtils.isEmpty(value)) {
                        int index = value.indexOf(";");
                        // The index must be above 0, so a value that begins with ';' is kept whole
                        // as the mime type.
                        mimeType = index > 0 ? value.substring(0, index) : value;
                        // The search runs on a lowercased copy so that "Charset=" also matches.
                        // The index is then applied to the original value, which works because
                        // lowercasing ASCII keeps the length unchanged.
                        int charsetIndex = value.toLowerCase(Locale.US).indexOf("charset=");
                        if (charsetIndex >= 0) {
                            String charset = value.substring(charsetIndex + 8).split(";")[0].replace("\"", "").trim();
                            if (!charset.isEmpty()) {
                                encoding = charset;
                            }
                        }
                    }
                    // When a header name repeats, each later value overwrites the earlier one, so
                    // only the last value survives in the map.
                    unpackedHeaders.put(key, value);
                }

                // Encoding is the charset the Content-Type named, or UTF-8 when it names none.
                response = new WebResourceResponse(mimeType, encoding, okResponse.code(), okResponse.message(), unpackedHeaders, okResponse.body().byteStream());
            } else {
                // On a failed reply the unread body is closed so its connection is released.
                if (okResponse != null && okResponse.body() != null) {
                    okResponse.body().close();
                }
                response = null;
            }
        }
        return response;
    }

    /**
     * Creates the client at most once under the class lock and returns the same instance on every
     * later call.
     */
    public static OkHttpClient getOkHttpClient() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cce8f9049ce0c36b21ce9c8500bc62a8", 4611686018427387904L, new Class[0], OkHttpClient.class)) {
            return (OkHttpClient) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cce8f9049ce0c36b21ce9c8500bc62a8", new Class[0], OkHttpClient.class);
        } else {
            if (AppMockManager.okHttpClient == null) {
                synchronized (AppMockManager.class) {
                    if (AppMockManager.okHttpClient == null) {
                        final OkHttpClient okHttpClient = new OkHttpClient();
                        // The traffic hook is attached before the client is published to the
                        // static field.
                        OkHttpTrafficHook.hook(okHttpClient);
                        AppMockManager.okHttpClient = okHttpClient;
                        // Added as an application interceptor, so it sees every request made
                        // through this client, including those from getMockResponse.
                        AppMockManager.okHttpClient.interceptors().add(new OkAppMockInterceptor());
                    }
                }
            }
            return AppMockManager.okHttpClient;
        }
    }
}
