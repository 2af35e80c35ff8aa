/*
 * Static helpers that derive tracking identifiers. elementId2Bid looks up the PageInfo for the
 * context's page key and builds "<cid>_<elementId><suffix>", which GACompatAnalytics stores as the
 * model's bid. getPageScheme names an activity by its intent data, falling back to its class name.
 */
package com.dianping.gacompat;

import android.app.Activity;
import android.net.Uri;

import com.meituan.android.common.statistics.pageinfo.PageInfo;
import com.meituan.android.common.statistics.pageinfo.PageInfoManager;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GACompatUtil {
    /**
     * 常规页面--浏览事件
     */
    public static final String ACTION_VIEW = "view";

    /**
     * 常规页面--点击事件
     */
    public static final String ACTION_TAP = "tap";

    /**
     * 常规页面--滑动事件
     */
    public static final String ACTION_SLIDE = "slide";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2630302374269855495L);
    }

    /**
     * 由页面cid、elementId及事件类型生成bid
     */
    public static String elementId2Bid(Object context, String elementId, int type) {
        ChangeQuickRedirect changeQuickRedirect = GACompatUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, elementId, Integer.valueOf(type)}, null, changeQuickRedirect, true, "6b864b3c17f0ed59683df837de4f407e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, elementId, Integer.valueOf(type)}, null, changeQuickRedirect, true, "6b864b3c17f0ed59683df837de4f407e");
        }
        PageInfo pageInfo = PageInfoManager.getInstance().getPageInfo(AppUtil.generatePageInfoKey(context));
        // Any type other than EVENT_CLICK or EVENT_VIEW keeps this empty, so the bid gets no
        // suffix.
        String eventTypeStr = "";
        if (type == GACompatAnalytics.EVENT_CLICK) {
            eventTypeStr = "_tap";
        } else if (type == GACompatAnalytics.EVENT_VIEW) {
            eventTypeStr = "_view";
        }
        // When no PageInfo is registered for the page key, the cid part is empty. For example,
        // elementId "poi_voucher" with EVENT_VIEW then gives "_poi_voucher_view".
        return (pageInfo == null ? "" : pageInfo.getCid()) + "_" + elementId + eventTypeStr;
    }

    /**
     * 页面scheme：优先取intent数据的host，其次取数据串，否则使用类名
     */
    public static String getPageScheme(Activity activity) {
        ChangeQuickRedirect changeQuickRedirect = GACompatUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "9dd0a9005fc038fa4115e89827089011", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "9dd0a9005fc038fa4115e89827089011");
        }

        // When the intent carries a data URI with a host, that host is returned; otherwise the
        // later fallbacks are tried.
        Uri uri = activity.getIntent().getData();
        if (uri != null && uri.getHost() != null) {
            return uri.getHost();
        }
        // Reached when there is no data URI, or the URI has no host. For an opaque URI such as
        // "tel:123", the host is null, so the whole data string "tel:123" is returned.
        if (activity.getIntent().getDataString() != null) {
            return activity.getIntent().getDataString();
        }

        return "class://" + activity.getClass().getName();
    }
}
