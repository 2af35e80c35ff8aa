/*
 * Handles a route click by opening the notice's schema as a URL through RouterHelper; the page
 * code is not used.
 */
package com.sankuai.meituan.retail.common.notice.view.action;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.view.NoticeAction;
import com.sankuai.wme.router.RouterHelper;

/**
 * 跳转动作
 *
 */
public final class RouteNoticeAction implements NoticeAction {

    static {
        Paladin.record(2216794293784823025L);
    }

    @Override
    public void execute(Context context, int pageCode, String schema) {
        openRoute(context, schema);
    }

    /**
     * 路由跳转
     */
    private void openRoute(Context context, String url) {
        // A null or empty schema opens nothing, since TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouterHelper.openUrl(context, url, "",true);
    }
}
