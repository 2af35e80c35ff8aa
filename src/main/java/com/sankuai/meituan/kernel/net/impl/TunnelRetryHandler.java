/*
 * Forwards HTTP 418 responses from a Retrofit-style network stack to one risk response
 * interceptor, created once per process from the first Context given. Callers get the shared
 * handler through getInstance, and handleResponse returns false when the config switch is off or
 * the status differs. Both methods first offer the call to a patch dispatcher and return its
 * result if it takes over.
 */
package com.sankuai.meituan.kernel.net.impl;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.interceptors.RiskResponseInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.retrofit2.BaseDynamicComponent;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ChangeAccountCallback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseHandler;

public class TunnelRetryHandler extends ResponseHandler {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built handler to
     * other threads.
     */
    public static volatile TunnelRetryHandler instance;

    public static final int TEAPOT_STATUS_CODE = 418;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built in the constructor and shared by every call, since only one handler exists.
     */
    public BaseDynamicComponent interceptor;

    static {
        Paladin.record(1875404799284981050L);
    }

    private TunnelRetryHandler(Context context) {
        interceptor = new RiskResponseInterceptor(context);
    }

    /**
     * Only the first caller's context builds the interceptor; contexts passed later are ignored.
     */
    public static TunnelRetryHandler getInstance(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = TunnelRetryHandler.changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c64fd0e4e7332661506dbfcd61e1ae7c",
                4611686018427387904L)) {
            return (TunnelRetryHandler) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c64fd0e4e7332661506dbfcd61e1ae7c");
        }
        if (instance == null) {
            synchronized (TunnelRetryHandler.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a handler.
                if (instance == null) {
                    instance = new TunnelRetryHandler(context);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean handleResponse(Call call, Response response, ChangeAccountCallback callback) {
        Object[] args = {call, response, callback};
        ChangeQuickRedirect changeQuickRedirect = TunnelRetryHandler.changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "45e098f6cd87027268c5a881f9687f8b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "45e098f6cd87027268c5a881f9687f8b");
        }

        // Read on every response, so turning the switch off takes effect without rebuilding the
        // singleton.
        if (!TunnelConfig2.isEnableResponseHandler()) {
            return false;
        }

        // Only 418 responses are handed over to the interceptor, with a fresh copy of the call
        if (response.code() == TEAPOT_STATUS_CODE) {
            return interceptor.a(call.clone(), response, callback);
        }
        // Any other status, such as 200 or 403, yields false and this handler does nothing with
        // it.
        return false;
    }

}
