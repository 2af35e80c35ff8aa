/*
 * Finishes a single-order reload started by CustomerOrderListFragment.reloadOrder. The base
 * ReloadCallback handling runs first in both outcomes. The progress dialog is hidden on success
 * and on error alike. Only a success passes the returned order on to replace its row in the list.
 */
package com.sankuai.wme.order.today.customer;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;

public final class ReloadOrderCallback extends ReloadOrderApi.ReloadCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final CustomerOrderListFragment fragment;

    public ReloadOrderCallback(final CustomerOrderListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse<Order> data) {
        super.onSuccess(data);
        fragment.hideProgress();
        // A null order leaves the list unchanged, and so does an order that is not already in the
        // list.
        CustomerOrderListFragment.replaceOrder(fragment, data.data);
    }

    @Override
    public void onError(@NonNull ResponseWrapper<BaseResponse<Order>> error) {
        super.onError(error);
        fragment.hideProgress();
    }
}
