/*
 * Shows refund history as a paged order list. Once the view is built, the inherited paging loader
 * is refreshed, and the listener from createPagingCallback passes each load to loadPage, which
 * requests that page through GetRefundLogApi. The response type exposes the server's orderList as
 * the base list's getOrders. On success or error, after the base handling, the callback changes
 * the empty-state text from the loading message to the no-refunds message or the data-error
 * message.
 */
package com.sankuai.wme.order.today.refund;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

public class RefundLogFragment extends OrderListFragment<DelegateManager, Order> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2338276722011964446L);
    }

    @Keep
    public static class RefundLogOrderListResponse extends AbsOrderListResponseInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ArrayList<Order> orderList;

        @Override
        public ArrayList<Order> getOrders() {
            // Returns the field itself rather than a copy, so it is null if orderList was never
            // set.
            return orderList;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "8e2cd6a9fd491eb9af0d9c06a901c052", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "8e2cd6a9fd491eb9af0d9c06a901c052");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after super.onCreateView so the base class has built the view before the first
        // refresh starts.
        startHeaderRefresh();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "4bc5aaa6c17887dcddb273e439396630", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "4bc5aaa6c17887dcddb273e439396630");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    private void startHeaderRefresh() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "da757a0fa1ae4947f9dea5637ad0b2a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "da757a0fa1ae4947f9dea5637ad0b2a3");
            return;
        }
        // The empty state starts with the no-refund-log text; loadPage swaps in the loading text
        // while a request is in progress.
        setEmptyTextImage(Paladin.trace(R.drawable.ic_order_empty_six), getString(R.string.empty_refund_log));
        emptyView.setEnableNetworkErrorPage(true);
        pagingLoader.refresh();
    }

    /**
     * pageIndex is sent as pageNum, and type goes to the callback so the base paging handling
     * knows what kind of load this is.
     */
    private void loadPage(int pageIndex, final PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{pageIndex, type}, this, changeQuickRedirect, false, "34ddcef17e0a7dfb9d6b1925db1adaf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageIndex, type}, this, changeQuickRedirect, false, "34ddcef17e0a7dfb9d6b1925db1adaf5");
            return;
        }
        setEmptyTextImage(Paladin.trace(R.drawable.ic_order_empty_six), getString(R.string.loading_data));
        // The anonymous callback extends PagingResponseCallback and passes it ALERT as its
        // network-error style along with the load type; the overrides below only add empty-state
        // text after the base handling.
        GetRefundLogApi.requestRefundLog(getNetWorkTag(), pageIndex, new PagingResponseCallback<RefundLogOrderListResponse>(NetworkErrorAlertType.ALERT, type) {
            @Override
            public void onSuccess(BaseResponse<RefundLogOrderListResponse> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "1845ee708c3754b3cafa9d2256e64656", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "1845ee708c3754b3cafa9d2256e64656");
                    return;
                }
                super.onSuccess(response);
                // This is set after super.onSuccess, so if the page has no orders the empty view
                // shows the no-refund-log text instead of the loading text.
                setEmptyTextImage(Paladin.trace(R.drawable.ic_order_empty_six), getString(R.string.empty_refund_log));
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<RefundLogOrderListResponse>> responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "fab016ca4ff573acf8840fbaa5324be4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "fab016ca4ff573acf8840fbaa5324be4");
                    return;
                }
                super.handleError(responseWrapper);
                // After a failure, the empty view shows the data-error text in place of the
                // loading text, once the base error handling has run.
                setEmptyTextImage(Paladin.trace(R.drawable.ic_order_empty_six), getString(R.string.order_empty_data_error));
            }
        });
    }


    @Override
    @Nullable
    public final PagingResultListener createPagingCallback() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c8e79e576ea3a756b6d822ed62d918a8", 4611686018427387904L)) {
            return (PagingResultListener) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c8e79e576ea3a756b6d822ed62d918a8");
        }
        // Each paging request loads the given page of the refund history.
        return new PagingResultListener() {
            @Override
            public final void onPagingLoadResult(int totalCount, PagingLoader.PagingLoadType pagingLoadType, boolean success) {
                // The loader's totalCount value is what loadPage sends as the page number.
                loadPage(totalCount, pagingLoadType);
            }
        };
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "20a4a38160496baebc33f29cf7642d87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "20a4a38160496baebc33f29cf7642d87");
            return;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDismiss() {

    }

}
