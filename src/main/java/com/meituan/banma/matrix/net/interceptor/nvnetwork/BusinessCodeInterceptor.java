/*
 * Tags each request with a cat command made from its host and path, then turns the response into a
 * single business code and attaches it to a rebuilt response. For an empty body, the code is the
 * HTTP status on non-2xx or -5 on 2xx. Otherwise the body is decoded with the charset from
 * Content-Type, defaulting to UTF-8, and parsed as JSON. A numeric top-level "code" field wins.
 * When that field is missing or non-numeric, the code is -7 on 2xx, or the HTTP status otherwise.
 */
package com.meituan.banma.matrix.net.interceptor.nvnetwork;

import android.text.TextUtils;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.google.gson.JsonElement;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.banma.matrix.utils.UrlUtils2;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/**
 * 根据约定解析Response结果，标识业务code是否正常
 */
public final class BusinessCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        String url = request.url();
        String cat = UrlUtils2.getHostAndPath(url);

        // add cat command to request
        request = request.newBuilder().catCommand(cat).build();

        Response response = chain.proceed(request);

        int statusCode = response.statusCode();
        byte[] responseByteArr = response.result();
        // Integer division keeps only the hundreds digit: 204/100 = 2 counts as success, while
        // 304/100 = 3 and 500/100 = 5 count as failure.
        boolean isHttpFail = (statusCode / 100 != 2);

        int businessCode;
        if (responseByteArr == null || responseByteArr.length == 0) {
            // 空响应：HTTP 成功时记为 -5
            businessCode = isHttpFail ? statusCode : -5;
        } else {
            byte[] bytes = responseByteArr;
            String contentTypeValue = response.headers().get("Content-Type");
            MediaType mediaType = null;
            if (!TextUtils.isEmpty(contentTypeValue)) {
                mediaType = MediaType.parse(contentTypeValue);
            }
            Charset charset = Charset.forName("UTF-8");
            // MediaType.charset returns the declared charset parameter, or the UTF-8 default when
            // none is given.
            charset = mediaType != null ? mediaType.charset(charset) : charset;
            String responseContent = new String(bytes, charset);
            JsonElement response_code = JsonUtils2.parseElement(responseContent);
            JsonElement jsonElement = null;
            // Starts from the HTTP status, so a failed response with no usable code keeps its
            // status rather than -7.
            businessCode = statusCode;
            if (response_code != null && response_code.isJsonObject()) {
                jsonElement = response_code.getAsJsonObject().get("code");
            }
            if (jsonElement != null && jsonElement.isJsonPrimitive()) {
                // A numeric JSON primitive is read as an int, so a string "0" also gives 0.
                try {
                    businessCode = jsonElement.getAsInt();
                } catch (NumberFormatException e) {
                    // 非数字 code：按无业务 code 处理
                    if (!isHttpFail) {
                        businessCode = -7;
                    }
                }
            } else {
                // 无业务 code：HTTP 成功时记为 -7
                if (!isHttpFail) {
                    businessCode = -7;
                }
            }
        }

        // Examples: 200 with {"code":0} gives 0; 200 with {"msg":"x"} gives -7; 500 with an empty
        // body gives 500.
        return response.newBuilder().businessCode(businessCode).build();
    }
}
