/*
 * Groups fixed values used by the share code: identifier strings, request and result codes, a
 * thumbnail size, a screenshot file name, and analytics event ids and names in a nested interface.
 * The two app ids are not literals. They are fetched from the AppEnvironmentBase singleton during
 * static initialisation, so that singleton must be usable before this class is first touched.
 */
package com.sankuai.wme.share.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.environment.app.AppEnvironmentBase;

public final class ShareConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3446103277919396516L);
    }

    public static final String bizName = "waimaie";

    public static final String wxShareType = "wx_share";

    public static final String wxResultType = "wx_result";

    public static final String annualReportUrl = "itakeawaybiz://annual.example/AnnualReport?oneScreen=true";

    public static final int thumbSize = 150;

    public static final int requestCodeShare = 1501;

    public static final int requestCodeTimeline = 1502;

    public static final String shotPicName = "wm_shot_pic.jpg";

    public static final int resultOk = 1;

    public static final int resultNone = -1;

    /**
     * Called with false here and true for wxAppIdTest. ShareUtil.isWxApiSupported uses the test id
     * in debug mode and this one otherwise.
     */
    public static final String wxAppIdOnline = AppEnvironmentBase.getInstance().getWxAppId(false);

    public static final String wxAppIdTest = AppEnvironmentBase.getInstance().getWxAppId(true);

    public interface ShareEventIds {
        String friendsEventId = "30000268";

        String friendsEventName = "click_share_friends_button";

        String timelineEventId = "30000269";

        String timelineEventName = "click_share_timeline_button";
    }

}
