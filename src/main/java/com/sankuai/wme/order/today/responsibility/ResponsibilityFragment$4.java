/*
 * Response handler for one page request of responsibility orders, built by the fragment for each
 * load with the load type fixed at creation. On success it puts the returned orders into the
 * fragment's adapter, appending for LOAD_MORE and replacing otherwise. It then tells the paging
 * loader the load finished and resets the empty-state text. On error it reports the load as failed
 * and shows the error text instead.
 */
package com.sankuai.wme.order.today.responsibility;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderResponsibilityBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.fragment.page.PagingLoader.PagingLoadType;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListAdapter;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public final class ResponsibilityFragment$4 extends ResponseCallback<BaseResponse<OrderResponsibilityBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PagingLoadType loadType;
    /**
     * Holds the page of orders taken from the response; it starts as null.
     */
    public List<Order> orders;
    public final ResponsibilityFragment fragment;

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<OrderResponsibilityBean>> responseError) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "81d70d722d318fb375c6fac31778fc47", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "81d70d722d318fb375c6fac31778fc47", new Class[]{ResponseError.class}, Void.TYPE);
            return;
        }
        super.onError(responseError);
        // The failure is reported to the paging loader before the text update, whether or not the
        // fragment still has an activity.
        this.fragment.getPagingLoader().finishLoad(this.loadType, false);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // The same error string fills both slots because setEmptyText shows only one of them,
            // chosen by responsibility type.
            ResponsibilityFragment.setEmptyTextOf(this.fragment, activity.getString(R.string.order_empty_data_error), activity.getString(R.string.order_empty_data_error));
        }
    }

    @Override
    public final void onSuccess(BaseResponse<OrderResponsibilityBean> response) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "fd6890bfcc2c5f971137bf6738f37bf5", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "fd6890bfcc2c5f971137bf6738f37bf5", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        if (response.data != null) {
            // When data is null the field keeps its prior value. Each load builds a new callback,
            // so that value is null, and null is what the adapter then receives.
            this.orders = response.data.orderVoList;
        }
        if (this.fragment.adapter != null) {
            // Example: LOAD_MORE for page 2 appends its rows after page 1's rows, while any other
            // load type replaces the whole list.
            if (this.loadType == PagingLoadType.LOAD_MORE) {
                ((OrderListAdapter) this.fragment.adapter).addData(this.orders);
            } else {
                ((OrderListAdapter) this.fragment.adapter).setData(this.orders);
            }
        }
        // This is called even when the adapter is null, so the loader always hears that this load
        // ended successfully.
        this.fragment.getPagingLoader().finishLoad(this.loadType, true);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            ResponsibilityFragment.setEmptyTextOf(this.fragment, activity.getString(R.string.empty_responsibility_order), activity.getString(R.string.empty_responsibility_log));
        }
    }

    public ResponsibilityFragment$4(ResponsibilityFragment fragment, PagingLoadType pagingLoadType) {
        this.fragment = fragment;
        this.loadType = pagingLoadType;
    }
}
