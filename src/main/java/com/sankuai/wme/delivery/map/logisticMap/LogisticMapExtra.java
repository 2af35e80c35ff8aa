package com.sankuai.wme.delivery.map.logisticMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LogisticMapExtra {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1818100324704039472L);
    }

    /**
     * This is a plain holder with no defaults. The strings stay null, orderViewId stays 0 and
     * canComment stays false until they are set.
     */
    public String logisticsCode;
    public String dispatchOrderId;
    public String deliveryType;
    public String riderName;
    public long orderViewId;
    public boolean canComment;
}
