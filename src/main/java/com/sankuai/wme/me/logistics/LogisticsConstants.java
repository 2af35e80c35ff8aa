package com.sankuai.wme.me.logistics;

/**
 * Click event names for calling the BD about delivery and for auto delivery, each paired with a
 * CID string.
 */
public interface LogisticsConstants {
    String CALL_BD_CLICK_EVENT = "click_call_bd_about_delivery";
    String CALL_BD_CID = "30000028";
    String AUTO_DELIVERY_CLICK_EVENT = "click_auto_delivery";
    String AUTO_DELIVERY_CID = "30000027";
}
