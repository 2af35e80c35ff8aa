/*
 * Declares two calls for an order id: one verifies its refund time, the other shows a refund time
 * tip.
 */
package com.sankuai.wme.adapter.main;

import android.content.Context;

import com.sankuai.wme.adapter.AdapterModule;

public interface IRefundTimeVerify extends AdapterModule {
    void verifyRefundTime(Context ctx, String orderId);

    void showRefundTimeTip(Context ctx, String orderId);
}
