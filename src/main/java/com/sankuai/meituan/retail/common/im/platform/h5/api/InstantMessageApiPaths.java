/*
 * Holds, as string constants, the relative server API paths for three retail instant-message
 * requests: message detail, next message, and the star timing reminder configuration.
 */
package com.sankuai.meituan.retail.common.im.platform.h5.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class InstantMessageApiPaths {
    static {
        Paladin.record(538230995725524038L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    //详情 api
    public static final String detailPath = "/api/retail/instant/message/detail";

    //下一条 api
    public static final String nextPath = "/api/retail/instant/message/next";

    //星标提醒配置
    public static final String starTimingRemindConfigPath="/api/retail/instant/message/star/timing/remind/config";
}
