/*
 * Gives the Flutter network stack a one-element interceptor list whose interceptor records each
 * completed request with its response. The interceptor first lets the request proceed down the
 * chain. It then passes the request and the response, wrapped through Response2.from and d.from,
 * to RetrofitFactory.recordResponse, and returns the response.
 */
package com.sankuai.wme.flutter.interceptor;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.mtnetwork.MFlutterRequestInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 提供 Flutter 请求使用的拦截器
 */
public class WMFlutterRequestInterceptor implements MFlutterRequestInterceptor {

    static {
        Paladin.record(4787282930222537153L);
    }

    /**
     * 返回的拦截器在请求完成后记录请求与响应。
     */
    @Override
    public final List<Interceptor> getInterceptors(){
        // A new list and a new interceptor are made on every call.
        List<Interceptor> list = new ArrayList<>();
        list.add(new Interceptor() {

            @Override
            public final RawResponse intercept(Interceptor.Chain chain) throws IOException {
                // Recording runs only after proceed returns; if proceed throws, the IOException
                // propagates and nothing is recorded.
                RawResponse response = chain.proceed(chain.request());
                RetrofitFactory.recordResponse(chain.request(), d.from(Response2.from(response)));
                // The unwrapped response from proceed is what goes back up the chain.
                return response;
            }
        });
        return list;
    }
}
