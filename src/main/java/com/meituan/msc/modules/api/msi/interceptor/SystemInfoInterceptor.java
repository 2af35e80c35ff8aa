/*
 * Intercepts each MSI API call and, when the implementation is a SystemInfoApi, sets its
 * systemInfoCallback field to the callback given at construction, then passes the request on
 * unchanged.
 */
package com.meituan.msc.modules.api.msi.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.systeminfo.SystemInfoApi;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.interceptor.Interceptor2;
import com.meituan.msi.interceptor.Interceptor2.InterceptorChain;
import com.meituan.robust.ChangeQuickRedirect;

public final class SystemInfoInterceptor implements Interceptor2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8337312045209019824L);
    }

    public SystemInfoApi.SystemInfoCallback systemInfoCallback;

    public SystemInfoInterceptor(SystemInfoApi.SystemInfoCallback systemInfoCallback) {
        this.systemInfoCallback = systemInfoCallback;
    }

    @Override
    public final ApiResponse<?> intercept(InterceptorChain chain) throws ApiException {
        ApiRequest<?> request = chain.getRequest();
        // The field is overwritten on every matching call before proceed runs the API, so any
        // value the implementation held earlier is replaced; requests for other APIs go through
        // untouched.
        if (request.getApiImpl() instanceof SystemInfoApi) {
            ((SystemInfoApi) request.getApiImpl()).systemInfoCallback = this.systemInfoCallback;
        }
        return chain.proceed(request);
    }

    @Override
    public final int getPriority() {
        return 50;
    }
}
