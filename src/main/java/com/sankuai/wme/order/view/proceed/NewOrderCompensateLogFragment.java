/*
 * Shows a paged list of compensation order records fetched over the network, and keeps the
 * pull-to-refresh list, its empty view and its load-more footer in step with each response. The
 * paging loader calls the callback from getPagingCallback, which calls loadPage. loadPage sends
 * the request with a callback that createResponseCallback builds for that page number and load
 * type. That callback replaces the adapter data for page 1 or appends to it for later pages. On a
 * page mismatch, empty data or failure it shows a tip text instead, and in every branch it reports
 * finishLoad to the paging loader and calls finishRefreshing. emptyTip is set in onCreateView and
 * read by that callback.
 */
package com.sankuai.wme.order.view.proceed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderCompensateBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderCompensateUtil;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.view.base.BaseOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;

import java.util.ArrayList;
import java.util.List;

public class NewOrderCompensateLogFragment extends BaseOrderFragment {
    /**
     * Passed to PatchProxy.isSupport at the start of each method in this class. When that returns
     * true, accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Empty-view message chosen by account permission in initEmptyView. The response callback
     * shows it again whenever a page comes back mismatched or empty, so it is null until
     * onCreateView has run.
     */
    protected String emptyTip;

    static {
        // Registers the class with PaladinResolver when the class loads, before any instance
        // exists.
        PaladinResolver.register("574b362c1c526f1caaaa5de878c890f8");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a replacement is registered for this method, PatchProxy runs it with the same
        // arguments and the body below is skipped. Every method here begins with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f497881f639011f368a301066e6ef347", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f497881f639011f368a301066e6ef347");
            return;
        }
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5aeae2ff10e0b50d7fd4c1711de9fe6", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5aeae2ff10e0b50d7fd4c1711de9fe6");
        }
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // This must come after super.onCreateView, since it configures pullToRefreshView and the empty
        // view of the base fragment.
        initEmptyView();
        return onCreateView;
    }

    /**
     * Picks the empty text by account kind, turns on footer refresh, and installs the empty view
     * with that text. It reads pullToRefreshView, so it can only run once the base view exists.
     */
    public void initEmptyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e57b24aa5de77f8b2d3788077c92622d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e57b24aa5de77f8b2d3788077c92622d");
            return;
        }
        // Accounts for which isGoodCompensateAccount is true get their own empty message; all
        // others get the general one.
        if (AccountPermissions.isGoodCompensateAccount()) {
            this.emptyTip = getString(R.string.empty_good_compensate_log_order);
        } else {
            this.emptyTip = getString(R.string.empty_compensate_log_order);
        }
        // Enables refresh from the footer, so the list accepts a pull at its end as well as at the
        // top.
        this.pullToRefreshView.setFooterRefreshale(true);
        setEmptyView(PaladinResolver.resolve(R.drawable.ic_order_empty_six), this.emptyTip);
        setEmptyViewEnabled(true);
    }

    /**
     * Gives the paging loader a callback that loads the requested page and then writes one of two
     * statistics log entries, chosen by the load type.
     */
    @Override
    public final PagingCallback getPagingCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d1fc246e8f27718d5678481bb10f9aa9", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d1fc246e8f27718d5678481bb10f9aa9");
        }
        return new PagingCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onPageLoad(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
                // The boolean is passed to PatchProxy as a byte, 1 or 0.
                Object[] objArr2 = {Integer.valueOf(i), pagingLoadType, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "926ecadab121ffec478adcb9c814a51b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "926ecadab121ffec478adcb9c814a51b");
                    return;
                }
                // The request is only sent here. The log entry below is written at once, whether
                // or not the request later succeeds.
                NewOrderCompensateLogFragment.this.loadPage(i, pagingLoadType);
                // LOAD_MORE writes one event id; every other load type, such as a refresh, writes
                // the other.
                if (pagingLoadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    SeedManager.getInstance().getSeedStore().saveLog("30000178", "load_more_order_compenstae");
                } else {
                    SeedManager.getInstance().getSeedStore().saveLog("30000179", "sync_order_compenstae");
                }
            }
        };
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "66d83f7a8411ca5976da5fbbc26f8591", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "66d83f7a8411ca5976da5fbbc26f8591");
            return;
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2dbbf52e15bfa170b88f90d30e8109fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2dbbf52e15bfa170b88f90d30e8109fe");
            return;
        }
        super.onStop();
    }

    /**
     * Sets the empty text to the loading message right away, then returns a callback bound to the
     * requested page number i and load type. The callback checks that the server answered for that
     * same page before it touches the adapter.
     */
    public final ResponseCallback<BaseResponse<OrderCompensateBean>> createResponseCallback(final String str, final int i, final PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {str, Integer.valueOf(i), pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "23e449bafd111ee8327900455042881d", 4611686018427387904L)) {
            return (ResponseCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "23e449bafd111ee8327900455042881d");
        }
        // Shown while the request is in flight. The empty and failure branches of the callback
        // overwrite it.
        setEmptyText(getString(R.string.loading_data));
        return new ResponseCallback<BaseResponse<OrderCompensateBean>>() {
            public static ChangeQuickRedirect patchRedirect;
            // Filled from the response. Each call to createResponseCallback builds a new callback,
            // so these fields start as null and 0 for every request.
            public List<Order> orders;
            public int pageNum;

            @Override
            public final void onSuccess(BaseResponse<OrderCompensateBean> baseResponse) {
                Object[] objArr2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "dfe4859cb2fa193daf74c7537554ded4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "dfe4859cb2fa193daf74c7537554ded4");
                    return;
                }
                OrderCompensateBean orderCompensateBean = baseResponse.data;
                // With no data, pageNum stays 0 and orders stays null, so the check below takes
                // the empty branch.
                if (orderCompensateBean != null) {
                    this.pageNum = orderCompensateBean.pageNum;
                    this.orders = orderCompensateBean.cansunList;
                }
                // Treats the answer as empty when the server's page number differs from the one
                // requested, or when no orders came back. Example: asking for page 2 and getting
                // pageNum 2 with 5 orders passes; getting pageNum 1, or pageNum 2 with an empty
                // list, takes this branch.
                if (this.pageNum != i || this.orders == null || this.orders.size() == 0) {
                    // Reports the load as unsuccessful for this load type, then shows emptyTip and
                    // calls finishRefreshing. The adapter data is left as it was.
                    NewOrderCompensateLogFragment.this.getPagingLoader().finishLoad(pagingLoadType, false);
                    NewOrderCompensateLogFragment.showEmptyTip(NewOrderCompensateLogFragment.this, NewOrderCompensateLogFragment.this.emptyTip);
                    NewOrderCompensateLogFragment.reloadFirstPage(NewOrderCompensateLogFragment.this);
                    return;
                }
                // Page 1 replaces the whole list; later pages are appended to what the adapter
                // already holds. Example: with 20 rows shown, page 2 brings 20 more, so setData
                // receives 40.
                if (i == 1) {
                    NewOrderCompensateLogFragment.this.orderAdapter.setData(this.orders);
                } else {
                    // getData may return null before any page is set, so a new list is used in
                    // that case.
                    List<Order> currentOrders = NewOrderCompensateLogFragment.this.orderAdapter.getData();
                    if (currentOrders == null) {
                        currentOrders = new ArrayList<>();
                    }
                    currentOrders.addAll(this.orders);
                    NewOrderCompensateLogFragment.this.orderAdapter.setData(currentOrders);
                }
                // Reports success for this load type, then finishRefreshing ends the refresh.
                NewOrderCompensateLogFragment.this.getPagingLoader().finishLoad(pagingLoadType, true);
                NewOrderCompensateLogFragment.refreshListAfterLoad(NewOrderCompensateLogFragment.this);
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<OrderCompensateBean>> responseError) {
                Object[] objArr2 = {responseError};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "ecace239215ede1277e559dd57c523a7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "ecace239215ede1277e559dd57c523a7");
                    return;
                }
                // The base ResponseCallback failure handling runs first. Then the error text
                // replaces the loading text in the empty view.
                super.onFailure(responseError);
                NewOrderCompensateLogFragment.showErrorTip(NewOrderCompensateLogFragment.this, NewOrderCompensateLogFragment.this.getString(R.string.order_empty_data_error));
                // Marks the load as unsuccessful for this load type, the same way the empty branch
                // does.
                NewOrderCompensateLogFragment.this.getPagingLoader().finishLoad(pagingLoadType, false);
                NewOrderCompensateLogFragment.refreshOnFailure(NewOrderCompensateLogFragment.this);
            }
        };
    }

    /**
     * Requests page i of compensation orders, tagged with this fragment's network tag. The result
     * goes to a callback built for that same page and load type.
     */
    public void loadPage(int i, PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {Integer.valueOf(i), pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6ddc8bdba69ffe1c2718ece4ec53b9dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6ddc8bdba69ffe1c2718ece4ec53b9dc");
            return;
        }
        // createResponseCallback is evaluated as an argument before requestCompensateOrders runs,
        // so the loading text is already set when the request goes out.
        OrderCompensateUtil.requestCompensateOrders(1, i, 20, getNetWorkTag(), createResponseCallback(getClass().getSimpleName(), i, pagingLoadType));
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c26c7d2903c1456fef9ba7b9bf30f4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c26c7d2903c1456fef9ba7b9bf30f4f");
            return;
        }
        super.onDestroyView();
    }

    /**
     * Does nothing here; list data is set from the response callback.
     */
    @Override
    public final void onDataLoaded() {
    }

    /**
     * The base refresh handling runs first, and then the paging loader's refresh runs. Page loads
     * reach this fragment through the callback from getPagingCallback.
     */
    @Override
    public void onRefreshData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a71471795fe98604077bb05f9b87a3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a71471795fe98604077bb05f9b87a3f");
            return;
        }
        super.onRefreshData();
        getPagingLoader().refresh();
    }

    /**
     * No page id is given for this fragment.
     */
    @Override
    public String getPageCid() {
        return null;
    }

    // Static accessors used by the response callback.
    public static void reloadFirstPage(NewOrderCompensateLogFragment newOrderCompensateLogFragment) {
        // Only calls finishRefreshing; no page is requested here. Called from the
        // mismatched-or-empty branch.
        newOrderCompensateLogFragment.finishRefreshing();
    }

    /**
     * showEmptyTip and showErrorTip both set the empty view text; they differ only in which
     * callback branch calls them.
     */
    public static void showEmptyTip(NewOrderCompensateLogFragment newOrderCompensateLogFragment, String str) {
        newOrderCompensateLogFragment.setEmptyText(str);
    }

    /**
     * Called after a page has been applied to the adapter, and ends the refresh through
     * finishRefreshing.
     */
    public static void refreshListAfterLoad(NewOrderCompensateLogFragment newOrderCompensateLogFragment) {
        newOrderCompensateLogFragment.finishRefreshing();
    }

    public static void showErrorTip(NewOrderCompensateLogFragment newOrderCompensateLogFragment, String str) {
        newOrderCompensateLogFragment.setEmptyText(str);
    }

    /**
     * Called from onFailure after finishLoad. It only calls finishRefreshing and makes no new
     * request.
     */
    public static void refreshOnFailure(NewOrderCompensateLogFragment newOrderCompensateLogFragment) {
        newOrderCompensateLogFragment.finishRefreshing();
    }

}
