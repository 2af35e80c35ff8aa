/*
 * Binds the action footer of an order card in the order list. It shows accept/reject buttons while
 * `order_status` is 2, and print, cancel, delivery, refund, customer-service and expand controls
 * for any other status. `createViewHolder` builds a `ViewHolder` whose `bindData` calls
 * `bindOrder`. That method sets each view's visibility from the order, the shop info and licence
 * helpers, then `bindButtonListeners` wires the clicks. Accepting runs `acceptOrderFlow`, which
 * may show a meal-time reminder, and then `acceptAndPrint`. Printing ids are kept in
 * `printingOrderIds` until a delayed `PrintTimeoutHandler` message clears them, and each bind
 * reads that set to label the print button.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AcceptOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.AcceptOrderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContactHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.customerservice.CustomerRequestBuilder;
import com.sankuai.wme.customerservice.CustomerResponse;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.order.base.OrderListItemHolder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.printer.group.GroupPrintUtil;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * 底部操作按钮 ViewBinder
 * 提供新订单的接单/拒单按钮 和 已接单的配送/退款/打印等按钮
 */
public final class OrderActionViewBinder extends OrderCacheAdapter {

    public static final int REQUEST_CODE = 2013;
    /**
     * Hook read by every `PatchProxy.isSupport` guard below; when the guard reports support, the
     * call is handed to `accessDispatch` and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Equals the `what` value that `startPrinting` puts on the timeout message and that
     * `PrintTimeoutHandler.handleMessage` checks for; the code uses the literal 1 in both places,
     * so changing this alone has no effect.
     */
    public static final int MSG_PRINT_TIMEOUT = 1;
    /**
     * SharedPreferences-style key under which `acceptOrderFlow` counts how many times the
     * meal-time reminder has been shown; the count is shared by all binder instances.
     */
    public static String mealReminderCountKey;

    /**
     * View ids of orders with a print in progress. `startPrinting` adds an id, the timeout handler
     * removes it, and `bindOrder` reads the set so rebinding a card during a print keeps its
     * button disabled.
     */
    public HashSet<Long> printingOrderIds = new HashSet<>();
    /**
     * Fixed per binder at construction; `openCancelPage` logs it only when it is non-empty.
     */
    public String cancelReason;
    /**
     * List tab identifier. It keys the expand/collapse state in `OrderTypeCache` and is passed to
     * `reportOrderTab`.
     */
    public int listType;

    static {
        Paladin.record(-8454770182625775111L);
        mealReminderCountKey = "MEAL_REMINDER_COUNT";
    }

    public OrderActionViewBinder(String cancelReason, int listType) {
        this.cancelReason = cancelReason;
        this.listType = listType;
    }

    @Override
    public final View createView(ViewGroup parent) {
        // `attachToRoot` is false because the recycler attaches the row itself; passing true would
        // add it to `parent` twice.
        return LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.new_item_order_action), parent, false);
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_food_safe_insurance) public TextView tvFoodSafeInsurance;
        @BindView(R.id.tv_order_time) public TextView tvOrderTime;
        @BindView(R.id.tv_order_number) public TextView tvOrderNumber;
        @BindView(R.id.tv_copy_order_number) public TextView tvCopyOrderNumber;
        @BindView(R.id.actions_layout) public View actionsLayout;
        @BindView(R.id.ll_action_accepted) public ConstraintLayout llActionAccepted;
        @BindView(R.id.tv_logistic) public TextView tvLogistic;
        @BindView(R.id.tv_customer) public TextView tvCustomer;
        @BindView(R.id.tv_print) public TextView tvPrint;
        @BindView(R.id.btn_cancel) public TextView btnCancel;
        @BindView(R.id.btn_accept_print) public TextView btnAcceptPrint;
        @BindView(R.id.tv_cancel) public TextView tvCancel;
        @BindView(R.id.retail_tv_diff_refund) public TextView retailTVDiffRefund;
        @BindView(R.id.tv_part_refund) public TextView tvPartRefund;
        @BindView(R.id.ll_new_order_action) public LinearLayout llNewOrderAction;
        @BindView(R.id.view_divider) public View mDivider;
        @BindView(R.id.expand_text) public TextView mExpandText;
        @BindView(R.id.item_matte) public View mItemMatte;
        @BindView(R.id.group_print_mark) public TextView groupPrintMark;
        @BindView(R.id.pfh_sub_order_accept_hint) public TextView mPfhSubOrderAcceptHint;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // These background calls must stay after `ButterKnife.bind`, because the fields are
            // null until it runs.
            tvCancel.setBackgroundResource(OrderDrawableRes.getNormalActionBg());
            retailTVDiffRefund.setBackgroundResource(OrderDrawableRes.getNormalActionBg());
            tvPartRefund.setBackgroundResource(OrderDrawableRes.getNormalActionBg());
            tvLogistic.setBackgroundResource(OrderDrawableRes.getNormalActionBg());
            mDivider.setBackgroundResource(OrderDrawableRes.getCardBottomRoundBg());
            btnCancel.setBackgroundResource(OrderDrawableRes.getGreyActionBg());
            btnAcceptPrint.setBackgroundResource(OrderDrawableRes.getBottomActionButtonBg());
        }

        private void bindOrderActions(Order order, int pos) {
            // The tag is the context's identity string; `acceptAndPrint` passes it on to the GPRS
            // auto-accept dialog.
            bindOrder(ObjectIdentity.identityOf(itemView.getContext()), this, itemView.getContext(), order);
            // Runs after `bindOrder` so the matte overlay is updated once all footer views are
            // set.
            OrderBinderUtil.updateOrderItemVisibility(order, mItemMatte);
        }

        @Override
        public final void bindData(Object data, int position) {
            // Unchecked cast: the adapter must only feed `Order` objects to this holder.
            Order order = (Order) data;
            bindOrderActions(order, position);
        }
    }

    @Override
    public final boolean setPosition(int pos) {
        if (PatchProxy.isSupport(new Object[]{pos}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pos}, this, changeQuickRedirect, false, "");
        }
        // True only when the host is an `OrderListItemHolder` and `pos` is one less than its
        // position; for example, host position 5 accepts `pos` 4 and rejects 5.
        return recycleHost != null &&
                recycleHost instanceof OrderListItemHolder &&
                pos == ((OrderListItemHolder) recycleHost).position - 1;
    }

    /**
     * Rebuilds the whole footer on every bind, because recycled views keep the visibility and text
     * of the previous order. Views are first hidden, then turned on per case, and the later steps
     * read visibilities set by earlier ones, so the order of steps matters.
     */
    public final void bindOrder(String tag, ViewHolder holder, Context ctx, Order order) {
        if (PatchProxy.isSupport(new Object[]{tag, holder, ctx, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, holder, ctx, order}, this, changeQuickRedirect, false, "");
            return;
        }
        //隐藏其他按钮
        holder.tvPartRefund.setVisibility(View.GONE);
        // Reset up front so that no branch below inherits these buttons from the order bound
        // earlier into this recycled holder.
        holder.tvLogistic.setVisibility(View.GONE);
        holder.tvCancel.setVisibility(View.GONE);
        holder.groupPrintMark.setVisibility(View.GONE);
        // 新订单
        if (order.order_status == 2) {
            holder.llNewOrderAction.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnAcceptPrint.setVisibility(View.VISIBLE);
            holder.llActionAccepted.setVisibility(View.GONE);
            holder.mExpandText.setVisibility(View.GONE);
            holder.actionsLayout.setVisibility(View.GONE);
            holder.mPfhSubOrderAcceptHint.setVisibility(View.GONE);
            // The button label follows the global auto-print switch, which is false when no print
            // service is registered.
            if (isAutoPrintEnabled()) {
                //接单并打印
                holder.btnAcceptPrint.setText(ctx.getString(R.string.adapter_order_accept_and_print));
            } else {
                //接单
                holder.btnAcceptPrint.setText(ctx.getString(R.string.adapter_order_accept));
            }
            // The selected state marks shops whose self-service type is GPRS; for those shops
            // `acceptAndPrint` shows a dialog instead of calling the accept API.
            holder.btnAcceptPrint.setSelected(NewOrderListener.selfServiceType == PoiInfo.SELF_SERVICE_TYPE_GPRS);
            // Sub-orders of a PHF group replace both new-order buttons with a hint line.
            if (order.isPhfSub()) {
                holder.llNewOrderAction.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnAcceptPrint.setVisibility(View.GONE);
                holder.mPfhSubOrderAcceptHint.setVisibility(View.VISIBLE);
                // 提示文案兜底
                if (order.phfOrderVO != null && !TextUtils.isEmpty(order.phfOrderVO.phfOrderAcceptHint)) {
                    // The hint text is replaced only when the server sends one; otherwise the
                    // layout's default text stays.
                    holder.mPfhSubOrderAcceptHint.setText(order.phfOrderVO.phfOrderAcceptHint);
                }
            }
        } else {
            //已接单：打印 和 群打印标记
            holder.tvPrint.setVisibility(View.VISIBLE);
            // Hide the new-order controls, which a recycled holder may still show.
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnAcceptPrint.setVisibility(View.GONE);
            holder.llNewOrderAction.setVisibility(View.GONE);
            holder.mPfhSubOrderAcceptHint.setVisibility(View.GONE);
            holder.llActionAccepted.setVisibility(View.VISIBLE);
            holder.mExpandText.setVisibility(View.VISIBLE);

            //取消订单按钮
            if (order.orderLogistics != null && !DeliveryCodeUtils.isOkCode(order.orderLogistics.code) &&
                    (order.logistics_status == 20
                    || order.logistics_status == 40)) {
                // When logistics exists with a non-OK code and `logistics_status` is 20 or 40,
                // cancel is hidden before any of the status checks below are made.
                holder.tvCancel.setVisibility(View.GONE);
            } else {
                //不能取消订单的状态
                if (order.order_status == 8 ||
                        order.order_status == 9 ||
                        order.pay_status == 5
                        || order.isPartRefundApply == 1) { //判断是否有部分退款申请
                    holder.tvCancel.setVisibility(View.GONE);
                } else {
                    // Even a cancellable order hides cancel when it is a PHF sub-order.
                    if (order.isPhfSub()) {
                        holder.tvCancel.setVisibility(View.GONE);
                    } else {
                        holder.tvCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The group-print mark appears only for group orders whose status is 4 or 8.
            if (order.groupOrder && (order.order_status == 4 || order.order_status == 8)) {
                holder.groupPrintMark.setVisibility(View.VISIBLE);
                //群打印标记 继续群打印 文案
                int visible = GroupPrintUtil.containsOrderId(String.valueOf(order.view_id)) ? R.string.order_print_group_continue : R.string.order_print_group_mark;
                // Shows the continue text when `GroupPrintUtil` already holds this order's view id
                // as a string, otherwise the mark text.
                holder.groupPrintMark.setText(visible);
            }
            // Delivery stays hidden unless the order was changed to self logistics, or the shop
            // has neither delivery licence, status is 4 and it is not a self-pick order. Example:
            // status 4, no licences and not self-pick reaches the else branch.
            if (!order.isChangeToSelfLogistics() &&
                    (PoiLicenseHelper.hasDelivery() ||
                    PoiLicenseHelper.hasThirdDelivery() ||
                    order.order_status != 4 || OrderStatusHelper.isSelfPickOrder(order))) {
                holder.tvLogistic.setVisibility(View.GONE);
            } else {
                holder.tvLogistic.setVisibility(View.VISIBLE);
                // Even inside the shown branch, the button is hidden again for status 9 or once
                // `logistics_status` reaches 20.
                if (order.order_status == 9 ||
                        order.logistics_status >= 20) {
                    holder.tvLogistic.setVisibility(View.GONE);
                } else {
                    //呼叫配送
                    holder.tvLogistic.setText(PoiLabelHelper.getLabel(5));
                }
                // Union-delivery orders always end with the button hidden, whatever the label step
                // did.
                if (UnionDeliveryHelper.isUnionDeliveryType(order)) {
                    holder.tvLogistic.setVisibility(View.GONE);
                }
            }

            //部分退款
            if (order.getIsAllowPartRefund()) {
                holder.tvPartRefund.setVisibility(View.VISIBLE);
                // The listener is replaced on each bind, so the lambda captures the current
                // `order` and `ctx` and never a stale row.
                holder.tvPartRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        trackPartialRefund();
                        // The partial-refund page opens only from a `BaseActivity` context; from
                        // any other context the click only logs.
                        if (ctx instanceof BaseActivity) {
                            WmRouterHelper.getInstance()
                                    .buildMtfPage("partial_refund&orderID=" + order.view_id)
                                    .start(ctx);
                        }
                    }
                });
            } else {
                holder.tvPartRefund.setVisibility(View.GONE);
            }
            //如果pfh子订单或者主单，则部分退款不可见
            if (order.isPhfMain() || order.isPhfSub()) {
                // PHF main and sub orders drop partial refund even when the server allows it.
                holder.tvPartRefund.setVisibility(View.GONE);
            }

            //底部操作栏是否可见
            if (holder.tvCancel.getVisibility() == View.GONE &&
                    holder.tvPartRefund.getVisibility() == View.GONE &&
                    holder.tvLogistic.getVisibility() == View.GONE) {
                //底部栏隐藏
                holder.actionsLayout.setVisibility(View.GONE);
            } else {
                //底部栏显示
                holder.actionsLayout.setVisibility(View.VISIBLE);
            }
            //零售商家按钮
            if (PoiLicenseHelper.isRetailPoi()) {
                // Runs after the bar check above, so anything it turns on for `tvCancel` or
                // `tvPartRefund` does not feed into that check. It also sets `tvPartRefund` again
                // from `canPartRefund`, regardless of the PHF hiding above.
                bindRefundButtons(holder, order);
                // Weight-difference refund is shown only for retail shops and only when the order
                // allows it.
                if (order.isAllowPriceDiffRefund) {
                    holder.retailTVDiffRefund.setVisibility(View.VISIBLE);
                    holder.retailTVDiffRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Passes the order view id under `extra_key_order_view_id` to the
                            // retail refund-by-weight route.
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/refundByWeight")
                                    .putLong("extra_key_order_view_id", order.view_id).start(ctx);
                        }
                    });
                } else {
                    holder.retailTVDiffRefund.setVisibility(View.GONE);
                }
            } else {
                // Non-retail shops must clear this button explicitly, because a recycled holder
                // may have shown it for a retail order.
                holder.retailTVDiffRefund.setVisibility(View.GONE);
            }
            //客服
            //聚合子单客服按钮无右边距
            String orderId = String.valueOf(order.view_id);
            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            // A missing shop info counts as customer service disabled.
            boolean showCustomService = info != null && info.showCustomerService;
            if (showCustomService) {
                if (order.isPhfSub()) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tvCustomer.getLayoutParams();
                    // LayoutParams margins are in pixels, so 0 and 17 are raw pixel values, not
                    // dp.
                    layoutParams.rightMargin = 0;
                    holder.tvCustomer.setLayoutParams(layoutParams);
                } else {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tvCustomer.getLayoutParams();
                    layoutParams.rightMargin = 17;
                    holder.tvCustomer.setLayoutParams(layoutParams);
                }
                holder.tvCustomer.setVisibility(View.VISIBLE);
            } else {
                holder.tvCustomer.setVisibility(View.GONE);
            }
            // The click listener is set even when the button is hidden; it only has an effect
            // while the view is visible.
            holder.tvCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackCustomerServiceClick();
                    sendCustomerServiceRequest(ctx, orderId, getAccountName());
                }
            });
            //打印 子单隐藏打印
            if (order.isPhfSub()) {
                // PHF sub-orders hide print. Its label is still set below, so this must stay ahead
                // of the label code.
                holder.tvPrint.setVisibility(View.GONE);
            }
            final long orderId1 = order.view_id;
            // Rebinding during a print shows the printing label, disabled, until the timeout
            // removes the id.
            if (printingOrderIds.contains(orderId1)) { //判断是否正在打印
                //正在打印中
                holder.tvPrint.setText(ctx.getString(R.string.adapter_order_printing));
                holder.tvPrint.setEnabled(false);
            } else {
                holder.tvPrint.setEnabled(true);
                if (order.printTimes > 0) { //打印过，显示打印次数
                    // For example, `printTimes` 2 gives the print label followed by "(2)".
                    holder.tvPrint.setText(ctx.getString(R.string.adapter_order_print) + "(" + order.printTimes + ")");
                } else {
                    holder.tvPrint.setText(ctx.getString(R.string.adapter_order_print));
                }
            }
            //设置展开按钮和订单折叠

            boolean expand = OrderTypeCache.getInstance().isEnabled(listType, order.view_id);
            // Expand state is stored per list type and order view id, so it survives recycling; an
            // order with no stored entry takes whatever `isEnabled` returns for it.
            if (expand) {
                updateExpandText(holder, true);
            } else {
                updateExpandText(holder, false);
                // Collapsing overrides every visibility decided above by hiding both action rows
                // and the bar.
                setActionsVisible(holder, order, false);
            }
        }
        // 食品安全险
        if (order.foodSafeInsurance != null &&
                (order.foodSafeInsurance.effect == 1)) {
            // Runs for both new and accepted orders; only `effect` equal to 1 shows the insurance
            // text.
            holder.tvFoodSafeInsurance.setVisibility(View.VISIBLE);
            holder.tvFoodSafeInsurance.setText(order.foodSafeInsurance.desc);
        } else {
            holder.tvFoodSafeInsurance.setVisibility(View.GONE);
        }
        //绑定订单时间和订单号
        bindOrderTimeAndNumber(holder, order);
        ViewBinderCallback callback;
        // The callback comes from the hosting list item when there is one; otherwise it stays
        // null, and every use of it below is null-checked.
        if (recycleHost instanceof OrderListItemHolder) {
            callback = ((OrderListItemHolder) recycleHost).viewBinder;
        } else {
            callback = null;
        }
        bindButtonListeners(tag, ctx, holder, order, callback);
    }

    /**
     * 更新展开/折叠文本
     */
    private void updateExpandText(ViewHolder holder, boolean isExpand) {
        // Sets both the label and the right-hand icon, because the two change together with the
        // state.
        if (PatchProxy.isSupport(new Object[]{holder, new Byte(isExpand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Byte(isExpand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
            return;
        }
        if (isExpand) {
            holder.mExpandText.setText(R.string.order_card_packup_text);
            holder.mExpandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, Paladin.trace(R.drawable.order_icon_packup), 0);
        } else {
            holder.mExpandText.setText(R.string.order_card_expand_text);
            holder.mExpandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, Paladin.trace(R.drawable.order_compensate_detailall_icon), 0);
        }
    }

    /**
     * 设置操作按钮是否可见
     */
    private void setActionsVisible(ViewHolder holder, Order order, boolean visible) {
        // Only the hide case does anything; passing true leaves the views as they are, so the
        // expand click shows the rows itself.
        if (PatchProxy.isSupport(new Object[]{holder, order, new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
            return;
        }
        if (!visible) {
            holder.llActionAccepted.setVisibility(View.GONE);
            holder.llNewOrderAction.setVisibility(View.GONE);
            holder.actionsLayout.setVisibility(View.GONE);
        }
    }

    private void bindOrderTimeAndNumber(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "");
            return;
        }
        String orderId = String.valueOf(order.view_id);
        // Each line is a resource label, one space, then the value, for example the time label
        // followed by the formatted order time.
        holder.tvOrderTime.setText(TextResources.getString(R.string.adapter_order_time_new) + " " + order.customer_order_time_fmt);
        holder.tvOrderNumber.setText(TextResources.getString(R.string.adapter_order_number_new) + " " + orderId);
    }

    /**
     * Applies the same visibility, margin and click rules as the customer-service block inside
     * `bindOrder`.
     */
    private void bindCustomerService(final Context ctx, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{ctx, holder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, holder, order}, this, changeQuickRedirect, false, "");
            return;
        }
        final String orderId = String.valueOf(order.view_id);
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        if (info != null && info.showCustomerService) {
            if (order.isPhfSub()) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tvCustomer.getLayoutParams();
                layoutParams.rightMargin = 0;
                holder.tvCustomer.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tvCustomer.getLayoutParams();
                layoutParams.rightMargin = 17;
                holder.tvCustomer.setLayoutParams(layoutParams);
            }

            holder.tvCustomer.setVisibility(View.VISIBLE);
        } else {
            holder.tvCustomer.setVisibility(View.GONE);
        }
        holder.tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackCustomerServiceClick();
                sendCustomerServiceRequest(ctx, orderId, getAccountName());
            }
        });
    }

    /**
     * Returns true when shop info exists and enables customer service, the same test `bindOrder`
     * uses to show the button.
     */
    private boolean hide() {
        //获取poi是否显示客服
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        return info != null && info.showCustomerService;
    }

    private String getAccountName() {
        // The account id is what `sendCustomerServiceRequest` receives as its `phone` argument.
        return PoiLicenseHelper.getAccountId();
    }

    private void sendCustomerServiceRequest(final Context ctx, String orderId, String phone) {
        if (PatchProxy.isSupport(new Object[]{ctx, orderId, phone}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, orderId, phone}, this, changeQuickRedirect, false, "");
            return;
        }
        // Returns before any dialog or request when either value is empty by `TextHighlightUtils`,
        // so no progress dialog is left open.
        if (TextHighlightUtils.isEmptyOrNullText(orderId) || TextHighlightUtils.isEmptyOrNullText(phone)) {
            return;
        }
        // The dialog blocks further taps while the request is in flight, and both callbacks
        // dismiss it.
        final ProgressDialog dialog = ProgressDialogUtil.showDialog(ctx, AppEnv.getApplication().getString(R.string.order_progress_desc));
        ResponseCallback<CustomerResponse> resp = new ResponseCallback<CustomerResponse>() {
            @Override
            public void onSuccess(CustomerResponse response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<CustomerResponse> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };

        // The request is tagged with the context identity, the same tag scheme the accept request
        // uses.
        WMNetwork.send(WMNetwork.getService(CustomerRequestBuilder.class).request(orderId, "2", phone), resp, ObjectIdentity.identityOf(ctx));
    }

    /**
     * Setting a background resource can replace the view's padding with the drawable's padding.
     * The four values are read first and written back after, so the text keeps its spacing.
     */
    private void setBackgroundKeepPadding(TextView tv, int drawableRes) {
        if (PatchProxy.isSupport(new Object[]{tv, drawableRes}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tv, drawableRes}, this, changeQuickRedirect, false, "");
            return;
        }
        int paddingBottom = tv.getPaddingBottom();
        int paddingTop = tv.getPaddingTop();
        int paddingRight = tv.getPaddingRight();
        int paddingLeft = tv.getPaddingLeft();
        tv.setBackgroundResource(drawableRes);
        tv.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        );

    }

    /**
     * Uses the same printing-set and print-count rules as the print label block in `bindOrder`.
     */
    private void updatePrintButton(Context ctx, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{ctx, holder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, holder, order}, this, changeQuickRedirect, false, "");
            return;
        }
        if (order.isPhfSub()) {
            holder.tvPrint.setVisibility(View.GONE);
        }
        final long orderId = order.view_id;
        if (printingOrderIds.contains(orderId)) {
            holder.tvPrint.setText(ctx.getString(R.string.adapter_order_printing));
            holder.tvPrint.setEnabled(false);
        } else {
            holder.tvPrint.setEnabled(true);
            if (order.printTimes > 0) {
                holder.tvPrint.setText(ctx.getString(R.string.adapter_order_print) + "(" + order.printTimes + ")");
            } else {
                holder.tvPrint.setText(ctx.getString(R.string.adapter_order_print));
            }
        }
    }

    /**
     * 期望送达日期提醒弹窗
     */
    private void showExpectedDateDialog(final Context ctx, final Order order, String dateText,
                                        final ViewBinderCallback callback) {
        // The positive button triggers the logistics call for the order; the negative button only
        // closes the dialog.
        if (PatchProxy.isSupport(new Object[]{ctx, order, dateText, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, order, dateText, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        new WmAlertDialog.Builder(ctx)
                .setMessage("该订单期望送达日期为[" + dateText + "]，请勿今日配送！")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OrderBinderUtil.callLogistics(ctx, callback, order);
                    }
                })
                .setNegativeButton(ctx.getString(R.string.order_alert_cancle), null).create().show();
    }

    private void acceptAndPrint(final String tag, Context ctx, final ViewHolder holder, Order order,
                                final ViewBinderCallback callback) {
        // The callback receives integer codes for status and counts; their meaning lies with the
        // `ViewBinderCallback` implementer.
        if (PatchProxy.isSupport(new Object[]{tag, ctx, holder, order, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, ctx, holder, order, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        // GPRS self-service shops accept through `ContactHelper`'s auto-accept dialog. It reports
        // print start and end through the print callback, and the return skips the accept API
        // below.
        if (NewOrderListener.selfServiceType == PoiInfo.SELF_SERVICE_TYPE_GPRS) {
            PrintCallback printCallback = new PrintCallback() {
                @Override
                public final void onPrintStart() {
                    if (callback != null) {
                        callback.onCountChanged(3);
                    }
                }

                @Override
                public final void onPrintEnd() {
                    if (callback != null) {
                        callback.onCountChanged(2);
                    }
                }
            };
            ContactHelper.showGprsAutoAcceptDialog(tag, ctx, printCallback).show();
            return;
        }
        if (callback != null) {
            // Sent before the request starts, so the host can react before the network result.
            callback.onStatusChanged(1);
        }
        // Disabled until the request finishes, so repeated taps cannot send a second accept for
        // the same order; both the success and the error path enable it again.
        holder.btnAcceptPrint.setEnabled(false);
        AcceptOrderApi.acceptOrder(ObjectIdentity.identityOf(ctx), ctx, order, new AcceptOrderCallback(ctx, order) {
            @Override
            public final void onSuccess(BaseResponse<JSONObject> response) {
                // The `super` calls keep `AcceptOrderCallback`'s own handling of the response
                // before the callback codes are sent.
                super.onSuccess(response);
                if (callback != null) {
                    callback.onStatusChanged(2);
                }
                holder.btnAcceptPrint.setEnabled(true);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> response) {
                super.handleError(response);
                if (callback != null) {
                    callback.onStatusChanged(3);
                }
                holder.btnAcceptPrint.setEnabled(true);
            }


        });

        // Logged right after the request is sent, not after its result; "1" or "0" records whether
        // auto-print was on.
        if (isAutoPrintEnabled()) {
            SeedManager.getInstance().seedStore.saveLog("", "click_accept_order", "click", "1");
        } else {
            SeedManager.getInstance().seedStore.saveLog("", "click_accept_order", "click", "0");
        }
    }

    /**
     * 是否开启自动打印
     */
    private static boolean isAutoPrintEnabled() {
        // Without a registered print service, auto-print counts as off.
        IPrint iPrint = OrderApi.getPrint();
        if (iPrint != null) {
            return iPrint.isAutoPrintEnabled();
        }
        return false;
    }

    /**
     * 拒单
     */
    void rejectOrder(Context ctx, Order order) {
        // Reject logs tab and click events, then opens the same cancel page that `cancelOrder`
        // uses. Through `trackRejected` it logs both the cancel and the rejected click events.
        if (PatchProxy.isSupport(new Object[]{ctx, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, order}, this, changeQuickRedirect, false, "");
            return;
        }
        OrderBinderUtil.reportOrderTab(ctx, listType, "",
                "");
        trackRejected(order.view_id);
        openCancelPage(order, ctx);
    }

    /**
     * 取消订单
     */
    void cancelOrder(Context ctx, Order order) {
        // Same path as reject, but logs only the cancel click event.
        if (PatchProxy.isSupport(new Object[]{ctx, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, order}, this, changeQuickRedirect, false, "");
            return;
        }

        OrderBinderUtil.reportOrderTab(ctx, listType, "",
                "");
        trackCancel(order.view_id);
        openCancelPage(order, ctx);
    }

    /**
     * 接单流程，前几次接单先弹出出餐时间提醒
     */
    void acceptOrderFlow(final String tag, final Context context, final ViewHolder holder,
                                 final Order order, final ViewBinderCallback callback) {
        // The reminder counter is read from `SpManager`. Counts 0, 1 and 2 show the meal-time
        // dialog before accepting, and from 3 on the order is accepted at once.
        if (PatchProxy.isSupport(new Object[]{tag, context, holder, order, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, holder, order, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        OrderBinderUtil.reportOrderTab(context, listType, "",
                "");
        trackAccepted(order.view_id);
        // Example: a stored value of 2 gives `countNow` 3, the dialog shows once more, and the
        // next accept skips it.
        final int count = SpManager.getInstance().getInt(mealReminderCountKey, 0);
        final int countNow = count + 1; //当前是第几次
        if (count < 3) { //还没显示够，展示通知弹窗
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                // The count is stored when the dialog is shown, not when it is confirmed. A
                // dismissed dialog still uses up one of the three showings, and no accept happens
                // unless its button is pressed.
                SpManager.getInstance().putInt(mealReminderCountKey, countNow);
                ContactHelper.showAcceptDelayDialog(context, poiInfo.prepareMealTime,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                acceptAndPrint(tag, context, holder, order, callback);
                            }
                        });
            } else {  //poi获取失败，直接接单
                // When shop info is missing, the order is accepted at once and the counter is not
                // advanced.
                acceptAndPrint(tag, context, holder, order, callback);
            }
        } else {
            //已提示够次数，直接接单
            acceptAndPrint(tag, context, holder, order, callback);
        }
    }


    /**
     * Called at the end of every bind, so each listener is replaced with one that captures this
     * order, holder and callback.
     */
    private void bindButtonListeners(final String tag, final Context ctx, final ViewHolder holder,
                                     final Order order, final ViewBinderCallback callback) {
        if (PatchProxy.isSupport(new Object[]{tag, ctx, holder, order, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, ctx, holder, order, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        //接单
        holder.btnAcceptPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptOrderFlow(tag, ctx, holder, order, callback);
            }
        });
        // The long-press print exists only in debug builds; it prints directly and never enters
        // the printing state.
        if (AppEnv.isDebugMode()) {
            holder.tvPrint.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    IPrint print = OrderApi.getPrint();
                    if (print != null) {
                        print.printOrder(ctx, order, false);
                    }
                    return true;
                }
            });
        }
        //打印
        holder.tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the click, then prints and starts the printing state with its timeout.
                trackPrintClick(ctx, order, "");
                printOrder(ctx, callback, order);
            }
        });
        //拒单按钮
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rejectOrder(ctx, order);
            }
        });

        //取消
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrder(ctx, order);
            }
        });


        //配送
        holder.tvLogistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackDeliveryClick();
                // The same call that the expected-date dialog's positive button makes.
                OrderBinderUtil.callLogistics(ctx, callback, order);
            }
        });


        //复制订单号
        holder.tvCopyOrderNumber.setOnClickListener(view -> {
            // `getSystemService` may return null, so the copy is skipped in that case.
            ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // Copies the order view id as plain text under the label "label".
                clipboard.setPrimaryClip(ClipData.newPlainText("label", String.valueOf(order.view_id)));
            }
        });


        //展开或者折叠view点击
        holder.mExpandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored state at click time rather than the state at bind time, then
                // stores its inverse for this list type and order.
                boolean isEnable = OrderTypeCache.getInstance().isEnabled(listType, order.view_id);
                OrderTypeCache.getInstance().putCache(listType, order.view_id, !isEnable);
                if (isEnable) {
                    updateExpandText(holder, false);
                    setActionsVisible(holder, order, false);
                } else {
                    updateExpandText(holder, true);
                    // Expanding always shows the accepted row and bar and hides the new-order row,
                    // whatever the order status.
                    holder.llNewOrderAction.setVisibility(View.GONE);
                    holder.llActionAccepted.setVisibility(View.VISIBLE);
                    holder.actionsLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        //群打印外卖单
        holder.groupPrintMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackPrintClick(ctx, order, "");
                // Switches the label to the continue text right away; the next bind recomputes it
                // from `GroupPrintUtil`.
                holder.groupPrintMark.setText(R.string.order_print_group_continue);
            }
        });
    }

    private void trackCustomerServiceClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_services_online", "click");
    }

    private void trackPrintClick(Context ctx, Order order, String label) {
        // The context, order and label parameters are not read; every call logs the same
        // print-click event.
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_print", "click");
    }

    private void trackPartialRefund() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_partial_refund", "click");
    }

    void trackDeliveryClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_delivery", "click");
    }

    private void trackAccepted(long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_accepted", "click", String.valueOf(viewId));
    }

    private void trackRejected(long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "");
            return;
        }
        // The cancel event is logged first, so a reject records both events.
        trackCancel(viewId);
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_rejected", "click", String.valueOf(viewId));
    }

    private void trackCancel(long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_cancel", "click", String.valueOf(viewId));
    }

    private void printOrder(Context ctx, ViewBinderCallback callback, Order order) {
        if (PatchProxy.isSupport(new Object[]{ctx, callback, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, callback, order}, this, changeQuickRedirect, false, "");
            return;
        }
        // Without a print service, nothing is printed, but the printing state below still starts.
        IPrint print = OrderApi.getPrint();
        if (print != null) {
            print.printOrder(ctx, order, false);
        }
        startPrinting(order.view_id, callback);
    }

    private void startPrinting(long viewId, ViewBinderCallback callback) {
        if (PatchProxy.isSupport(new Object[]{viewId, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        // The add happens before the callback so the host's refresh sees this id as printing.
        printingOrderIds.add(viewId);
        if (callback != null) {
            // Code 4 announces that printing began; `stopPrinting` sends 5 when it ends.
            callback.onSelectionChanged(4);
        }
        //超时
        PrintTimeoutHandler handler = new PrintTimeoutHandler(this, viewId, callback);
        Message message = handler.obtainMessage(1);
        // 5 * 1000 ms is a five-second timeout. The no-argument `Handler` constructor binds to the
        // calling thread's looper, so this must run on a thread that has one, here the UI thread
        // of the click.
        handler.sendMessageDelayed(message, 5 * 1000);
    }

    private void stopPrinting(long viewId, ViewBinderCallback callback) {
        if (PatchProxy.isSupport(new Object[]{viewId, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        // Removing an id that is not present does nothing, so a late or repeated timeout is
        // harmless.
        printingOrderIds.remove(viewId);
        if (callback != null) {
            callback.onSelectionChanged(5);
        }
    }

    private boolean isPrinting(long viewId) {
        return printingOrderIds.contains(viewId);
    }

    /**
     * Delivers the print timeout. The binder is held weakly, so a pending message does not keep it
     * alive once the list is gone.
     */
    private static final class PrintTimeoutHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Cleared by the collector once nothing else holds the binder; `handleMessage` then does
         * nothing.
         */
        public WeakReference<OrderActionViewBinder> binderRef;
        public long viewId;
        public ViewBinderCallback listener;

        public PrintTimeoutHandler(OrderActionViewBinder binder, long viewId,
                                   ViewBinderCallback listener) {
            if (PatchProxy.isSupport(new Object[]{binder, new Long(viewId), listener}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{binder, new Long(viewId), listener}, this, changeQuickRedirect, false, "");
                return;
            }
            this.binderRef = new WeakReference<>(binder);
            this.viewId = viewId;
            this.listener = listener;
        }

        @Override
        public final void handleMessage(Message msg) {
            OrderActionViewBinder viewBinder = binderRef.get();
            // With no callback, the handler returns early, so the timeout clears the id only when
            // a callback was given to `startPrinting`.
            if (viewBinder == null || listener == null) {
                return;
            }
            // Only `what` 1 is handled, the value `startPrinting` sends.
            if (msg.what == 1) {
                //超时后清除打印状态
                viewBinder.stopPrinting(viewId, listener);
            }
            super.handleMessage(msg);
        }
    }

    private void openCancelPage(Order order, Context ctx) {
        if (PatchProxy.isSupport(new Object[]{order, ctx}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, ctx}, this, changeQuickRedirect, false, "");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The cancel page reads the order view id and its foods JSON from these two keys.
        map.put("orderViewId", order.view_id);
        map.put("orderFoodJson", order.order_foods_json);
        RouteBuilder cancelPage = WmRouterHelper.getInstance().buildMtfPage("order_cancel_page");
        cancelPage.addParams(map);
        cancelPage.start(ctx);
        // The reason is logged after the page starts, and only when one was given to the
        // constructor.
        if (!TextUtils.isEmpty(cancelReason)) {
            SeedManager.getInstance().seedStore.saveLog("", "click_cancel_reason", "click", cancelReason);
        }
    }

    // region 定义退款相关的按钮
    private void bindRefundButtons(ViewHolder holder, @NonNull Order order) {
        // Used only for retail shops. It may turn `tvCancel` on, never off, and it sets
        // `tvPartRefund` either way.
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "");
            return;
        }
        if (canRefundAll(order)) {
            // There is no else: a non-refundable order keeps the cancel visibility `bindOrder`
            // chose.
            holder.tvCancel.setVisibility(View.VISIBLE);
        }
        holder.tvPartRefund.setVisibility(canPartRefund(order) ? View.VISIBLE : View.GONE);
    }

    private boolean canRefundAll(@NonNull Order order) {
        // Full refund needs the allow flag, `pay_status` not 5 and no partial refund request
        // pending (`isPartRefundApply` not 1).
        return order.isAllowAllRefund && order.pay_status != 5 && order.isPartRefundApply != 1;
    }

    private boolean canPartRefund(@NonNull Order order) {
        // Partial refund needs the server's allow flag and no request pending.
        return order.getIsAllowPartRefund() && order.isPartRefundApply != 1;
    }
    // endregion

    // Accessors for the listener classes kept in their own files.
    static int getListType(OrderActionViewBinder binder) {
        // Static forms of private members, each taking the binder as its first argument.
        return binder.listType;
    }

    static String getCancelReason(OrderActionViewBinder binder) {
        return binder.cancelReason;
    }

    static void showExpectedDeliveryDialog(OrderActionViewBinder binder, Context ctx, Order order, String dateText, ViewBinderCallback callback) {
        // Reaches the expected-date dialog, whose confirm button calls logistics.
        binder.showExpectedDateDialog(ctx, order, dateText, callback);
    }

    static void startPrintingFor(OrderActionViewBinder binder, long viewId, ViewBinderCallback callback) {
        // Goes through `startPrinting`, so the id enters the printing set and the five-second
        // timeout is scheduled.
        binder.startPrinting(viewId, callback);
    }

    static void trackServicesOnlineClick(OrderActionViewBinder binder) {
        binder.trackCustomerServiceClick();
    }

    static String getAccountNameFor(OrderActionViewBinder binder) {
        return binder.getAccountName();
    }

    static void sendCustomerServiceRequest(OrderActionViewBinder binder, Context ctx, String orderId, String phone) {
        // Same early return on an empty id or phone as the instance method.
        binder.sendCustomerServiceRequest(ctx, orderId, phone);
    }

    static void trackPrintClick(OrderActionViewBinder binder, Context ctx, Order order, String label) {
        binder.trackPrintClick(ctx, order, label);
    }

    static void acceptAndPrintOrder(OrderActionViewBinder binder, String tag, Context ctx, ViewHolder holder, Order order, ViewBinderCallback callback) {
        // Starts accepting without `acceptOrderFlow`, so the meal-time reminder and the accept
        // tracking are skipped.
        binder.acceptAndPrint(tag, ctx, holder, order, callback);
    }
}
