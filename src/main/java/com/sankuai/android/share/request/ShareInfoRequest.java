/*
 * Fetches share info for a business type synchronously and reports the outcome to a
 * ShareRequestCallback. It gets the call from RequestApiClient and runs it with execute on the
 * calling thread. It then parses the body as JSON with an integer "code", a string "msg" and an
 * object "data". Transport failures, empty bodies, non-zero codes and parse errors go to
 * onFailure, while a zero code with a data object reaches onSuccess.
 */
package com.sankuai.android.share.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ShareInfoRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3725913787674385503L);
    }

    /**
     * Blocks on network I/O, so it must run on a thread that can wait. The callback is invoked on
     * that same thread.
     */
    public void requestShareInfo(String buType, String params, @NonNull ShareRequestCallback shareRequestCallback) {
        Object[] objArr = {buType, params, shareRequestCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "243dfd3f62375a4c82ae0b28391f3ac3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "243dfd3f62375a4c82ae0b28391f3ac3");
            return;
        }
        // data stays null on every failure path, which keeps onSuccess from firing after
        // onFailure.
        JSONObject data = null;
        try {
            RequestApiClient client = RequestApiClient.getInstance();
            Object[] clientArgs = {buType, params};
            ChangeQuickRedirect clientRedirect = RequestApiClient.changeQuickRedirect;
            Call call;
            // The client's own patch hook may supply the call instead
            if (PatchProxy.isSupport(clientArgs, client, clientRedirect, false, "6afe4d522b95071007d064dde6e1778d", 4611686018427387904L)) {
                call = (Call) PatchProxy.accessDispatch(clientArgs, client, clientRedirect, false, "6afe4d522b95071007d064dde6e1778d");
            } else {
                Map<String, Object> requestParams = new HashMap<>();
                requestParams.put("buType", buType);
                requestParams.put("params", params);
                call = client.retrofit.create(IShareRequestApi.class).shareInfo(requestParams);
            }
            Response response = call.execute();
            // Non-2xx responses and missing bodies are reported as request failures before any
            // parsing.
            if (response == null || !response.isSuccessful() || response.body() == null) {
                shareRequestCallback.onFailure(Constant.ErrorCode.ErrorRequestFailException.code, Constant.ErrorCode.ErrorRequestFailException.message);
                return;
            }
            String body = ((ResponseBody) response.body()).string();
            if (TextUtils.isEmpty(body)) {
                shareRequestCallback.onFailure(Constant.ErrorCode.Data.code, Constant.ErrorCode.Data.message);
                return;
            }
            JSONObject jSONObject = new JSONObject(body);
            // getInt and getString throw when "code" or "msg" is absent. That lands in the catch
            // as a parse error, not a server error.
            int code = jSONObject.getInt("code");
            String message = jSONObject.getString("msg");
            // org.json's get throws for a missing "data" key and returns JSONObject.NULL, never
            // null, for an explicit JSON null. getJSONObject then throws, so both cases end up in
            // the catch.
            if (code != 0 || jSONObject.get("data") == null) {
                shareRequestCallback.onFailure(code, message);
            } else {
                data = jSONObject.getJSONObject("data");
            }
        } catch (Exception e) {
            // The message becomes "<parse message>=<exception text>". Exceptions thrown by the
            // callback's onFailure itself land here too and are reported as onFailure.
            shareRequestCallback.onFailure(Constant.ErrorCode.ErrorResponseParseException.code, Constant.ErrorCode.ErrorResponseParseException.message + "=" + e.getMessage());
        }
        // onSuccess runs outside the try, so an exception from it reaches the caller instead of
        // being turned into onFailure.
        if (data != null) {
            shareRequestCallback.onSuccess(data);
        }
    }
}
