/*
 * Decorates outgoing requests with shared query parameters, shared headers and a siua header, and
 * routes URLs through WMNetwork.convertUrl. A GET gets the common parameters appended to its URL,
 * the URL converted, siua added off the main thread, and headers looked up by the converted URL. A
 * POST gets headers looked up by its original URL. JSON bodies then leave with nothing else added.
 * For other bodies, siua (subject to a path exemption) and URL conversion follow, and the common
 * parameters are merged into the body: they are prepended as parts for multipart, or appended as
 * form fields for anything else. Other methods pass through unchanged.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class WMNetworkHeaderInterceptor implements Interceptor {

    static {
        Paladin.record(3167948750942246739L);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if ("GET".equals(request.method())) {
            String url = request.url().toString();
            HttpUrl.Builder builder = request.url().newBuilder();
            // Parameters are looked up by the full original URL. addQueryParameter appends, so a
            // name already in the query ends up twice rather than replaced.
            Map<String, String> queryParams = WMNetwork.getInstance().getCommonParams(url);
            if (queryParams != null && queryParams.size() > 0) {
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key == null || value == null) {
                        continue;
                    }
                    builder.addQueryParameter(key, value);
                }
            }
            // The query-extended URL is converted, and the headers below are looked up by this
            // converted URL, unlike POST, which uses the original.
            String safeUrl = (builder.build()).uri().toString();
            safeUrl = WMNetwork.getInstance().convertUrl(safeUrl);
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.method(request.method(), request.body()).url(safeUrl);
            // siua is added only off the main thread; a null result adds nothing, and the bytes
            // are decoded with the platform default charset.
            if (!(Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId())) {
                byte[] siua = MTGuard.siua();
                if (siua != null) {
                    requestBuilder.addHeader("siua", new String(siua));
                }
            }

            Map<String, String> extra = WMNetwork.getInstance().getCommonHeaders(safeUrl);
            if (extra != null && extra.size() > 0) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    // addHeader appends, so a header already on the request gets a second value
                    // rather than being replaced.
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            request = requestBuilder.build();
            return chain.proceed(request);
        } else if ("POST".equals(request.method())) {
            URI uri = request.url().uri();
            final String path = uri.getPath();
            final String url = uri.toString();
            Request.Builder requestBuilder = request.newBuilder();
            //add Header
            Map<String, String> extra = WMNetwork.getInstance().getCommonHeaders(url);
            if (extra != null && extra.size() > 0) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            //add Body to RequestBuilder
            RequestBody body = request.body();
            if (body != null && body.contentType() != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null && mediaType.toString().contains("application/json")) {
                    // A JSON POST returns here with only the common headers: no siua, no URL
                    // conversion and no merged parameters.
                    requestBuilder = requestBuilder.post(body).build().newBuilder();
                    return chain.proceed(requestBuilder.build());
                }
            }

            // A missing preference reads as true, so by default the two listed paths get no siua
            // header. Example: "/api/poi/poi_base" with nothing stored makes invalidSpTask true
            // and skips siua.
            boolean taskConfigEnabled = SpManager.getInstance().getBoolean("poiInfoSiuaHeaderDisabled", true);
            boolean checkPathForSpecialApi = path.equals("/api/poi/poi_aggregation") || path.equals("/api/poi/poi_base");
            boolean invalidSpTask = taskConfigEnabled && checkPathForSpecialApi;
            if (!invalidSpTask) {
                if (!(Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId())) {
                    byte[] siua = MTGuard.siua();
                    if (siua != null) {
                        requestBuilder.addHeader("siua", new String(siua));
                    }
                }
            }

            //替换请求地址
            String safeURL = WMNetwork.getInstance().convertUrl(url);
            // The URL is replaced only when conversion changed it; the body set by method() is
            // replaced again at the final post() call.
            if (!url.equals(safeURL)) {
                requestBuilder = requestBuilder.method(request.method(), request.body()).url(safeURL);
            }
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Common parameters are looked up by the original URL, not the converted one, and null
            // keys or values are left out of the form.
            Map<String, String> queryParams = WMNetwork.getInstance().getCommonParams(url);
            if (queryParams != null && queryParams.size() > 0) {
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key == null || value == null) {
                        continue;
                    }
                    formBuilder.add(key, value);
                }
            }
            
            RequestBody finalBody = null;

            if (isMultipartBody(request.body())){
                finalBody = buildMultipartBody(request.body(), queryParams);
            }else {
                finalBody = mergeBodies(request.body(), formBuilder.build() );
            }

            request = requestBuilder.post(finalBody).build();
            return chain.proceed(request);
        } else {
            return chain.proceed(request);
        }
    }
    
    /**
     * Joins the two encodings with "&". Example: "a=1" and a form of t=2 give "a=1&t=2". The
     * result always carries body2's form content type, whatever type body1 declared. A null or
     * empty body1 yields body2 alone.
     */
    private static RequestBody mergeBodies(RequestBody body1, FormBody body2) {
        if (null == body1) {
            return body2;
        }
        if (body2 == null) {
            return body1;
        }
        String body1Str = bodyToString(body1);
        if (TextUtils.isEmpty(body1Str)) {
            return body2;
        }
        String body2Str = body1Str + "&" + bodyToString(body2);
        return RequestBody.create(body2.contentType(), body2Str);
    }
    
    /**
     * A null body or an IOException yields "", which mergeBodies treats as no original content.
     */
    private static String bodyToString(RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            if (null != body) {
                body.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Matched by substring, so parameters such as boundary in the type do not affect the check.
     */
    private static boolean isMultipartBody(RequestBody body){
        boolean result = false;
        if (body != null && body.contentType() != null){
            MediaType mediaType = body.contentType();
            if (mediaType.toString().contains("multipart/form-data")){
                result = true;
            }
        }
        return result;
    }

    /**
     * New field parts are written ahead of the original bytes, so the original closing boundary
     * still ends the body. The original content type is reused so the boundary matches. With no
     * fields or no boundary, or on any failure, the old body is returned.
     */
    private static RequestBody buildMultipartBody(RequestBody oldBody, Map<String, String> formField){
        if (formField == null || formField.isEmpty()){
            return oldBody;
        }

        // 取分隔线
        String boundary = null;
        boundary = getBoundary(oldBody.contentType());

        if (TextUtils.isEmpty(boundary)){
            return oldBody;
        }

        try {
            final Buffer buffer = new Buffer();
            String fieldString = buildMultipartFields(boundary, formField);
            buffer.write(fieldString.getBytes("UTF-8")); //写入字段。
            oldBody.writeTo(buffer);
            return RequestBody.create(oldBody.contentType(), buffer.readByteString());

        }catch (Exception e){
            AppLogger.logThrowableWithTag(e);
            return oldBody;
        }
    }

    /**
     * Example: "multipart/form-data; boundary=abc; x=y" gives "abc"; without a following ";" the
     * rest of the string is returned, and without "boundary=" the result is null.
     */
    private static String getBoundary(MediaType contentType) {
        if (contentType == null){
            return null;
        }

        String type = contentType.toString();
        String sep = "boundary=";
        int startIndex = type.indexOf(sep);
        if (startIndex < 0) return null;
        int endIndex = startIndex + sep.length();
        String boundary = type.substring(endIndex);

        endIndex = boundary.indexOf(";");
        if (endIndex < 0){
            return boundary;
        }else {
            String seperator = boundary.substring(0, endIndex);
            return seperator;
        }
    }


    /**
     * Each field becomes "--boundary", CRLF, a Content-Disposition line naming the key, a blank
     * line, the value and a CRLF. Keys and values are inserted unescaped, and empty ones are
     * skipped.
     */
    private static String buildMultipartFields(String boundary, Map<String, String> formFields){
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : formFields.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)){
                continue;
            }
            sb.append("--");
            sb.append(boundary);
            sb.append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
            sb.append(value);
            sb.append("\r\n");
        }
        return sb.toString();
    }

}
