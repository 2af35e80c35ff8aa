/*
 * Shared names and values for top-tab badges: tab names, badge texts, show/hide flags, and the
 * keys under which badge-disabling switches arrive from Horn config and are stored locally.
 */
package com.sankuai.wme.baseui.manager;

public interface BadgeConstants {

    String SHOP_TAB = "shop";
    String MINE_TAB = "mine";

    String NEW_BADGE_TEXT = "NEW";
    String OVER_BADGE_TEXT = "99+";
    String ONLY_RED_BADGE = "onlyRedBadge";
    int MAX_BADGE_COUNT = 100;

    String BADGE_HIDE_VALUE = "0";
    String BADGE_SHOW_VALUE = "1";

    /**
     * Horn config key registered by BaseTopTabManager; its JSON carries the two DISABLE_* keys
     * below.
     */
    String HORN_CONFIG_KEY = "wmb_shop_manage_config";
    String DISABLE_POI_BADGE_KEY = "disable_poi_tab_badge";
    String DISABLE_MINE_BADGE_KEY = "disable_mine_tab_badge";
}
