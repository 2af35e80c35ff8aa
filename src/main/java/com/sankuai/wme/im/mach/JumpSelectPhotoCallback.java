/*
 * Turns the outcome of FansGroupHelper's storage-permission check into a JSON reply for the JS
 * side, sent through resultCallback under the callbackId of the original jumpSelectPhoto call.
 * Completion replies with status 1 and the added flag as data. An error replies with status -1,
 * the action as errorCode and the message as errorMessage.
 */
package com.sankuai.wme.im.mach;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.wme.im.utils.FansGroupHelper;

import java.util.HashMap;
import java.util.Map;

final class JumpSelectPhotoCallback implements FansGroupHelper.FansGroupCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MachNativeModule owner;
    private final KnbResultCallback resultCallback;
    private final String callbackId;

    JumpSelectPhotoCallback(MachNativeModule owner, KnbResultCallback resultCallback, String callbackId) {
        this.owner = owner;
        this.resultCallback = resultCallback;
        this.callbackId = callbackId;
    }

    @Override
    public void onComplete(@Nullable boolean added) {
        if (PatchProxy.isSupport(new Object[]{added ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "1fbbf0df5faf073356d37e8db2e8d052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{added ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "1fbbf0df5faf073356d37e8db2e8d052");
            return;
        }
        Map<String, Object> resultParams = new HashMap<>();

        Map<String, Object> params = new HashMap<>();
        // Status 1 marks success in this reply, whereas the network callbacks in this package use
        // 0 for success.
        params.put("status", 1);
        params.put("data", added);

        resultCallback.onResult(callbackId, JsonUtil2.newGson().toJson(params));
    }

    @Override
    public void onError(String action, @Nullable String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", -1);
        // The action string is passed through as the error code. If error is null, Gson leaves
        // errorMessage out of the JSON by default.
        params.put("errorCode", action);
        params.put("errorMessage", error);

        resultCallback.onResult(callbackId, JsonUtil2.newGson().toJson(params));
    }
}
