package com.meituan.msc.common.utils;

import android.content.Context;

import com.meituan.android.common.mtguard.MTGuard;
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

    private GuardConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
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
