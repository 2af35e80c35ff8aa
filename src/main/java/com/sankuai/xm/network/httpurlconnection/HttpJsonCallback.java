package com.sankuai.xm.network.httpurlconnection;

import com.sankuai.xm.network.NetLogUtil;
import com.sankuai.xm.network.Request;
import com.sankuai.xm.network.Response;

import org.json.JSONObject;

/**
 * Callback of an HttpJsonRequest that reads the body as JSON. A body with a non-zero "rescode"
 * is a failure with that code and the body's "message"; a body that is no JSON object, or an
 * exception from onSuccess, fails with -1. A failed transfer fails with the HTTP status (-1 when
 * nothing was received).
 */
public abstract class HttpJsonCallback extends HttpCallback {
    private int mStatusCode = -1;
    private String mErrorMessage;

    public abstract void onSuccess(JSONObject object) throws Exception;

    public abstract void onFailure(int code, String msg) throws Exception;

    @Override
    public void onSuccess(Response response) {
        try {
            JSONObject json = new JSONObject(response.getData());
            int rescode = json.optInt("rescode", 0);
            if (rescode != 0) {
                notifyFailure(rescode, json.optString("message"));
                return;
            }
            onSuccess(json);
        } catch (Exception e) {
            notifyFailure(-1, e.toString());
        }
    }

    @Override
    public void onFailure(Request request) {
        notifyFailure(mStatusCode, mErrorMessage);
    }

    private void notifyFailure(int code, String msg) {
        try {
            onFailure(code, msg);
        } catch (Exception e) {
            NetLogUtil.i("HttpJsonCallback::onFailure exception %s", e.toString());
        }
    }

    /**
     * Set by HttpScheduler before onFailure(Request).
     */
    void setFailure(int statusCode, String errorMessage) {
        mStatusCode = statusCode;
        mErrorMessage = errorMessage;
    }
}
