package com.meituan.mmp.lib.api;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.meituan.mmp.main.IApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One API a mini program can call. onInvoke gets the API name, the parsed parameters and the
 * callback, and answers through returnSuccess or returnFail. An API that opens a page for a result
 * calls startActivityForResult; the result comes back to onActivityResult with the same callback.
 *
 * @param <P> parameter type
 * @param <R> result type: a JSONObject is passed on as it is, any other object as its fields
 */
public abstract class ApiFunction<P, R> {

    private static final int REQUEST_CODE = 0x4d4d;

    /** The mini program's page the API was called from, set by the container running it. */
    protected Activity activity;

    public abstract void onInvoke(String apiName, P params, IApiCallback callback);

    public Activity getActivity() {
        return activity;
    }

    /**
     * Called with the result of the page opened by startActivityForResult. Nothing to do here;
     * APIs that open pages override it.
     */
    public void onActivityResult(int resultCode, Intent data, IApiCallback callback) {
    }

    /**
     * Called when the page the API belongs to goes away. Nothing to release here; APIs holding
     * receivers or requests override it.
     */
    public void onDestroy() {
    }

    public void startActivityForResult(Intent intent, IApiCallback callback) {
        Activity host = getActivity();
        if (host == null || host.isFinishing()) {
            returnFail(-1, "activity is not available", callback);
            return;
        }
        host.startActivityForResult(intent, REQUEST_CODE);
    }

    public void returnSuccess(R result, IApiCallback callback) {
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onSuccess(null);
        } else if (result instanceof JSONObject) {
            callback.onSuccess((JSONObject) result);
        } else {
            try {
                callback.onSuccess(new JSONObject(new Gson().toJson(result)));
            } catch (JSONException e) {
                returnFail(-1, "result is not an object: " + e.getMessage(), callback);
            }
        }
    }

    public static void returnFail(int errorCode, String errorMsg, IApiCallback callback) {
        if (callback == null) {
            return;
        }
        JSONObject error = new JSONObject();
        try {
            error.put("errno", errorCode);
            error.put("errMsg", errorMsg);
        } catch (JSONException e) {
            callback.onFail();
            return;
        }
        callback.onFail(error);
    }
}
