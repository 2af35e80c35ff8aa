/*
 * Rewrites outgoing GET and POST requests so that the parameters listed in the
 * wm_b_encrypt_param_collect value get their values replaced by PrivacyEncryptor output.
 * UrlPathFilter gates everything: when it is disabled the request is sent untouched, and otherwise
 * isBlocked on the URL decides whether values are encrypted or only the list key is stripped. The
 * query string goes through extractQueryParams, encryptParams and appendQueryParams. For POST, the
 * body is then handled by content type: multipart passes through, JSON is encrypted whole, and any
 * other body is parsed and rebuilt as a form. Other methods are passed on unchanged.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.encryption.UrlPathFilter;
import com.sankuai.wme.encryption.tte.PrivacyEncryptor;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class EncryptParamInterceptor implements Interceptor {
    public static final String TAG = "OkHttpPrivacyEncryptInterceptor";
    /**
     * These headers are added only when encryption actually ran; the query and form headers repeat
     * the raw comma list that was read, and the body header is set to "true".
     */
    public static final String HEADER_QUERY_PARAMS = "wm-b-encrypt-queryparams";
    public static final String HEADER_FORM_PARAMS = "wm-b-encrypt-formparams";
    public static final String HEADER_HEADERS = "wm-b-encrypt-headers";
    public static final String HEADER_ENCRYPTED_BODY = "wm-b-encrypt-encryptedbody";
    /**
     * The value is a comma-separated list of other parameter names to encrypt, for example
     * "phone,addr".
     */
    public static final String PARAM_COLLECT_KEY = "wm_b_encrypt_param_collect";
    public static final String CHARSET_UTF8 = "UTF-8";

    static {
        Paladin.record(-5258203920614611773L);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Global switch: when it is off, not even the list key is removed.
        if (!UrlPathFilter.getInstance().enabled) {
            return chain.proceed(request);
        }

        // A URL matched by the filter gets encrypted values; an unmatched URL still has the list
        // key stripped and its parameters rebuilt, but values stay plain.
        boolean enableEncrypt = UrlPathFilter.getInstance().isBlocked(request.url().toString());

        if ("GET".equals(request.method())) {
            Uri url = Uri.parse(request.url().toString());
            String params = url.getQueryParameter(PARAM_COLLECT_KEY);

            // With no list in the query, or an empty list, the GET is sent exactly as it came.
            if (TextUtils.isEmpty(params)) {
                return chain.proceed(request);
            }
            List<String> paramNames = Arrays.asList(params.split(","));
            Uri.Builder uriBuilder = url.buildUpon();

            HashMap<String, String> queryParams = extractQueryParams(uriBuilder);
            // The list key is dropped before encryption and rebuild, so it never reaches the
            // rebuilt query.
            queryParams.remove(PARAM_COLLECT_KEY);
            HashMap<String, String> encryptedParams = enableEncrypt ? encryptParams(queryParams, paramNames) : queryParams;

            // Clearing and re-appending from the HashMap rewrites every parameter in HashMap
            // iteration order, and a name that appeared twice is sent once.
            uriBuilder.clearQuery();
            appendQueryParams(uriBuilder, encryptedParams);

            url = uriBuilder.build();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder = requestBuilder.method(request.method(), request.body()).url(url.toString());
            if (enableEncrypt) {
                // addHeader appends, so any existing header of the same name is kept alongside
                // this one.
                requestBuilder.addHeader(HEADER_QUERY_PARAMS, params);
            }
            return chain.proceed(requestBuilder.build());
        } else if ("POST".equals(request.method())) {
            Request.Builder requestBuilder = request.newBuilder();
            Uri url = Uri.parse(request.url().toString());
            String params = url.getQueryParameter(PARAM_COLLECT_KEY);

            // Unlike GET, a POST with no query list still goes on to body handling, using an
            // unmodified copy of the request.
            if (!TextUtils.isEmpty(params)) {
                List<String> paramNames = Arrays.asList(params.split(","));
                Uri.Builder uriBuilder = url.buildUpon();

                HashMap<String, String> queryParams = extractQueryParams(uriBuilder);
                queryParams.remove(PARAM_COLLECT_KEY);
                HashMap<String, String> encryptedParams = enableEncrypt ? encryptParams(queryParams, paramNames) : queryParams;

                uriBuilder.clearQuery();
                appendQueryParams(uriBuilder, encryptedParams);

                url = uriBuilder.build();
                requestBuilder = requestBuilder.method(request.method(), request.body()).url(url.toString());
                if (enableEncrypt) {
                    requestBuilder.addHeader(HEADER_QUERY_PARAMS, params);
                }
            }

            RequestBody requestBody = request.body();

            if (requestBody != null && requestBody.contentType() != null) {
                MediaType mediaType = requestBody.contentType();
                // Multipart bodies are never rewritten here; only the query change above applies
                // to them.
                if (mediaType != null && mediaType.toString().contains("multipart/form-data")) {
                    return chain.proceed(requestBuilder.build());
                }
                if (mediaType != null && mediaType.toString().contains("application/json")) {
                    if (!enableEncrypt) {
                        return chain.proceed(requestBuilder.build());
                    }
                    // The whole JSON text is encrypted as one string, and only when the list key
                    // appears anywhere in it; the key is not removed from the JSON.
                    String bodyString = readBodyString(requestBody);
                    if (!TextUtils.isEmpty(bodyString)
                            && bodyString.contains(PARAM_COLLECT_KEY)) {
                        // encrypt
                        String encryptedBody = PrivacyEncryptor.getInstance().encrypt(bodyString);
                        requestBuilder.addHeader(HEADER_ENCRYPTED_BODY, "true");
                        // post() swaps in the encrypted text as the new body with a bare
                        // "application/json" type.
                        return chain.proceed(requestBuilder.post(RequestBody.create(MediaType.parse("application/json"), encryptedBody)).build());
                    }
                    return chain.proceed(requestBuilder.build());
                }
            }

            // Bodies with any other content type, or with none, are parsed as url-encoded form
            // fields. A parse failure returns null, and the request then goes out with only the
            // query changes.
            HashMap<String, String> formFromBody = extractFormParams(requestBody);

            if (formFromBody == null || !formFromBody.containsKey(PARAM_COLLECT_KEY)) {
                return chain.proceed(requestBuilder.build());
            }
            // A list key with no value is stored as "", so the key is still removed and the form
            // is rebuilt, but nothing is encrypted and no header is added.
            String paramsFromBody = formFromBody.get(PARAM_COLLECT_KEY);
            formFromBody.remove(PARAM_COLLECT_KEY);
            if (!TextUtils.isEmpty(paramsFromBody) && enableEncrypt) {
                List<String> paramNames = Arrays.asList(paramsFromBody.split(","));
                formFromBody = encryptParams(formFromBody, paramNames);
            }
            // The form is rebuilt even when nothing was encrypted, so the list key is always
            // dropped once it was found in the body.
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formFromBody.entrySet()) {
                bodyBuilder.add(entry.getKey(), entry.getValue());
            }
            if (!TextUtils.isEmpty(paramsFromBody) && enableEncrypt) {
                requestBuilder.addHeader(HEADER_FORM_PARAMS, paramsFromBody);
            }
            return chain.proceed(requestBuilder.post(bodyBuilder.build()).build());
        }
        return chain.proceed(request);
    }

    /**
     * Mutates and returns the same map. Names that are empty, absent or have empty values are
     * skipped. Example: {phone=123, id=7} with ["phone"] leaves id=7 and sets phone to the
     * encrypted form of "123".
     */
    private HashMap<String, String> encryptParams(HashMap<String, String> params, List<String> paramNames) {
        if (params == null || paramNames == null || paramNames.size() <= 0) {
            return params;
        }
        for (int i = 0; i < paramNames.size(); ++i) {
            if (TextUtils.isEmpty(paramNames.get(i))) {
                continue;
            }
            String value = params.get(paramNames.get(i));
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            params.remove(paramNames.get(i));
            params.put(paramNames.get(i), PrivacyEncryptor.getInstance().encrypt(value));
        }
        return params;
    }

    /**
     * appendQueryParameter encodes each key and value; a null or empty map leaves the builder
     * untouched.
     */
    private void appendQueryParams(Uri.Builder uriBuilder, HashMap<String, String> params) {
        if (uriBuilder == null || params == null || params.size() <= 0) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Builds a temporary Uri to read decoded values. getQueryParameter returns the first value for
     * a name, so "a=1&a=2" yields a=1.
     */
    private HashMap<String, String> extractQueryParams(Uri.Builder uriBuilder) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        if (uriBuilder == null) {
            return hashMap;
        }

        Uri tempUri = uriBuilder.build();
        Set<String> paramSet = tempUri.getQueryParameterNames();
        if (paramSet == null || paramSet.size() <= 0) {
            return hashMap;
        }
        for (String param : paramSet) {
            hashMap.put(param, tempUri.getQueryParameter(param));
        }
        return hashMap;
    }

    /**
     * Example: "a=1&b=%20x&c" gives {a=1, b=" x", c=""}. A piece like "a=b=c" splits into three
     * parts and is skipped, and "=x" is skipped for its empty key. A null body reads as "" and
     * gives an empty map. A decode failure returns null.
     */
    private HashMap<String, String> extractFormParams(RequestBody requestBody) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        try {
            String bodyString = readBodyString(requestBody);
            String[] params = bodyString.split("&");
            for (String param : params) {
                if (TextUtils.isEmpty(param)) {
                    continue;
                }
                String[] kv = param.split("=");
                if (kv.length == 2 && !TextUtils.isEmpty(kv[0]) && !TextUtils.isEmpty(kv[1])) {
                    String k = URLDecoder.decode(kv[0], CHARSET_UTF8);
                    String v = URLDecoder.decode(kv[1], CHARSET_UTF8);
                    hashMap.put(k, v);
                } else if (kv.length == 1 && !TextUtils.isEmpty(kv[0])) {
                    String k = URLDecoder.decode(kv[0], CHARSET_UTF8);
                    hashMap.put(k, "");
                }
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "getFromBodyAsMap error = " + e.getMessage());
            return null;
        }
        return hashMap;
    }

    /**
     * Serialises the body into an okio Buffer and reads it back as UTF-8; a null body or an
     * IOException gives "".
     */
    private static String readBodyString(RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            if (null != requestBody) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
