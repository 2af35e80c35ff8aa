package com.meituan.android.common.statistics.dispatcher;

import org.json.JSONObject;

import java.util.Set;

/**
 * Which events a subscriber wants, by kind: page views by page id (val_cid), and system checks,
 * clicks, element views, edits, orders and payments by element id (val_bid). A null set takes
 * none of that kind.
 */
public class FilterConfig {
    private final Set<String> pageView;
    private final Set<String> systemCheck;
    private final Set<String> modelClick;
    private final Set<String> modelView;
    private final Set<String> modelEdit;
    private final Set<String> bizOrder;
    private final Set<String> bizPay;

    public FilterConfig(Set<String> pageView, Set<String> systemCheck, Set<String> modelClick, Set<String> modelView,
                        Set<String> modelEdit, Set<String> bizOrder, Set<String> bizPay) {
        this.pageView = pageView;
        this.systemCheck = systemCheck;
        this.modelClick = modelClick;
        this.modelView = modelView;
        this.modelEdit = modelEdit;
        this.bizOrder = bizOrder;
        this.bizPay = bizPay;
    }

    public boolean accepts(JSONObject event) {
        if (event == null) {
            return false;
        }
        String nm = String.valueOf(event.opt("nm"));
        String cid = event.optString("val_cid", null);
        String bid = event.optString("val_bid", null);
        switch (nm) {
            case "PAGE_VIEW":
                return contains(pageView, cid);
            case "SYSTEM_CHECK":
                return contains(systemCheck, bid);
            case "CLICK":
                return contains(modelClick, bid);
            case "MODEL_VIEW":
                return contains(modelView, bid);
            case "MODEL_EDIT":
                return contains(modelEdit, bid);
            case "ORDER":
                return contains(bizOrder, bid);
            case "PAY":
                return contains(bizPay, bid);
            default:
                return false;
        }
    }

    private static boolean contains(Set<String> ids, String id) {
        return ids != null && id != null && ids.contains(id);
    }
}
