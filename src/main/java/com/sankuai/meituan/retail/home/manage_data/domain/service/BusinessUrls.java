/*
 * Holds the badge news path as a constant; it matches the path in the @POST annotation on
 * BusinessService.getBusinessBadge.
 */
package com.sankuai.meituan.retail.home.manage_data.domain.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BusinessUrls {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String NEWS_PATH   = "api/retail/activity/news";

    static {
        Paladin.record(1034653111136570263L);
    }
}
