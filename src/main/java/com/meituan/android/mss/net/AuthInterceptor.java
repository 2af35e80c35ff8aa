/*
 * Signs each outgoing request with a fixed access key and secret key held for the interceptor's
 * lifetime. Each call takes a fresh GMT date and wraps the incoming request to read its current
 * headers. It builds an Authorization value from these and forwards a rebuilt copy with
 * Authorization, Date and Host added.
 */
package com.meituan.android.mss.net;

import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.utils.DateUtils2;
import com.meituan.android.mss.utils.MssEndpoint;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * 请求鉴权拦截器，能拦截到所有的请求，并添加鉴权信息.
 *
 * <h3>网络请求签名步骤</h3>
 * <ol>
 * <li>生成 GMT 格式的日期</li>
 * <li>创建 RequestWrapper2</li>
 * <li>调用 SignatureGenerator.buildAuthorization 生成签名</li>
 * <li>添加 Authorization、Date 与 Host 到 HTTP 头</li>
 * </ol>
 */
public final class AuthInterceptor implements w {

    static {
        Paladin.record(-1949367283829635140L);
    }

    public final String accessKey;

    public final String secretKey;

    public AuthInterceptor(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        //get date
        String date = DateUtils2.getGmtDate(MssConfig.useSntpTime);
        Request.Builder sign = request.newBuilder();

        RequestWrapper2 wrapper = new RequestWrapper2(request);
        //create auth str
        String authorizationStr = SignatureGenerator.buildAuthorization(wrapper, date, wrapper.getHeaderList(), accessKey, secretKey);
        MssLog.debug("mss_android", "authorization = " + authorizationStr);

        //add auth header
        sign.addHeader("Authorization", authorizationStr);
        //add date
        sign.addHeader("Date", date);
        sign.addHeader("Host", MssEndpoint.getHost2(request.url()));
        MssLog.debug("mss_android", "url = " + request.url());
        // Passes the signed copy down the chain and returns the raw response from the rest of the
        // chain.
        return chain.a(sign.build());
    }
}
