/*
 * Receives one page of a customer's orders for CustomerOrderListFragment. The base paging callback
 * handles each response first. On success, this class then copies the server's cursor and
 * more-pages flag onto the fragment and sets the final empty text. On success and on error alike,
 * it clears the fragment's requesting flag, so the next loadOrders call can run.
 */
package com.sankuai.wme.order.today.customer;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;

public final class CustomerOrderPageCallback extends OrderListFragment<BaseRecycleViewBinder, Order>.PagingResponseCallback<CustomerOrderResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final CustomerOrderListFragment fragment;

    public CustomerOrderPageCallback(final CustomerOrderListFragment fragment, final NetworkErrorAlertType alertType, final PagingLoader.PagingLoadType loadType) {
        // PagingResponseCallback is an inner class of the generic list fragment, so it needs an
        // enclosing instance. fragment.super binds this callback to the given fragment.
        fragment.super(alertType, loadType);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse<CustomerOrderResponse> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this,
                changeQuickRedirect, false,
                "c80cd59068c0840fc811c0d555aca3bc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this,
                    changeQuickRedirect, false,
                    "c80cd59068c0840fc811c0d555aca3bc");
            return;
        }
        // The base class handles the page before the cursor and footer state are updated here.
        super.onSuccess(data);
        if (data.data != null) {
            // Saved for the next load-more request. A refresh clears it again in loadOrders.
            fragment.maskDivideOrderId = data.data.maskDivideOrderId;
            if (!data.data.hasMore) {
                // Once the server reports no more pages, footer loading is turned off, and nothing
                // in this class turns it back on.
                fragment.refreshView.setFooterRefreshale(false);
            }
        }
        // Replaces the loading text set in onCreateView, so an empty result shows the customer
        // empty message.
        fragment.emptyView.setEmptyTextImage(b.a(R.drawable.ic_order_empty_one), fragment.getString(R.string.customer_order_list_empty));
        fragment.requesting = false;
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse<CustomerOrderResponse>> error) {
        if (PatchProxy.isSupport(new Object[]{error}, this,
                changeQuickRedirect, false,
                "aa07456739b2e2659e67b9fd472ed907",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this,
                    changeQuickRedirect, false,
                    "aa07456739b2e2659e67b9fd472ed907");
            return;
        }
        super.handleError(error);
        // The error text is read from the activity, so the toast appears only while the fragment
        // is attached.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            CustomerOrderListFragment.showLoadError(fragment, activity.getString(R.string.order_empty_data_error));
        }
        // Cleared even when no toast appears, so a later refresh is not blocked.
        fragment.requesting = false;
    }
}
