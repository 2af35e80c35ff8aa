/*
 * Loads pre-orders page by page for one tab, chosen by dayOffset. onPagingLoadResult turns the
 * offset into a time range with getTimeRange and sends a PreOrderQuery through PresenterManager.
 * The reply goes to a callback that fills orderData, reports the page to loadPage, clears
 * isLoading and sets loadingState. isLoading stops a load-more from going out while a request is
 * in flight, and requestSeq makes earlier replies stale once a later refresh or reload is sent.
 * Offset 0 covers the coming reminder minutes; other offsets cover whole local days.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.TimeRange;
import com.sankuai.meituan.retail.workbench2.usecase.PreOrderUseCase;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class OrderListPresenter extends BasePagingPresenter<AddedViewContract.AddedView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reminder lead time used for offset 0 when no PoiInfo is available.
     */
    public static final int DEFAULT_REMINDER_MINUTES = 60;
    /**
     * One day minus one second (86,400,000 − 1,000); getTimeRange adds this same value, written as
     * a literal, to a day's start.
     */
    public static final long END_OF_DAY_MILLIS = 86399000;
    /**
     * 22 days minus one second (22 × 86,400,000 − 1,000); the span used for offset 9.
     */
    public static final long EXTENDED_DAY_END_MILLIS = 1900799000;
    public static final long MILLIS_PER_DAY = 86400000;
    public static final long MILLIS_PER_MINUTE = 60000;
    /**
     * Selects the tab: 0 for the reminder window, any other value for a day counted from today, as
     * traced in getTimeRange.
     */
    public int dayOffset;
    public boolean isLoading;
    /**
     * Number of the latest request sent. A callback whose request is no longer the latest (a
     * refresh or reload was sent after it) leaves the list, the page and isLoading alone.
     */
    public int requestSeq;
    /**
     * Both formats use the default locale and time zone, so the midnight built in getTimeRange is
     * local midnight.
     */
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat dateTimeFormat;

    static {
        Paladin.record(4170840829438770441L);
    }

    public OrderListPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bc36871868f3a0ff33d42566878c524", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bc36871868f3a0ff33d42566878c524");
            return;
        }
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    @Nullable
    public final OrderQueries.OrderQuery getQuery() {
        // Always null; the request for this list is a PreOrderQuery built in onPagingLoadResult
        // instead.
        return null;
    }

    @Override
    public final void onPagingLoadResult(int page, PagingLoader.PagingLoadType pagingLoadType, boolean isRefresh) {
        Object[] objArr = {Integer.valueOf(page), pagingLoadType, Byte.valueOf(isRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e68525e39510de7ac3391f9a501a5bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e68525e39510de7ac3391f9a501a5bc");
        } else if (this.view.getContext() != null && (!this.isLoading || pagingLoadType != PagingLoader.PagingLoadType.LOAD_MORE) && this.view.isAdded()) {
            TimeRange timeRange = getTimeRange();
            // If no range can be built, no request is sent, isLoading is unchanged and loadPage is
            // not called for this load.
            if (timeRange != null) {
                PreOrderUseCase.PreOrderQuery preOrderQuery = new PreOrderUseCase.PreOrderQuery();
                preOrderQuery.pageNum = page;
                long startTime = timeRange.startTime;
                Object[] objArr2 = {Long.valueOf(startTime)};
                ChangeQuickRedirect changeQuickRedirect3 = PreOrderUseCase.PreOrderQuery.changeQuickRedirect;
                // Inlined setter for beginTime, guarded in the same way as the methods.
                if (PatchProxy.isSupport(objArr2, preOrderQuery, changeQuickRedirect3, false, "7060ac58090babf4b4a4b4970866d650", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, preOrderQuery, changeQuickRedirect3, false, "7060ac58090babf4b4a4b4970866d650");
                } else {
                    preOrderQuery.beginTime = startTime;
                }
                preOrderQuery.endTime = timeRange.endTime;
                PreOrderUseCase preOrderUseCase = new PreOrderUseCase(this.view.getTitle());
                final PagingLoader.PagingLoadType pagingLoadType2 = pagingLoadType;
                // The number is taken before the callback is built, so each callback remembers its
                // own request and isStale can compare it with the latest one.
                final int seq = ++this.requestSeq;
                ModelCallback callback = new ModelCallback(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    /**
                     * A request replaced by a later refresh or reload only reports its load type
                     * as ended, so its indicator stops.
                     */
                    private boolean isStale() {
                        if (seq == OrderListPresenter.this.requestSeq) {
                            return false;
                        }
                        if (OrderListPresenter.this.pagingLoader.loadTypeAction != null) {
                            OrderListPresenter.this.pagingLoader.loadTypeAction.call(pagingLoadType2);
                        }
                        return true;
                    }

                    private void applyResult(@NonNull PreOrderUseCase.PreOrderResult preOrderResult) {
                        Object[] objArr = {preOrderResult};
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "c5f13d69b6155e767d7f5bbe9e4cfb8d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "c5f13d69b6155e767d7f5bbe9e4cfb8d");
                            return;
                        }
                        if (isStale()) {
                            return;
                        }
                        // A load-more appends only a non-empty page to the list already shown, or
                        // starts the list if there is none. setValue is then called again with the
                        // same grown list to publish the change. Every other load type replaces
                        // the list, even with an empty page.
                        if (pagingLoadType2 == PagingLoader.PagingLoadType.LOAD_MORE) {
                            if (!CollectionUtil.isEmpty(preOrderResult.orders)) {
                                if (OrderListPresenter.this.orderData.getValue() != null) {
                                    OrderListPresenter.this.orderData.getValue().addAll(preOrderResult.orders);
                                    OrderListPresenter.this.orderData.setValue(OrderListPresenter.this.orderData.getValue());
                                } else {
                                    OrderListPresenter.this.orderData.setValue(preOrderResult.orders);
                                }
                            }
                        } else {
                            OrderListPresenter.this.orderData.setValue(preOrderResult.orders);
                        }
                        // The second argument tells loadPage whether this page brought any orders.
                        OrderListPresenter.this.loadPage(pagingLoadType2, !preOrderResult.orders.isEmpty());
                        OrderListPresenter.setLoading(OrderListPresenter.this, false);
                        // a full page of 20 orders means more may follow
                        OrderListPresenter.this.loadingState.setValue(CollectionUtils2.getSize(preOrderResult.orders) >= 20);
                    }

                    @Override
                    public final void handleResult(@NonNull Object result) {
                        // The cast is unchecked, so a result of any other type throws
                        // ClassCastException here.
                        PreOrderUseCase.PreOrderResult preOrderResult = (PreOrderUseCase.PreOrderResult) result;
                        Object[] objArr = {preOrderResult};
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "c5f13d69b6155e767d7f5bbe9e4cfb8d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "c5f13d69b6155e767d7f5bbe9e4cfb8d");
                            return;
                        }
                        applyResult(preOrderResult);
                    }

                    @Override
                    public final void handleComplete() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "9613e8a6470251360387952f3096e2cf", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "9613e8a6470251360387952f3096e2cf");
                            return;
                        }
                        if (isStale()) {
                            return;
                        }
                        // For the latest request, completion ends the load type with no new orders
                        // and clears isLoading; orderData is left as it is.
                        OrderListPresenter.this.loadPage(pagingLoadType2, false);
                        OrderListPresenter.setLoading(OrderListPresenter.this, false);
                    }
                };
                // isLoading is set before attach, so a reply delivered during attach still leaves
                // it cleared.
                OrderListPresenter.setLoading(this, true);
                PresenterManager.getInstance().attach(preOrderUseCase, preOrderQuery, callback);
            }
        } else if (this.isLoading) {
            // A request is still in flight: a load-more ends at once, so its indicator stops, and
            // no second request is sent. A refresh or reload still goes out and replaces the one
            // in flight, whose late reply is then dropped.
            loadPage(pagingLoadType, false);
        }
    }

    @Nullable
    private TimeRange getTimeRange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e96f65a8d069d44201afe51b0f6b998c", 4611686018427387904L)) {
            return (TimeRange) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e96f65a8d069d44201afe51b0f6b998c");
        }
        long serverTimeMillis = TimeUtil2.getServerTimeMillis();
        // offset 0: from now until the shop's pre-order reminder lead time
        if (this.dayOffset == 0) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            int reminderMinutes = DEFAULT_REMINDER_MINUTES;
            if (poiInfo != null) {
                // A PoiInfo replaces the default even when its preOrderReminder is 0, which gives
                // a range that starts and ends at now.
                reminderMinutes = poiInfo.preOrderReminder;
            }
            TimeRange timeRange = new TimeRange();
            timeRange.startTime = serverTimeMillis;
            // int times long is computed in long; 60 minutes gives now + 3,600,000.
            timeRange.endTime = serverTimeMillis + reminderMinutes * MILLIS_PER_MINUTE;
            return timeRange;
        }
        // other offsets: one whole calendar day; offset 9 covers all remaining days
        TimeRange timeRange = new TimeRange();
        // Formatting today's date and parsing it back with 00:00:00 yields today's local midnight
        // in milliseconds.
        String format = this.dateFormat.format(new Date(serverTimeMillis));
        try {
            String str = format + " 00:00:00";
            Date parse = this.dateTimeFormat.parse(str);
            // Offset 1 starts at today's midnight and offset 2 at tomorrow's; offset n starts at
            // midnight + (n − 1) × 86,400,000.
            long time = parse.getTime() + (((long) (this.dayOffset - 1)) * MILLIS_PER_DAY);
            timeRange.startTime = time;
            // Offset 9 starts 8 days after midnight and ends 22 days minus one second later. For
            // midnight M, it spans M + 691,200,000 to M + 2,591,999,000.
            if (this.dayOffset == 9) {
                timeRange.endTime = new Date(time + EXTENDED_DAY_END_MILLIS).getTime();
            } else {
                // Every other offset ends at start + 86,399,000, one second short of a full day.
                timeRange.endTime = new Date(timeRange.startTime + 86399000).getTime();
            }
            return timeRange;
        } catch (ParseException e) {
            // A parse failure is logged and returns null, and onPagingLoadResult then sends
            // nothing.
            AppLogger.logThrowableWithTag(e);
            return null;
        }
    }

    /**
     * Static setter that also returns the value; the anonymous callback uses it to clear the flag
     * on its outer presenter.
     */
    public static boolean setLoading(OrderListPresenter orderListPresenter, boolean loading) {
        orderListPresenter.isLoading = loading;
        return loading;
    }

    private void setDayOffset(int dayOffset) {
        this.dayOffset = dayOffset;
    }
}
