/*
 * Carries order statistics in public fields, split into a total, an online part and a cash part:
 * totalCount is an int so it can be compared with zero, while every other count, amount and
 * percent is a string shown as given.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PoiStat {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String trendUrl;
    // 总
    public int totalCount;
    public String totalAmount;
    // 线上
    public String onlinePayCount;
    public String onlinePayCountPercent;
    public String onlinePayAmount;
    public String onlinePayAmountPercent;
    // 线下
    public String cashPayCount;
    public String cashPayCountPercent;
    public String cashPayAmount;
    public String cashPayAmountPercent;
    public String url;

    static {
        PaladinResolver.trace("cf63592ff55f3fd579e17b04572340d2");
    }
}
