/*
 * Builds an itakeawaybiz route to the retail IM MRN page from biz, entry and component values.
 */
package com.sankuai.meituan.retail.im.manager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.RouteBuilder;

public final class IMMRNRouteUtil {
    static {
        Paladin.record(-5982211371553464664L);
    }

    public @interface RetailMrnPubSession {
        String MRN_BIZ = "sgb";
        String MRN_ENTRY = "retail-im-chatlist-pub";
        String MRN_COMPONENT = "retail-im-chatlist-pub";
    }

    public static RouteBuilder buildMrnUrl(String mrnBiz, String mrnEntry, String mrnComponent) {
        // Values go in as is, not URL-encoded. With the RetailMrnPubSession constants the query
        // becomes
        // mrn_biz=sgb&mrn_entry=retail-im-chatlist-pub&mrn_component=retail-im-chatlist-pub.
        String url = String.format("itakeawaybiz://waimaieapi.meituan.com/retail/im/mrn?mrn_biz=%s&mrn_entry=%s&mrn_component=%s", mrnBiz, mrnEntry, mrnComponent);
        return new RouteBuilder(url);
    }
}
