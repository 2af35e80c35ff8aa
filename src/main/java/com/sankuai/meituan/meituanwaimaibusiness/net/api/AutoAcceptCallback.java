package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

/**
 * Reply of the auto-accept switch ("api/poi/changeAutoAccept") sent by AsyncTaskService: the
 * default reply handling (a failure shows the server's message). Written from its caller (not
 * the original).
 */
public class AutoAcceptCallback extends CommonNetListener {
    protected final Context context;

    public AutoAcceptCallback(Context context) {
        super("api/poi/changeAutoAccept");
        this.context = context;
    }
}
