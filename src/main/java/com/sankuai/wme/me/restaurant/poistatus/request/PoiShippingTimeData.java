/*
 * Holds a shipping-time notice: its texts, a link, and whether a special shipping time applies,
 * together with that time's text.
 */
package com.sankuai.wme.me.restaurant.poistatus.request;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PoiShippingTimeData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String importantNotice;
    public String noticeTitle;
    public String noticeUrl;
    public boolean hasSpecialShippingTime;
    public String specialShippingTime;

    static {
        PaladinResolver.register("f04dabff4f99086576ab5d49e1c37d4a");
    }
}
