/*
 * Lists the switch names looked up in the Horn JSON config; it marks the switchKey parameters of
 * RetailHornConfig.isSwitchEnabled.
 */
package com.sankuai.meituan.retail.common.authorization.horn;

public @interface RetailHornNewSwitch {
    String RETAIL_AUTHORIZATION_HORN_SWITCH = "Retail_Authorization_Horn_Switch";
    String RETAIL_AUTHORIZATION_HORN_ORDER_SWITCH = "Retail_Authorization_Horn_Order_Switch";
    String RETAIL_API_MONITOR_HORN_SWITCH = "Retail_API_Monitor_Horn_Switch";
    String RETAIL_MACH_AD_HOME_PRELOAD_SWITCH_KEY = "Retail_mach_ad_home_preload_switch";
}
