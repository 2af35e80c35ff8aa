package com.dianping.titans.js.jshandler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.JsHost;
import com.sankuai.meituan.android.knb.bean.KNBJsErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the JS bridge handlers: holds the call (jsBean) and the page (jsHost), and sends the
 * reply back through the JsCallback. A reply carries "status" ("success" or "fail"), and on
 * failure "errorCode" and "errorMsg"; the call's callbackId is added to every reply.
 */
public abstract class BaseJsHandler implements JsHandler {

    private JsBean mJsBean = new JsBean();

    private JsHost mJsHost;

    private JsCallback mJsCallback;

    @Override
    public abstract void exec();

    public JsBean jsBean() {
        return mJsBean;
    }

    public void setJsBean(JsBean jsBean) {
        mJsBean = jsBean;
    }

    public JsHost jsHost() {
        return mJsHost;
    }

    public void setJsHost(JsHost jsHost) {
        mJsHost = jsHost;
    }

    public void setJsCallback(JsCallback jsCallback) {
        mJsCallback = jsCallback;
    }

    /**
     * 0 for an ordinary handler; subclasses return another type.
     */
    public int jsHandlerType() {
        return 0;
    }

    public String getSignature() {
        return null;
    }

    public String getApiVersion() {
        return "1.0.0";
    }

    /**
     * @return the "sceneToken" the page sent with the call, or "" without one
     */
    public String getSceneToken() {
        if (mJsBean == null || mJsBean.argsJson == null) {
            return "";
        }
        return mJsBean.argsJson.optString("sceneToken", "");
    }

    public void jsCallback() {
        jsCallback(new JSONObject());
    }

    public void jsCallback(String result) {
        JSONObject json;
        try {
            json = new JSONObject(result);
        } catch (Exception e) {
            json = new JSONObject();
            try {
                json.put("data", result);
            } catch (JSONException ignored) {
            }
        }
        jsCallback(json);
    }

    /**
     * Sends the reply; a reply without "status" is taken as a success.
     */
    public void jsCallback(JSONObject result) {
        if (result == null) {
            result = new JSONObject();
        }
        try {
            if (!result.has("status")) {
                result.put("status", "success");
            }
            if (mJsBean != null && mJsBean.callbackId != null) {
                result.put("callbackId", mJsBean.callbackId);
            }
        } catch (JSONException ignored) {
        }
        if (mJsCallback != null) {
            mJsCallback.jsCallback(result);
        }
    }

    public void jsCallbackError(int errorCode, String errorMsg) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", "fail");
            result.put("errorCode", String.valueOf(errorCode));
            result.put("errorMsg", errorMsg);
        } catch (JSONException ignored) {
        }
        jsCallback(result);
    }

    public void jsCallbackError(KNBJsErrorInfo errorInfo) {
        jsCallbackError(errorInfo.code, errorInfo.message);
    }

    public void jsCallbackErrorMsg(String errorMsg) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", "fail");
            result.put("errorMsg", errorMsg);
        } catch (JSONException ignored) {
        }
        jsCallback(result);
    }

    /**
     * Whether the app holds the permission; false without a context.
     */
    public boolean isPermissionGranted(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onDestroy() {
    }
}
