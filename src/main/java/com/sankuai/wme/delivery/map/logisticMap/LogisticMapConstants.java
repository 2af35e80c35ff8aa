/*
 * Groups constant keys for the logistic map. ReminderKeys.tipsKey is the string key for the
 * reminder tips, and neither class declares methods.
 */
package com.sankuai.wme.delivery.map.logisticMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LogisticMapConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1957320284669357396L);
    }

    public static final class ReminderKeys {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String tipsKey = "KEY_LOGISTIC_MAP_REMINDER_TIPS";
    }
}
