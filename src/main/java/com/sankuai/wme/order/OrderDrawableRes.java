/*
 * Maps each order-screen background to one of two drawable resource ids. It picks the "_mini"
 * variant when OrderSimplifyConfig's simplifyEnabled flag is set, and the regular one otherwise.
 * Every getter reads the flag again from the config singleton on each call, so a change to the
 * flag shows up at the caller's next call, with nothing cached here. The chosen id is passed
 * through Paladin.trace before it is returned, and the class holds no state of its own.
 */
package com.sankuai.wme.order;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderSimplifyConfig;

/**
 * Only static members are used. The returned value is a plain int, so a view that already took one
 * keeps that background when the flag later changes, until it asks again.
 */
public final class OrderDrawableRes {

    static {
        // Runs once when the class is first loaded, before any getter can be called.
        Paladin.record(6990552190162187557L);
    }

    /**
     * New getters should keep the same shape: the _mini id in the true branch and the regular id
     * in the else branch. Both names must exist in R.drawable or this class does not compile.
     */
    public static int getBottomActionButtonBg() {
        // Example: with simplifyEnabled true this returns the trace of
        // order_bottom_action_button_bg_mini; with false, order_bottom_action_button_bg.
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_bottom_action_button_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_bottom_action_button_bg);
        }
    }

    public static int getCardBottomRoundBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_card_bottom_round_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_card_bottom_round_bg);
        }
    }

    public static int getGreyActionBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_grey_action_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_grey_action_bg);
        }
    }

    public static int getNormalActionBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_normal_action_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_normal_action_bg);
        }
    }

    /**
     * The drawable names are spelled "aciton". Renaming those resources means changing this getter
     * and getLogisticsYellowActionBgAlt together.
     */
    public static int getLogisticsYellowActionBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_logistics_yellow_aciton_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_logistics_yellow_aciton_bg);
        }
    }

    public static int getOrderEntryTabBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.bg_order_entry_tab_mini);
        } else {
            return Paladin.trace(R.drawable.bg_order_entry_tab);
        }
    }

    public static int getSearchBtnBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_bg_search_btn_mini);
        } else {
            return Paladin.trace(R.drawable.order_bg_search_btn);
        }
    }

    public static int getOrderEntryBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.bg_order_entry_mini);
        } else {
            return Paladin.trace(R.drawable.bg_order_entry);
        }
    }

    /**
     * Returns the same pair of ids as getNormalActionBg, as does getNormalActionBgAlt2, so
     * changing the normal action background means editing all three.
     */
    public static int getNormalActionBgAlt() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_normal_action_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_normal_action_bg);
        }
    }

    /**
     * Same pair of ids as getLogisticsYellowActionBg.
     */
    public static int getLogisticsYellowActionBgAlt() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_logistics_yellow_aciton_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_logistics_yellow_aciton_bg);
        }
    }

    public static int getNormalActionBgAlt2() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_normal_action_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_normal_action_bg);
        }
    }

    public static int getReminderButtonBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_reminder_button_shape_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_reminder_button_shape_bg);
        }
    }

    public static int getCardTopBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_card_top_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_card_top_bg);
        }
    }

    public static int getFootViewBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.bg_rect_order_footview_mini);
        } else {
            return Paladin.trace(R.drawable.bg_rect_order_footview);
        }
    }

    /**
     * Uses the order_logistics_action_button_bg pair, not the yellow "aciton" pair above.
     */
    public static int getLogisticsActionButtonBg() {
        if (OrderSimplifyConfig.getInstance().simplifyEnabled) {
            return Paladin.trace(R.drawable.order_logistics_action_button_bg_mini);
        } else {
            return Paladin.trace(R.drawable.order_logistics_action_button_bg);
        }
    }
}
