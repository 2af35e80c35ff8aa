package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.dianping.nvnetwork.Response;
import com.sankuai.meituan.serviceloader.d;
import com.sankuai.meituan.wmnetwork.serviceloader.IRetailPoiUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;

import rx.Observable;

/**
 * Runs the interceptor held by InterceptorHolder (set by the retail module) on both chains while
 * the current POI is a retail one, as the retail module's IRetailPoiUtil reports; otherwise the
 * request proceeds unchanged.
 */
public final class RetailInterceptor extends BaseInterceptor {

    private volatile IRetailPoiUtil retailPoiUtil;

    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        UnifiedInterceptor interceptor = InterceptorHolder.getInstance().interceptor;
        if (interceptor != null && isRetailPoi()) {
            return interceptor.intercept(chain);
        }
        return chain.proceed(chain.request());
    }

    @Override
    public final Observable<Response> intercept(RxChain chain) {
        UnifiedInterceptor interceptor = InterceptorHolder.getInstance().interceptor;
        if (interceptor != null && isRetailPoi()) {
            return interceptor.intercept(chain);
        }
        return chain.proceed(chain.request());
    }

    private boolean isRetailPoi() {
        IRetailPoiUtil util = retailPoiUtil;
        if (util == null) {
            List<IRetailPoiUtil> list = d.b(IRetailPoiUtil.class, IRetailPoiUtil.SIMPLE_NAME);
            if (list == null || list.isEmpty()) {
                return false;
            }
            util = list.get(0);
            retailPoiUtil = util;
        }
        return util.isAvailable();
    }
}
