/*
 * Sends a page-view event for the given activity to the "group" statistics channel. The event
 * carries an "enter" field that records where the page was opened from.
 */
package com.meituan.android.scan.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

public final class StatisticsUtils {
    static {
        Paladin.record(-817413879606555566L);
    }

    public static void reportPageEnter(Activity activity, String from) {
        String enterValue;
        // TextUtils.equals is null-safe, so a null from falls to "home" like any value other than
        // "firework", which gets an empty value.
        if (TextUtils.equals(from, "firework")) {
            enterValue = "";
        } else {
            enterValue = "home";
        }
        final Map<String, Object> val = new HashMap<>();
        val.put("enter", enterValue);
        // The page key is built from the activity, and the event is written with an empty second
        // argument.
        Statistics.getChannel("group").writeModelView(AppUtil.generatePageInfoKey(activity), "", val);
    }
}
