/*
 * Receives the server reply to a sell-status change started by the FoodAdapter$2 click handler and
 * updates the food list to match. The click listener it holds supplies both the adapter and the
 * product entry, so every callback reads and writes the same shared spuVo and adapter state. On
 * success with code 0 it either flips sellStatus in memory and redraws, or asks
 * loadFoodDataListener to reload, depending on FoodAdapter.isLocalRefresh. It then notifies the
 * count and edit listeners. Errors are only logged, and a data-inconsistency signal reloads the
 * list unless local refresh is on.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder.listener.FoodApiListener;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public final class FoodAdapter$2$1 extends FoodApiListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodAdapter$2 clickListener;
    /**
     * The action text ("noSale" or "onSale") and the bracketed id list are used only in log lines.
     */
    public final String saleAction;
    public final String spuIds;

    public FoodAdapter$2$1(FoodAdapter$2 foodAdapter$2, Activity activity, String str, String str2) {
        super(activity);
        this.clickListener = foodAdapter$2;
        this.saleAction = str;
        this.spuIds = str2;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast assumes the network layer hands this listener a StringResponse, and any other
        // BaseResponse type throws ClassCastException here.
        StringResponse stringResponse = (StringResponse) baseResponse;
        if (PatchProxy.isSupport(new Object[]{stringResponse}, this, patchRedirect, false, "e146ba9d0c187e92c657fb8b48087cbd", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringResponse}, this, patchRedirect, false, "e146ba9d0c187e92c657fb8b48087cbd", new Class[]{StringResponse.class}, Void.TYPE);
            return;
        }
        // The superclass handler runs first whatever the code is. Only code 0 goes on to update
        // the list, so a non-zero code leaves sellStatus and the list as they were.
        super.onSuccess(stringResponse);
        if (stringResponse.code == 0) {
            LogUtils.log("FoodActivity " + this.saleAction + " success, on " + this.spuIds);
            // Local refresh mutates the same spuVo the click handler captured: sellStatus 0
            // becomes 1, and any non-zero value becomes 0. notifyDataSetChanged then redraws every
            // row. Otherwise the whole list is fetched again through loadFoodDataListener.
            if (FoodAdapter.isLocalRefresh(this.clickListener.adapter)) {
                // Flip the sell status locally instead of reloading the list
                if (this.clickListener.spuVo.sellStatus == 0) {
                    this.clickListener.spuVo.sellStatus = 1;
                } else {
                    this.clickListener.spuVo.sellStatus = 0;
                }
                this.clickListener.adapter.notifyDataSetChanged();
            } else {
                this.clickListener.adapter.loadFoodDataListener.onLoadFoodData(true);
            }
            // Both listeners are optional and checked for null. In local-refresh mode the spuVo
            // passed to the edit listener already carries the flipped status.
            if (FoodAdapter.getFoodCountChangeListener(this.clickListener.adapter) != null) {
                FoodAdapter.getFoodCountChangeListener(this.clickListener.adapter).onFoodCountChange();
            }
            if (this.clickListener.adapter.editSpuListener != null) {
                this.clickListener.adapter.editSpuListener.onSelectEditSpu(this.clickListener.spuVo);
            }
        }
    }

    @Override
    public final void onDataInconsistent() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d7d8875b25fbe73addf295c3efbfa6a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d7d8875b25fbe73addf295c3efbfa6a4", new Class[0], Void.TYPE);
            return;
        }
        LogUtils.log("FoodAdapter", "set Spu sellStatus data not consistent!!");
        // In local mode nothing is reloaded, so the in-memory sellStatus keeps its value from
        // before the request. Otherwise the list is fetched again to match the server.
        if (!FoodAdapter.isLocalRefresh(this.clickListener.adapter)) {
            this.clickListener.adapter.loadFoodDataListener.onLoadFoodData(true);
        }
    }

    @Override
    public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{errorResponse}, this, patchRedirect, false, "8daea8c2287ba884ba96495930c6fded", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorResponse}, this, patchRedirect, false, "8daea8c2287ba884ba96495930c6fded", new Class[]{ErrorResponse.class}, Void.TYPE);
            return;
        }
        // Failure only logs after the superclass handler, with sellStatus left unchanged and no
        // listener notified here.
        super.onErrorResponse(errorResponse);
        LogUtils.log("FoodActivity " + this.saleAction + " failed, on " + this.spuIds);
    }

    // Same handling as onSuccess, typed for StringResponse
    private void handleSuccess(StringResponse stringResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{stringResponse}, this, patchRedirect, false, "e146ba9d0c187e92c657fb8b48087cbd", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringResponse}, this, patchRedirect, false, "e146ba9d0c187e92c657fb8b48087cbd", new Class[]{StringResponse.class}, Void.TYPE);
            return;
        }
        super.onSuccess(stringResponse);
        if (stringResponse.code == 0) {
            LogUtils.log("FoodActivity " + this.saleAction + " success, on " + this.spuIds);
            if (FoodAdapter.isLocalRefresh(this.clickListener.adapter)) {
                if (this.clickListener.spuVo.sellStatus == 0) {
                    this.clickListener.spuVo.sellStatus = 1;
                } else {
                    this.clickListener.spuVo.sellStatus = 0;
                }
                this.clickListener.adapter.notifyDataSetChanged();
            } else {
                this.clickListener.adapter.loadFoodDataListener.onLoadFoodData(true);
            }
            if (FoodAdapter.getFoodCountChangeListener(this.clickListener.adapter) != null) {
                FoodAdapter.getFoodCountChangeListener(this.clickListener.adapter).onFoodCountChange();
            }
            if (this.clickListener.adapter.editSpuListener != null) {
                this.clickListener.adapter.editSpuListener.onSelectEditSpu(this.clickListener.spuVo);
            }
        }
    }
}
