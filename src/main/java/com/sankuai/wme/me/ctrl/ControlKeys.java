/*
 * String keys for two control flags, named after the prompts they guard.
 */
package com.sankuai.wme.me.ctrl;

public final class ControlKeys {
    public static final String showSolvePollingKey = "key_show_show_solve_polling";
    public static final String restaurantCloseProtectTipKey = "key_restaurant_close_protect_tip";
}
