/*
 * Contract every order card implements: attach a view, bind an order (optionally with noticed and
 * checked flags), handle a click on that order, and report its type.
 */
package com.sankuai.meituan.retail.card2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.wme.orderapi.bean.Order;

public interface OrderCard {

    void bindOrder(Context context, @NonNull Order order, int type);

    void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean hasNoticed,
                            boolean expectChecked, int type);

    void bindView(View view);

    void onOrderClick(Context context, @NonNull Order order, int type);

    int getType2();

}
