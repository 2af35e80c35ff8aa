/*
 * Reports the host of each outgoing request to DpMonitorUtil and then passes the request on
 * unchanged. The report is made before proceed, so it happens even if the call later fails.
 */
package com.sankuai.meituan.kernel.net.okhttp3;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostReportInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2780927317012147390L);
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        DpMonitorUtil.reportHost(request.url().host());
        return chain.proceed(request);
    }
}
