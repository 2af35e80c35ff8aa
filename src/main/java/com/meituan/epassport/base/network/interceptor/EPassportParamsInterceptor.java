package com.meituan.epassport.base.network.interceptor;

import android.text.TextUtils;

import com.meituan.epassport.base.IRequiredParams;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.network.NetworkConstant;
import com.sankuai.meituan.retrofit2.FormBody;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adds the common parameters of the host app (IRequiredParams) to every epassport request and
 * signs it, as the SDK's first network layer did (libcore.network.interceptor.ParamsInterceptor):
 * the device fingerprint joins the form body; app key, uuid, app version, business source, part
 * type and key, and the request time join the query; sign is the SHA-1 of the app secret followed
 * by every non-empty, non-"0" query pair in key order. A form field named isWaiMaiLogin is not
 * sent; it makes the request use the waimai sub-brand key and secret when the app has them.
 */
public class EPassportParamsInterceptor implements Interceptor {

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        IRequiredParams requiredParams = ParamsManager.INSTANCE.getRequiredParams();
        Request original = chain.request();
        boolean isWaiMaiLogin = false;
        RequestBody body = original.body();
        if (body instanceof FormBody) {
            FormBody oldFormBody = (FormBody) body;
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            for (int i = 0; i < oldFormBody.size(); i++) {
                if (TextUtils.equals(oldFormBody.encodedName(i), NetworkConstant.KEY_IS_WAIMAI_LOGIN)) {
                    isWaiMaiLogin = true;
                    continue;
                }
                newFormBodyBuilder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
            }
            newFormBodyBuilder.addEncoded("fingerprint", emptyIfNull(requiredParams.getFp()));
            original = original.newBuilder().body(newFormBodyBuilder.build()).build();
        }

        String appKey = requiredParams.getAppKey();
        String appSecret = requiredParams.getAppSecret();
        if (isWaiMaiLogin && !TextUtils.isEmpty(requiredParams.getSubBrandWaimaiAppKey())) {
            appKey = requiredParams.getSubBrandWaimaiAppKey();
        }
        if (isWaiMaiLogin && !TextUtils.isEmpty(requiredParams.getSubBrandWaimaiAppSecret())) {
            appSecret = requiredParams.getSubBrandWaimaiAppSecret();
        }

        Map<String, String> params = new HashMap<>();
        params.put("utm_medium", "android");
        params.put("uuid", emptyIfNull(requiredParams.getUUID()));
        params.put("appkey", emptyIfNull(appKey));
        params.put("utm_term", emptyIfNull(requiredParams.getAppVersion()));
        params.put("reqtime", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("bg_source", String.valueOf(requiredParams.getBgSource()));
        params.put(NetworkConstant.PART_TYPE, String.valueOf(requiredParams.getPartType()));
        params.put(NetworkConstant.PART_KEY, emptyIfNull(requiredParams.getPartKey()));
        HttpUrl httpUrl = HttpUrl.get(new URL(original.url()));
        // query parameters of the call itself win over the common ones
        for (String key : httpUrl.queryParameterNames()) {
            params.put(key, httpUrl.queryParameter(key));
        }

        Map<String, String> sortMap = new TreeMap<>(params);
        StringBuilder signSource = new StringBuilder(emptyIfNull(appSecret));
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            String value = entry.getValue();
            if (value != null && value.length() != 0 && !value.equals("0")) {
                signSource.append(entry.getKey()).append(value);
            }
        }
        sortMap.put("sign", sha1Hex(signSource.toString()));

        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            urlBuilder.removeAllQueryParameters(entry.getKey());
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = original.newBuilder()
                .url(urlBuilder.build().url().toString())
                .build();
        return chain.proceed(request);
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    private static String sha1Hex(String source) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] bytes = digest.digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
