/*
 * Encrypts non-JSON request bodies with RequestEncryptor and decrypts the response with the key
 * that the encryption produced. Whenever encryption yields nothing usable, the plain request is
 * sent instead. Failures in URL parsing, encryption and decryption are swallowed, so the request
 * still goes through. The response is rebuilt around either the decrypted body or the original
 * one. As a BaseInterceptor subclass, any NeoException raised here goes through
 * NeoException.handle.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.parallel.networkrequest.RequestUtils;
import com.meituan.android.recce.bridge.parallel.networkrequest.encrypt.RequestEncryptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.encrypt.ResponseDecryptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * 加密拦截器。对请求体加密，并解密响应体
 */
public final class EncryptInterceptor extends BaseInterceptor {

    static {
        Paladin.record(-2808476447886044947L);
    }

    @Override
    public final d proceed(w.a chain) throws IOException, NeoException {
        Request request = chain.a();
        if (RequestUtils.isJsonRequest(request)) {
            // json形式的请求不做加密处理
            return chain.a(request);
        }

        // urlPath stays empty when parsing throws.
        String urlPath = "";
        try {
            urlPath = Uri.parse(request.url()).getPath();
        } catch (Exception e) {
            // no-op
        }

        long startTime = System.currentTimeMillis();
        RequestEncryptor.EncryptedBody encryptedBody = null;
        try {
            encryptedBody = RequestEncryptor.encrypt(request.body());
        } catch (Exception e) {
            // no-op
        }

        if (TextUtils.isEmpty(urlPath)) {
        }

        // The unmodified request is sent if encryption threw, reported the body as not encrypted,
        // or produced no body.
        if (encryptedBody == null || !encryptedBody.isEncrypted() || encryptedBody.body == null) {
            return chain.a(request);
        }

        // 成功将表单内容加密
        d response = chain.a(request.newBuilder()
                .body(encryptedBody.body)
                .build());
        long endTime = System.currentTimeMillis();

        // decrypt response
        ResponseBody responseBody;
        // Uses the key from the same EncryptedBody whose body was sent, so the two must stay
        // paired.
        try {
            responseBody = ResponseDecryptor.decryptResponse(encryptedBody.key,
                    response.body());
        } catch (Exception e) {
            // 解密失败的话，返回原响应体
            responseBody = response.body();
        }

        try {
            // d.a is seeded from the response. Its fields then get response.url(), code(),
            // reason() and the chosen body before builder.a() produces the result.
            d.a builder = new d.a(response);
            builder.a = response.url();
            builder.b = response.code();
            builder.c = response.reason();
            builder.d = responseBody;
            return builder.a();
        } finally {
            if (!TextUtils.isEmpty(urlPath)) {
            }
        }
    }
}
