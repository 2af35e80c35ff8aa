package com.sankuai.meituan.meituanwaimaibusiness.net.request;

import com.android.volley.Request;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;

import java.util.Map;

/**
 * POST form request filed under a tag (the screen's network tag or a service key), so that
 * NetRequestManager can cancel it by that tag.
 */
public class UserStatsPostRequest<T> extends BaseRequest<T> {

    public UserStatsPostRequest(Object tag, String url, Map<String, String> params, NetListener listener) {
        super(Request.Method.POST, url, params, listener);
        setTag(tag);
    }
}
