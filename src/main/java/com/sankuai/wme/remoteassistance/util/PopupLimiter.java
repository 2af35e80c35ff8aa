/*
 * Caps how many times a popup may be shown per calendar day by keeping a date string and a count
 * in shared preferences. Both keys get the scope appended, so limiters with different scopes count
 * separately in the same preferences file. Callers ask canShowPopup before showing and call
 * recordPopupShown afterwards, and only recordPopupShown raises the count.
 */
package com.sankuai.wme.remoteassistance.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PopupLimiter {
    public static final String PREFS_NAME = "PopupLimitPrefs";
    public static final String KEY_LAST_POPUP_DATE = "last_popup_date";
    public static final String KEY_POPUP_COUNT = "popup_count";
    public Context context;
    public int maxCount;
    /**
     * Appended directly to both key constants, e.g. scope "home" gives the keys
     * "last_popup_datehome" and "popup_counthome".
     */
    public String scope;

    static {
        Paladin.record(3891382985061326541L);
    }

    private PopupLimiter(Context context, int maxCount) {
        this(context, maxCount, "default");
    }

    public PopupLimiter(Context context, int maxCount, String scope) {
        this.context = context;
        this.maxCount = maxCount;
        this.scope = scope;
    }

    public boolean canShowPopup() {
        SharedPreferences prefs = getPreferences();
        String today = getToday();
        String lastPopupDate = prefs.getString(KEY_LAST_POPUP_DATE + scope, "");
        int currentCount = prefs.getInt(KEY_POPUP_COUNT + scope, 0);

        // A missing stored date (default empty) or a different day resets the stored count to 0
        // and returns true without checking maxCount. On the same day, with maxCount 3, a stored
        // count of 2 gives true; after one more recordPopupShown the count is 3 and this returns
        // false.
        if (!today.equals(lastPopupDate)) {
            prefs.edit()
                    .putString(KEY_LAST_POPUP_DATE + scope, today)
                    .putInt(KEY_POPUP_COUNT + scope, 0)
                    .apply();
            return true;
        }

        return currentCount < maxCount;
    }

    public void recordPopupShown() {
        SharedPreferences prefs = getPreferences();
        String today = getToday();
        String lastPopupDate = prefs.getString(KEY_LAST_POPUP_DATE + scope, "");
        int currentCount = prefs.getInt(KEY_POPUP_COUNT + scope, 0);

        // A stale date discards the earlier day's count, so the first show on a new day stores 1
        // rather than adding to the old total.
        if (!today.equals(lastPopupDate)) {
            currentCount = 0;
        }

        prefs.edit()
                .putString(KEY_LAST_POPUP_DATE + scope, today)
                .putInt(KEY_POPUP_COUNT + scope, currentCount + 1)
                .apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String getToday() {
        // Day boundaries follow the device's default time zone, and a day only counts as the same
        // when this string equals the stored one exactly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }
}
