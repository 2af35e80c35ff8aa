/*
 * Presenter for the list of the day's orders. It keeps the selected tab and date. On each paging
 * callback it requests one page of orders and then the order amount. Each request goes to
 * PresenterManager together with its use case and a fresh observer. OrderListObserver writes the
 * orders into orderData and loadingState, and OrderDetailObserver sends the amount result to the
 * view.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.usecase.DayOrderUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderAmountUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 当日订单列表相关业务逻辑.
 */
public final class OrderListPresenter4 extends BasePagingPresenter<OrderListContract3.View2> {

    public static final int PAGE_SIZE2 = 100;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Picks the status filter through orderStatus: tab 0 maps to 0 and every other tab to 3.
     */
    public int tabIndex;

    /**
     * Must be set before any page load, because it is formatted into the date parameter of every
     * request.
     */
    public Date selectedDate;

    static {
        Paladin.record(-5615898790099619279L);
    }

    private void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    private void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    private void fetchOrderAmount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "690b4139063c846c0727dd5797918b13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "690b4139063c846c0727dd5797918b13");
            return;
        }
        // The view's title is passed to the use case, and the request carries the same date and
        // status filter as the list request.
        OrderAmountUseCase orderAmountUseCase = new OrderAmountUseCase(view.getTitle());
        OrderAmountUseCase.OrderAmountRequest orderAmountRequest = new OrderAmountUseCase.OrderAmountRequest(selectedDate, orderStatus());
        PresenterManager.getInstance().attach(orderAmountUseCase, orderAmountRequest, new OrderDetailObserver(this, this));
    }

    /**
     * Builds the day-order request: the date as yyyy-MM-dd, the page number and status as strings,
     * and a fixed pay type of "0". The response goes to an observer bound to loadType.
     */
    private void loadPage(int pageNo, PagingLoader.PagingLoadType loadType) {
        Object[] args = {new Integer(pageNo), loadType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dfed97c8c0236f687e42eca68fb28b73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dfed97c8c0236f687e42eca68fb28b73");
            return;
        }
        int orderStatus = orderStatus();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("date", simpleDateFormat.format(selectedDate));
        paramsRequest.putParam("pageNo", String.valueOf(pageNo));
        paramsRequest.putParam("orderStatusCondition", String.valueOf(orderStatus));
        paramsRequest.putParam("orderPayType", "0");
        DayOrderUseCase dayOrderUseCase = new DayOrderUseCase(view.getTitle());
        PresenterManager.getInstance().attach(dayOrderUseCase, paramsRequest, new OrderListObserver(this, this, loadType));
    }

    @Override
    public final void onPagingLoadResult(int pageNo, PagingLoader.PagingLoadType loadType, boolean isEmpty) {
        Object[] args = {new Integer(pageNo), loadType, new Byte(isEmpty ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bad898ba257edd10ee4794f3992d1bd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bad898ba257edd10ee4794f3992d1bd4");
            return;
        }
        // With no activity attached, nothing is requested, so no observer will update a view that
        // is gone.
        if (view.getActivity14() == null) {
            return;
        }
        // Builds and sends the same request as loadPage, under the same patch key.
        Object[] pageArgs = {new Integer(pageNo), loadType};
        if (PatchProxy.isSupport(pageArgs, this, changeQuickRedirect, false, "dfed97c8c0236f687e42eca68fb28b73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(pageArgs, this, changeQuickRedirect, false, "dfed97c8c0236f687e42eca68fb28b73");
        } else {
            int orderStatus = orderStatus();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ParamsRequest paramsRequest = new ParamsRequest();
            paramsRequest.putParam("date", simpleDateFormat.format(selectedDate));
            paramsRequest.putParam("pageNo", String.valueOf(pageNo));
            paramsRequest.putParam("orderStatusCondition", String.valueOf(orderStatus));
            paramsRequest.putParam("orderPayType", "0");
            DayOrderUseCase dayOrderUseCase = new DayOrderUseCase(view.getTitle());
            PresenterManager.getInstance().attach(dayOrderUseCase, paramsRequest, new OrderListObserver(this, this, loadType));
        }
        // The amount is fetched after every page request, including load-more, so the two
        // responses can arrive in either order.
        fetchOrderAmount();
    }

    @Override
    @Nullable
    public final OrderQueries.OrderQuery getQuery() {
        // This presenter filters through the status and date parameters and supplies no
        // OrderQuery.
        return null;
    }

    private int orderStatus() {
        // For example, tabIndex 2 gives 3, and so does tabIndex 1.
        return this.tabIndex == 0 ? 0 : 3;
    }
}
