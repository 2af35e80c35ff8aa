/*
 * Route path constants for the settings, feedback, opening hours and phone-binding screens, plus a
 * tipType extra key with its value 2.
 */
package com.sankuai.wme.meapi;

public interface MeRoutes {

    String DELIVERY_MANAGER_ROUTE = "/setting/delivery/manager";
    String LOGIN_HISTORY_ROUTE = "/setting/login/history";

    String FEEDBACK_ROUTE = "/feedback/sender";

    String OPEN_HOURS_ROUTE = "/poi/restaurant/openhours";

    String BIND_PHONE_ROUTE = "/flutter/bindPhone";

    String TIP_TYPE_KEY = "tipType";

    int TIP_TYPE_VALUE = 2;
}
