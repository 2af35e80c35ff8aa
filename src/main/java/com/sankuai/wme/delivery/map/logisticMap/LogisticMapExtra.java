package com.sankuai.wme.delivery.map.logisticMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LogisticMapExtra {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1818100324704039472L);
    }

    /**
     * This is a plain holder with no defaults. The strings stay null, the time stays 0 and
     * reminderShown stays false until they are set.
     */
    public String label;
    public String detail;
    public String hint;
    public String note;
    public long lastUpdateTime;
    public boolean reminderShown;
}
