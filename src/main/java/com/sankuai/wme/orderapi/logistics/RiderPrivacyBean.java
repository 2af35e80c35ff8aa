/*
 * Holds the dispatcher, organisation-leader, emergency and service phone numbers, most of them
 * paired with a Show string, plus a bind result code and a tips text, all read from JSON keys that
 * are spelled out and match the field names.
 */
package com.sankuai.wme.orderapi.logistics;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 配送信息隐私号弹窗数据
 */
@Keep
public class RiderPrivacyBean implements Serializable {

    @SerializedName("dispatcherPhone")
    public String dispatcherPhone;
    @SerializedName("dispatcherPhoneShow")
    public String dispatcherPhoneShow;
    /**
     * A primitive int, so a key missing from the JSON leaves it at 0.
     */
    @SerializedName("dispatcherPhoneBindResult")
    public int dispatcherPhoneBindResult;
    @SerializedName("orgLeaderPhone")
    public String orgLeaderPhone;
    @SerializedName("orgLeaderPhoneShow")
    public String orgLeaderPhoneShow;
    @SerializedName("orgEmergencyPhone")
    public String orgEmergencyPhone;
    @SerializedName("orgEmergencyPhoneShow")
    public String orgEmergencyPhoneShow;
    @SerializedName("servicePhone")
    public String servicePhone;
    @SerializedName("tips")
    public String tips;

}
