package com.meituan.android.mss.net;

import com.sankuai.meituan.retrofit2.Header2;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.MssSTSModel;
import com.meituan.android.mss.StsProvider;
import com.meituan.android.mss.net.MssBaseRequest.RequestType;
import com.meituan.android.mss.utils.DateUtils2;
import com.meituan.android.mss.utils.MssEndpoint;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.mss.utils.SignUtils2;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.List;

/**
 * STS 鉴权拦截器
 *
 * <h3>http 请求签名步骤</h3>
 * <ol>
 * <li>获取临时密钥</li>
 * <li>Venus 请求：以过期时间和请求路径生成签名，并添加 Time 到 HTTP 头</li>
 * <li>其它请求：以 GMT 日期、请求头和 x-amz-security-token 生成签名，
 * 如果 contentType 非空则添加到 HTTP 头，再添加 x-amz-security-token 与 Date 到 HTTP 头</li>
 * <li>设置 Authorization 与 Host 到 HTTP 头中</li>
 * </ol>
 */
public final class StsAuthInterceptor implements w {

    static {
        Paladin.record(4844916923060708529L);
    }

    public SignUtils2.StsSupplier signer;
    public RequestType requestType;

    /**
     * 构造函数
     *
     * @param bucket       bucket 名称
     * @param requestType  请求类型,具体请查看{@link RequestType}
     * @param stsAuthItems 通过实现 StsProvider，实现自定义的临时密钥
     */
    public StsAuthInterceptor(String bucket, RequestType requestType, StsProvider stsAuthItems) {
        this.signer = SignUtils2.createStsAuth(stsAuthItems, bucket);
        this.requestType = requestType;
    }

    /**
     * 构造函数
     *
     * @param bucket       bucket 名称
     * @param stsAuthItems 通过实现 StsProvider，实现自定义的临时密钥
     */
    public StsAuthInterceptor(String bucket, StsProvider stsAuthItems) {
        // Without an explicit type, requests are signed the S3Plus way.
        this(bucket, RequestType.S3Plus, stsAuthItems);
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {

        // get request sign param
        Request request = chain.a();

        Request.Builder sign = request.newBuilder();

        // Credentials are fetched for every request, so each call is signed with whatever the
        // supplier returns at that moment.
        MssSTSModel model = signer.getStsModel();
        String authorizationStr;

        if (this.requestType == RequestType.Venus) {
            // Only the encoded path is signed for Venus; the query string and host are left out.
            String uri = Uri.parse(request.url()).getEncodedPath();
            // 过期时间：当前时间加上鉴权有效期
            long time = DateUtils2.getCurrentTime(MssConfig.useSntpTime) + MssConfig.authExpireTime * 1000;
            MssLog.debug("STSAuthorization", "venus upload time " + time);
            authorizationStr = SignatureGenerator
                    .buildMwsAuthorization(String.valueOf(time), uri, model.sk, model.ak);
            // The Time header reuses the signed value, so the server checks against exactly what
            // was signed.
            sign.addHeader("Time", String.valueOf(time));
        } else {
            // get date
            String date = DateUtils2.getGmtDate(MssConfig.useSntpTime);
            MssLog.info("STSAuthorization", "stsModel:" + model.toString());
            RequestWrapper2 wrapper2 = new RequestWrapper2(request);
            List<Header2> headerList = wrapper2.getHeaderList();
            MssLog.info("STSAuthorization", "contentType:" + wrapper2.getContentType());
            // The token joins the signed header list before signing and is then added to the
            // request with the same value. The header the server receives is therefore the one
            // that was signed.
            headerList.add(new Header2("x-amz-security-token", model.token));

            // create auth str
            authorizationStr = SignatureGenerator
                    .buildAuthorization(wrapper2, date, headerList, model.ak, model.sk);

            // Nothing is added when the body has no content type.
            if (!TextUtils.isEmpty(wrapper2.getContentType())) {
                // add content type header
                sign.addHeader("Content-Type", wrapper2.getContentType());
            }

            sign.addHeader("x-amz-security-token", model.token);
            //add date
            sign.addHeader("Date", date);

        }

        // add auth header
        sign.addHeader("Authorization", authorizationStr);
        // add host header
        sign.addHeader("Host", MssEndpoint.getHost2(request.url()));
        // proceed the request

        return chain.a(sign.build());
    }
}
