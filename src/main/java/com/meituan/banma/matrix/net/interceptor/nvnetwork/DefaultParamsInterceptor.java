/*
 * Injects a fixed parameter map into every request that passes through. GET requests get the
 * parameters on the URL query. Every other method gets them merged into the body: an empty body
 * becomes a new form stream with the form content type, and an existing FormInputStream has the
 * parameters put into its map. A form-urlencoded text body gets encoded pairs appended, and any
 * other body goes on unchanged. A null or empty map makes the interceptor a pass-through.
 */
package com.meituan.banma.matrix.net.interceptor.nvnetwork;

import android.support.annotation.NonNull;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.util.FormInputStream;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.matrix.utils.IoUtils;
import com.meituan.banma.matrix.utils.UrlUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 配置一些通用的参数，减少每个请求都要设置一遍。
 */
public final class DefaultParamsInterceptor implements Interceptor {
    public static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

    public static final String TAG = "NvDefaultParamsInterceptor";

    /**
     * Parameters added to each request; keys already present in a FormInputStream body are
     * overwritten by these values.
     */
    public HashMap<String, String> params;

    private DefaultParamsInterceptor(@NonNull HashMap<String, String> params){
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        if(params==null || params.isEmpty()){
            return chain.proceed(request);
        }

        // The method check ignores case, and every method other than GET, including HEAD or
        // DELETE, takes the body path.
        if("GET".equalsIgnoreCase(request.method())){
            request = addParamsToRequest(request);
        }else{
            request = addParamsToBody(request);
        }
        return chain.proceed(request);
    }


    private Request addParamsToRequest(Request request){
        String url = UrlUtils2.appendQueryParams(request.url(), params);
        return request.newBuilder()
                .url(url)
                .build();
    }

    /**
     * 仅支持表单
     */
    private Request addParamsToBody(Request request){
        InputStream inputStream = request.input();
        if(isStreamEmpty(inputStream)){
            // The form content type is set because the new body is a form stream built from params
            // alone.
            request.headers().put("Content-Type", FORM_CONTENT_TYPE);
            return request.newBuilder().input(new FormInputStream(params)).build();
        }
        if(inputStream instanceof FormInputStream){
            ((FormInputStream) inputStream).form().putAll(params);
            return request.newBuilder().input(inputStream).build();
        }
        String contentType = request.headers().get("Content-Type");
        // This is a case-insensitive prefix match, so "application/x-www-form-urlencoded;
        // charset=UTF-8" also qualifies.
        if(contentType != null && contentType.regionMatches(true, 0, FORM_CONTENT_TYPE, 0, FORM_CONTENT_TYPE.length())){
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                IoUtils.copyStream(inputStream, outputStream);
                StringBuilder paramText = new StringBuilder("");
                // The leading "&" joins the new pairs to the existing body: body "a=1" with params
                // {k: v} becomes "a=1&k=v". Pair order follows HashMap iteration, which is
                // unspecified.
                paramText.append("&");
                for(Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext();){
                    Map.Entry<String, String> e = it.next();
                    // String.valueOf turns a null key or value into the text "null" before
                    // encoding.
                    paramText.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8"));
                    paramText.append("=");
                    paramText.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                    if(it.hasNext()){
                        paramText.append("&");
                    }
                }
                outputStream.write(paramText.toString().getBytes("UTF-8"));
                // Copying drained the original stream, so the combined bytes go in as a fresh
                // ByteArrayInputStream.
                return request.newBuilder().input(new ByteArrayInputStream(outputStream.toByteArray())).build();
            } catch (Exception e) {
                // On failure the exception is logged and the request is returned as it stands.
                Logger2.logException(TAG, e);
            }
        }

        return request;
    }

    /**
     * A null stream, one reporting zero available bytes, or one throwing IOException all count as
     * empty.
     */
    private boolean isStreamEmpty(InputStream inputStream){
        if(inputStream == null){
            return true;
        }
        try {
            return inputStream.available() == 0;
        } catch (IOException e) {
            Logger2.logException(TAG, e);
            return true;
        }
    }
}
