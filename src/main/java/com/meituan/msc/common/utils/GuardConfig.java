package com.meituan.msc.common.utils;

import android.content.Context;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.Ok3CandyInterceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The MTGuard interceptors MSC puts on its network requests, and the switch that turns them on.
 */
public final class GuardConfig {

    public static volatile boolean enabled = true;

    public static final GuardConfig INSTANCE = new GuardConfig();

    private GuardConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * The guard for okhttp3 clients: requests are signed by MTGuard's interceptor while the guard is
     * on, and pass unchanged while it is off.
     */
    public okhttp3.Interceptor getInterceptor() {
        return new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                if (isEnabled()) {
                    return new Ok3CandyInterceptor().intercept(chain);
                }
                return chain.proceed(chain.request());
            }
        };
    }

    /**
     * Builds the base interceptor list; the list is new and modifiable on every call.
     */
    public static final class InterceptorFactory {
        public static List<w> create(boolean includeDefault) {
            List<w> interceptors = new ArrayList<>();
            if (includeDefault && isEnabled()) {
                interceptors.add(new CommonInterceptor());
            }
            return interceptors;
        }
    }

    /**
     * Adds the MTGuard user identification of the given context as the "siua" header.
     */
    public static final class ContextInterceptor implements w {
        public final Context context;

        public ContextInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public d intercept(w.a chain) throws IOException {
            Request request = chain.a();
            byte[] siua = context != null ? MTGuard.userIdentification(context) : null;
            if (siua != null && siua.length > 0) {
                request = request.newBuilder().addHeader("siua", new String(siua)).build();
            }
            return chain.a(request);
        }
    }

    /**
     * Passes every request on unchanged; it marks the default chain.
     */
    public static final class CommonInterceptor implements w {
        @Override
        public d intercept(w.a chain) throws IOException {
            return chain.a(chain.a());
        }
    }
}
