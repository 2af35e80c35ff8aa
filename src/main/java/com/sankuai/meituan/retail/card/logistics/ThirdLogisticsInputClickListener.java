package com.sankuai.meituan.retail.card.logistics;

import android.view.View;

import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Opens the third-party courier form of a type 101 delivery: a first input when needInput is
 * true (no courier phone yet), else a change of the saved courier.
 */
public final class ThirdLogisticsInputClickListener implements View.OnClickListener {
    public final RetailOrderLogisticsViewBinder binder;
    public final boolean needInput;
    public final Order order;

    public ThirdLogisticsInputClickListener(RetailOrderLogisticsViewBinder binder, boolean needInput, Order order) {
        this.binder = binder;
        this.needInput = needInput;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        // Click ids of the input / change of the third-party courier (as Retail3rdLogisticsViewBinder
        // reports them). The same form serves both; it shows the order's saved courier, if any.
        ClickStatistics.reportClick(this.needInput ? "b_shangou_online_e_2s1c4qf0_mc" : "b_ixvoza_online_e_kps62uv7_mc");
        this.binder.inputThirdLogistics(this.order);
    }
}
