/*
 * Toggles a food item's sale status when its button is tapped. Each listener is bound to one
 * adapter and one SPU. It first tells the adapter's action listener which way the status is
 * moving, then sends the opposite status to the server with a progress indicator shown. The SPU
 * itself is left unchanged here; SellStatusRequestListener handles the reply.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.view.View;

import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

/**
 * Description:售卖状态操作
 */

public final class SellStatusClickListener implements View.OnClickListener {
    public final FoodAdapter adapter;
    public final WmProductSpuVo spu;

    public SellStatusClickListener(FoodAdapter adapter, WmProductSpuVo spu) {
        this.adapter = adapter;
        this.spu = spu;
    }

    /**
     * 上架、下架操作
     */
    @Override
    public final void onClick(View view) {
        // This string is both the id sent in the request and the id written to the log lines.
        String spuId = "" + spu.id + "]";
        int oldStatus = spu.sellStatus;
        // The label is taken from the status before the change and is used only in log messages.
        String statusText = spu.sellStatus == 0 ? "noSale" : "onSale";

        if (adapter.actionListener != null) {
            // The action is the opposite of the current status: 0 gives 1, and any other value
            // gives 0.
            final int action = spu.sellStatus == 0 ? 1 : 0;
            adapter.actionListener.onFoodActionCalled(action, spu);
        }

        //上传到服务器
        int newStatus = spu.sellStatus == 1 ? 0 : 1;
        // If there is no activity, the action listener has still been told, but no progress is
        // shown and no request is sent.
        if (null == adapter.activity) {
            return;
        }
        ActivityHelper.showProgress(adapter.activity);
        FoodRecycleApi.updateSellStatus(RequestTagUtils.getTag(adapter.activity), adapter.activity, spuId, newStatus, new SellStatusRequestListener(this, adapter.activity, statusText, spuId));
    }
}
