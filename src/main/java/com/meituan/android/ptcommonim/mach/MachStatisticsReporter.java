/*
 * Acts as a Mach ActionDispatcher that writes events to the "group" statistics channel under a
 * fixed page name, using the bid, cid and lab entries of the event attributes.
 */
package com.meituan.android.ptcommonim.mach;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.node.RenderNode;

import java.util.Map;

public final class MachStatisticsReporter implements com.sankuai.waimai.mach.ActionDispatcher {

    public static final String BUSINESS_PAGE_NAME = "pt_common_im_business_page";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7500000949309541390L);
    }

    @Override
    public final void dispatchEvent(String eventLabel,
            String eventCategory,
            int eventAction,
            Map<String, Object> attributes,
            RenderNode node) {
        // Null or empty attributes produce no report; missing bid, cid or lab entries are passed
        // on as null.
        if (attributes == null || attributes.isEmpty()) {
            return;
        }
        // These casts throw ClassCastException when an entry holds a different type.
        String bid = (String) attributes.get("bid");
        String cid = (String) attributes.get("cid");
        Map<String,Object> labMapInfo = (Map<String,Object>)attributes.get("lab");
        // Action 2 records a model view and action 1 a model click; every other action value
        // writes nothing.
        if (eventAction == 2) {
            Statistics.getChannel("group").writeModelView(BUSINESS_PAGE_NAME, bid, labMapInfo, cid);
        } else if (eventAction == 1) {
            Map<String, Object> tagsMap = (Map<String, Object>) attributes.get("tag");
            // When a tag entry is present, the group tag is updated before the click is written.
            if (tagsMap != null) {
                Map<String, String> gTagMap = (Map<String, String>) tagsMap.get("group");
                Statistics.getChannel("group").updateTag("group", gTagMap);
            }
            Statistics.getChannel("group").writeModelClick(BUSINESS_PAGE_NAME, bid, labMapInfo, cid);
        }

    }

}
