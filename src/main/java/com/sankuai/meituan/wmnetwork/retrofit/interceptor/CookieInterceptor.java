/*
 * Adds cookie handling to the NV Rx chain by using the OkHttp cookie jar supplied by
 * RetrofitFactory. Before a request proceeds, it parses the URL, loads the matching cookies and
 * joins them into one Cookie header. After each response, the map step parses every Set-Cookie
 * header and saves the result back to the same jar. The parsed HttpUrl is captured once per
 * request and reused for both loading and saving.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

import rx.Observable;
import rx.functions.Func1;

public final class CookieInterceptor implements RxInterceptor {

    static {
        Paladin.record(2016217887578478008L);
    }

    public static final String SET_COOKIE_HEADER = "Set-Cookie";
    public static final String COOKIE_HEADER = "Cookie";

    /**
     * Taken from RetrofitFactory, so cookies stored here are shared with whatever else reads or
     * writes that jar.
     */
    public final JavaNetCookieJar cookieJar = RetrofitFactory.getCookieJar();

    /**
     * saveFromResponse is called even when the list is empty, for example when the response failed
     * or had no Set-Cookie header. Any parsing error is logged and ignored, so it never breaks the
     * response stream.
     */
    private void saveCookies(Response response, String url, HttpUrl httpurl) {
        if (httpurl == null) {
            return;
        }
        try {
            List<Cookie> cookies = new ArrayList<>();
            if (response != null && response.isSuccess() && url != null) {
                Map<String, String> headers = response.headers();
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        if (SET_COOKIE_HEADER.equalsIgnoreCase(entry.getKey())) {
                            // Splits a folded header only at a comma followed by a name= token, so
                            // the comma inside an Expires date stays intact. For example, "a=1;
                            // Expires=Wed, 21 Oct 2015, b=2" splits into "a=1; Expires=Wed, 21 Oct
                            // 2015" and " b=2".
                            String[] setCookies = (entry.getValue()).split(",(?=\\s*[^;=,\\s]+=)");
                            if (setCookies != null) {
                                for (String setCookie : setCookies) {
                                    // Each piece is wrapped in a one-entry Headers so that
                                    // Cookie.parseAll can apply domain and path defaults from
                                    // httpurl.
                                    Headers header = new okhttp3.Headers.Builder().add(SET_COOKIE_HEADER, setCookie).build();
                                    cookies.addAll(Cookie.parseAll(httpurl, header));
                                }
                            }
                        }
                    }
                }
            }
            cookieJar.saveFromResponse(httpurl, cookies);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("WMNetwork", e);
        }
    }

    @Override
    public final Observable<Response> intercept(final RxInterceptor.RxChain chain) {
        final Request request = chain.request();
        // A null request is passed on untouched, with no cookie added and no response hook.
        if (request == null) {
            return chain.proceed(request);
        }

        final String url = request.url();
        String requestCookie = null;
        HttpUrl parsedUrl = null;
        try {
            // HttpUrl.parse returns null for URLs that are not http or https, and then no cookies
            // are loaded or saved.
            parsedUrl = HttpUrl.parse(url);
            if (parsedUrl != null) {
                List<Cookie> cookies = cookieJar.loadForRequest(parsedUrl);
                requestCookie = joinCookies(cookies);
            }
        } catch (Exception e) {
            // Any failure while loading cookies means the request is sent without an added Cookie
            // header.
            AppLogger.failFastException(e);
            requestCookie = null;
        }
        final HttpUrl httpurl = parsedUrl;

        final Observable<Response> responseObservable;
        // isEmpty covers both a null value and the empty string that joinCookies returns for an
        // empty list.
        if (TextUtils.isEmpty(requestCookie)) {
            responseObservable = chain.proceed(request);
        } else {
            Request.Builder builder = request.newBuilder();
            HashMap<String, String> requestHeaders = request.headers();
            // Only requests carrying a prefetch-key header keep their existing Cookie value, with
            // jar cookies appended after a ";". Otherwise the added value contains only the jar
            // cookies.
            if (requestHeaders != null && requestHeaders.containsKey("prefetch-key")) {
                String origHeaders = requestHeaders.get(COOKIE_HEADER);
                if (!TextUtils.isEmpty(origHeaders)) {
                    builder.addHeaders(COOKIE_HEADER, origHeaders + ";" + requestCookie);
                } else {
                    builder.addHeaders(COOKIE_HEADER, requestCookie);
                }
            } else {
                builder.addHeaders(COOKIE_HEADER, requestCookie);
            }
            responseObservable = chain.proceed(builder.build());
        }
        // The map runs for each emitted response, so Set-Cookie values are saved before
        // subscribers see the response.
        return responseObservable.map(new Func1<Response, Response>() {

            private Response handleResponse(Response wmResponse) {
                saveCookies(wmResponse, url, httpurl);
                return wmResponse;
            }

            @Override
            public final Response call(Response wmResponse) {
                return handleResponse(wmResponse);
            }
        });
    }

    /**
     * Joins cookies as name=value pairs separated by "; ". For example, [a=1, b=2] becomes "a=1;
     * b=2", an empty list becomes "", and a null list returns null.
     */
    private String joinCookies(List<Cookie> cookies) {
        if (cookies == null) {
            return null;
        }
        StringBuilder cookieString = new StringBuilder();
        for (int s = 0, size = cookies.size(); s < size; s++) {
            if (s > 0) {
                cookieString.append("; ");
            }
            Cookie cookie = cookies.get(s);
            cookieString.append(cookie.name()).append('=').append(cookie.value());
        }
        return cookieString.toString();
    }
}
