/*
 * Shows the title strip of a retail order card in a recycler list: the order number, a styled
 * delivery-time line, a status text and a tip bar that can hold a countdown. onCreateViewHolder
 * inflates the layout into a ViewHolder whose fields Butter Knife fills. Each bindData runs
 * bindTitleInstance, which sets the number, calls updateLogisticsText (which uses
 * buildLogisticsText) and then updateTipView, and finally sets the status text. updateTipView
 * calls itself again when its countdown finishes, so the bar moves on to the next tip that applies
 * or hides. Every method first offers the call to PatchProxy and returns early when it is handled
 * there.
 */
package com.sankuai.meituan.retail.card.title;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.meituan.retail.card.base.OrderStyle;
import com.sankuai.meituan.retail.card.prepare.RetailOrderCountDownView;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.TimeOverrideUtils;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.NumberTextUtil;

import java.util.List;

public final class RetailOrderTitleViewBinder extends ItemViewBinder<Order> {
    public static ChangeQuickRedirect patchRedirect;

    static {
        // Runs once at class load; the layout and drawable ids below are passed through
        // PaladinResolver.resolve before use.
        PaladinResolver.register("e49992282e0858c5eee321bab6f7845e");
    }

    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, AdapterPageInfo adapterPageInfo, int i) {
        Object[] objArr = {viewGroup, adapterPageInfo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0b8f91318866717a2900fdcd76693345", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0b8f91318866717a2900fdcd76693345");
        }
        // attachToRoot is false because the recycler attaches item views itself; the parent is
        // still passed so its layout params apply to the inflated root.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(PaladinResolver.resolve(R.layout.retail_order_title_view_layout), viewGroup, false));
    }

    /**
     * Inner, not static, so bindData can reach the outer binder's private bindTitleInstance.
     */
    public class ViewHolder extends BaseCardViewHolder {
        public static ChangeQuickRedirect patchRedirectHolder;
        @BindView(R.id.txt_order_num)
        public TextView mTxtOrderNum;
        @BindView(R.id.txt_order_logisitcs_complete)
        public TextView mTxtOrderLogisitcsComplete;
        @BindView(R.id.txt_order_logisitcs_status)
        public TextView mTxtOrderLogisitcsStatus;
        @BindView(R.id.view_tip_top)
        public RetailOrderCountDownView mViewTipTop;
        @BindView(R.id.order_title_top_bg)
        public View mOrderTitleTopBg;
        @BindView(R.id.ll_txt_order_num)
        public View mLlTxtOrderNum;

        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {RetailOrderTitleViewBinder.this, view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirectHolder;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "165715b57fbfab4dc384228af20c769a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "165715b57fbfab4dc384228af20c769a");
            } else {
                // Fills the @BindView fields through the generated ViewBinding; if the constructor
                // is dispatched to a patch instead, the fields stay null and bindData would fail
                // on them.
                ButterKnife.bind(this, view);
            }
        }

        @Override // com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder
        public final void bindData(Order obj, int i) {
            final Order order = obj;
            Object[] objArr = {order, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirectHolder;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7c7c24df4726b587cb79802f70b92d7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c7c7c24df4726b587cb79802f70b92d7");
            } else {
                // Logs the adapter position, the current top of the order-number view and the
                // order number on every bind.
                LogUtils.info("BaseGroupRecyclerAdapter onBind position:" + i + " top:" + this.mTxtOrderNum.getTop() + " orderNum:" + order.order_num);
                RetailOrderTitleViewBinder.this.bindTitleInstance(this.context, this, order);
                // The long-press listener is set only in debug mode, and it is set anew on each
                // bind so that it captures the order now shown by this recycled holder.
                if (AppContext.isDebugMode()) {
                    this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override // android.view.View.OnLongClickListener
                        public final boolean onLongClick(View view) {
                            Object[] objArr2 = {view};
                            ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "26e842f3156c76d1e17aa72d00881cd5", 4611686018427387904L)) {
                                return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "26e842f3156c76d1e17aa72d00881cd5")).booleanValue();
                            }
                            // A plain-text send intent carrying the order as JSON after
                            // NumberTextUtil.format. FLAG_ACTIVITY_NEW_TASK lets it start from the
                            // view's context even when that context is not an Activity. Returning
                            // true consumes the long press.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", NumberTextUtil.format(JsonUtils2.toJson(order)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            view.getContext().startActivity(intent);
                            LogUtils.debug("RetailOrderTitleViewBinder", "id:" + order.view_id, new Object[0]);
                            return true;
                        }
                    });
                }
            }
        }
    }

    private void bindTitleInstance(Context context, ViewHolder viewHolder, Order order) {
        Object[] objArr = {context, viewHolder, order};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "82d4678250c64c5fe856cdefe0a98dfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "82d4678250c64c5fe856cdefe0a98dfe");
            return;
        }
        // Order of steps: the number first, then the style and delivery line, then the tip bar,
        // and the status text last.
        viewHolder.mTxtOrderNum.setText(String.valueOf(order.order_num));
        updateLogisticsText(context, viewHolder, order);
        updateTipView(context, viewHolder, order);
        // Holders are recycled, so status 2 must set empty text explicitly; otherwise the previous
        // order's status_desc would stay visible.
        if (order.order_status != 2) {
            viewHolder.mTxtOrderLogisitcsStatus.setText(order.status_desc);
        } else {
            viewHolder.mTxtOrderLogisitcsStatus.setText("");
        }
    }

    /**
     * Chooses at most one tip for the bar, in priority order: cancel reason, refund countdown,
     * self-pickup countdown; otherwise the bar is hidden.
     */
    private void updateTipView(final Context context, final ViewHolder viewHolder, final Order order) {
        Object[] objArr = {context, viewHolder, order};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c422f938e008872fc062f0bed5b154bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c422f938e008872fc062f0bed5b154bd");
            return;
        }
        viewHolder.mViewTipTop.setVisibility(View.GONE);
        // Status 9 with a non-empty cancel_reason shows a static tip: the normal icon, then the
        // cancel-reason prefix string followed by the reason. It returns before the countdown
        // listener is set.
        if (order.order_status == 9 && !TextUtils.isEmpty(order.cancel_reason)) {
            viewHolder.mViewTipTop.setStatusIcon(PaladinResolver.resolve(R.drawable.retail_ic_order_top_tip_normal));
            viewHolder.mViewTipTop.setVisibility(View.VISIBLE);
            viewHolder.mViewTipTop.showStatus(context, context.getString(R.string.retail_order_cancel_resaon_tips) + order.cancel_reason);
            return;
        }
        // When the countdown ends, updateTipView runs again with the same order. The deadline has
        // passed by then, so the same branch is skipped and the bar falls to the next case or
        // hides. onTick does nothing.
        viewHolder.mViewTipTop.cdvCountdown.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.wme.baseui.widget.countview.CustomCountDownView.DownCountListener
            public final void onTick(long millis) {
            }

            @Override // com.sankuai.wme.baseui.widget.countview.CustomCountDownView.DownCountListener
            public final void onFinish() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "2531f892c6b4f932f5b29e1ce2c9df27", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "2531f892c6b4f932f5b29e1ce2c9df27");
                } else {
                    RetailOrderTitleViewBinder.this.updateTipView(context, viewHolder, order);
                }
            }
        });
        // Refund case: pay_status 5 or isPartRefundApply 1, and no appeal. The bar is made visible
        // before the list and deadline checks, so an empty list or a passed deadline relies on a
        // later branch to hide it.
        if ((order.pay_status == 5 || order.isPartRefundApply == 1) && !order.isAppealApply()) {
            viewHolder.mViewTipTop.setVisibility(View.VISIBLE);
            List<RefundInfo> list = order.refundInfoList;
            if (!CollectionUtils2.isEmpty(list)) {
                // refundDeadlineTime is in seconds and only the first RefundInfo counts. For
                // example, a deadline of 1000 s with a server time of 990000 ms gives a 10000 ms
                // countdown. A remainder of exactly 0 still shows the countdown.
                long serverTime = (list.get(0).refundDeadlineTime * 1000L) - TimeUtil2.getServerTimeMillis();
                if (serverTime >= 0) {
                    viewHolder.mViewTipTop.showCountdownStatus(context, context.getString(R.string.order_refund_food_tip), serverTime);
                    return;
                }
            }
        }
        if (OrderChecker.isSelfPickupInProgress(order)) {
            // delivery_btime is in seconds and the remainder is clamped to 0. For example, 2000 s
            // against 1940000 ms gives 60000 ms. Server time is read twice, so the two reads can
            // differ slightly.
            long serverTime2 = (order.delivery_btime * 1000L) - TimeUtil2.getServerTimeMillis() > 0 ? (order.delivery_btime * 1000L) - TimeUtil2.getServerTimeMillis() : 0L;
            // This countdown appears only when a current user exists and time remains; otherwise
            // control falls through and the bar hides.
            if (AccountManager2.getInstance().getCurrentUser() != null && serverTime2 > 0) {
                viewHolder.mViewTipTop.setVisibility(View.VISIBLE);
                viewHolder.mViewTipTop.showCountdownStatus(context, context.getString(R.string.retail_order_fetch_good_tip), serverTime2);
                return;
            }
        }
        // Reached when no tip applies, including after the refund branch made the bar visible but
        // found no deadline still to come.
        viewHolder.mViewTipTop.setVisibility(View.GONE);
    }

    private void updateLogisticsText(Context context, ViewHolder viewHolder, Order order) {
        Object[] objArr = {context, viewHolder, order};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "300b6bef492a23438c398086d963eeee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "300b6bef492a23438c398086d963eeee");
            return;
        }
        // Element 0 is used as a background resource id. Element 1 goes to setTextColor, which
        // takes a colour value, not a resource id.
        int[] styleResources = OrderStyle.getStyleResources(context, order);
        viewHolder.mLlTxtOrderNum.setBackgroundResource(styleResources[0]);
        viewHolder.mTxtOrderLogisitcsComplete.setTextColor(styleResources[1]);
        viewHolder.mTxtOrderLogisitcsComplete.setText(buildLogisticsText(order, context));
    }

    /**
     * Picks one of three formats: a pickup time for self-pickup orders, a preset delivery time
     * when delivery_btime is positive, and otherwise the estimated arrival as HH:mm.
     */
    private String buildLogisticsText(Order order, Context context) {
        Object[] objArr = {order, context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7901d9d257388063c5e6623b970f8da8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7901d9d257388063c5e6623b970f8da8");
        }
        // Self-pickup is checked first, so such an order shows the pickup wording even when
        // delivery_btime is positive.
        if (OrderChecker.isSelfPickup(order)) {
            return String.format(context.getString(R.string.retail_order_fetch_good_time), order.delivery_btime_fmt);
        }
        if (order.delivery_btime > 0) {
            return String.format(context.getString(R.string.retail_order_logistics_pre_time), order.delivery_btime_fmt);
        }
        // read but not used
        long environmentalFriendlyOrder = order.environmentalFriendlyOrder;
        // estimateArrivalTime is in seconds and converted to milliseconds before formatting; for
        // example, 1000 becomes 1000000 ms.
        return String.format(context.getString(R.string.retail_order_logistics_time), TimeOverrideUtils.format("HH:mm", order.estimateArrivalTime * 1000L));
    }
}
