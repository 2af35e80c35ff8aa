/*
 * Encrypts selected request parameters before sending. The marker parameter
 * wm_b_encrypt_param_collect carries a comma-separated list of names; the marker is stripped, the
 * named values are replaced by PrivacyEncryptor output, and a header records the list. GET
 * requests are handled in the URL query only. POST requests also handle the body: a JSON body
 * containing the marker key is encrypted whole, and a form body is rewritten per parameter as the
 * query is. Multipart and other methods pass through. When UrlPathFilter blocks the URL, the
 * marker is still stripped but nothing is encrypted and no marker header is added.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.encryption.UrlPathFilter;
import com.sankuai.wme.encryption.tte.PrivacyEncryptor;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PrivacyEncryptConfig;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.Buffer;

import rx.Observable;

public final class WmEncryptInterceptor implements RxInterceptor {

    public static final String TAG = "NVPrivacyEncryptInterceptor";
    public static final String ENCRYPT_PARAM_KEY = "wm_b_encrypt_param_collect";
    public static final String UTF8_CHARSET = "UTF-8";
    static {
        Paladin.record(953252403249712927L);
    }

    @Override
    public Observable<Response> intercept(RxChain rxChain) {
        Request originalRequest = rxChain.request();
        String url = originalRequest.url();
        // With the filter disabled, even the marker parameter stays in the URL.
        if (!UrlPathFilter.getInstance().enabled) {
            return rxChain.proceed(originalRequest);
        }
        Request request;
        switch (originalRequest.method()) {
            case "GET":
                request = encryptGetRequest(originalRequest, url);
                break;
            case "POST":
                request = encryptPostRequest(originalRequest, url);
                break;
            default:
                request = originalRequest;
        }
        return rxChain.proceed(request);
    }



    private Request encryptGetRequest(Request originalRequest, String url){
        boolean openEncrypt = !UrlPathFilter.getInstance().isBlocked(url);
        final Request.Builder builder = originalRequest.newBuilder();
        Uri uri = Uri.parse(url);
        // For example, "?id=5&phone=123&wm_b_encrypt_param_collect=phone" becomes "id=5" and an
        // encrypted phone value, plus header wm-b-encrypt-queryparams: phone.
        String encryptParamValue = uri.getQueryParameter(ENCRYPT_PARAM_KEY);
        if (!TextUtils.isEmpty(encryptParamValue)) {
            Uri.Builder uriBuilder = uri.buildUpon();
            HashMap<String, String> hashMap = extractQueryParams(uriBuilder);
            hashMap.remove(ENCRYPT_PARAM_KEY);
            if (encryptParamValue != null && openEncrypt) {
                hashMap = encryptParams(hashMap, Arrays.asList(encryptParamValue.split(",")));
                builder.addHeaders("wm-b-encrypt-queryparams", encryptParamValue);
            }
            // The query is rebuilt from a HashMap, so parameter order is not kept, and repeated
            // names collapse to their first value.
            uriBuilder.clearQuery();
            appendQueryParams(uriBuilder, hashMap);
            builder.url(uriBuilder.toString());
        }
        return builder.build();
    }

    private Request encryptPostRequest(Request originalRequest, String url) {
        boolean openEncrypt = !UrlPathFilter.getInstance().isBlocked(url);
        String resultUrl = url;
        final Request.Builder builder = originalRequest.newBuilder();
        // This stream is the one every body branch below reads and replaces.
        InputStream inputStream = originalRequest.input();

        Uri uri = Uri.parse(url);
        String encryptParamValue = uri.getQueryParameter(ENCRYPT_PARAM_KEY);
        if (!TextUtils.isEmpty(encryptParamValue)) {
            Uri.Builder uriBuilder = uri.buildUpon();
            HashMap<String, String> hashMap = extractQueryParams(uriBuilder);
            hashMap.remove(ENCRYPT_PARAM_KEY);
            if (encryptParamValue != null && openEncrypt) {
                hashMap = encryptParams(hashMap, Arrays.asList(encryptParamValue.split(",")));
                builder.addHeaders("wm-b-encrypt-queryparams", encryptParamValue);
            }
            uriBuilder.clearQuery();
            appendQueryParams(uriBuilder, hashMap);
            resultUrl = uriBuilder.toString();
            builder.url(resultUrl);
        }

        if (originalRequest.input() != null && originalRequest.headers() != null) {
            String contentType = originalRequest.headers().get("Content-Type");
            if (contentType != null && contentType.contains("application/json")) {
                try {
                    Buffer copy = new Buffer();
                    copy.readFrom(inputStream);
                    byte[] bodyBytes = copy.readByteArray();
                    // Once read, the body is re-wrapped at once, so a later failure still sends it.
                    inputStream = new ByteArrayInputStream(bodyBytes);
                    String bodyString = PrivacyEncryptConfig.bytesToUtf8(bodyBytes);
                    // The marker is tested only as a substring, and the whole body is encrypted
                    // rather than individual fields; the listed names are not used here.
                    if (!TextUtils.isEmpty(bodyString) && bodyString.contains(ENCRYPT_PARAM_KEY) && openEncrypt) {
                        String encryptBody = PrivacyEncryptor.getInstance().encrypt(bodyString);
                        builder.addHeaders("wm-b-encrypt-encryptedbody", "true");
                        inputStream = new ByteArrayInputStream(encryptBody.getBytes(UTF8_CHARSET));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Added on every JSON path, whether or not the body was encrypted.
                builder.addHeaders("Content-Type", "application/json");
                return builder.input(inputStream).url(resultUrl).build();
            }
        }
        if (isMultipartRequest(originalRequest)) {
            // The original request is returned, so any query rewrite made above is dropped and the
            // body is left unread.
            return originalRequest;
        }
        // Stays empty unless the parsed form holds the marker key, which keeps the form header off
        // otherwise.
        String encryptParamKey = "";
        try {
            Buffer copy = new Buffer();
            copy.readFrom(inputStream);
            byte[] bodyBytes = copy.readByteArray();
            // Once read, the body is re-wrapped byte for byte; only a built form replaces it.
            inputStream = new ByteArrayInputStream(bodyBytes);
            String bodyString = PrivacyEncryptConfig.bytesToUtf8(bodyBytes);
            if (!TextUtils.isEmpty(bodyString) && bodyString.contains(ENCRYPT_PARAM_KEY)) {
                // A null result means decoding failed, and the unchanged bytes are sent; a marker
                // that occurs only as substring text still leads to the body being rebuilt from
                // the map.
                HashMap<String, String> formattedMap = parseFormBody(bodyString);
                if (formattedMap != null && formattedMap.containsKey(ENCRYPT_PARAM_KEY)) {
                    String encryptParam = formattedMap.get(ENCRYPT_PARAM_KEY);
                    encryptParamKey = encryptParam;
                    formattedMap.remove(ENCRYPT_PARAM_KEY);
                    if (!TextUtils.isEmpty(encryptParam) && openEncrypt) {
                        formattedMap = encryptParams(formattedMap, Arrays.asList(encryptParam.split(",")));
                    }
                }
                if (formattedMap != null) {
                    // The body is rebuilt from the map, so field order follows HashMap iteration.
                    inputStream = new FormInputStream2(formattedMap, UTF8_CHARSET);
                }
                // Added even when none of the listed fields was present to encrypt.
                if (!TextUtils.isEmpty(encryptParamKey) && openEncrypt) {
                    builder.addHeaders("wm-b-encrypt-formparams", encryptParamKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every POST reaching here, form or not, leaves with this Content-Type added.
        builder.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        return builder.input(inputStream).url(resultUrl).build();
    }

    private static boolean isMultipartRequest(Request request) {
        if (request.input() != null && request.headers() != null) {
            String contentType = request.headers().get("Content-Type");
            return contentType != null && contentType.contains("multipart/form-data");
        }
        return false;
    }


    private HashMap<String, String> extractQueryParams(Uri.Builder builder) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (builder == null) {
            return hashMap;
        }
        Uri uri = builder.build();
        // getQueryParameter returns the decoded first value for each name.
        Set<String> paramSet = uri.getQueryParameterNames();
        if (paramSet != null && paramSet.size() > 0) {
            for (String key : paramSet) {
                hashMap.put(key, uri.getQueryParameter(key));
            }
        }
        return hashMap;
    }

    private void appendQueryParams(Uri.Builder builder, HashMap<String, String> map) {
        // An empty map appends nothing, so after clearQuery the URL has no query at all.
        if (builder == null || map == null || map.size() <= 0) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 将bodyParams里的参数放到map里
     */
    private HashMap<String, String> parseFormBody(String bodyParamsStr) {
        HashMap<String, String> formattedMap = new HashMap<>();
        if (TextUtils.isEmpty(bodyParamsStr)) {
            return formattedMap;
        }
        try {
            String[] paramArr = bodyParamsStr.split("&");
            for (String param : paramArr) {
                if (!TextUtils.isEmpty(param)) {
                    // For "a=1&b=&c&x=1=2&=v": a→"1", "b=" splits to ["b"] so b→"", c→"", x is
                    // dropped as it has three parts, and the empty key is dropped.
                    String[] paramPair = param.split("=");
                    if (paramPair.length == 2 && !TextUtils.isEmpty(paramPair[0]) && !TextUtils.isEmpty(paramPair[1])) {
                        formattedMap.put(URLDecoder.decode(paramPair[0], UTF8_CHARSET), URLDecoder.decode(paramPair[1], UTF8_CHARSET));
                    } else if (paramPair.length == 1 && !TextUtils.isEmpty(paramPair[0])) {
                        formattedMap.put(URLDecoder.decode(paramPair[0], UTF8_CHARSET), "");
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "getFromBodyAsMap error = " + e.getMessage(), new Object[0]);
            // Null tells the caller to keep the original body bytes.
            return null;
        }
        return formattedMap;
    }

    private HashMap<String, String> encryptParams(HashMap<String, String> params, List<String> encryptParamList) {
        // The map is changed in place and the same map returned.
        if (params == null || encryptParamList == null || encryptParamList.size() <= 0) {
            return params;
        }
        for (int i = 0; i < encryptParamList.size(); i++) {
            // Empty names, as from "phone,,name", are skipped, and names absent from the map or
            // with empty values are left untouched.
            if (!TextUtils.isEmpty(encryptParamList.get(i))) {
                final String param = params.get(encryptParamList.get(i));
                if (!TextUtils.isEmpty(param)) {
                    params.remove(encryptParamList.get(i));
                    params.put(encryptParamList.get(i), PrivacyEncryptor.getInstance().encrypt(param));
                }
            }
        }
        return params;
    }
}
