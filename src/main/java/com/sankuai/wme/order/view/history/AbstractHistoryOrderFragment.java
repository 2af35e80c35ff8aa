/*
 * Loads and pages through one chosen day's history orders, while subclasses pick the order status
 * and the empty-state look. Page requests arrive through the callback returned by
 * createPagingCallback, which runs loadOrders. refreshData is called from onCreateView,
 * onPageChanged and reloadFirstPage. loadOrders sends two requests for the same yyyy-MM-dd date
 * and status: the paged order list, handled by OrderListCallback, and the day's count and sales
 * text for orderCountView. A 2013 reply while the fragment is visible ends the load and opens a
 * captcha screen, and a successful return in onActivityResult reloads the paging loader.
 */
package com.sankuai.wme.order.view.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderCountAmount;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.data.HistoryOrderService;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.view.base.BaseOrderFragment;
import com.sankuai.wme.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Subclasses supply getOrderStatus, which is sent as the status of both requests, and
 * showEmptyView, which is called once for each created view before the first refreshData.
 */
public abstract class AbstractHistoryOrderFragment extends BaseOrderFragment {
    /**
     * Static patch hook read by each method's PatchProxy.isSupport check; when that check passes,
     * the patched body runs through accessDispatch and the code after it is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Day whose orders are shown, taken from the "date" argument in onCreateView; each page load
     * formats it as yyyy-MM-dd for both requests.
     */
    protected Date selectedDate;
    /**
     * Request code passed to startCaptcha; onActivityResult compares against the same value,
     * written there as the literal 100.
     */
    public static final int REQUEST_CODE_CAPTCHA = 100;

    @Override
    public final void onPageChanged(int position) {

        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec3b2b16e6d7f654db9f709ee4e33b53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec3b2b16e6d7f654db9f709ee4e33b53");
            return;
        }
        // The base class handles the page change first, and only then is the data refreshed.
        super.onPageChanged(position);
        refreshData();
    }

    public abstract void showEmptyView();

    public abstract int getOrderStatus();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {

        Object[] objArr = {inflater, group, bundle};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e965a38163323edf0b9293472eb9d6db", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e965a38163323edf0b9293472eb9d6db");
        }
        // The date must be read before refreshData starts a load, because loadOrders formats
        // selectedDate without a null check. Without arguments, selectedDate stays null.
        if (getArguments() != null) {
            this.selectedDate = (Date) getArguments().getSerializable("date");
        }
        // pullToRefreshView is only touched after super.onCreateView has returned.
        View view = super.onCreateView(inflater, group, bundle);
        showEmptyView();
        // Header pull-to-refresh is switched on before the first load starts.
        pullToRefreshView.setHeaderRefreshable(true);
        refreshData();
        return view;
    }

    @Override
    public final boolean isLoadMoreEnabled() {
        // Always true, so the paging loader may ask for LOAD_MORE pages, which OrderListCallback
        // appends to the adapter data.
        return true;
    }

    /**
     * Public entry that only calls refreshData, for callers outside the fragment that want the
     * list loaded again.
     */
    public final void reloadFirstPage() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c97fecd793547b997d606957d1221948", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c97fecd793547b997d606957d1221948");
        } else {
            refreshData();
        }
    }

    private Date getSelectedDate() {
        return this.selectedDate;
    }

    @Override
    @Nullable
    public final PagingCallback createPagingCallback() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c07adf953317cb5788c694f4e9666ea8", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c07adf953317cb5788c694f4e9666ea8");
        }
        // Each page request from the paging loader goes to loadOrders with its page number and
        // load type.
        return new PagingCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onLoad(int page, PagingLoader.PagingLoadType pagingLoadType, boolean forceRefresh) {

                Object[] objArr = {Integer.valueOf(page), pagingLoadType, Byte.valueOf(forceRefresh ? (byte) 1 : 0)};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d7def991970dea1d7870f6005907cf2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d7def991970dea1d7870f6005907cf2");
                    return;
                }
                AbstractHistoryOrderFragment.this.loadOrders(page, pagingLoadType);
            }
        };
    }

    private void loadOrders(int page, PagingLoader.PagingLoadType pagingLoadType) {

        Object[] objArr = {Integer.valueOf(page), pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0d659eb75ad9e21f1d3658d7f4673a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0d659eb75ad9e21f1d3658d7f4673a0");
            return;
        }
        // The status is read once, so both requests below use the same value.
        int orderStatus = getOrderStatus();
        // With no activity attached, nothing is requested.
        if (getActivity() != null) {
            // Both requests format with this one pattern, in the default time zone, so the list
            // and the totals refer to the same calendar day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The callback keeps pagingLoadType, so onSuccess and onFailure report back to the
            // paging loader for the same kind of load.
            HistoryOrderService.requestHistoryOrders(getNetWorkTag(), simpleDateFormat.format(this.selectedDate), orderStatus, 0, page, this.sortType, new OrderListCallback<HistoryOrderService.HistoryOrderListResponse>(pagingLoadType) {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onSuccess(BaseResponse<HistoryOrderService.HistoryOrderListResponse> baseResponse) {

                    Object[] objArr = {baseResponse};
                    ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "36d4ab37355e7035d2d97e9f41b539d7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "36d4ab37355e7035d2d97e9f41b539d7");
                        return;
                    }
                    // 2013: the server asks for captcha verification before returning orders
                    if (baseResponse.code != 2013 || !AbstractHistoryOrderFragment.this.getUserVisibleHint()) {
                        // A different code, or 2013 while the fragment is not visible to the user,
                        // takes the normal OrderListCallback path; if such a reply has null data,
                        // a refresh sets the adapter to null and reports no more pages.
                        super.onSuccess(baseResponse);
                    } else {
                        // Ends this load and reports no more pages before the captcha screen
                        // opens; onActivityResult later reloads the paging loader.
                        AbstractHistoryOrderFragment.this.getPagingLoader().onLoadFinished(pagingLoadType, false);
                        LogUtils.info("get code Net.CODE_NEED_VERIFY when loadDayOrders  now start CaptchaActivityWhenLoggedIn to verify Captcha");
                        // Started for a result with REQUEST_CODE_CAPTCHA, which onActivityResult
                        // matches.
                        AccountManager2.getInstance().startCaptcha(AbstractHistoryOrderFragment.this.getActivity(), AbstractHistoryOrderFragment.REQUEST_CODE_CAPTCHA, "1");
                    }
                    // This runs on both branches. OrderListCallback.onSuccess never calls
                    // finishRefreshing itself.
                    AbstractHistoryOrderFragment.this.finishRefreshing();
                }

                @Override
                public final boolean isValidResponse(@NonNull BaseResponse<HistoryOrderService.HistoryOrderListResponse> baseResponse) {

                    Object[] objArr = {baseResponse};
                    ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8308aecd05219b2497f6ba31c8c3f144", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8308aecd05219b2497f6ba31c8c3f144")).booleanValue();
                    } else if (baseResponse.code == 2013) {
                        return true;
                    } else {
                        return super.isValidResponse(baseResponse);
                    }
                }
            });
            // The totals request is sent right after the list request, without waiting for its
            // reply, and it is sent for every page, including LOAD_MORE pages.
            loadDaySales(simpleDateFormat.format(this.selectedDate), orderStatus);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ce25aa2ec92c6d044a8eb432e23bad28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ce25aa2ec92c6d044a8eb432e23bad28");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK and 100 is REQUEST_CODE_CAPTCHA, so only a captcha completed
        // with this request code triggers the reload through the paging loader.
        if (resultCode == -1 && requestCode == 100) {
            LogUtils.info("Captcha verify success now loader history Order again from HistoryOrderListFragment");
            getPagingLoader().reload();
        }
    }

    private void loadDaySales(String date, int orderStatus) {

        Object[] objArr = {date, Integer.valueOf(orderStatus)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fd483356b6494ce40222d06f173a305b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fd483356b6494ce40222d06f173a305b");
            return;
        }
        // Uses the same network tag as the list request, with the default network-error alert
        // type.
        OrderUtil.loadOrderCountAmount(getNetWorkTag(), date, orderStatus, new ResponseCallback<BaseResponse<OrderCountAmount>>(NetworkErrorAlertType.DEFAULT) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<OrderCountAmount> baseResponse) {

                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78709c1fd168b70aee3708e19ef953ec", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78709c1fd168b70aee3708e19ef953ec");
                } else if (AbstractHistoryOrderFragment.this.orderCountView != null && baseResponse.data != null) {
                    OrderCountAmount orderCountAmount = baseResponse.data;
                    AbstractHistoryOrderFragment.this.orderCountView.setText(orderCountAmount.dayOrderSalesDesc);
                }
            }
        });
    }

    /**
     * List handling for one page load. loadType is fixed at construction and decides whether the
     * reply replaces or extends the adapter data, and which load the paging loader is told has
     * finished.
     */
    public class OrderListCallback<T extends HistoryOrderService.AbsOrderListResponseInfo> extends ResponseCallback<BaseResponse<T>> {
        public static ChangeQuickRedirect quickRedirect;
        private PagingLoader.PagingLoadType loadType;

        public OrderListCallback(PagingLoader.PagingLoadType pagingLoadType) {

            Object[] objArr = {AbstractHistoryOrderFragment.this, pagingLoadType};
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d41e190f2406f40ed8c706d5121510ca", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d41e190f2406f40ed8c706d5121510ca");
                return;
            }
            this.loadType = pagingLoadType;
        }

        private OrderListCallback(NetworkErrorAlertType networkErrorAlertType, PagingLoader.PagingLoadType pagingLoadType) {
            super(networkErrorAlertType);
            Object[] objArr = {AbstractHistoryOrderFragment.this, networkErrorAlertType, pagingLoadType};
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "040d355e4683657ce2fc5f9a350f37ed", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "040d355e4683657ce2fc5f9a350f37ed");
                return;
            }
            this.loadType = pagingLoadType;
        }

        @Override
        public void onSuccess(BaseResponse<T> baseResponse) {

            Object[] objArr = {baseResponse};
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "40099df729c36f139bbf303920ee4783", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "40099df729c36f139bbf303920ee4783");
                return;
            }
            // A reply with no data is handled like an empty order list.
            ArrayList orders = baseResponse.data == null ? null : baseResponse.data.getOrders();
            // Any type other than LOAD_MORE replaces the adapter data, even with null or an empty
            // list. LOAD_MORE appends only non-empty pages: 20 shown plus 10 new gives 30, while
            // an empty page leaves the list as it is.
            if (this.loadType != PagingLoader.PagingLoadType.LOAD_MORE) {
                AbstractHistoryOrderFragment.this.orderAdapter.setData(orders);
            } else if (orders != null && orders.size() > 0) {
                List currentOrders = AbstractHistoryOrderFragment.this.orderAdapter.getData();
                // Covers an adapter that holds no list yet, so the new page becomes the whole
                // list.
                if (currentOrders == null) {
                    currentOrders = new ArrayList();
                }
                currentOrders.addAll(orders);
                AbstractHistoryOrderFragment.this.orderAdapter.setData(currentOrders);
            }
            // The more-data flag is true exactly when this reply had at least one order, so a page
            // of 10 keeps paging and an empty page stops it.
            AbstractHistoryOrderFragment.this.getPagingLoader().onLoadFinished(this.loadType, orders != null && orders.size() > 0);
        }

        @Override
        public final void onFailure(@NonNull ResponseError<BaseResponse<T>> responseError) {

            Object[] objArr = {responseError};
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9fb5d5ccc5fa7d08909b2335f499c7d7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9fb5d5ccc5fa7d08909b2335f499c7d7");
                return;
            }
            // Inherited failure handling runs first; then the refresh indicator stops and the load
            // is reported finished with no more pages.
            super.onFailure(responseError);
            AbstractHistoryOrderFragment.this.finishRefreshing();
            AbstractHistoryOrderFragment.this.getPagingLoader().onLoadFinished(this.loadType, false);
        }
    }
}
