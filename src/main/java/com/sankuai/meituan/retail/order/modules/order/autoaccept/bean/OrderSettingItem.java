package com.sankuai.meituan.retail.order.modules.order.autoaccept.bean;

import android.support.annotation.Keep;

/**
 * One row of the order-setting list returned by OrderLimitService: a titled entry that opens url.
 * A non-zero id keys the row's red-dot state.
 */
@Keep
public class OrderSettingItem {
    public long id;
    public String name;
    public String url;
}
