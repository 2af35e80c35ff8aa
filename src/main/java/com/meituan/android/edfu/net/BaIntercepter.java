package com.meituan.android.edfu.net;

import android.util.Base64;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs every request with the client key and secret: a Date header and an Authorization header
 * holding the key and an HMAC-SHA1 of "METHOD path\nDate" made with the secret.
 */
public final class BaIntercepter implements Interceptor {
    private final String clientId;
    private final String secret;

    public BaIntercepter(String clientId, String secret) {
        this.clientId = clientId;
        this.secret = secret;
    }

    @Override
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String path = URI.create(request.url()).getRawPath();
        String signature = sign(request.method() + " " + path + "\n" + date);
        Request signed = request.newBuilder()
                .header("Date", date)
                .header("Authorization", "MWS " + clientId + ":" + signature)
                .build();
        return chain.proceed(signed);
    }

    private String sign(String content) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((secret == null ? "" : secret).getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IOException("ba sign failed", e);
        }
    }
}
