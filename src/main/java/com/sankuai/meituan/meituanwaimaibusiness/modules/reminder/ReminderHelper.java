package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.content.Context;

/**
 * Entry points the screens call for the order-reminder tip (ReminderFragment on create,
 * OrderToBeProcessedFragment on resume). Written from its callers (not the original): both restore
 * the tip through ReminderManager.refreshReminder, which shows it from the stored count when none
 * is cached yet.
 */
public final class ReminderHelper {
    private ReminderHelper() {
    }

    public static void init(Context context) {
        ReminderManager.refreshReminder(context);
    }

    public static void showReminder(Context context) {
        ReminderManager.refreshReminder(context);
    }
}
