package com.sankuai.wme.me.setting.shopcenter;

import com.sankuai.wme.sp.SpManager;

/**
 * Reads the service-center switch that MeSystemConfigCallback stores from the system config
 * ("shopCenterSwitch", kept under key_shop_center_switch).
 */
public final class ShopCenterHelper {

    public static final String KEY_SHOP_CENTER_SWITCH = "key_shop_center_switch";

    private ShopCenterHelper() {
    }

    /**
     * Only the stored value 1 turns the entry on; a missing value reads as 0.
     */
    public static boolean isServiceCenterEnabled() {
        return SpManager.getInstance().getInt(KEY_SHOP_CENTER_SWITCH, 0) == 1;
    }
}
