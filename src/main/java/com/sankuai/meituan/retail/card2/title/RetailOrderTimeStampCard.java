/*
 * Order card that contributes only a fixed layout: getType2 reports the time-stamp layout, and
 * binding leaves that layout unchanged.
 */
package com.sankuai.meituan.retail.card2.title;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderTimeStampCard extends BaseOrderCard {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4109977085649433265L);
    }

    /**
     * The layout resource id is returned as the card's type value.
     */
    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_time_stamp);
    }

    /**
     * Binding ignores the order and all flags, so every order shows the layout exactly as
     * inflated.
     */
    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean z, boolean z2, int i) {
    }
}
