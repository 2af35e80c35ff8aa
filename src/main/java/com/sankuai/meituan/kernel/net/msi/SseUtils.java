package com.sankuai.meituan.kernel.net.msi;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.msi.api.ApiRequest;
import com.meituan.network.request.RequestParam;
import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * URL, header and body helpers of SseApi.
 */
final class SseUtils {
    /**
     * Base URL of the Retrofit instance; every SSE request carries its own absolute URL.
     */
    static final String BASE_URL = "http://localhost/";

    private static final String JSON_TYPE = "application/json";
    private static final String FORM_TYPE = "application/x-www-form-urlencoded";

    private SseUtils() {
    }

    /**
     * An absolute http or https URL with a host.
     */
    static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URL parsed = new URL(url);
            String protocol = parsed.getProtocol();
            return ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol))
                    && !TextUtils.isEmpty(parsed.getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Appends the parameters to the query, URL-encoded, before any fragment.
     */
    static String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        StringBuilder builder = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        if (url.endsWith("?") || url.endsWith("&")) {
            separator = 0;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            if (separator != 0) {
                builder.append(separator);
            }
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return builder.append(fragment).toString();
    }

    /**
     * The URL the connection is made to. The _mt block's fields are not in the sources, so it adds
     * nothing here.
     */
    static String buildUrl(String url, RequestParam.RequestMtparam mtParam, ApiRequest<?> request) {
        return url;
    }

    /**
     * The headers as a list, without entries whose name or value is null. The _mt block adds none.
     */
    static List<Header2> buildHeaders(Map<String, String> headers, RequestParam.RequestMtparam mtParam, ApiRequest<?> request) {
        List<Header2> list = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    list.add(new Header2(entry.getKey(), entry.getValue()));
                }
            }
        }
        return list;
    }

    /**
     * The data as JSON text; a JSON string gives its own text. Null when there is no data.
     */
    static String toJsonBody(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            return data.getAsString();
        }
        return data.toString();
    }

    /**
     * The request body: none for GET and HEAD; raw bytes when given; a form when the content type
     * says so and the data is an object; else the JSON text, typed as JSON when no content type is
     * given and jsonByDefault is set.
     */
    static RequestBody buildBody(String method, JsonElement data, String jsonBody, String contentType,
                                 byte[] rawBody, boolean jsonByDefault) {
        if ("GET".equalsIgnoreCase(method) || "HEAD".equalsIgnoreCase(method)) {
            return null;
        }
        if (rawBody != null) {
            return RequestBodyBuilder.build(rawBody, TextUtils.isEmpty(contentType) ? "application/octet-stream" : contentType);
        }
        String type = contentType;
        if (TextUtils.isEmpty(type)) {
            type = jsonByDefault ? JSON_TYPE : FORM_TYPE;
        }
        String content = jsonBody == null ? "" : jsonBody;
        if (type.toLowerCase().contains(FORM_TYPE) && data != null && data.isJsonObject()) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) data).entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                JsonElement value = entry.getValue();
                String text = value == null || value.isJsonNull() ? ""
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString();
                form.append(encode(entry.getKey())).append('=').append(encode(text));
            }
            content = form.toString();
        }
        return RequestBodyBuilder.build(content.getBytes(StandardCharsets.UTF_8), type);
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
