/*
 * Store rate data mapped by Gson and read by OrderRatePresenter.buildItems. Store and shipping
 * names fill the fixed header rows, and rateChargeDetailVO drives the extra-charge rows. The
 * discount fields are read only when preferential is 1.
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class RateInfo {
    /**
     * Codes in discountCls: the discount code adds the rate and minimum-price rows, the other code
     * adds the tips row, and the support code only sets the label.
     */
    public static final int TYPE_DISCOUNT = 1;
    public static final int TYPE_SUPPORT = 2;
    public static final int TYPE_OTHER = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2389647447922715280L);
    }
    @SerializedName("shippingName")
    public String shippingName;//配送方式名称
    @SerializedName("poiName")
    public String poiName;//门店名称
    @SerializedName("chargeMode")
    public int chargeMode;
    @SerializedName("rateChargeDetailVO")
    public RateChargeDetail rateChargeDetailVO;

    @SerializedName("extraRate")
    public String extraRate;
    @SerializedName("extraMinPrice")
    public double extraMinPrice;



    @SerializedName("preferential")
    public int preferential;//是否有优惠，1 表示有优惠
    @SerializedName("discountCls")
    public List<Integer> discountCls;//优惠服务类型列表
    @SerializedName("otherTips")
    public String otherTips;//其他服务的文本
    /**
     * A value of -1 hides the minimum-price row in the presenter.
     */
    @SerializedName("discountMinPrice")
    public double discountMinPrice;//扶持最小价格
    /**
     * The string "-1" hides the discount-rate row in the presenter.
     */
    @SerializedName("discountRate")
    public String discountRate;//扶持比例
    @SerializedName("endTime")
    public long endTime;//优惠截止时间（秒）

    private boolean isRateCharge() {
        return chargeMode == 2;
    }

    private boolean isPreferential() {
        return preferential == 1;
    }

}
