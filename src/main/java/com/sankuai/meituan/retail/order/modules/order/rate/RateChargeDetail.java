/*
 * Extra charge details, mapped by Gson and held in RateInfo.rateChargeDetailVO. The presenter adds
 * a row for extraRate and one for extraMinPrice, using each description as the title, unless the
 * value is the string "-1".
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RateChargeDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4304798356843045405L);
    }

//  扩展抽成描述
    @SerializedName("extraRateDesc")
    public String extraRateDesc;
//  扩展抽成
    @SerializedName("extraRate")
    public String extraRate;
//  扩展最小单价扣点描述
    @SerializedName("extraMinPriceDesc")
    public String extraMinPriceDesc;
//  扩展最小单价扣点
    @SerializedName("extraMinPrice")
    public String extraMinPrice;
    @SerializedName("chargeMode")
    public int chargeMode;

}
