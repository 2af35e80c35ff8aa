/*
 * Base for Volley requests in this network layer: it keeps the URL, params, headers, both
 * listeners and the target type, and sets a single attempt of 60 seconds with no retries. submit
 * logs the URL and adds the request to whatever queue the subclass returns from getRequestQueue.
 * Volley then calls deliverResponse or deliverError, which forward to the stored listeners. cancel
 * marks the request cancelled in Volley, drops both listeners so no later delivery reaches a
 * callback, and cancels the RequestBuilder, which is held only weakly. Most methods first offer
 * the call to PatchProxy and skip their body when it is redirected.
 */
package com.sankuai.meituan.mtnetwork.request.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.meituan.mtnetwork.MTNetwork;
import com.sankuai.meituan.mtnetwork.request.builder.RequestBuilder;
import com.sankuai.meituan.mtnetwork.response.ResponseWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.sankuai.meituan.mtnetwork.ApiRequest;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.meituan.mtnetwork.ResponsePreParser;

public abstract class VolleyRequest<T> extends Request<ResponseWrapper<T>> implements ApiRequest {
    /**
     * Request timeout in milliseconds; the constructor passes the same 60000 to DefaultRetryPolicy
     * directly.
     */
    private static final int TIMEOUT = 60000;
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Response.ErrorListener mErrorListener;
    protected Response.Listener<ResponseWrapper<T>> mListener;
    protected Map<String, String> mParams;
    /**
     * Held weakly so the request does not keep its builder alive. Once the builder is collected,
     * cancel skips it and getRequestBuilder returns null.
     */
    protected WeakReference<RequestBuilder> mRequestBuilder;
    protected Type mResponseClass;
    protected ResponsePreParser mResponsePreParser;
    /**
     * The url exactly as given to the constructor, returned by getOriginalUrl.
     */
    private String mUrl;
    protected Map<String, String> mHeaders;

    /**
     * submit adds this request to whatever queue this returns, so the subclass decides which
     * queue, and so which stack, sends it.
     */
    public abstract RequestQueue getRequestQueue();

    public VolleyRequest(int method, String url, Map<String, String> headers, Map<String, String> params, Response.Listener<ResponseWrapper<T>> listener, Response.ErrorListener errorListener, Type responseClass) {
        // Volley's own error listener is set to null; errors reach mErrorListener through the
        // overridden deliverError instead.
        super(method, url, null);
        if (PatchProxy.isSupport(new Object[]{new Integer(method), url, headers, params, listener, errorListener, responseClass}, this, changeQuickRedirect, false, "e01ea0da34f8e3e750fc74996d5903ea", RobustBitConfig.DEFAULT_VALUE, new Class[]{Integer.TYPE, String.class, Map.class, Map.class, Response.Listener.class, Response.ErrorListener.class, Type.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(method), url, headers, params, listener, errorListener, responseClass}, this, changeQuickRedirect, false, "e01ea0da34f8e3e750fc74996d5903ea", new Class[]{Integer.TYPE, String.class, Map.class, Map.class, Response.Listener.class, Response.ErrorListener.class, Type.class}, Void.TYPE);
            // If the constructor is redirected, none of the fields below are set and Volley's
            // default retry policy stays in place.
            return;
        }
        this.mUrl = url;
        this.mParams = params;
        this.mHeaders = headers;
        this.mListener = listener;
        this.mErrorListener = errorListener;
        this.mResponseClass = responseClass;
        // Takes a 60000 ms initial timeout, 0 retries and a 1.0 backoff: one attempt of up to 60
        // seconds. With no retries the multiplier is never applied.
        setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
    }

    /**
     * After cancel, mListener is null, so a response that arrives later is dropped here.
     */
    @Override // com.android.volley.Request
    public void deliverResponse(ResponseWrapper response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c5160136ac504fc0c69393a78ac711cd", RobustBitConfig.DEFAULT_VALUE, new Class[]{ResponseWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c5160136ac504fc0c69393a78ac711cd", new Class[]{ResponseWrapper.class}, Void.TYPE);
        } else if (this.mListener != null) {
            this.mListener.onResponse(response);
        }
    }

    @Override // com.android.volley.Request
    public Response<ResponseWrapper<T>> parseNetworkResponse(NetworkResponse networkResponse) {
        return null;
    }

    @Override // com.android.volley.Request
    public Map<String, String> getParams() throws AuthFailureError {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62e6f62d70880230549c5ed0ebbb99e7", RobustBitConfig.DEFAULT_VALUE, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62e6f62d70880230549c5ed0ebbb99e7", new Class[0], Map.class);
        }
        // When CollectionUtils.isEmpty reports the map empty, a new empty HashMap is returned
        // instead of mParams.
        if (CollectionUtils.isEmpty(this.mParams)) {
            return new HashMap();
        }
        return this.mParams;
    }

    @Override // com.android.volley.Request
    public Map<String, String> getHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5bfb93b397160bd220ae8792df59a07", RobustBitConfig.DEFAULT_VALUE, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5bfb93b397160bd220ae8792df59a07", new Class[0], Map.class);
        }
        // A null header map becomes a new empty map, so Volley's network stack always gets a map
        // to read.
        return this.mHeaders == null ? new HashMap() : this.mHeaders;
    }

    @Override
    public void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "261b18a1e927802374d854cbc956816a", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "261b18a1e927802374d854cbc956816a", new Class[0], Void.TYPE);
            return;
        }
        // Logs getUrl() at submit time, before the request is queued.
        MTNetwork.getLogger().log("request url:" + getUrl());
        // getRequestQueue is called on every submit, so a queue that is built lazily is created by
        // the first request sent to it.
        getRequestQueue().add(this);
    }

    /**
     * Maps to Volley's shouldCache flag, which decides whether the response may be stored in, and
     * served from, the queue's disk cache.
     */
    @Override
    public void setNeedCache(boolean needCache) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "447feb8e02ec9a54d492664dc05dfedb", RobustBitConfig.DEFAULT_VALUE, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "447feb8e02ec9a54d492664dc05dfedb", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            setShouldCache(needCache);
        }
    }

    @Override
    public void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01131aa28a829d20f0652cbd21d2e0b9", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01131aa28a829d20f0652cbd21d2e0b9", new Class[0], Void.TYPE);
            return;
        }
        // Marks the request cancelled in Volley first. Clearing the listeners afterwards ensures
        // neither delivery method can reach a callback.
        super.cancel();
        this.mListener = null;
        this.mErrorListener = null;
        RequestBuilder requestBuilder = null;
        // The builder is cancelled too, but only if it is still reachable through the weak
        // reference.
        if (this.mRequestBuilder != null) {
            requestBuilder = this.mRequestBuilder.get();
        }
        if (requestBuilder != null) {
            requestBuilder.cancel();
        }
    }

    /**
     * Stored as Volley's tag, which is the value VolleyPlatform.cancelByTag compares by reference.
     */
    @Override
    public void setCancelTag(Object tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "ae00e96437aa1f55b5ac6e021a19d202", RobustBitConfig.DEFAULT_VALUE, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "ae00e96437aa1f55b5ac6e021a19d202", new Class[]{Object.class}, Void.TYPE);
        } else {
            super.setTag(tag);
        }
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df4198de566e6153251fca56a2a05b31", RobustBitConfig.DEFAULT_VALUE, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df4198de566e6153251fca56a2a05b31", new Class[0], String.class);
        }
        return super.getUrl();
    }

    /**
     * Returns the url given to the constructor, not super.getUrl().
     */
    @Override
    public String getOriginalUrl() {
        return this.mUrl;
    }

    public Type getResponseClass() {
        return this.mResponseClass;
    }

    /**
     * Only a weak reference is kept; a null builder yields a reference whose get() returns null.
     */
    @Override
    public void setRequestBuilder(RequestBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "8346f3bf17f29b15353e58a58c3f2636", RobustBitConfig.DEFAULT_VALUE, new Class[]{RequestBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "8346f3bf17f29b15353e58a58c3f2636", new Class[]{RequestBuilder.class}, Void.TYPE);
        } else {
            this.mRequestBuilder = new WeakReference<>(builder);
        }
    }

    // The builder is cloned and the clone is returned; this returns null when no builder is alive.
    @Override
    public RequestBuilder getRequestBuilder() throws CloneNotSupportedException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a6ce85b27477493b7a6a10f737da20a", RobustBitConfig.DEFAULT_VALUE, new Class[0], RequestBuilder.class)) {
            return (RequestBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a6ce85b27477493b7a6a10f737da20a", new Class[0], RequestBuilder.class);
        }
        if (this.mRequestBuilder != null) {
            RequestBuilder requestBuilder = this.mRequestBuilder.get();
            if (requestBuilder != null) {
                // A CloneNotSupportedException from clone propagates to the caller.
                return (RequestBuilder) requestBuilder.clone();
            }
        }
        return null;
    }

    @Override
    public void setResponsePreParser(ResponsePreParser preParser) {
        this.mResponsePreParser = preParser;
    }

    /**
     * Returns null once cancel has run.
     */
    @Override
    public Response.ErrorListener getErrorListener() {
        return this.mErrorListener;
    }

    /**
     * Volley's base error listener is null, so errors are delivered only through mErrorListener.
     * After cancel that is null too, and the error is dropped.
     */
    @Override // com.android.volley.Request
    public void deliverError(VolleyError error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "232d9d9d485ae19915a7150cba9d80f1", RobustBitConfig.DEFAULT_VALUE, new Class[]{VolleyError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "232d9d9d485ae19915a7150cba9d80f1", new Class[]{VolleyError.class}, Void.TYPE);
        } else if (this.mErrorListener != null) {
            this.mErrorListener.onErrorResponse(error);
        }
    }
}
