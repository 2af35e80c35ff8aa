/*
 * Handles the server's reply to a sale status toggle, using the click listener to reach the
 * adapter and the SPU. When the reply succeeds with code 0, edit mode flips the SPU's status in
 * place and redraws the list, while other modes reload the list data. On code 0 it also notifies
 * the food count listener and the select listener if they are set. On inconsistent data or an
 * error it only logs, apart from a reload outside edit mode.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.wmproduct.net.request.listener.RequestListener;

public final class SellStatusRequestListener extends RequestListener {
    public final SellStatusClickListener clickListener;
    public final String spuId;
    public final String statusText;

    public SellStatusRequestListener(SellStatusClickListener clickListener, Activity activity, String statusText, String spuId) {
        super(activity);
        this.clickListener = clickListener;
        this.spuId = spuId;
        this.statusText = statusText;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // The cast assumes every reply passed here is a StringResponse; any other type throws
        // ClassCastException.
        StringResponse stringResponse = (StringResponse) baseResponse;
        super.onSuccess(stringResponse);
        // A non-zero code leaves the SPU, the list and the listeners untouched.
        if (stringResponse.code == 0) {
            LogUtil.log("FoodActivity " + statusText + " success, on " + spuId);
            if (FoodAdapter.isEditMode(clickListener.adapter)) {
                // Only 0 becomes 1; any other value becomes 0.
                if (clickListener.spu.sellStatus == 0) {
                    clickListener.spu.sellStatus = 1;
                } else {
                    clickListener.spu.sellStatus = 0;
                }
                clickListener.adapter.notifyDataSetChanged();
            } else {
                //非编辑模式，重新请求数据
                clickListener.adapter.foodDataLoader.onLoadFoodData(true);
            }

            // These notifications run in both modes, after the local flip or after the reload
            // request.
            if (FoodAdapter.getFoodCountChangeListener(clickListener.adapter) != null) {
                FoodAdapter.getFoodCountChangeListener(clickListener.adapter).onFoodCountChange();
            }

            if (clickListener.adapter.selectListener != null) {
                clickListener.adapter.selectListener.onSelectEditSpu(clickListener.spu);
            }
        }
    }

    @Override
    public final void onDataInconsistent() {
        LogUtil.log("FoodAdapter", "set Spu sellStatus data not consistent!!");
        // No local flip happens here, so in edit mode the SPU keeps its old status and only the
        // log line is written.
        if (!FoodAdapter.isEditMode(clickListener.adapter)) {
            //非编辑模式，重新请求数据
            clickListener.adapter.foodDataLoader.onLoadFoodData(true);
        }
    }

    @Override
    public final void onError(@NonNull ResponseError responseError) {
        super.onError(responseError);
        // An error does not change the SPU and does not reload the list.
        LogUtil.log("FoodActivity " + statusText + " failed, on " + spuId);
    }
}
