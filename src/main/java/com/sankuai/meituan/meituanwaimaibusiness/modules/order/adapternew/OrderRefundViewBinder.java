/*
 * Renders the refund section of an order row and drives the agree and reject flows for an open
 * refund. ViewHolder.bindData calls bindRefundInfo, which sets row visibility and fills the refund
 * list, collapsed or expanded per order id in expandedOrders. It also binds the countdown and
 * buttons through bindActionButtons and wires the refund-rule dialog. Agree passes through
 * optional PHF and confirmation dialogs to submitRefund, whose response goes to onRefundAccepted;
 * reject passes through dialogs to a reject-reason page. Each network call reports to
 * viewBinder.onFilterChanged with 1 before the request, then 2 on success or 3 on error. A daily
 * hint on the first row of tab 9 is timed with a stored timestamp and a main-thread Handler.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.RefundResponseInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.ResponsibilityReasonBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.RefundApi;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfOrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.data.syncreason.RejectReasons;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderViewModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.bean.RefundSuggestion;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class OrderRefundViewBinder extends OrderCacheAdapter {
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_STATE = 0;
    public static final String EXTRA_ORDER = "extra_order";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATE_SUCCESS = 2;
    public static final String KEY_LAST_SHOW_HINT_TIME = "key_last_show_hint_time";
    /**
     * How long the recommend hint stays up after being shown, and also the window in which a
     * rebind keeps it visible: 5,000 ms.
     */
    public static final long HINT_DURATION_MS = 5000;
    /**
     * One day in ms (24 × 3,600,000). ViewHolder.bindData compares against the same value written
     * as a literal.
     */
    public static final long ONE_DAY_MS = 86400000;
    /**
     * Adapter built by the most recent setupRefundList call. Each bind replaces it, so it belongs
     * to the last row bound, and that instance is what the SLA rule callback refreshes.
     */
    public RefundListAdapter refundAdapter;
    /**
     * Maps order view_id to an expanded flag. Shown code only ever stores true, so once a row is
     * expanded it stays expanded on later binds in this binder. Ids that are absent read as false
     * in isExpanded.
     */
    public LongSparseArray<Boolean> expandedOrders;
    /**
     * Main-thread handler for the hint-hide task. Before posting, the hint code removes every
     * callback, so at most one hide is pending.
     */
    public Handler mainHandler;
    public boolean hintShown;
    /**
     * Tab this binder serves. It decides whether the tab-enabled check in bindRefundInfo applies,
     * and whether the daily hint can appear (tab 9 only).
     */
    public int tabType;
    /**
     * Model whose active flag gates whether the hint time is recorded and a timed hide is
     * scheduled.
     */
    public OrderViewModel viewModel;

    static {
        Paladin.record(-4883829224364390911L);
    }

    public OrderRefundViewBinder(FragmentActivity fragmentActivity, int i2) {
        Object[] objArr = {fragmentActivity, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Patch guard: when PatchProxy.isSupport reports a redirect, accessDispatch runs instead
        // and the body is skipped. The same guard opens most methods below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        this.expandedOrders = new LongSparseArray<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.hintShown = false;
        this.tabType = i2;
        // ViewModelProviders.of(activity) returns the instance scoped to that activity, so binders
        // created for the same activity share one OrderViewModel.
        this.viewModel = ViewModelProviders.of(fragmentActivity).get(OrderViewModel.class);
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, which leaves attachment to the list.
        return LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.new_item_order_refund_info), viewGroup, false);
    }

    /**
     * Shows the first refund's PHF operation text only for a PHF main order whose text is
     * non-empty. Every other case hides the tip, including a null or empty refund list, so a
     * reused row never keeps text from another order.
     */
    private void bindPhfTip(Order order, ViewHolder viewHolder) {
        Object[] objArr = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        if (order.isPhfMain()) {
            RefundInfo refundInfo;
            if (CollectionUtil.isEmpty(order.refundInfoList)) {
                refundInfo = null;
            } else {
                refundInfo = order.refundInfoList.get(0);
            }
            if (refundInfo == null) {
                viewHolder.mPhfRefundOperationContentTip.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(refundInfo.phfOperationContent)) {
                viewHolder.mPhfRefundOperationContentTip.setVisibility(View.GONE);
            } else {
                viewHolder.mPhfRefundOperationContentTip.setVisibility(View.VISIBLE);
                viewHolder.mPhfRefundOperationContentTip.setText(refundInfo.phfOperationContent);
            }
        } else {
            viewHolder.mPhfRefundOperationContentTip.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the whole refund section in this order: row visibility, refund list, action buttons,
     * PHF tip, then the rule link. A null order only hides the row and returns. The hide for an
     * empty list or a disabled tab does not return, so the later steps still run on the hidden
     * row; with no refunds they leave the buttons, tip and link hidden.
     */
    public final void bindRefundInfo(ViewHolder viewHolder, Order order) {
        boolean z = true;
        Object[] objArr = {viewHolder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        if (order == null) {
            viewHolder.hide();
            return;
        } else if (order.refundInfoList == null || order.refundInfoList.size() <= 0 || (OrderBinderUtil.isActionableTab(this.tabType) && !OrderTypeCache.getInstance().isEnabled(this.tabType, order.view_id))) {
            viewHolder.hide();
        } else {
            viewHolder.show();
        }
        Object[] objArr2 = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "");
        } else if (isExpanded(order)) {
            showExpandedRefundList(order, viewHolder);
        } else {
            Object[] objArr3 = {order, viewHolder};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "");
            } else if (order.refundInfoList != null && order.refundInfoList.size() > 0) {
                // Collapsed form: the first refund, plus one blank RefundInfo with refundStatus -1
                // when more exist. With three refunds the adapter gets two items: refund 0 and the
                // placeholder.
                RefundInfo refundInfo = order.refundInfoList.get(0);
                List<RefundInfo> arrayList = new ArrayList<>();
                arrayList.add(refundInfo);
                if (order.refundInfoList.size() > 1) {
                    RefundInfo refundInfo2 = new RefundInfo();
                    refundInfo2.refundStatus = -1;
                    arrayList.add(refundInfo2);
                }
                setupRefundList(order, arrayList, viewHolder);
            }
        }
        // Buttons follow the first open refund in the full list, which need not be the first entry
        // shown in the collapsed list.
        bindActionButtons(order, viewHolder);
        Object[] objArr4 = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "");
        } else if (order.isPhfMain()) {
            RefundInfo refundInfo3 = CollectionUtil.isEmpty(order.refundInfoList) ? null : order.refundInfoList.get(0);
            if (refundInfo3 == null) {
                viewHolder.mPhfRefundOperationContentTip.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(refundInfo3.phfOperationContent)) {
                viewHolder.mPhfRefundOperationContentTip.setVisibility(View.GONE);
            } else {
                viewHolder.mPhfRefundOperationContentTip.setVisibility(View.VISIBLE);
                viewHolder.mPhfRefundOperationContentTip.setText(refundInfo3.phfOperationContent);
            }
        } else {
            viewHolder.mPhfRefundOperationContentTip.setVisibility(View.GONE);
        }
        // Only the first refund's suggestions count. The link shows when they exist with a
        // non-empty title or a non-empty detail list; for example, an empty title with one detail
        // line still shows it.
        final RefundSuggestion refundSuggestion = CollectionUtil.isEmpty(order.refundInfoList) ? null : order.refundInfoList.get(0).refundSuggestions;
        if (refundSuggestion == null || (TextUtils.isEmpty(refundSuggestion.title) && CollectionUtil.isEmpty(refundSuggestion.detail))) {
            z = false;
        }
        if (z) {
            viewHolder.mRefundRule.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mRefundRule.setVisibility(View.GONE);
        }
        // The listener re-reads the first refund's suggestions at click time instead of using the
        // value captured above. A list refreshed in place, as the SLA rule callback does, is
        // therefore reflected in the dialog.
        viewHolder.mRefundRule.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                RefundSuggestion refundSuggestion;
                if (CollectionUtil.isEmpty(order.refundInfoList)) {
                    refundSuggestion = null;
                } else {
                    refundSuggestion = order.refundInfoList.get(0).refundSuggestions;
                }
                if (refundSuggestion != null && (!TextUtils.isEmpty(refundSuggestion.title) || !CollectionUtil.isEmpty(refundSuggestion.detail))) {
                    // Inflated without a parent because it becomes the dialog's custom view.
                    View inflate = LayoutInflater.from(OrderRefundViewBinder.this.context).inflate(Paladin.trace(R.layout.order_refund_rule_dialog), (ViewGroup) null, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.order_refund_dialog_title);
                    SimpleListView simpleListView = (SimpleListView) inflate.findViewById(R.id.order_refund_dialog_details);
                    if (TextUtils.isEmpty(refundSuggestion.title)) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(refundSuggestion.title);
                    }
                    if (CollectionUtil.isEmpty(refundSuggestion.detail)) {
                        simpleListView.setVisibility(View.GONE);
                    } else {
                        simpleListView.setVisibility(View.VISIBLE);
                        simpleListView.setAdapter(new SimpleListView.ViewProvider() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final int getCount() {
                                return CollectionUtil.size(refundSuggestion.detail);
                            }

                            @Override
                            public final View createView(int position, ViewGroup viewGroup) {
                                View itemView;
                                // Picks the detail row layout by whether a title is present, the
                                // same test that hid the title view above.
                                if (TextUtils.isEmpty(refundSuggestion.title)) {
                                    itemView = LayoutInflater.from(OrderRefundViewBinder.this.context).inflate(Paladin.trace(R.layout.order_refund_detail_without_title), viewGroup, false);
                                } else {
                                    itemView = LayoutInflater.from(OrderRefundViewBinder.this.context).inflate(Paladin.trace(R.layout.order_refund_detail_with_title), viewGroup, false);
                                }
                                ((TextView) itemView.findViewById(R.id.order_refund_detail_text)).setText(refundSuggestion.detail.get(position));
                                return itemView;
                            }
                        });
                    }
                    // setCancelable(false) keeps back presses and outside taps from closing it.
                    // The acknowledge button carries no listener of its own.
                    new WmAlertDialog.Builder(OrderRefundViewBinder.this.context).setCancelable(false).setCustomView(inflate).setPositiveButtonRes(R.string.i_know, null).create().show();
                }
            }
        });
    }

    /**
     * Maps the flag onto ViewHolder.show or hide.
     */
    private void setItemVisible(@NonNull ViewHolder viewHolder, boolean z) {
        Object[] objArr = {viewHolder, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (z) {
            viewHolder.show();
        } else {
            viewHolder.hide();
        }
    }

    /**
     * Chooses between the full and collapsed list by the order's expanded flag, the same choice
     * bindRefundInfo makes inline.
     */
    private void bindRefundList(Order order, @NonNull ViewHolder viewHolder) {
        Object[] objArr = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (isExpanded(order)) {
            showExpandedRefundList(order, viewHolder);
        } else {
            showRefundListOnly(order, viewHolder);
        }
    }

    /**
     * Builds the collapsed list: the first refund, plus a status -1 placeholder when more than one
     * exists. A null or empty list does nothing, so the list view keeps whatever adapter it
     * already had.
     */
    private void showRefundListOnly(Order order, ViewHolder viewHolder) {
        Object[] objArr = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (order.refundInfoList != null && order.refundInfoList.size() > 0) {
            RefundInfo refundInfo = order.refundInfoList.get(0);
            List<RefundInfo> arrayList = new ArrayList<>();
            arrayList.add(refundInfo);
            if (order.refundInfoList.size() > 1) {
                RefundInfo refundInfo2 = new RefundInfo();
                refundInfo2.refundStatus = -1;
                arrayList.add(refundInfo2);
            }
            setupRefundList(order, arrayList, viewHolder);
        }
    }

    /**
     * Shows every refund and records the order as expanded, so the next bind of the same view_id
     * takes the expanded path. With no refunds nothing is shown or recorded.
     */
    private void showExpandedRefundList(Order order, ViewHolder viewHolder) {
        Object[] objArr = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (order.refundInfoList != null && order.refundInfoList.size() > 0) {
            setupRefundList(order, order.refundInfoList, viewHolder);
            this.expandedOrders.put(order.view_id, true);
        }
    }

    /**
     * Binds the countdown, the agree and reject buttons and the SLA responsibility hint for the
     * first refund that isRefundClosed reports open. With none open, all of them are hidden and
     * the countdown is stopped, so a reused row shows no stale timer.
     */
    private void bindActionButtons(final Order order, @NonNull final ViewHolder viewHolder) {
        Object[] objArr = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        final RefundInfo findFirstPendingRefund = findFirstPendingRefund(order.refundInfoList);
        if (findFirstPendingRefund == null) {
            viewHolder.mAgreeLy.setVisibility(View.GONE);
            viewHolder.mDownTime.stop();
            viewHolder.mCancelButton.setVisibility(View.GONE);
            viewHolder.tvOrderRefundRuleHint.setVisibility(View.GONE);
            return;
        } else if (isRefundClosed(findFirstPendingRefund)) {
            viewHolder.mAgreeLy.setVisibility(View.GONE);
            viewHolder.mCancelButton.setVisibility(View.GONE);
        } else {
            long j = 0;
            // Countdown length in ms. For status 2 it runs to refundDeadlineTime; otherwise it
            // runs to the request time plus 259,200,000 ms. Both fields are in seconds, hence ×
            // 1000. For example, a deadline of 1,700 s with server time 1,000,000 ms gives 700,000
            // ms.
            if (findFirstPendingRefund.refundStatus == 2) {
                j = (findFirstPendingRefund.refundDeadlineTime * 1000) - TimeUtil2.getServerTimeMillis();
            } else {
                // three days after the refund was requested
                j = (findFirstPendingRefund.time * 1000) + 259200000 - TimeUtil2.getServerTimeMillis();
            }
            viewHolder.mDownTime.setFormat(0);
            viewHolder.mDownTime.setShowType(0);
            // Days appear in the countdown only when PoiLicenseHelper.isRetailPoi holds.
            viewHolder.mDownTime.setShowDay(PoiLicenseHelper.isRetailPoi());
            viewHolder.mDownTime.startTimer(j);
            // Each button is hidden per the refund's own hide flags. Listeners are set again on
            // every bind, so they capture this row's order and refund rather than those of an
            // earlier order shown in the same row.
            if (findFirstPendingRefund.isAgreeBtnHide()) {
                viewHolder.mAgreeLy.setVisibility(View.GONE);
            } else {
                viewHolder.mAgreeLy.setVisibility(View.VISIBLE);
                viewHolder.mAgreeLy.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // Click path: report the tab, log the order id when present, then call
                        // handleAgreeRefund. The refund's pre-confirmed responsibility reason is
                        // passed along and later sent with the SLA agree request.
                        OrderBinderUtil.reportOrderTab(OrderRefundViewBinder.this.context, OrderRefundViewBinder.this.tabType, "", "");
                        if (order != null) {
                            AppLogger.logDebug("agree refund order id is : " + order.view_id);
                            OrderRefundViewBinder.this.logRefundAccepted(order.view_id);
                        }
                        OrderRefundViewBinder.this.handleAgreeRefund(order, findFirstPendingRefund, findFirstPendingRefund.preConfirmResponsibilityReason);
                    }
                });
            }
            if (findFirstPendingRefund.isRejectBtnHide()) {
                viewHolder.mCancelButton.setVisibility(View.GONE);
            } else {
                viewHolder.mCancelButton.setVisibility(View.VISIBLE);
                viewHolder.mCancelButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // Reject path mirrors agree: report, log, then handleReject for the PHF
                        // and reason dialogs.
                        OrderBinderUtil.reportOrderTab(OrderRefundViewBinder.this.context, OrderRefundViewBinder.this.tabType, "", "");
                        if (order != null) {
                            AppLogger.logDebug("reject refund order id is : " + order.view_id);
                            OrderRefundViewBinder.this.logRefundRejected(order.view_id);
                        }
                        OrderRefundViewBinder.this.handleReject(order, findFirstPendingRefund);
                    }
                });
            }
        }
        // The responsibility hint applies to SLA orders only. A pre-confirmed reason shows as
        // plain text. Failing that, a button label shows, and tapping it fetches the rule.
        // Otherwise, and for non-SLA orders, the hint is hidden.
        if (order.isSlaOrder()) {
            if (!TextUtils.isEmpty(findFirstPendingRefund.preConfirmResponsibilityReason)) {
                viewHolder.tvOrderRefundRuleHint.setVisibility(View.VISIBLE);
                viewHolder.tvOrderRefundRuleHint.setText(findFirstPendingRefund.preConfirmResponsibilityReason);
                // Clearing the listener matters for a reused row that last showed the clickable
                // button form.
                viewHolder.tvOrderRefundRuleHint.setOnClickListener(null);
            } else if (!TextUtils.isEmpty(findFirstPendingRefund.preResponsibilityButton)) {
                viewHolder.tvOrderRefundRuleHint.setVisibility(View.VISIBLE);
                viewHolder.tvOrderRefundRuleHint.setText(findFirstPendingRefund.preResponsibilityButton);
                viewHolder.tvOrderRefundRuleHint.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (OrderRefundViewBinder.this.viewBinder != null) {
                            OrderRefundViewBinder.this.viewBinder.onFilterChanged(1);
                        }
                        // The request is bracketed by onFilterChanged(1) before, then 2 or 3
                        // after, as the agree requests are.
                        RefundApi.getSlaResponsibilityRule(ObjectIdentity.identityOf(OrderRefundViewBinder.this.context), order.view_id, new ResponseSubscriber<BaseResponse<ResponsibilityReasonBean>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                            public final void onSuccess(BaseResponse<ResponsibilityReasonBean> baseResponse) {
                                Object[] objArr = {baseResponse};
                                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                                } else if (baseResponse.data == null) {
                                    // A response without data goes down the error path, so the
                                    // host still gets onFilterChanged(3).
                                    handleError(new ResponseWrapper<BaseResponse<ResponsibilityReasonBean>>(new RuntimeException("data is null")));
                                } else {
                                    // With a non-empty list, both the last-built adapter's list
                                    // and the order's own list are replaced, then the buttons are
                                    // rebound to follow the refreshed first open refund. An empty
                                    // list leaves both untouched but still reports success.
                                    List<RefundInfo> list = baseResponse.data.orderVo.refundInfoList;
                                    if (list != null && list.size() > 0) {
                                        RefundListAdapter loadLogger = OrderRefundViewBinder.this.refundAdapter;
                                        Object[] objArr2 = {list};
                                        ChangeQuickRedirect changeQuickRedirect3 = RefundListAdapter.changeQuickRedirect;
                                        if (PatchProxy.isSupport(objArr2, loadLogger, changeQuickRedirect3, false, "", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(objArr2, loadLogger, changeQuickRedirect3, false, "");
                                        } else {
                                            // The adapter's existing list is refilled rather than
                                            // swapped, and notifyDataSetChanged then redraws the
                                            // rows.
                                            loadLogger.refunds.clear();
                                            loadLogger.refunds.addAll(list);
                                            loadLogger.notifyDataSetChanged();
                                        }
                                        if (!(order == null || order.refundInfoList == null)) {
                                            // Changing order.refundInfoList in place also changes
                                            // what the rule-dialog listener reads at click time.
                                            order.refundInfoList.clear();
                                            order.refundInfoList.addAll(list);
                                            OrderRefundViewBinder.this.bindActionButtons(order, viewHolder);
                                        }
                                    }
                                    if (OrderRefundViewBinder.this.viewBinder != null) {
                                        OrderRefundViewBinder.this.viewBinder.onFilterChanged(2);
                                    }
                                }
                            }

                            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ResponsibilityReasonBean>> responseWrapper) {
                                Object[] objArr = {responseWrapper};
                                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                                    return;
                                }
                                // Base error handling runs first; the host is then told 3.
                                super.handleError(responseWrapper);
                                if (OrderRefundViewBinder.this.viewBinder != null) {
                                    OrderRefundViewBinder.this.viewBinder.onFilterChanged(3);
                                }
                            }
                        });
                    }
                });
            } else {
                viewHolder.tvOrderRefundRuleHint.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvOrderRefundRuleHint.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the POI's refund rule page through the router, with refundRuleUrl resolved by
     * HostHelper.getWebHost. Without POI info nothing happens.
     */
    private void openRefundRule(Context context) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "mrn://merchant-api.example").withString("url", HostHelper.getWebHost(poiInfo.refundRuleUrl)).start(context);
        }
    }

    /**
     * Writes a click event keyed by the order view_id to the seed log store. logRefundRejected
     * does the same under its own event name.
     */
    private void logRefundAccepted(long j2) {
        Object[] objArr = {new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_refund_accepted", "click", String.valueOf(j2));
    }

    private void logRefundRejected(long j2) {
        Object[] objArr = {new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_refund_rejected", "click", String.valueOf(j2));
    }

    /**
     * Sends the agree request. SLA orders use slaAgreeRefund2 with the responsibility reason str;
     * other orders use agreeRefund2 without it. Both report 1 before the request, then 2 or 3
     * after.
     */
    private void submitRefund(final Order order, String str) {
        Object[] objArr = {order, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        if (order.isSlaOrder()) {
            Object[] objArr2 = {order, str};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "");
            } else {
                if (this.viewBinder != null) {
                    this.viewBinder.onFilterChanged(1);
                }
                RefundApi.slaAgreeRefund2(null, order.view_id, order.apply_refund_type, str, new ResponseSubscriber<BaseResponse<RefundResponseInfo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                    public final void onSuccess(BaseResponse<RefundResponseInfo> baseResponse) {
                        if (baseResponse.data == null) {
                            handleError(new ResponseWrapper<BaseResponse<RefundResponseInfo>>(new RuntimeException("data is null")));
                            return;
                        }
                        RefundResponseInfo refundResponseInfo = baseResponse.data;
                        // From here on, the order is the server's returned copy, not the one
                        // passed in.
                        final Order order = refundResponseInfo.orderVo;
                        // Code 2 shows the tip_responsibility_change dialog, and onRefundAccepted
                        // waits for its button. On this path the refund count and the success
                        // toast are skipped.
                        if (baseResponse.code == 2) {
                            new WmAlertDialog.Builder(OrderRefundViewBinder.this.context).setMessageRes(R.string.tip_responsibility_change).setPositiveButtonRes(R.string.order_alert_i_know, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    OrderRefundViewBinder.this.onRefundAccepted(order);
                                }
                            }).create().show();
                        } else {
                            RefundOrderCounter.setRefundCount(OrderRefundViewBinder.this.context, refundResponseInfo.refundCount);
                            ToastUtils2.showToast(OrderRefundViewBinder.this.context, OrderRefundViewBinder.this.context.getString(R.string.string_refund_success));
                            OrderRefundViewBinder.this.onRefundAccepted(order);
                        }
                        // Success is reported right after the dialog is shown, not when it is
                        // dismissed.
                        if (OrderRefundViewBinder.this.viewBinder != null) {
                            OrderRefundViewBinder.this.viewBinder.onFilterChanged(2);
                        }
                    }

                    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                    public final boolean isValidResponse(@NonNull BaseResponse<RefundResponseInfo> baseResponse) {
                        Object[] objArr = {baseResponse};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).booleanValue();
                        }
                        // Code 2 counts as valid in addition to whatever the base class accepts,
                        // so it reaches onSuccess instead of handleError.
                        int i = baseResponse.code;
                        if (super.isValidResponse(baseResponse)) {
                            return true;
                        }
                        if (i == 2) {
                            return true;
                        }
                        return false;
                    }

                    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<RefundResponseInfo>> responseWrapper) {
                        super.handleError(responseWrapper);
                        if (OrderRefundViewBinder.this.viewBinder != null) {
                            OrderRefundViewBinder.this.viewBinder.onFilterChanged(3);
                        }
                    }
                });
            }
        } else {
            if (this.viewBinder != null) {
                this.viewBinder.onFilterChanged(1);
            }
            RefundApi.agreeRefund2(null, order.view_id, order.apply_refund_type, new ResponseSubscriber<BaseResponse<RefundResponseInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void onSuccess(BaseResponse<RefundResponseInfo> baseResponse) {
                    Object[] objArr = {baseResponse};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                    } else if (baseResponse.data == null) {
                        handleError(new ResponseWrapper<BaseResponse<RefundResponseInfo>>(new RuntimeException("data is null")));
                    } else {
                        RefundResponseInfo refundResponseInfo = baseResponse.data;
                        // Non-SLA path: the refund count is updated and the local order's
                        // sub-orders are processed. The server's order is then stored through
                        // onRefundAccepted, and the toast comes last.
                        RefundOrderCounter.setRefundCount(OrderRefundViewBinder.this.context, refundResponseInfo.refundCount);
                        PhfOrderUtils.handleSubOrders(order);
                        OrderRefundViewBinder.this.onRefundAccepted(refundResponseInfo.orderVo);
                        if (OrderRefundViewBinder.this.viewBinder != null) {
                            OrderRefundViewBinder.this.viewBinder.onFilterChanged(2);
                        }
                        ToastUtils2.showToast(OrderRefundViewBinder.this.context, OrderRefundViewBinder.this.context.getString(R.string.string_refund_success));
                    }
                }

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<RefundResponseInfo>> responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                        return;
                    }
                    super.handleError(responseWrapper);
                    if (OrderRefundViewBinder.this.viewBinder != null) {
                        OrderRefundViewBinder.this.viewBinder.onFilterChanged(3);
                    }
                }
            });
        }
    }

    /**
     * Null orders are ignored. For a PHF main order whose refund reports
     * isCompletePhfRefundBefore, a PHF warning dialog comes first, and its positive button
     * continues to showAgreeConfirm; otherwise the confirmation opens directly. The reason str is
     * passed unchanged to submitRefund.
     */
    private void handleAgreeRefund(final Order order, RefundInfo refundInfo, final String str) {
        Object[] objArr = {order, refundInfo, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (order != null) {
            if (isPhfRefundBeforeComplete(order, refundInfo)) {
                PhfHelper.showDialog(this.context, null, PhfHelper.getAgreeRefundMessage(order), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        OrderRefundViewBinder.this.showAgreeConfirm(order, str);
                    }
                }, null);
                return;
            }
            showAgreeConfirm(order, str);
        }
    }

    /**
     * Final confirmation: only the positive button submits. Cancel has no listener, so nothing is
     * sent.
     */
    private void showAgreeConfirm(final Order order, final String str) {
        Object[] objArr = {order, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (order != null) {
            new WmAlertDialog.Builder(this.context).setTitle("").setMessage("\u540c\u610f\u9000\u6b3e\u540e,\u8be5\u8ba2\u5355\u6b3e\u9879\u5c06\u4e0d\u518d\u8ba1\u5165\u7ed3\u7b97,\u60a8\u662f\u5426\u786e\u8ba4\u9000\u6b3e?").setPositiveButton("", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    OrderRefundViewBinder.this.submitRefund(order, str);
                }
            }).setNegativeButton(this.context.getString(R.string.order_alert_cancle), (DialogInterface.OnClickListener) null).create().show();
        }
    }

    /**
     * True only for a PHF main order with a non-null refund flagged isCompletePhfRefundBefore. It
     * gates the extra PHF dialog on both agree and reject.
     */
    private boolean isPhfRefundBeforeComplete(Order order, RefundInfo refundInfo) {
        Object[] objArr = {order, refundInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).booleanValue() : order.isPhfMain() && refundInfo != null && refundInfo.isCompletePhfRefundBefore();
    }

    /**
     * Same shape as the check above but uses the after-complete flag, and it is true for PHF sub
     * orders as well as main ones.
     */
    private boolean isPhfRefundAfterComplete(Order order, RefundInfo refundInfo) {
        Object[] objArr = {order, refundInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).booleanValue();
        }
        return (order.isPhfMain() || order.isPhfSub()) && refundInfo != null && refundInfo.isCompletePhfRefundAfter();
    }

    /**
     * Same request and response handling as the SLA branch of submitRefund, but sent without
     * checking isSlaOrder.
     */
    private void submitRefundNoCheck(final Order order, String str) {
        Object[] objArr = {order, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        if (this.viewBinder != null) {
            this.viewBinder.onFilterChanged(1);
        }
        RefundApi.slaAgreeRefund2(null, order.view_id, order.apply_refund_type, str, new ResponseSubscriber<BaseResponse<RefundResponseInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void onSuccess(BaseResponse<RefundResponseInfo> baseResponse) {
                if (baseResponse.data == null) {
                    handleError(new ResponseWrapper<BaseResponse<RefundResponseInfo>>(new RuntimeException("data is null")));
                    return;
                }
                RefundResponseInfo refundResponseInfo = baseResponse.data;
                final Order order = refundResponseInfo.orderVo;
                if (baseResponse.code == 2) {
                    new WmAlertDialog.Builder(OrderRefundViewBinder.this.context).setMessageRes(R.string.tip_responsibility_change).setPositiveButtonRes(R.string.order_alert_i_know, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            OrderRefundViewBinder.this.onRefundAccepted(order);
                        }
                    }).create().show();
                } else {
                    RefundOrderCounter.setRefundCount(OrderRefundViewBinder.this.context, refundResponseInfo.refundCount);
                    ToastUtils2.showToast(OrderRefundViewBinder.this.context, OrderRefundViewBinder.this.context.getString(R.string.string_refund_success));
                    OrderRefundViewBinder.this.onRefundAccepted(order);
                }
                if (OrderRefundViewBinder.this.viewBinder != null) {
                    OrderRefundViewBinder.this.viewBinder.onFilterChanged(2);
                }
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final boolean isValidResponse(@NonNull BaseResponse<RefundResponseInfo> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).booleanValue();
                }
                int i = baseResponse.code;
                if (super.isValidResponse(baseResponse)) {
                    return true;
                }
                if (i == 2) {
                    return true;
                }
                return false;
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<RefundResponseInfo>> responseWrapper) {
                super.handleError(responseWrapper);
                if (OrderRefundViewBinder.this.viewBinder != null) {
                    OrderRefundViewBinder.this.viewBinder.onFilterChanged(3);
                }
            }
        });
    }

    /**
     * Applies a server-returned order; null is ignored. The order's sub-orders are processed, then
     * it is inserted or updated in OrderRepository, order listeners are notified, and
     * viewBinder.onRetry(6) is called. The repository therefore holds the new order before
     * anything is notified.
     */
    private void onRefundAccepted(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (order != null) {
            PhfOrderUtils.handleSubOrders(order);
            OrderRepository.getInstance().insertOrUpdateOrder(order);
            OrderApi.getOrderOperations().notifyOrderUpdated(this.context);
            if (this.viewBinder != null) {
                this.viewBinder.onRetry(6);
            }
        }
    }

    /**
     * Dessert POIs open /refund/reject with the order id and refund type as strings. Other POIs
     * open the retail reject-reason route with the whole order under extra_order.
     */
    private void openRejectPage(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (PoiLicenseHelper.isDessertPoi()) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/refund/reject").withString("orderId", order.view_id + "").withString("refundBy", order.apply_refund_type + "").start(this.context);
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/refund/rejectReason").withObject("extra_order", order).start(this.context);
        }
    }

    /**
     * Mirrors handleAgreeRefund: a PHF warning comes first when isPhfRefundBeforeComplete holds,
     * then the reject reason dialog.
     */
    private void handleReject(final Order order, RefundInfo refundInfo) {
        Object[] objArr = {order, refundInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (isPhfRefundBeforeComplete(order, refundInfo)) {
            PhfHelper.showDialog(this.context, null, PhfHelper.getRejectRefundMessage(order), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    OrderRefundViewBinder.this.showRejectReasonDialog(order);
                }
            }, null);
        } else {
            showRejectReasonDialog(order);
        }
    }

    private void showRejectReasonDialog(final Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        if (order != null) {
            RejectReasons rejectReasons = SpManager.clearObservers().load(RejectReasons.class);
            // The message is the stored RejectReasons tips when an object is stored, and a
            // built-in text otherwise. The positive button opens the reject page; cancel does
            // nothing.
            String tips = rejectReasons != null ? rejectReasons.tips : "\u5efa\u8bae\u60a8\u4f18\u5148\u8054\u7cfb\u7528\u6237\u534f\u5546\u5904\u7406\uff0c\u62d2\u7edd\u540e\u82e5\u7528\u6237\u7533\u8bc9\u901a\u8fc7\uff0c\u53ef\u80fd\u4f1a\u5f71\u54cd\u60a8\u7684\u6392\u540d\u54e6";
            new WmAlertDialog.Builder(this.context).setMessage(tips).setPositiveButton("", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    OrderRefundViewBinder.this.openRejectPage(order);
                }
            }).setNegativeButton(this.context.getString(R.string.order_alert_cancle), (DialogInterface.OnClickListener) null).create().show();
        }
    }

    @Nullable
    private RefundInfo findFirstPendingRefund(List<RefundInfo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            return (RefundInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        }
        if (list == null) {
            return null;
        }
        for (RefundInfo refundInfo : list) {
            if (!isRefundClosed(refundInfo)) {
                return refundInfo;
            }
        }
        return null;
    }

    private boolean isRefundClosed(RefundInfo refundInfo) {
        Object[] objArr = {refundInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A refund is closed when neither button is offered (agreeBtn and rejectBtn both 0) or
        // when its deadline is not positive. For example, agreeBtn 1, rejectBtn 0 and deadline
        // 1,700 is open; the same refund with deadline 0 is closed.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).booleanValue() : (refundInfo.agreeBtn == 0 && refundInfo.rejectBtn == 0) || refundInfo.refundDeadlineTime <= 0;
    }

    /**
     * Builds a new adapter on each call and passes it the current expanded flag. It also hands the
     * adapter the host callback and this row's holder, whose onRefundClick expands the list.
     */
    private void setupRefundList(Order order, List<RefundInfo> list, ViewHolder viewHolder) {
        Object[] objArr = {order, list, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        this.refundAdapter = new RefundListAdapter(this.context, order, list, isExpanded(order));
        this.refundAdapter.viewBinderCallback = this.viewBinder;
        this.refundAdapter.actionListener = viewHolder;
        viewHolder.lvRefundList.setAdapter(this.refundAdapter);
    }

    private boolean isExpanded(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Ids with no entry read as not expanded.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).booleanValue() : this.expandedOrders.get(order.view_id, false).booleanValue();
    }

    /**
     * Last time the hint was recorded, in device ms. When nothing is stored it is 0, which makes
     * the first check see more than a day elapsed.
     */
    private long getLastShowHintTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).longValue();
        }
        return SpManager.clearObservers().getLong(KEY_LAST_SHOW_HINT_TIME, 0L);
    }

    /**
     * Implemented by ViewHolder and given to RefundListAdapter as its actionListener.
     */
    public interface RefundActionListener {
        void onRefundClick(Order order);
    }

    public class ViewHolder extends BaseViewHolder<Order> implements RefundActionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131427659)
        public TextView mCancelButton;
        @BindView(2131429907)
        public CustomCountDownView mDownTime;
        @BindView(2131428895)
        public TextView mOrderRefundRecommndHint;
        @BindView(2131429062)
        public TextView mPhfRefundOperationContentTip;
        @BindView(2131429227)
        public TextView mRefundRule;
        @BindView(2131429226)
        public View refundItem;
        @BindView(2131428601)
        public SimpleListView lvRefundList;
        @BindView(2131429228)
        public View refundTitle;
        @BindView(2131428897)
        public TextView tvOrderRefundRuleHint;
        @BindView(2131427458)
        public LinearLayout mAgreeLy;
        public Order order;

        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {OrderRefundViewBinder.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                return;
            }
            // Binding must come before any field use, since mAgreeLy stays null until
            // ButterKnife.bind runs.
            ButterKnife.bind(this, view);
            this.mAgreeLy.setBackgroundResource(OrderDrawableRes.getNormalActionBgAlt2());
        }

        @Override
        public final void bindData(Order order, int i) {
            Order order2 = order;
            Object[] objArr = {order2, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                return;
            }
            // The hint block below runs only for tab 9 at position 0, after the refund section is
            // bound.
            this.order = order2;
            OrderRefundViewBinder.this.bindRefundInfo(this, order2);
            if (OrderRefundViewBinder.this.tabType == 9 && i == 0) {
                // Hint timing: more than a day since the stored time shows it afresh; within 5,000
                // ms of that time a rebind keeps it visible; anything in between hides it. For
                // example, stored 3 s ago gives visible, 10 min ago gives gone, and 25 h ago shows
                // it again.
                if (System.currentTimeMillis() - OrderRefundViewBinder.this.getLastShowHintTime() > 86400000) {
                    this.mOrderRefundRecommndHint.setVisibility(View.VISIBLE);
                    // The time is stored and the hide scheduled only while the view model is
                    // active. Otherwise the hint shows with no timer and the stored time stays
                    // old, so the next bind takes this branch again.
                    if (OrderRefundViewBinder.this.viewModel.active) {
                        SpManager.clearObservers().putLong(OrderRefundViewBinder.KEY_LAST_SHOW_HINT_TIME, System.currentTimeMillis());
                        // All pending callbacks are removed first, so any hide posted by an
                        // earlier bind is dropped and only this one stays pending.
                        OrderRefundViewBinder.this.mainHandler.removeCallbacksAndMessages(null);
                        OrderRefundViewBinder.this.mainHandler.postDelayed(new HideViewRunnable(this.mOrderRefundRecommndHint), OrderRefundViewBinder.HINT_DURATION_MS);
                        return;
                    }
                    return;
                } else if (System.currentTimeMillis() - OrderRefundViewBinder.this.getLastShowHintTime() < OrderRefundViewBinder.HINT_DURATION_MS) {
                    this.mOrderRefundRecommndHint.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.mOrderRefundRecommndHint.setVisibility(View.GONE);
                    return;
                }
            }
            this.mOrderRefundRecommndHint.setVisibility(View.GONE);
        }

        /**
         * Same steps as bindData, written with if/else branches instead of early returns.
         */
        private void bindItemView(@NonNull Order order, int i) {
            Object[] objArr = {order, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                return;
            }
            this.order = order;
            OrderRefundViewBinder.this.bindRefundInfo(this, order);
            if (OrderRefundViewBinder.this.tabType == 9 && i == 0) {
                if (System.currentTimeMillis() - OrderRefundViewBinder.this.getLastShowHintTime() > 86400000) {
                    this.mOrderRefundRecommndHint.setVisibility(View.VISIBLE);
                    if (OrderRefundViewBinder.this.viewModel.active) {
                        SpManager.clearObservers().putLong(OrderRefundViewBinder.KEY_LAST_SHOW_HINT_TIME, System.currentTimeMillis());
                        OrderRefundViewBinder.this.mainHandler.removeCallbacksAndMessages(null);
                        OrderRefundViewBinder.this.mainHandler.postDelayed(new HideViewRunnable(this.mOrderRefundRecommndHint), OrderRefundViewBinder.HINT_DURATION_MS);
                    }
                } else if (System.currentTimeMillis() - OrderRefundViewBinder.this.getLastShowHintTime() < OrderRefundViewBinder.HINT_DURATION_MS) {
                    this.mOrderRefundRecommndHint.setVisibility(View.VISIBLE);
                } else {
                    this.mOrderRefundRecommndHint.setVisibility(View.GONE);
                }
            } else {
                this.mOrderRefundRecommndHint.setVisibility(View.GONE);
            }
        }

        @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderRefundViewBinder.RefundActionListener
        public final void onRefundClick(Order order) {
            Object[] objArr = {order};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                return;
            }
            // The expansion uses the order passed in by the caller, not the holder's order field.
            OrderBinderUtil.reportOrderTab(this.context, OrderRefundViewBinder.this.tabType, "", "");
            OrderRefundViewBinder.this.showExpandedRefundList(order, this);
        }
    }

    /**
     * Hide task for the hint. It holds its view weakly, so a pending post does not keep a detached
     * row alive; if the view has been collected, run does nothing.
     */
    private static final class HideViewRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public WeakReference<View> viewRef;

        public HideViewRunnable(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void run() {
            View view = this.viewRef.get();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
