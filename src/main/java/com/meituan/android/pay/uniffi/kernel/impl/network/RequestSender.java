/*
 * Entry point that turns a URL, headers, a method code, a StatusInfo and a JSON body into a
 * NetworkRequest and executes it. It adds a default origin to relative URLs and reads the time
 * limit and environment flag from StatusInfo. It then chooses a JSON or form body from the
 * Content-Type header before building and sending. Results and errors reach callback.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class RequestSender {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7181879292159791210L);
    }

    public static void send(@NonNull String url, @Nullable Map<String, String> headers,
                            int method, @Nullable StatusInfo statusInfo,
                            @Nullable JsonElement requestBody, @Nullable ResponseCallback callback) {
        Object[] objArr = {url, headers, new Integer(method), statusInfo, requestBody, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f885b41afa9682d19717423649d0a5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4f885b41afa9682d19717423649d0a5e");
            return;
        }
        // A null or empty url is rejected at once with REQUEST_PATH_NULL.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(NetworkError.REQUEST_PATH_NULL);
            }
            return;
        }
        String fullUrl = url;
        // 解析host链接
        if (!fullUrl.startsWith("https://") && !fullUrl.startsWith("http://")) {
            fullUrl = "https://gateway.example" + fullUrl;
        }
        // Without statusInfo, no time-limit header is added, because -1 fails the
        // greater-than-zero check, and the test environment is used.
        long timeLimit = -1;
        boolean useTestHost = true;
        if (statusInfo != null) {
            timeLimit = statusInfo.code;
            useTestHost = statusInfo.success;
        }

        String contentTypeStr = "";
        // Header names are matched without regard to case; if several match, the last one seen
        // wins.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase("content-type")) {
                    contentTypeStr = entry.getValue();
                }
            }
        }

        NetworkRequest.Builder builder = new NetworkRequest.Builder().setUrl(fullUrl);
        builder.setUseTestEnv(useTestHost);
        builder.setMethod(method);
        builder.setHeaders(headers);

        // Only a Content-Type containing "application/json" sends requestBody as JSON. Any other
        // type, or none, sends a form, so a POST without that header always goes out as a form.
        if (contentTypeStr.contains("application/json")) {
            builder.setJsonBody(requestBody);
        } else {
            // 转成map类型
            Map<String,Object> finalMap = new HashMap<>();
            JsonObject jsonObject = null;
            // requestBody must be a JSON object here, because getAsJsonObject throws for arrays
            // and primitives.
            if (requestBody != null) {
                jsonObject = requestBody.getAsJsonObject();
            }
            if (jsonObject != null) {
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    // Flattens each value to text: JSON null becomes "", arrays and objects become
                    // their JSON text, and primitives use getAsString, so 5 becomes "5" and true
                    // becomes "true".
                    JsonElement valueObject = entry.getValue();
                    if (valueObject instanceof JsonNull) {
                        finalMap.put(entry.getKey(), "");
                    } else if (valueObject instanceof JsonArray || valueObject instanceof JsonObject) {
                        finalMap.put(entry.getKey(), valueObject.toString());
                    } else {
                        finalMap.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
            // Set even when empty, which makes execute choose the form POST.
            builder.setFormFields(finalMap);
        }
        if (timeLimit > 0) {
            builder.setTimeLimit(timeLimit);
        }
        NetworkRequest request = builder.build();
        request.execute(callback);
    }
}
