/*
 * Pairs one order sync request with an optional result callback for OrderSyncManager's queue.
 * Several messages can be merged into one sync, and their callbacks are collected into one list.
 */
package com.sankuai.wme.order.sync;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.OrderRequest;

public final class OrderMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 同步请求
	 */
	@NonNull
	public OrderRequest order;
	/**
	 * 同步回调（合并callback）
	 */
	@Nullable
	public OrderOperations.ResultCallback callback;

    static {
        Paladin.record(1707154571361670748L);
    }

	/**
	 * The sync loop reads order's timeout and silent fields and drops the whole round on a runtime
	 * exception, so a non-null request is expected here despite the parameter annotation.
	 */
	public OrderMessage(@Nullable OrderRequest order, @Nullable OrderOperations.ResultCallback callback) {
        Object[] objArr = {order, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c84bb0b9d174d5b265e53badbd2da0e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c84bb0b9d174d5b265e53badbd2da0e");
            return;
        }
        this.order = order;
        this.callback = callback;
    }
}
