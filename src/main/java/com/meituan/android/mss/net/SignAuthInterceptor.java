/*
 * Signs every request through a signer built once from a SignatureProvider and bucket, with the
 * request type fixed per instance. Each intercept call builds a string to sign for that type, lets
 * the signer turn it into an Authorization value, and forwards a rebuilt copy of the request
 * carrying the added headers.
 */
package com.meituan.android.mss.net;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.SignatureProvider;
import com.meituan.android.mss.net.MssBaseRequest.RequestType;
import com.meituan.android.mss.utils.DateUtils2;
import com.meituan.android.mss.utils.MssEndpoint;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.mss.utils.SignUtils2;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * 请求签名鉴权拦截器
 *
 * <h3>请求签名步骤</h3>
 * <ol>
 * <li>Venus 请求：以过期时间和请求路径生成待签名串，并添加 Time 到 HTTP 头</li>
 * <li>其它请求：以 Method、Content-MD5、contentType、GMT 日期、Url 和请求头生成待签名串，
 * 添加 Date 到 HTTP 头，如果 contentType 非空也添加到 HTTP 头</li>
 * <li>调用签名函数生成 Authorization</li>
 * <li>设置 Authorization 与 Host 到 HTTP 头中</li>
 * </ol>
 */
public final class SignAuthInterceptor implements w {

    static {
        Paladin.record(2410113808911623478L);
    }

    /**
     * Created in the constructor and reused for every request this interceptor handles.
     */
    public SignUtils2.SignFunction signer;
    public RequestType requestType;

    /**
     * The bucket is used only to build the signer.
     */
    public SignAuthInterceptor(String bucket, RequestType requestType, SignatureProvider signItems) {
        this.signer = SignUtils2.createSignAuth(signItems, bucket);
        this.requestType = requestType;
    }

    /**
     * Defaults to the S3Plus scheme.
     */
    public SignAuthInterceptor(String bucket, SignatureProvider signItems) {
        this(bucket, RequestType.S3Plus, signItems);
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        // get request sign param
        Request request = chain.a();

        Request.Builder sign = request.newBuilder();

        String signStr;

        String contentType;
        if (this.requestType == RequestType.Venus) {
            // venus timestamp
            String uri = Uri.parse(request.url()).getEncodedPath();
            // Expiry is the current time, from SNTP when configured, plus authExpireTime scaled by
            // 1000. For example, 1,000,000 plus 60 × 1000 gives 1,060,000.
            long time = DateUtils2.getCurrentTime(MssConfig.useSntpTime) + MssConfig.authExpireTime * 1000;
            // Signs the expiry together with the encoded URL path; for example, path "/b/x.jpg" is
            // signed with "1060000".
            signStr = SignatureGenerator.buildRequestLine(String.valueOf(time), uri);
            // The Time header carries exactly the value that was signed.
            sign.addHeader("Time", String.valueOf(time));
        } else {
            // get date
            String date = DateUtils2.getGmtDate(MssConfig.useSntpTime);
            RequestWrapper2 wrapper2 = new RequestWrapper2(request);
            // The content type is read once, so the signed string and the added header use the
            // same value.
            contentType = contentTypeOf(request.body());
            //get string to sign
            signStr = SignatureGenerator
                    .buildStringToSign(request.method(),
                            request.header("Content-MD5") != null ? request.header("Content-MD5") : "",
                            contentType,
                            date,
                            request.url(),
                            wrapper2.getHeaderList());

            //add date
            sign.addHeader("Date", date);
            //add content type header
            if (!TextUtils.isEmpty(contentType)) {
                // The header is added only when the type is non-empty; an empty type is still
                // signed as an empty field.
                sign.addHeader("Content-Type", contentType);
            }
        }

        MssLog.info("SignAuthorization", "stringToSign = " + signStr);

        //get authStr
        String authorizationStr = signer.sign(signStr);
        MssLog.info("SignAuthorization", "authorization = " + authorizationStr);

        //add auth header
        sign.addHeader("Authorization", authorizationStr);

        // Host is derived from the request URL and is set for both schemes after signing.
        sign.addHeader("Host", MssEndpoint.getHost2(request.url()));

        // proceed the request
        return chain.a(sign.build());
    }

    /**
     * Returns "" for a missing body or a missing content type, so signing never receives null.
     */
    private String contentTypeOf(RequestBody body) {
        if (body == null) {
            return "";
        }
        return body.contentType() == null ? "" : body.contentType();
    }
}
