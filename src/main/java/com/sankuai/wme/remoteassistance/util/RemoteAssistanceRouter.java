/*
 * Builds routing URLs by putting the scheme held by the RemoteAssistanceManager singleton in front
 * of a host. It also starts navigation to a URL through the router library and logs whether the
 * route succeeded or failed under the [RA]Router tag.
 */
package com.sankuai.wme.remoteassistance.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.waimai.router.core.j;

/**
 * 远程协助路由工具
 */
public final class RemoteAssistanceRouter {

    public static final String TAG = "[RA]Router";

    public static String buildUrl(String host) {
        return RemoteAssistanceManager.getInstance().scheme + host;
    }

    private static void navigateTo(Context context, String url) {
        com.sankuai.waimai.router.common.b builder = new com.sankuai.waimai.router.common.b(context, url);
        if(!(context instanceof Activity)){
            // 非 Activity 上下文启动页面需要 FLAG_ACTIVITY_NEW_TASK
            builder.b(268435456);
        }
        // The one-argument override logs success. The override that also gets an error code logs a
        // warning with the URL only; the code itself is not logged.
        builder.a(new com.sankuai.waimai.router.core.e() {
            @Override
            public final void a(@NonNull j result) {
                RemoteAssistanceLogger.logInfo(TAG, "路由成功：" + url);
            }

            @Override
            public final void a(@NonNull j result, int errorCode) {
                RemoteAssistanceLogger.logWarn(TAG, "路由失败：" + url);
            }
        });
        com.sankuai.waimai.router.b.a(builder);
    }
}
