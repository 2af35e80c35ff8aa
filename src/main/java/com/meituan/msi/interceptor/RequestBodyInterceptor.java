/*
 * Interceptor that stops a request whose parsed body is present but invalid and answers the
 * callback itself with a 400 negative response. Any other request is passed on unchanged through
 * chain.proceed.
 */
package com.meituan.msi.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.util.BodyUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestBodyInterceptor implements Interceptor2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7521210859037145443L);
    }

    @Override
    public final ApiResponse<?> intercept(InterceptorChain chain) throws ApiException {
        ApiRequest<?> request = chain.getRequest();
        BodyUtils.ParsedBody<?> body = request.pareBody();
        // A null parse result counts as having no body and is let through. Only a non-null invalid
        // body stops the chain, and then the response is both sent to the callback and returned to
        // the caller.
        if (body != null && !body.isValid()) {
            ApiResponse<?> response = ApiResponse.negativeResponse(request, 400, request.bodyData().data, null, ApiResponse.InvokeType.callbackValue, ApiError.error(29999));
            ApiResponse.notifyNegativeResult(request.callback(), response);
            return response;
        }
        return chain.proceed(chain.getRequest());
    }

    @Override
    public final int getPriority() {
        // Equals InterceptorPriority.PRIORITY_NORMAL.
        return 30;
    }
}
