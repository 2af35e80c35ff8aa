package com.meituan.mmp.lib.api;

import android.content.Context;

import com.meituan.mmp.main.ApiResultData;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.MMPEnvHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An API of one mini program taking a parameter object of type T and answering with an
 * ApiResultData; the app id of the calling mini program is kept in appId.
 */
public abstract class BaseApi<T> extends ApiFunction<T, ApiResultData> {

    public String appId;

    public abstract void invoke(String appId, T param, IApiCallback callback);

    @Override
    public void onInvoke(String apiName, T params, IApiCallback callback) {
        invoke(appId, params, callback);
    }

    /**
     * The hosting activity, or the application context when there is none.
     */
    public Context getContext() {
        Context activity = getActivity();
        return activity != null ? activity : MMPEnvHelper.getContext();
    }

    public void respond(ApiResultData result, IApiCallback callback) {
        returnSuccess(result, callback);
    }

    /**
     * An error object in the form returnFail sends: {"errno": code, "errMsg": message}.
     */
    public static JSONObject codeJson(int code, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("errno", code);
            error.put("errMsg", message);
        } catch (JSONException ignore) {
        }
        return error;
    }
}
