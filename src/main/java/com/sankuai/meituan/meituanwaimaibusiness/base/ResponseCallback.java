package com.sankuai.meituan.meituanwaimaibusiness.base;

import com.android.volley.VolleyError;

/**
 * Result of an old (Volley) request as handed on by the net.api callback adapters: the parsed
 * result on success, the error otherwise.
 */
public interface ResponseCallback {
    void onSuccess(Object result);

    void onError(VolleyError error);
}
