package com.sankuai.meituan.meituanwaimaibusiness.net.volley;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Listener of the old form requests (BaseRequest). onParseResponse gets the whole reply on the
 * network thread; onResponse and onErrorResponse are Volley's callbacks on the main thread.
 */
public interface NetListener extends Response.Listener<Object>, Response.ErrorListener {
    void onParseResponse(JSONObject jsonObject);
}
