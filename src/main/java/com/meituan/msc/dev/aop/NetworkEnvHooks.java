/*
 * Adds an interceptor that rewrites each Retrofit request URL through SwitchTestEnv, so requests
 * can be pointed at a test environment. addEnvInterceptor appends to the list it is given and
 * returns that same list. The interceptor initialises SwitchTestEnv with the app context when it
 * is constructed. Then, for each call, it asks for a replacement URL and rebuilds the request only
 * when one is returned.
 */
package com.meituan.msc.dev.aop;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;

import java.io.IOException;
import java.util.List;

public final class NetworkEnvHooks {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7959940094647686012L);
    }

    public static List<Interceptor2> addEnvInterceptor(List<Interceptor2> interceptors) {
        Object[] objArr = {interceptors};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "92afbd1a3703f6c96acc2cb5d3a0edb2", 4611686018427387904L)) {
            return (List<Interceptor2>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "92afbd1a3703f6c96acc2cb5d3a0edb2");
        }
        // The list is changed in place, so it must be mutable, and the new interceptor runs after
        // the ones already present.
        interceptors.add(new EnvSwitchInterceptor(MSCEnvHelper.getContext()));
        return interceptors;
    }

    public static final class EnvSwitchInterceptor implements Interceptor2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;

        public EnvSwitchInterceptor(Context context) {
            this.context = context;
            SwitchTestEnv.init(context);
        }

        @Override
        public Response2 intercept(final Chain chain) throws IOException {
            Request request = chain.request();
            if (request != null) {
                final String url = request.url();
                final String url2 = SwitchTestEnv.rewriteUrl(this.context, url);
                // A null or empty rewrite keeps the original request, and a null request is passed
                // to proceed unchanged.
                if (!TextUtils.isEmpty(url2)) {
                    request = request.newBuilder().url(url2).build();
                }
            }
            return chain.proceed(request);
        }
    }
}
