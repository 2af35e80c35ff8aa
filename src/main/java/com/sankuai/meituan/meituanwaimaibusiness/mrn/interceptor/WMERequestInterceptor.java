package com.sankuai.meituan.meituanwaimaibusiness.mrn.interceptor;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;

import java.io.IOException;

/**
 * The app's interceptor on MRN page requests: the request goes on unchanged, and its response is
 * recorded as the app's own requests are (as WMFlutterRequestInterceptor does for Flutter pages).
 */
public class WMERequestInterceptor implements Interceptor {

    @Override
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        RawResponse response = chain.proceed(chain.request());
        RetrofitFactory.recordResponse(chain.request(), d.from(Response2.from(response)));
        return response;
    }
}
