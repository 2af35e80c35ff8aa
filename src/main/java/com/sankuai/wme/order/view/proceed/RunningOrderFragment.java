/*
 * Shows the running orders list from OrderDataManager's running-orders observable, with a
 * pre-order tip banner above it. The banner text comes either straight from a RequestPreOrderEvent
 * or from a server request made in getOrderCacheKey, whose callback passes the message through
 * showTipsFor into showTips, which shows or hides the banner. A main-looper Handler holds one
 * delayed statistics task scheduled on refresh; onInvisible and onDestroy cancel it, and onDestroy
 * also drops the handler. Most methods first offer the call to PatchProxy and run their own body
 * only when no redirect is reported.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.Router;
import com.sankuai.wme.order.today.OrderTodayUtils;
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.event.RequestPreOrderEvent;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.StatisticsUtil;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.List;

import rx.Observable;

/**
 * 待处理
 */
public class RunningOrderFragment extends BaseDBOrderFragment {

    /**
     * Passed to each PatchProxy check in this class's own methods; those checks decide whether a
     * method's own body runs or is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread; it is null after
     * onDestroy, or if the constructor was redirected, and the null checks in onRefresh,
     * onInvisible and onDestroy cover both cases.
     */
    private Handler mainHandler;
    /**
     * Assigned by the generated view binding during onViewCreated, so showTips must not run before
     * the view exists.
     */
    @BindView(R.id.pre_order_tips)
    public LinearLayout tipsContentLayout;

    @BindView(R.id.tips_content)
    public TextView tipsContent;

    static {
        b.a("b2d74588f910843aa7c4f05beb3511d7");
    }

    public RunningOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d775651462ade9440b68e4105e197bfa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d775651462ade9440b68e4105e197bfa");
        } else {
            // Created only on the non-redirected path; otherwise mainHandler stays null and the
            // refresh statistics task is never scheduled.
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Static relay that lets the anonymous network callback in getOrderCacheKey reach the private
     * showTips; a null or empty string hides the banner.
     */
    public static void showTipsFor(RunningOrderFragment runningOrderFragment, String str) {
        runningOrderFragment.showTips(str);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "92f2cd434b4034ec45d4a522ac028feb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "92f2cd434b4034ec45d4a522ac028feb");
            return;
        }
        super.onViewCreated(view, bundle);
        // Binding has to come after super.onViewCreated and before any showTips call, because
        // tipsContentLayout and tipsContent stay null until then.
        ButterKnife.bind(this, view);
        setEmptyView(b.a(R.drawable.ic_order_empty_serven), getString(R.string.order_no_running_orders));
    }

    @Override
    public final void onOrdersLoaded(List<Order> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "2a0ec6a26825cec722e60350c03ba70f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "2a0ec6a26825cec722e60350c03ba70f");
        } else if (this.orderCountView != null) {
            this.orderCountView.setText(TextFormatUtils.format(R.string.order_total_count_template, Integer.valueOf(list.size())));
        }
    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        // Feeds this page from the shared running-orders stream in OrderDataManager rather than
        // from a query built here.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5c86500b7cea1f54ab38fb5bbb95d59", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5c86500b7cea1f54ab38fb5bbb95d59") : OrderDataManager.getInstance().getRunningOrdersObservable();
    }

    private void showTips(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2a2211ac4dcffe31281f0cb090008e18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2a2211ac4dcffe31281f0cb090008e18");
        } else if (!StringUtils2.isEmpty(str)) {
            // The show report fires only when the banner goes from hidden to visible, so two
            // messages in a row while it is already showing report once.
            if (this.tipsContentLayout.getVisibility() != View.VISIBLE) {
                OrderTodayUtils.reportPreOrderShow(getContext());
            }
            this.tipsContentLayout.setVisibility(View.VISIBLE);
            this.tipsContent.setText(str);
        } else {
            this.tipsContentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @Nullable
    public final String getPageCid() {
        return "c_waimai_e_qesd1rzh";
    }

    @OnClick({R.id.see_detail})
    public void clickSeePreOrderDetail(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bc04f48f5f7292b010ffd679c867500d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bc04f48f5f7292b010ffd679c867500d");
            return;
        }
        // Navigation and cancelling the pre-order alert need a Context and are skipped without
        // one, but the click log and click report run either way.
        Context context = getContext();
        if (context != null) {
            Router.getInstance().build("/preorder").open(context);
            com.sankuai.wme.order.find.pre.PreOrderUtil.cancelPreOrderAlert(context);
        }
        logFindPreOrderClick();
        OrderTodayUtils.reportPreOrderClick(context);
    }

    public void onEventMainThread(RequestPreOrderEvent requestPreOrderEvent) {
        if (PatchProxy.isSupport(new Object[]{requestPreOrderEvent}, this, changeQuickRedirect, false, "09dee40bd3de675b1220a55e6bed6ec1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestPreOrderEvent}, this, changeQuickRedirect, false, "09dee40bd3de675b1220a55e6bed6ec1");
            return;
        }
        // The first page is reloaded in both cases; needRequestFromNetwork then decides whether
        // the tip comes from a fresh server request or directly from the event's message.
        loadFirstPage();
        if (requestPreOrderEvent.needRequestFromNetwork) {
            getOrderCacheKey();
        } else {
            showTips(requestPreOrderEvent.message);
        }
    }

    private void getOrderCacheKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dce2ea2bde74e663beb540ec8a93ba4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dce2ea2bde74e663beb540ec8a93ba4e");
        } else {
            // Only onSuccess is handled in this callback, and the banner is updated only from
            // there.
            OrderTodayUtils.requestPreOrderRemind(getNetWorkTag(), new ResponseCallback<BaseResponse<OrderTodayUtils.OrderRemindInfo>>(NetworkErrorAlertType.NONE) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<OrderTodayUtils.OrderRemindInfo> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "6ae4072a9482f05f8bdade7eae7450a9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "6ae4072a9482f05f8bdade7eae7450a9");
                        return;
                    }
                    // A null response changes nothing; a response with null data or an empty
                    // message hides the banner through showTipsFor(null).
                    if (baseResponse != null) {
                        if (baseResponse.data != null && !StringUtils2.isEmpty(baseResponse.data.message)) {
                            RunningOrderFragment.showTipsFor(RunningOrderFragment.this, baseResponse.data.message);
                        } else {
                            RunningOrderFragment.showTipsFor(RunningOrderFragment.this, null);
                        }
                    }
                }
            });
        }
    }

    private void logFindPreOrderClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a608426dbc4a7186e1ab4f94f9bf49bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a608426dbc4a7186e1ab4f94f9bf49bf");
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009988", "click_find_preorder", "click");
        }
    }

    @Override
    public final int getLayoutId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37662fa00657fbb07c2ad3240b523fd0", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37662fa00657fbb07c2ad3240b523fd0")).intValue() : b.a(R.layout.order_running_fragment_list);
    }

    @Override
    public final boolean isRefreshable() {
        return true;
    }

    @Override
    public final boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f1d6232b033f9bca5e6f307fda733a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f1d6232b033f9bca5e6f307fda733a9");
            return;
        }
        super.onRefresh();
        // Each refresh also re-requests the pre-order tip, so the banner follows the server after
        // every pull.
        getOrderCacheKey();
        if (this.mainHandler != null) {
            // Clearing pending posts first keeps at most one statistics task queued: refreshing at
            // 0 s and again at 4 s drops the first task, so the record runs once, at 14 s.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.mainHandler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5f20cf5fa16fe3b3abbd80b17bb45c6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5f20cf5fa16fe3b3abbd80b17bb45c6");
                    } else {
                        StatisticsUtil.record("order", "order_main");
                    }
                }
            }, 10000L);
        }
    }

    @Override
    public final int getPageType() {
        return 3;
    }

    @Override
    public final void onInvisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7de0e45a7768ddf661160ff54d835bf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7de0e45a7768ddf661160ff54d835bf9");
            return;
        }
        super.onInvisible();
        // Leaving the page cancels the pending record, so it fires only if no onInvisible arrives
        // within 10 s of the last refresh.
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b2daa6a9000290f3fb5b08b47f81ac7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b2daa6a9000290f3fb5b08b47f81ac7");
            return;
        }
        super.onDestroy();
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            // Nulling the handler after clearing it makes later onRefresh or onInvisible calls
            // skip the handler work instead of posting again.
            this.mainHandler = null;
        }
    }
}
