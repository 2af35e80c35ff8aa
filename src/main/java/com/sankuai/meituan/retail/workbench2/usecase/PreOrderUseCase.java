/*
 * Fetches one page of pre-orders for a time window and turns the reply into a result whose order
 * list is never null. createObservable builds the request parameters from a PreOrderQuery and gets
 * the observable from WorkbenchService.getPreOrders. transform then strips cycle orders from the
 * response's list in place and wraps what is left in a PreOrderResult. These two methods are the
 * hooks this class fills in for UseCaseWithResponse, whose type arguments tie the query, result
 * and response types together.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.model.RetailOrderListResponse;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import rx.Observable;

public final class PreOrderUseCase extends UseCaseWithResponse<PreOrderUseCase.PreOrderQuery, PreOrderUseCase.PreOrderResult, RetailOrderListResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6861429159212519858L);
    }

    public PreOrderUseCase(String whom) {
        super(whom);
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // rest of the body is skipped; the same guard opens the other methods in these files.
        if (PatchProxy.isSupport(new Object[]{whom}, this, changeQuickRedirect, false, "a9d42c02474f056e7e08cdf9f8bc53d2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{whom}, this, changeQuickRedirect, false, "a9d42c02474f056e7e08cdf9f8bc53d2");
            return;
        }
    }

    @Nullable
    @Override
    public final PreOrderResult transform(@NonNull BaseResponse<RetailOrderListResponse> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c47165428bbd5fc17986acd871d56d1e", 4611686018427387904L)) {
            return (PreOrderResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c47165428bbd5fc17986acd871d56d1e");
        }
        // Filtering runs first and edits response.data.orderList in place, so the list handed to
        // PreOrderResult already lacks cycle orders and the caller's response object is changed as
        // well.
        filterCycleBuy(response);
        // A missing data block yields null here, which the PreOrderResult constructor turns into
        // an empty list.
        return new PreOrderResult(response.data == null ? null : response.data.orderList);
    }

    private void filterCycleBuy(@NonNull BaseResponse<RetailOrderListResponse> response) {
        // With no data block, or a list that CollectionUtils2 reports as empty, the response is
        // left as it is.
        if (response.data == null || CollectionUtils2.isEmpty(response.data.orderList)) {
            return;
        }
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException; this needs a list type that supports
        // remove.
        Iterator<Order> it = response.data.orderList.iterator();
        while (it.hasNext()) {
            Order order = it.next();
            if (OrderUtils.isCycleOrder(order)) {
                it.remove();
            }
        }
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<RetailOrderListResponse>> createObservable(@Nullable PreOrderQuery reqBean) {
        if (PatchProxy.isSupport(new Object[]{reqBean}, this, changeQuickRedirect, false, "bc07b6553c7aaaeac4e9ec9db7bda4ef", 4611686018427387904L)) {
            return (Observable<BaseResponse<RetailOrderListResponse>>) PatchProxy.accessDispatch(new Object[]{reqBean}, this, changeQuickRedirect, false,
                    "bc07b6553c7aaaeac4e9ec9db7bda4ef");
        }
        // Without a query there is nothing to send, so null is returned instead of an observable,
        // and callers must allow for that.
        if (reqBean == null) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(reqBean.pageNum));
        // Integer division by 1000 turns the millisecond fields into whole seconds and drops the
        // remainder, so a beginTime of 1500 is sent as "1" and 999 as "0".
        params.put("beginTime", String.valueOf(reqBean.beginTime / 1000));
        params.put("endTime", String.valueOf(reqBean.endTime / 1000));
        return WMNetwork.getService(WorkbenchService.class).getPreOrders(params);
    }

    /**
     * The constructor guarantees that orders is non-null: new PreOrderResult(null).orders is an
     * empty ArrayList, and a non-null list is kept as given.
     */
    public static final class PreOrderResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public List<Order> orders;

        public PreOrderResult(List<Order> orders) {
            this.orders = orders == null ? new ArrayList<Order>() : orders;
        }
    }

    @Setter(AccessLevel.PRIVATE)
    @Getter(AccessLevel.PRIVATE)
    public static final class PreOrderQuery implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pageNum;
        public long beginTime;

        private void setBeginTime(long beginTime) {
            if (PatchProxy.isSupport(new Object[]{beginTime}, this, changeQuickRedirect, false, "7060ac58090babf4b4a4b4970866d650", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{beginTime}, this, changeQuickRedirect, false, "7060ac58090babf4b4a4b4970866d650");
                return;
            }
            this.beginTime = beginTime;
        }

        /**
         * Uses the same unit as beginTime and is also divided by 1000 before sending.
         */
        public long endTime;
    }
}
