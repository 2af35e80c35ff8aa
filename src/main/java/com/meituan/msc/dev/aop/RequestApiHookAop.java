/*
 * Hook run on a request API object that adds the devtools network interceptor to a RequestApi's
 * interceptor list. It reads the private list reflectively and asks the runtime's DevToolsModule
 * for an interceptor built with the global context. It appends that interceptor only when the list
 * holds no equal entry.
 */
package com.meituan.msc.dev.aop;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.utils.ReflectUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.api.msi.hook.ApiHookParam;
import com.meituan.msc.modules.devtools.DevToolsModule;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.msi.RequestApi;
import com.sankuai.meituan.retrofit2.Interceptor;

import java.util.List;

@Keep
public class RequestApiHookAop {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8903157924801053281L);
    }

    public static void hookInitRequest(ApiHookParam methodHookParam, Object object) {
        Object[] args = {methodHookParam, object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch redirect, when present, handles the call and the body below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "c3a4d4d86d19697fe2034c2e3f9c1100", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c3a4d4d86d19697fe2034c2e3f9c1100");
            return;
        }
        try {

            RequestApi requestApi = null;
            // Anything that is not a RequestApi, null included, leaves the method doing nothing.
            if (object instanceof RequestApi) {
                requestApi = (RequestApi) object;
            }

            if (requestApi != null) {
                // The interceptor list is private to RequestApi, so it is read via reflection
                List mInterceptors = (List) ReflectUtils.getField(requestApi, "mInterceptors");
                DevToolsModule devToolsModule = methodHookParam.runtime.getModule(DevToolsModule.class);
                if (devToolsModule != null) {
                    Interceptor debugNetworkInterceptor = devToolsModule.getNetworkInterceptor(MSCEnvHelper.getContext());
                    // The contains check stops repeated initialisation from adding an equal
                    // interceptor twice, and a null interceptor is never added.
                    if (debugNetworkInterceptor != null && !mInterceptors.contains(debugNetworkInterceptor)) {
                        mInterceptors.add(debugNetworkInterceptor);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception along the way, for example from the reflective read or a null list, is
            // logged and not rethrown, so initialisation carries on without the interceptor.
            ReporterLogger.error("[RequestApiHookAop@hookInitRequest]", e);
        }

    }

}
