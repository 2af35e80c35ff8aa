/*
 * Router handler that accepts every request and opens the MRN debug load screen. shouldHandle
 * always returns true, so any URI routed here reaches handleInternal, which initialises MRN
 * through MrnManager, starts the activity by explicit component name inside the caller's own
 * package, and then completes the callback with CODE_SUCCESS.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge;

import android.content.ComponentName;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnManager;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;

//拦截跳转到 MRN 调试加载页
public class MRNDevLoadRouteHandler extends UriHandler {

    public static final int DEV_LOAD_REQUEST_CODE = 0x190;
    public static final String TAG;

    static {
        Paladin.record(7862046871483858652L);
        TAG = MRNDevLoadRouteHandler.class.getSimpleName();
    }

    @Override
    public final boolean shouldHandle(@NonNull final UriRequest request) {
        return true;
    }

    @Override
    public final void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        MrnManager.initMRN();
        Intent intent = new Intent();
        // The activity is named by a string, not a class reference, so if no such activity is
        // declared, startActivity throws ActivityNotFoundException and the callback below is never
        // reached.
        intent.setComponent(new ComponentName(request.mContext.getPackageName(), "com.meituan.android.mrn.debug.MRNDevLoadActivity"));
        request.mContext.startActivity(intent);
        callback.onComplete(com.sankuai.waimai.router.core.f.CODE_SUCCESS);
    }

}
