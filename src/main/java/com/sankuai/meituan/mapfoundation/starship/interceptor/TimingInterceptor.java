/*
 * Interceptor that measures the wall-clock time the rest of the chain takes for each request. It
 * reports that time to the callback obtained from AppContextHolder, tagged with the request URL's
 * host, path and query. intercept times chain.proceed and then calls reportRequestTime on the same
 * thread before returning the response.
 */
package com.sankuai.meituan.mapfoundation.starship.interceptor;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.babel.BabelCallback;
import com.sankuai.meituan.mapfoundation.base.AppContextHolder;
import com.sankuai.meituan.mapfoundation.starship.Interceptor2;
import com.sankuai.meituan.mapfoundation.starship.Request2;
import com.sankuai.meituan.mapfoundation.starship.Response2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 性能监测拦截器
 */
final public class TimingInterceptor implements Interceptor2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2064874027283888015L);
    }

    /**
     * Created once by getInstance with double-checked locking.
     */
    public static volatile TimingInterceptor instance = null;
    /**
     * Fetched lazily on the first report and kept once non-null.
     */
    public BabelCallback babelReporter;

    public static TimingInterceptor getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TimingInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "53cf7b793937ac600868730cd2d05dfc", 4611686018427387904L)) {
            return (TimingInterceptor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "53cf7b793937ac600868730cd2d05dfc");
        }
        if (instance == null) {
            synchronized (TimingInterceptor.class) {
                if (instance == null) {
                    instance = new TimingInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        final long startTime = System.currentTimeMillis();
        final Request2 request = chain.request();
        // If proceed throws, the exception leaves before the end time is taken, so failed requests
        // are not reported.
        final Response2 response = chain.proceed(request);
        final long endTime = System.currentTimeMillis();
        // Reporting runs before the response is returned, so its cost adds to the caller's wait.
        reportRequestTime(startTime, endTime, request);
        return response;
    }

    private void reportRequestTime(long startTime, long endTime, Request2 request) {
        Object[] objArr = {new Long(startTime), new Long(endTime), request};
        ChangeQuickRedirect changeQuickRedirect = TimingInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7835644d4b93af695c0976ef676629f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7835644d4b93af695c0976ef676629f5");
            return;
        }
        // Looked up again on each call until a callback is available; while it stays null, reports
        // are skipped.
        if (this.babelReporter == null) {
            this.babelReporter = AppContextHolder.getBabelCallback();
        }
        final Uri uri = Uri.parse(request.url());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("host", uri.getHost());
            jsonObject.put("path", uri.getPath());
            // JSONObject.put with a null value removes the key, so a URL without a query gives a
            // tag with only host and path.
            jsonObject.put("query", uri.getQuery());
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked, which would end intercept after the
            // response was already received.
            throw new RuntimeException(e);
        }
        String tag = jsonObject.toString();
        if (babelReporter != null) {
            // The value is elapsed milliseconds, e.g. a start of 1000 and an end of 1250 report
            // 250.
            babelReporter.report("mt_lx_request_time", endTime - startTime, tag);
        }
    }
}
