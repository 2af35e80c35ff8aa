package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model;

import android.support.annotation.Keep;

/**
 * Predicted delivery fee of one order (IOrderLogisticsApi.getLogisticFee), with only the fields
 * LogisticsFeeFragment reads; the retail twin is RetailLogisticsFee.
 */
@Keep
public class LogisticsFee {
    public Double shippingFee;
    public String shippingTips;
}
