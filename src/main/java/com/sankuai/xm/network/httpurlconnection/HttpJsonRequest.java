package com.sankuai.xm.network.httpurlconnection;

import com.sankuai.xm.network.Request;
import com.sankuai.xm.network.httpurlconnection.merge.MergePolicy;
import com.sankuai.xm.network.httpurlconnection.retry.NoRetryStrategy;
import com.sankuai.xm.network.httpurlconnection.retry.RetryStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A POST whose body is a JSON object. The body is built by parseParams() when the request is sent,
 * so subclasses can compute it late (e.g. after merging). Sent through HttpScheduler; the callback
 * gets the result.
 */
public class HttpJsonRequest extends Request {
    private JSONObject mJsonParams;
    private HttpCallback mCallBack;
    private MergePolicy mMergePolicy;
    private RetryStrategy mRetryStrategy = new NoRetryStrategy();
    private boolean mIsSharkDisable;

    public HttpJsonRequest(String url) {
        super(url);
        setMethod(1);
    }

    public HttpJsonRequest(String url, HttpCallback callBack) {
        this(url);
        mCallBack = callBack;
    }

    public void setParams(JSONObject params) {
        mJsonParams = params;
    }

    /**
     * Null values are left out.
     */
    public void setParams(Map<String, Object> params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    try {
                        json.put(entry.getKey(), entry.getValue());
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        mJsonParams = json;
    }

    public JSONObject getParams() {
        return mJsonParams;
    }

    /**
     * One top-level value of the params, or null.
     */
    public Object getParam(String key) {
        return mJsonParams == null ? null : mJsonParams.opt(key);
    }

    public void updateParam(String key, Object value) {
        if (mJsonParams == null) {
            mJsonParams = new JSONObject();
        }
        try {
            mJsonParams.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The JSON body to send; by default the params as set.
     */
    public JSONObject parseParams() throws JSONException {
        return mJsonParams;
    }

    public HttpCallback getCallBack() {
        return mCallBack;
    }

    public void setCallBack(HttpCallback callBack) {
        mCallBack = callBack;
    }

    public MergePolicy getMergePolicy() {
        return mMergePolicy;
    }

    public void setMergeRequest(MergePolicy mergePolicy) {
        mMergePolicy = mergePolicy;
    }

    public RetryStrategy getRetryStrategy() {
        return mRetryStrategy;
    }

    public void setRetryStrategy(RetryStrategy retryStrategy) {
        mRetryStrategy = retryStrategy != null ? retryStrategy : new NoRetryStrategy();
    }

    public void setRequestRetryStrategy(RetryStrategy retryStrategy) {
        setRetryStrategy(retryStrategy);
    }

    public boolean isSharkDisable() {
        return mIsSharkDisable;
    }

    public void setIsSharkDisable(boolean sharkDisable) {
        mIsSharkDisable = sharkDisable;
    }
}
