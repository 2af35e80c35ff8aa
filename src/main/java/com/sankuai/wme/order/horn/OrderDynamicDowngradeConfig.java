/*
 * Data holder for the order dynamic downgrade config. OrderEntryCtrl chooses among the four
 * entry-mode constants, and three booleans allow urging, printing and cancelling orders. Unset
 * fields stay 0 or false.
 */
package com.sankuai.wme.order.horn;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class OrderDynamicDowngradeConfig {

    // 订单入口降级控制（0:native 1:flutter 2:flap 3:flutter-aot+native-flap）
    public static final int ORDER_ENTRY_NATIVE = 0;
    public static final int ORDER_ENTRY_FLUTTER = 1;
    public static final int ORDER_ENTRY_FLAP = 2;
    public static final int ORDER_ENTRY_AOT_AND_FLAP = 3;
    /**
     * Left unset it is 0, which equals ORDER_ENTRY_NATIVE.
     */
    public int OrderEntryCtrl;
    // 是否允许催单(true:允许 false:不允许）
    public boolean urgeOrder;
    // 是否允许打印订单(true:允许 false:不允许）
    public boolean printOrder;
    // 是否允许取消订单(true:允许 false:不允许）
    public boolean cancelOrder;

    static {
        Paladin.record(3193367997870122764L);
    }
}
