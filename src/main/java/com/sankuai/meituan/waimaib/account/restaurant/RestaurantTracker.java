package com.sankuai.meituan.waimaib.account.restaurant;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

/**
 * Logs a tap on an entry of the shop ("我的") settings page, under the tracking ids that
 * RestaurantActivity uses for its sub-page rows; the entry name is the only extra value.
 */
public final class RestaurantTracker {

    private RestaurantTracker() {
    }

    public static void track(String pageName) {
        EventTracker.track("30009980", "click_setting_deep_page", "click", new String[]{pageName});
    }

    public static void trackClick(String pageName) {
        track(pageName);
    }
}
