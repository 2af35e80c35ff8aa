/*
 * Turns the response of a requestWithHeader call into a JSON answer for the Mach JS caller
 * identified by callbackId, in the same shape as for request. On success it sends status 0 with
 * the response's code, msg and data nested under "data". On error it sends status -1 alone.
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

final class PostMachWithHeaderCallback extends ResponseSubscriber<BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MachNativeModule owner;
    private final KnbResultCallback resultCallback;
    private final String callbackId;

    PostMachWithHeaderCallback(MachNativeModule owner, KnbResultCallback resultCallback, String callbackId) {
        this.owner = owner;
        this.resultCallback = resultCallback;
        this.callbackId = callbackId;
    }

    @Override
    public void onSuccess(@NonNull BaseResponse baseResponse) {
        Map<String, Object> data = new HashMap<>();
        // When the response is null the answer is still status 0, with an empty data map.
        if (null != baseResponse) {
            data.put("code", baseResponse.code);
            data.put("msg", baseResponse.msg);
            data.put("data", baseResponse.data);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("status", 0);
        params.put("data", data);
        resultCallback.onResult(callbackId, JsonUtil2.newGson().toJson(params));
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
        // Super's handling runs before the answer, and the JS side receives only status -1,
        // without an error code or message.
        super.handleError(wrapper);
        Map<String, Object> resultParams = new HashMap<>();
        resultParams.put("status", -1);
        resultCallback.onResult(callbackId, JsonUtil2.newGson().toJson(resultParams));
    }
}
