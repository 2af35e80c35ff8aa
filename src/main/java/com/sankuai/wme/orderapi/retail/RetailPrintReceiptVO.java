/*
 * Carries receipt printing hints read under explicit JSON keys. They cover an int flag and text
 * for address-hiding tips, an int flag with text and tips for phone hiding, the user's remark
 * address, and whether to show the order id view. Only showOrderIdView is a boolean. Keep stops
 * code shrinking from removing or renaming the class.
 */
package com.sankuai.wme.orderapi.retail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class RetailPrintReceiptVO implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 5998017054895621809L;

    /**
     * 接口中返回的数据 关于地址隐藏
     */
    @SerializedName("showHideAddressTips")
    public int showHideAddressTips;
    @SerializedName("addressHideTips")
    public String addressHideTips;


    /**
     * 接口中返回的数据 关于电话隐藏
     */
    @SerializedName("showPhoneHideNotPrivacy")
    public int showPhoneHideNotPrivacy;
    @SerializedName("phoneHideNotPrivacy")
    public String phoneHideNotPrivacy;
    @SerializedName("phoneHideNotPrivacyTips")
    public String phoneHideNotPrivacyTips;

    /**
     * 用户备注地址
     */
    @SerializedName("user_remark_address")
    public String userRemarkAddress;

    @SerializedName("showOrderIdView")
    public boolean showOrderIdView;

    static {
        Paladin.record(8502594025370076230L);
    }

}
