/*
 * Acts as an OkHttp interceptor that adds common query parameters to outgoing GET and POST
 * requests and leaves other methods untouched. GET requests gain the base parameters appid, ts
 * (the current time in milliseconds) and an empty extend. For POST, the body fields are collected
 * and merged with those base parameters in a key-sorted map. That map is turned into a URL-encoded
 * query string appended to the original URL, followed directly by the configured host key, and the
 * SHA-256 hex of the result becomes sign. Only the base parameters and sign are added to the URL,
 * and the body is sent unchanged.
 */
package com.sankuai.meituan.print.network;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.config.PrintConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 基础参数拦截器
 */
public final class BaseParamInterceptor implements Interceptor {

    static {
        Paladin.record(8713469677509285317L);
    }

    public static final String TAG = "BaseParamInterceptor";

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //Get使用URL进行拼接
        if ("GET".equals(request.method())) {
            // The builder keeps any existing query parameters, and the new ones are appended after
            // them.
            HttpUrl.Builder builder = request.url().newBuilder();
            PrintLogger.debugWithTag(TAG, "GET originUrl: " + request.url().toString());
            Map<String, Object> params = buildBaseParams();
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    String key = param.getKey();
                    Object value = param.getValue();
                    if (key != null && value != null) {
                        // String.valueOf renders ts as a decimal number, and the empty extend
                        // value still appears as "extend=".
                        builder.addQueryParameter(key, String.valueOf(value));
                    }
                }
            }
            // Only the URL is replaced; the method and body are passed on as they were.
            return chain.proceed(
                    request.newBuilder()
                            .method(request.method(), request.body())
                            .url(builder.build())
                            .build()
            );
        }

        //POST传输解析Form表单
        if ("POST".equals(request.method())) {

            HttpUrl.Builder builder = request.url().newBuilder();
            String originUrl = request.url().toString();
            PrintLogger.debugWithTag(TAG, "POST originUrl: " + originUrl);

            // Form fields are stored in their already percent-encoded form, and toQueryString
            // encodes these stored values again when building the signed string.
            Map<String, Object> originParams = new HashMap<>();
            StringBuilder stringBuilder = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    originParams.put(formBody.encodedName(i), formBody.encodedValue(i));
                    stringBuilder.append(formBody.encodedName(i));
                    stringBuilder.append("=");
                    stringBuilder.append(formBody.encodedValue(i));
                }
            } else {
                // A non-form body is read as UTF-8 text and split into pairs, so "a=1&b=2" yields
                // a=1 and b=2, while a body without such pairs adds nothing.
                String bodyToString = bodyToString(request.body());
                PrintLogger.debugWithTag("TAG", "bodyToString: " + bodyToString);
                originParams.putAll(parseQuery(bodyToString));
            }
            PrintLogger.debugWithTag("TAG", "stringBuilder: " + stringBuilder.toString());
            Map<String, Object> params = buildSignedParams(originUrl, originParams);

            if (params != null && params.size() > 0) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    String key = param.getKey();
                    Object value = param.getValue();
                    if (key != null && value != null) {
                        builder.addQueryParameter(key, String.valueOf(value));
                    }
                }
            }
            return chain.proceed(
                    request.newBuilder()
                            .method(request.method(), request.body())
                            .url(builder.build())
                            .build()
            );
        }

        // Methods other than GET and POST go through without appid, ts or sign.
        return chain.proceed(request);
    }

    /**
     * 构建基础参数
     */
    private Map<String, Object> buildBaseParams() {
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("appid", PrintSDK.getInstance().getConfig().appID());
        baseParams.put("ts", System.currentTimeMillis());
        baseParams.put("extend", "");
        return baseParams;
    }

    /**
     * 构建签名参数
     *
     * @param originUrl 源URL
     * @param params    原始参数
     * @return Map<String, Object>
     */
    private Map<String, Object> buildSignedParams(String originUrl, Map<String, Object> params) {
        PrintLogger.infoWithTag(TAG, "url: " + originUrl);
        // The TreeMap orders keys by natural String order, which keeps the signed string stable
        // whatever order the body fields arrive in.
        TreeMap<String, Object> allParam = new TreeMap<>();

        // buildBaseParams is called once here, so the ts that is signed is the same ts returned
        // for the URL.
        Map<String, Object> baseParam = buildBaseParams();

        PrintConfig printConfig = PrintSDK.getInstance().getConfig();

        allParam.putAll(baseParam);
        allParam.putAll(params);

        String paramsUrl = originUrl + "?" + toQueryString(allParam);

        PrintLogger.infoWithTag(TAG, "paramsUrl: " + paramsUrl);

        // The host key is appended with no separator.
        String secretUrl = paramsUrl + printConfig.hostKey();

        String sign = sha256Hex(secretUrl);
        PrintLogger.infoWithTag(TAG, "sign: " + sign);
        allParam.put("sign", sign);

        // Body fields take part in the signature but are not repeated in the URL, since they still
        // travel in the body.
        Map<String, Object> realParams = new TreeMap<>();
        realParams.putAll(baseParam);
        realParams.put("sign", sign);

        return realParams;
    }

    /**
     * 解析url参数
     *
     * @param url 参数字符串
     * @return map
     */
    private static Map<String, Object> parseQuery(String url) {
        Map<String, Object> params = new HashMap<>();
        // An empty body string gives an empty map.
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        String[] split = url.split("&");
        for (int i = 0; i < split.length; i++) {
            String[] param = split[i].split("=");
            // Pairs that do not split into exactly two parts are dropped, so "a=" (split yields
            // just "a") and "a=b=c" are ignored.
            if (param.length == 2) {
                params.put(param[0], param[1]);
            }
        }
        return params;
    }

    private String toQueryString(TreeMap<String, Object> params) {
        // buildSignedParams always passes at least the three base keys, so this empty result only
        // arises for other callers.
        if ((params == null) || (params.isEmpty())) {
            return "";
        }
        StringBuilder localStringBuilder = new StringBuilder();

        boolean flag = false;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                String key = entry.getKey();
                // A null value becomes the text "null". URLEncoder uses form encoding, so a space
                // becomes "+".
                String o = String.valueOf(entry.getValue());
                try {
                    String value = URLEncoder.encode(o, "utf-8");
                    // The flag places "&" only between entries that were actually written.
                    if (flag) {
                        localStringBuilder.append("&");
                    }
                    flag = true;
                    localStringBuilder.append(key + "=" + value);
                } catch (Exception e) {
                    // An entry whose value fails to encode is logged and left out of the string.
                    PrintLogger.logStackTraceWithTag(TAG, e);
                }
            }
        }
        return localStringBuilder.toString();
    }

    /**
     * 进行sha256 哈希
     *
     * @param strText 待hash字符串
     * @return hash结果
     */
    private static String sha256Hex(String strText) {
        // The empty result is returned only if SHA-256 or UTF-8 were unavailable.
        String strResult = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(strText.getBytes("UTF-8"));
            byte[] buf = digest.digest();
            strResult = toHex(buf);
        } catch (NoSuchAlgorithmException e) {
            PrintLogger.logStackTraceWithTag(TAG, e);
        } catch (UnsupportedEncodingException e) {
            PrintLogger.logStackTraceWithTag(TAG, e);
        }
        return strResult;
    }

    /**
     * 获取十六进制字符串形式的摘要
     *
     * @param data 字节数组
     */
    private static String toHex(byte[] data) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending: byte -1 gives "ff", and
            // 0x0a gives "a", which is padded to "0a". A 32-byte digest therefore becomes 64 hex
            // characters.
            String temp = Integer.toHexString(0xFF & (data[i]));
            if (temp.length() == 1) {
                strBuf.append("0");
            }
            strBuf.append(temp);
        }
        return strBuf.toString();
    }

    /**
     * requestBody to String
     */
    private static String bodyToString(final RequestBody requestBody) {
        try {
            // This refers to the same body object; writeTo streams its content into an in-memory
            // buffer.
            final RequestBody copy = requestBody;
            if (copy != null) {
                final Buffer buffer = new Buffer();
                copy.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (final IOException e) {
            PrintLogger.logStackTraceWithTag(TAG, e);
        }
        // A null body or a write failure both give "", which parseQuery turns into no parameters.
        return "";
    }

}
