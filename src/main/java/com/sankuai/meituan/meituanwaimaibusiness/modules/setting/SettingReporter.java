package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

/**
 * Reports the opening of a setting deep page (QR code, business status, shop preview...) by its
 * label, the same event RestaurantActivity sends for its sub pages.
 */
public final class SettingReporter {

    private SettingReporter() {
    }

    public static void report(String pageName) {
        EventTracker.track("30009980", "click_setting_deep_page", "click", new String[]{pageName});
    }
}
