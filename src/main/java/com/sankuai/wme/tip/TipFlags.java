/*
 * Lists one-bit tip category flags that combine with | into a mask, plus plain count values 1 to
 * 3.
 */
package com.sankuai.wme.tip;

public interface TipFlags {

    int POLLING_FAIL = 0x01;
    int EMERGENCY_CHECK = 0x01 << 2;

    int SELF_SERVICE_CHANGED = 0x01 << 3;
    int PRE_ORDER_TIP = 0x01 << 4;
    int PRE_ORDER_TIP_DISMISS = 0x01 << 5;
    int DEMOTION_INFO = 0x01 << 6;
    int ONLINE_CHANGED = 0x01 << 7;
    int OFFLINE_STATE = 0x01 << 8;
    int BUSINESS_ALERT = 0x01 << 9;

    int NONE = 0;

    /**
     * These are not bit flags: TYPE_SINGLE equals POLLING_FAIL, so keep these values out of flag
     * masks.
     */
    int TYPE_SINGLE = 1;
    int TYPE_DOUBLE = 2;
    int TYPE_TRIPLE = 3;
    // 以上所有标志位的组合
    int ALL_TYPES = POLLING_FAIL | EMERGENCY_CHECK | SELF_SERVICE_CHANGED | PRE_ORDER_TIP
            | PRE_ORDER_TIP_DISMISS | DEMOTION_INFO | ONLINE_CHANGED | OFFLINE_STATE | BUSINESS_ALERT;
}
