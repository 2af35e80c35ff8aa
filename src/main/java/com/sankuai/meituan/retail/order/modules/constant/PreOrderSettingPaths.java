/*
 * Request paths for pre-order settings and store opening hours, each beginning with a slash.
 */
package com.sankuai.meituan.retail.order.modules.constant;

public interface PreOrderSettingPaths {

    String PRE_ORDER_SETTING_DATE = "/retail/pre/order/setting/date";

    String PRE_ORDER_SETTING = "/retail/pre/order/setting";

    String PRE_ORDER_SETTING_TIME = "/retail/pre/order/setting/time";

    String POI_OPEN_HOURS = "/poi/restaurant/openhours";
}
