package com.meituan.doraemon.api.net.request;

import org.json.JSONObject;

/**
 * Container network entry: a plain HTTP request or an MAPI request described by params.
 */
public interface INetwork {
    void request(JSONObject params, IRequestCallback callback);

    void mapi(JSONObject params, IRequestCallback callback);
}
