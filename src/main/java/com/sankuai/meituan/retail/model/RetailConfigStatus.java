/*
 * Holds the restock-recommendation switch as an int, with named values for off and on.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RetailConfigStatus implements Serializable {
    public static final int TURN_OFF = 0;
    public static final int TURN_ON = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    //推荐补货开关 0：关闭 1：打开
    public int poiRecommendProductSwitch;

    static {
        Paladin.record(-2359127302901569483L);
    }

    /**
     * True only when the value is exactly TURN_ON (1); 0 and any other value, including a field
     * left at its default 0, count as off.
     */
    public boolean isRecommendSwitchTurnOn() {
        return poiRecommendProductSwitch == TURN_ON;
    }
}
