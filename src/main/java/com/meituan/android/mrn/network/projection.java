package com.meituan.android.mrn.network;

import com.meituan.android.mrn.module.utils.ResultCallback;

import org.json.JSONObject;

/**
 * Interceptor of MRN request-module calls: each one gets the chain and hands the (possibly changed)
 * request on with {@link Chain#proceed}, or answers the callback itself.
 */
public interface projection {

    void intercept(Chain chain, ResultCallback responseHandler);

    interface Chain {
        /** The request options as they now stand. */
        JSONObject getRequest();

        /** The options as the page first sent them. */
        JSONObject getOriginRequest();

        /** Which request module started the call. */
        String getRequestType();

        /** The request body as it now stands. */
        JSONObject getBody();

        /** The channel the call came from: KNB/MC/URL/CUSTOM/JS and so on. */
        String getChannel();

        /** The original request, to proceed with unchanged. */
        JSONObject getUrl();

        void proceed(JSONObject request, ResultCallback responseHandler);
    }
}
