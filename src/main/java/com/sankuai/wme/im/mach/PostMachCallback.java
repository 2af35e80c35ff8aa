/*
 * Turns the response of a request call into a JSON answer for the Mach JS caller identified by
 * callbackId. On success it nests the response's code, msg and data under "data" with status 0. On
 * error it answers with status -1 only.
 */
package com.sankuai.wme.im.mach;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;
import com.sankuai.waimai.mach.utils.JsonUtil2;

import java.util.HashMap;
import java.util.Map;

public final class PostMachCallback extends ResponseSubscriber<BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MachNativeModule owner;
    private final KnbResultCallback resultCallback;
    private final String callbackId;

    PostMachCallback(MachNativeModule owner, KnbResultCallback resultCallback, String callbackId) {
        this.owner = owner;
        this.resultCallback = resultCallback;
        this.callbackId = callbackId;
    }

    @Override
    public void onSuccess(@NonNull BaseResponse baseResponse) {
        Map<String, Object> data = new HashMap<>();
        // A null response still answers with status 0 and an empty data map.
        if (null != baseResponse) {
            data.put("code", baseResponse.code);
            data.put("msg", baseResponse.msg);
            data.put("data", baseResponse.data);
        }

        Map<String, Object> resultParams = new HashMap<>();
        resultParams.put("status", 0);
        resultParams.put("data", data);
        resultCallback.onResult(callbackId, JsonUtil2.newGson().toJson(resultParams));
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
        // The base error handling runs first, and then the JS side gets status -1 with no code or
        // message.
        super.handleError(wrapper);
        Map<String, Object> resultParams = new HashMap<>();
        resultParams.put("status", -1);
        resultCallback.onResult(callbackId, JsonUtil2.newGson().toJson(resultParams));
    }
}
