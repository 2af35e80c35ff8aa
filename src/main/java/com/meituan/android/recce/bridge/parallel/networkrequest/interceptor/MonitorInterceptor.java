/*
 * Times each request through chain.a and reports it via BaseMonitorService.pv4: host plus path,
 * status code, request and response sizes, and elapsed milliseconds. Reporting is skipped when the
 * app context or env provider is missing, or when the provider's business name is "shark". In
 * every case the response from the chain is returned unchanged.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

public final class MonitorInterceptor extends BaseInterceptor {

    static {
        Paladin.record(-7786394533484437930L);
    }

    @Override
    public final d proceed(w.a chain) throws IOException, NeoException {
        // Taken before the chain.a call so that timeCost covers that call.
        long interval = System.currentTimeMillis();

        final Request request = chain.a();
        final d response = chain.a(request);

        Context appContext = RecceManager.getAppContext();
        if (appContext == null) {
            return response;
        }

        RecceAppEnvProvider envProvider = RecceManager.getEnvProvider();
        if (envProvider == null) {
            return response;
        }
        if (TextUtils.equals(envProvider.getBusinessName(), "shark")) {
            return response;
        }

        final Uri uri = Uri.parse(request.url());
        // The query is left out. For example, a URL with host api.test and path /v1/list is
        // reported as "api.test/v1/list".
        String route = uri.getHost() + uri.getPath();

        // -1 stays in place when there is no request body, no response, or no response body.
        int sentBytes = -1;
        int receivedBytes = -1;
        int statusCode = -1;

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            sentBytes = (int) requestBody.contentLength();
        }
        if (response != null) {
            statusCode = response.code();
            ResponseBody body = response.body();
            if (body != null) {
                receivedBytes = (int) body.contentLength();
            }
        }

        int timeCost = (int) (System.currentTimeMillis() - interval);

        // A new service instance is created for every request, with getUnionid overridden to
        // return RecceManager.getUnionId().
        BaseMonitorService monitorService = new BaseMonitorService(appContext) {
            @Override
            public final String getUnionid() {
                return RecceManager.getUnionId();
            }
        };
        monitorService.pv4(0, route, 0, 8, statusCode, sentBytes, receivedBytes, timeCost, null, null);

        return response;
    }
}
