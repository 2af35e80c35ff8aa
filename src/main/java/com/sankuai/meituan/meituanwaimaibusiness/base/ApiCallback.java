package com.sankuai.meituan.meituanwaimaibusiness.base;

import com.android.volley.VolleyError;

/**
 * Result of a request of the older food screens: onResponse with the reply's data on success,
 * onErrorResponse with the failure otherwise (both on the main thread).
 */
public interface ApiCallback {
    void onResponse(Object response);

    void onErrorResponse(VolleyError error);
}
