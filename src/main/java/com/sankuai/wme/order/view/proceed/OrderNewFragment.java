/*
 * Shows the new-orders tab: orders come from OrderDataManager's new-order stream and are tagged as
 * type 1. Each paging request starts a poll through PollingHelper instead of fetching a numbered
 * page. When a poll ends, whether it succeeds or fails, the paging loader is told the outcome, the
 * list is reloaded and emptyShown is set, which keeps hasMoreData true until that first poll ends.
 * A poi observer set up in onViewCreated swaps the empty-view text, and each subscription made
 * here goes into the inherited subscriptions collection.
 */
package com.sankuai.wme.order.view.proceed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.polling.PollingHelper;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Tab fragment listing new orders. It reads them from OrderDataManager, but paging goes through
 * OrderPolling.requestNewOrders instead of page numbers.
 */
public class OrderNewFragment extends BaseDBOrderFragment{

    /**
     * Robust patch hook. While it stays null, PatchProxy.isSupport declines and each method below
     * runs its own body; when a patch is installed, the dispatch call runs in its place and the
     * method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.trace("bad4451d1c5906d662a449227913d413");
    }

    /**
     * Starts false, so hasMoreData reports true even when the base class says there is nothing
     * more. It is set to true at the end of both onNext and onError in loadPage and is never reset
     * in this class.
     */
    private boolean emptyShown;//是否已完成过一次加载

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "10de220b1e768f766b690e9fe2ca87ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "10de220b1e768f766b690e9fe2ca87ab");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // This is only the initial empty text; the poi observer below can later overwrite it
        // through setEmptyText.
        setEmptyView(Paladin.trace(R.drawable.ic_order_empty_one), getString(R.string.empty_new_order));
        subscriptions.add(PoiManager.getInstance().observePoiInfo().subscribe(new Action1<PoiInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final PoiInfo poiInfo) {
                if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "d98e5d839d96e8afc422a27ac9507406", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "d98e5d839d96e8afc422a27ac9507406");
                    return;
                }
                // A null poiInfo falls back to the default message. Only status 3 shows the poi's
                // own statusDescInfo as the empty text, and any later emission with another status
                // restores the default.
                if (poiInfo != null && poiInfo.status == 3L) {
                    OrderNewFragment.this.setEmptyText(poiInfo.statusDescInfo);
                } else {
                    OrderNewFragment.this.setEmptyText(OrderNewFragment.this.getString(R.string.empty_new_order));
                }

            }
        }));
        ((OrderAdapter) adapter).setReportEnabled(true);
    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1762a976d2926510bb37586e779c7e8e", 4611686018427387904L)) {
            return (Observable<List<Order>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1762a976d2926510bb37586e779c7e8e");
        }
        return OrderDataManager.getInstance().getNewOrders();
    }

    @Override
    public final void processOrders(final List<Order> orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, this, changeQuickRedirect, false, "5b4485cd3132e265aec019b82ed024b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, changeQuickRedirect, false, "5b4485cd3132e265aec019b82ed024b2");
            return;
        }
        // Tags the loaded orders with type 1, the same value getOrderType returns.
        OrderListHelper.setOrderType(orders, 1);
    }

    @Override
    @Nullable
    public final PagingCallback getPagingCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f9d20b11a97a61f16503c14efdce9cd", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f9d20b11a97a61f16503c14efdce9cd");
        }
        // The callback forwards only the load type. The page number and hasMore flag are ignored
        // because loadPage polls for new orders instead of requesting numbered pages.
        return new PagingCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoadPage(int page, PagingLoader.PagingLoadType pagingLoadType, boolean hasMore) {
                if (PatchProxy.isSupport(new Object[]{new Integer(page), pagingLoadType, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "af18a334dea7bb57e9a2663d27b73e8a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(page), pagingLoadType, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "af18a334dea7bb57e9a2663d27b73e8a");
                    return;
                }
                OrderNewFragment.this.loadPage(pagingLoadType);
            }
        };
    }

    @Override
    public final boolean hasMoreData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d9c240da1ddc911648de5fae92b693d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d9c240da1ddc911648de5fae92b693d");
        }
        // Example: before the first poll finishes, with the base returning false, this gives false
        // || true = true, so the loader still allows a load. Once emptyShown is set, it returns
        // exactly what the base class returns.
        return super.hasMoreData() || !emptyShown;
    }

    @Override
    @Nullable
    public final String getPageCid() {
        return "c_waimai_e_whe74aji";
    }

    @Override
    public final int getOrderType() {
        return 1;
    }

    private void loadPage(final PagingLoader.PagingLoadType pagingLoadType) {
        if (PatchProxy.isSupport(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "b8e56c28bd25394f600e8562fd7876a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "b8e56c28bd25394f600e8562fd7876a9");
            return;
        }
        // REFRESH maps to mode 3 and any other load type maps to mode 2. Both modes are passed to
        // pollOrders together with -1L.
        int loadMode = pagingLoadType == PagingLoader.PagingLoadType.REFRESH ? 3 : 2;
        // The poll is keyed by the fragment's network tag and host activity. onTerminateDetach
        // drops the links between the stream and this subscriber once it ends, and the resulting
        // subscription joins the fragment's other subscriptions at the end of the method.
        Subscription subscription = PollingHelper.pollOrders(getNetWorkTag(), OrderNewFragment.this.getActivity(), -1L,
                loadMode)
                .doOnUnsubscribe(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f6651dd80c522601089fb6e0e9562f8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f6651dd80c522601089fb6e0e9562f8");
                            return;
                        }
                        // RxJava's subscribe wrapper unsubscribes after onCompleted or onError, so
                        // this runs on success, on failure and on external unsubscription alike,
                        // ending the refresh indicator on every path.
                        OrderNewFragment.this.finishRefreshing();
                    }
                })
                .onTerminateDetach()
                .subscribe(new Subscriber<BaseResponse<ServerOrderInfo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Nothing is done on completion: result handling happens in onNext, and the
                    // refresh indicator is stopped by the unsubscribe hook.
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(final Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "dfdfedd2b95ae72c9e487dbebaec53ed", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "dfdfedd2b95ae72c9e487dbebaec53ed");
                            return;
                        }
                        // A failed poll still reports a finished load, with false, and reloads the
                        // list. The tab therefore shows what is already stored, and the tab stops
                        // counting as never loaded.
                        OrderNewFragment.this.getPagingLoader().onLoadFinished(pagingLoadType, false);
                        //刷新订单列表
                        OrderNewFragment.this.reloadOrders();
                        OrderNewFragment.this.emptyShown = true;
                    }

                    @Override
                    public final void onNext(final BaseResponse<ServerOrderInfo> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ab0e8ddb746cd8ea5adb3dd26626d070", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ab0e8ddb746cd8ea5adb3dd26626d070");
                            return;
                        }
                        // The no-more-data toast appears only for a refresh whose response has
                        // non-null data with an empty orderList. A null data field or any other
                        // load type shows nothing.
                        if (pagingLoadType == PagingLoader.PagingLoadType.REFRESH && response.data != null && CollectionUtil.isEmpty(response.data.orderList)) {
                            ToastUtil.show(R.string.order_no_more_data);
                        }

                        // This is reported as successful no matter how many orders came back.
                        OrderNewFragment.this.getPagingLoader().onLoadFinished(pagingLoadType, true);
                        //刷新订单列表
                        OrderNewFragment.this.reloadOrders();
                        OrderNewFragment.this.emptyShown = true;
                    }
                });
        subscriptions.add(subscription);
    }

}
