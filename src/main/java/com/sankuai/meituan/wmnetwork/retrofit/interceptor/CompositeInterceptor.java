/*
 * Adapts an optional OkHttp interceptor and an optional Rx interceptor into one BaseInterceptor.
 * Each enabled flag is just a null check on its field, and each intercept call delegates to that
 * field or returns null when it is absent.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import rx.Observable;

public final class CompositeInterceptor extends BaseInterceptor {

    static {
        Paladin.record(-8613242844681166737L);
    }

    /**
     * Public and non-final, so the enabled state can change if a caller reassigns either field.
     */
    public Interceptor okHttpInterceptor;
    public RxInterceptor rxInterceptor;

    public CompositeInterceptor(Interceptor okHttpInterceptor, RxInterceptor rxInterceptor) {
        this.okHttpInterceptor = okHttpInterceptor;
        this.rxInterceptor = rxInterceptor;
    }

    @Override
    public final boolean isRxEnabled() {
        return rxInterceptor != null;
    }

    @Override
    public final boolean isOkHttpEnabled() {
        return okHttpInterceptor != null;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // If no OkHttp interceptor is set, this returns null instead of calling chain.proceed, so
        // it should only be installed when isOkHttpEnabled is true.
        if (isOkHttpEnabled() && okHttpInterceptor != null) {
            return okHttpInterceptor.intercept(chain);
        }
        return null;
    }

    @Override
    public final Observable<com.dianping.nvnetwork.Response> intercept(RxChain chain) {
        // The same null-return rule applies on the Rx side when rxInterceptor is absent.
        if (isRxEnabled() && rxInterceptor != null) {
            return rxInterceptor.intercept(chain);
        }
        return null;
    }
}
