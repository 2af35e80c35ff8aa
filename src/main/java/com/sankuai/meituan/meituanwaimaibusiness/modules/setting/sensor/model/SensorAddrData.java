/*
 * Holds one address record as public fields; SensorOrderService.quaryUserAddressInfo returns an
 * ArrayList of these inside a BaseResponse. @Keep keeps the class and its field names intact
 * through code shrinking.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SensorAddrData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int addr_id;
    public String addr_key;
    public String addr_latitude;
    public String addr_longitude;
    public int help_c_user_id;
    public String recipient_address;
    public String recipient_name;
    public String recipient_phone;
    public Object description;
    public int id;
    public String recipient_gender;
    public String env;
    public String house_number;
}
