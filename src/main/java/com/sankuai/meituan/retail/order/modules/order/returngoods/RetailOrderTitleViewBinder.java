/*
 * Shows the header of a retail return-goods order in a list: the order number on a coloured label,
 * the return status and sub-status text, and an optional countdown to the refund deadline.
 * createViewHolder inflates the row and wraps it in the inner ViewHolder, whose bind passes each
 * Order to the outer bindOrder; bindOrder then sets the label, then the status, then the
 * countdown. The label drawable and the progress colour follow one priority: a large-amount order
 * wins, then a blue-label order, then a positive delivery_btime, then environmentalFriendlyOrder
 * equal to 1, and otherwise the default. Most methods first offer the call to PatchProxy and skip
 * their own body when it accepts.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.retail.common.util.CancelListener;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.meituan.retail.order.modules.order.utils.GoSettingsListener;
import com.sankuai.meituan.retail.common.widget.rv.RvViewHolder;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailRefundOtherInfo;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

import java.util.List;

public class RetailOrderTitleViewBinder extends BaseViewBinder<Order> {

    /**
     * Redirect hook checked by PatchProxy.isSupport at the top of the outer class's methods; the
     * inner holder and the countdown listener each keep their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailOrderTitleViewBinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b8fb984d7c4e40b5ddea3c2c99d0bd8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b8fb984d7c4e40b5ddea3c2c99d0bd8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final BaseRecycleViewHolder<Order> createViewHolder(@NonNull ViewGroup parent, RecycleViewAdapter.AdapterListener listener, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, listener, new Integer(viewType)}, this, changeQuickRedirect, false, "4afde24e23078477fa02decb026f4c20", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder) PatchProxy.accessDispatch(new Object[]{parent, listener, new Integer(viewType)}, this, changeQuickRedirect, false, "4afde24e23078477fa02decb026f4c20", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
        }
        // Inflated with attachToRoot false so the returned view is the row itself, and the
        // RecyclerView, not the inflater, adds it to parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.retail_order_base_adapter, parent, false));
    }

    /**
     * Static route back into bindCountDown, used by the countdown's onFinish. If the deadline has
     * passed, rebinding stops the timer and leaves the countdown hidden; otherwise it restarts
     * with the new remaining time.
     */
    public static void refreshCountDown(RetailOrderTitleViewBinder retailOrderTitleViewBinder, ViewHolder viewHolder, Order order) {
        retailOrderTitleViewBinder.bindCountDown(viewHolder, order);
    }

    /**
     * Inner, non-static class so that bind can reach the enclosing binder's bindOrder through
     * RetailOrderTitleViewBinder.this.
     */
    final class ViewHolder extends RvViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.order_title_layout)
        public RelativeLayout mOrderTitleRl;
        @BindView(R.id.txt_order_logisitcs_progress)
        public TextView mOrderProgressTv;
        @BindView(R.id.txt_order_num)
        public TextView mOrderNumTv;
        @BindView(R.id.ll_txt_order_num)
        public LinearLayout mOrderNumLL;
        @BindView(R.id.txt_order_logisitcs_status)
        public TextView mOrderStatusTv;
        @BindView(R.id.ll_order_count_down)
        public LinearLayout mOrderCountDownLl;
        @BindView(R.id.tv_order_count_down_desc)
        public TextView mOrderCountDownDescTv;
        @BindView(R.id.view_order_count_down)
        public CustomCountDownView mTimeCountDownView;

        public ViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{RetailOrderTitleViewBinder.this, itemView}, this, changeQuickRedirect, false, "68e8f80c6ac6fe97a7a2244fa0f8d40c", 6917529027641081856L, new Class[]{RetailOrderTitleViewBinder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{RetailOrderTitleViewBinder.this, itemView}, this, changeQuickRedirect, false, "68e8f80c6ac6fe97a7a2244fa0f8d40c", new Class[]{RetailOrderTitleViewBinder.class, View.class}, Void.TYPE);
                return;
            }
            // Relies on mTimeCountDownView already being assigned by super(itemView); if it were
            // not, this line would throw a NullPointerException.
            this.mTimeCountDownView.setShowDay(true);
        }

        @Override
        public final void bind(Object obj, int i) {
            // The cast runs before the redirect check, so a non-Order item throws
            // ClassCastException here; the position i is not used.
            Order order = (Order) obj;
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "2956d36657130f7f145316ef8b0cda9d", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "2956d36657130f7f145316ef8b0cda9d", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            RetailOrderTitleViewBinder.this.bindOrder(this, order);
        }

        /**
         * Same redirect key and same delegation as bind, but takes an Order directly instead of
         * casting.
         */
        private void bindOrderData(Order order, int i) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "2956d36657130f7f145316ef8b0cda9d", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "2956d36657130f7f145316ef8b0cda9d", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
            } else {
                RetailOrderTitleViewBinder.this.bindOrder(this, order);
            }
        }
    }

    /**
     * Writes the label, the status text and the countdown. bindCountDown resets its own row's
     * visibility, which is why it can also be re-run alone through refreshCountDown.
     */
    public final void bindOrder(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fcb1516ec034bf0afec7de8c82da8c83", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fcb1516ec034bf0afec7de8c82da8c83", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        updateOrderNumLabel(viewHolder, order);
        updateReturnStatus(viewHolder, order);
        bindCountDown(viewHolder, order);
    }

    private void updateOrderNumLabel(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "6f6b2854e031c6de59f7861f6f3a198c", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "6f6b2854e031c6de59f7861f6f3a198c", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // The background drawable comes from getLabelResId; for example, a blue-label order that
        // is also large-amount gets the red label.
        viewHolder.mOrderNumLL.setBackgroundResource(getLabelResId(order));
        viewHolder.mOrderNumTv.setText(String.valueOf(order.order_num));
    }

    private void updateReturnStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "cf696cc8072201e658493ed43c4cb918", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "cf696cc8072201e658493ed43c4cb918", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
        } else if (order.refundOtherInfos == null) {
            viewHolder.mOrderTitleRl.setVisibility(View.GONE);
        } else {
            viewHolder.mOrderTitleRl.setVisibility(View.VISIBLE);
            // An empty description clears the TextView's text.
            viewHolder.mOrderStatusTv.setText(order.refundOtherInfos.getReturnStatusDesc());
            // The progress colour changes only when there is sub-status text; with empty text the
            // TextView keeps its current colour.
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                viewHolder.mOrderProgressTv.setTextColor(getProgressColor(viewHolder.mOrderProgressTv.getContext(), order));
            }
            // Set even when empty, so a null or empty sub-status clears any text left from an
            // earlier bind of this row.
            viewHolder.mOrderProgressTv.setText(order.refundOtherInfos.getReturnSubStatusDesc());
        }
    }

    /**
     * Returns a resolved colour int, not a resource id. Example: an order that is not blue-label,
     * has delivery_btime 5 and environmentalFriendlyOrder 1 gets yellow, since delivery_btime is
     * tested first; if it is also large-amount, the result is red.
     */
    private int getProgressColor(Context context, Order order) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "e6a338ec8db7e57b1abac2f6028e945b", 4611686018427387904L, new Class[]{Context.class, Order.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "e6a338ec8db7e57b1abac2f6028e945b", new Class[]{Context.class, Order.class}, Integer.TYPE)).intValue();
        }
        // The blue-label test comes first, so a blue-label order with a positive delivery_btime
        // still gets blue unless it is large-amount.
        if (GoSettingsListener.isBlueLabelOrder(order)) {
            i = context.getResources().getColor(R.color.blue_5FA6ED);
        } else if (order.delivery_btime > 0) {
            i = context.getResources().getColor(R.color.yellow_F89800);
        } else if (order.environmentalFriendlyOrder == 1) {
            i = context.getResources().getColor(R.color.green_37B559);
        } else {
            i = context.getResources().getColor(R.color.gray_36394D);
        }
        return order.isLargeAmountOrder() ? context.getResources().getColor(R.color.red_FF5F59) : i;
    }

    private int getLabelResId(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "5c87914d85d0caf47e9fb28047078981", 4611686018427387904L, new Class[]{Order.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "5c87914d85d0caf47e9fb28047078981", new Class[]{Order.class}, Integer.TYPE)).intValue();
        }
        // Black is the fallback when none of the checks below match, e.g. a non-blue, non-large
        // order with delivery_btime 0 and environmentalFriendlyOrder 0.
        int i = R.drawable.retail_order_v5_icon_label_black;
        if (GoSettingsListener.isBlueLabelOrder(order)) {
            i = R.drawable.retail_order_v5_icon_label_blue;
        } else if (order.delivery_btime > 0) {
            i = R.drawable.retail_order_v5_icon_label_yellow;
        } else if (order.environmentalFriendlyOrder == 1) {
            i = R.drawable.retail_order_v5_icon_label_green;
        }
        // Large-amount orders always get the red label, whatever was chosen above.
        return order.isLargeAmountOrder() ? R.drawable.retail_order_v5_icon_label_red : i;
    }

    private void bindCountDown(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "cb624cb25f37be884754db88c1f0004a", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "cb624cb25f37be884754db88c1f0004a", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // Hidden up front so every early return below leaves the countdown hidden, including on a
        // recycled row that showed one before.
        viewHolder.mOrderCountDownLl.setVisibility(View.GONE);
        if (order.refundOtherInfos == null) {
            return;
        }
        // A countdown is shown only when refundOtherInfos has a non-empty countDownDesc; otherwise
        // it stays hidden.
        if (hasCountDownDesc(order.refundOtherInfos)) {
            // A new listener is set on every bind so that onFinish rebinds with this call's holder
            // and order rather than those of an earlier bind.
            viewHolder.mTimeCountDownView.setCustomDownCountListener(new CustomCountDownView.CountDownListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fa27cbd94a7874e73cdeb2d44ecfa0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fa27cbd94a7874e73cdeb2d44ecfa0d", new Class[0], Void.TYPE);
                    } else {
                        RetailOrderTitleViewBinder.refreshCountDown(RetailOrderTitleViewBinder.this, viewHolder, order);
                    }
                }

                // Ticks need no handling here; only the finish triggers a rebind.
                @Override
                public final void onTick(long j) {
                }
            });
            // Zero or negative means the deadline has passed or no deadline exists; any running
            // timer is stopped and the row stays hidden.
            if (getRemainingTime(order) <= 0) {
                viewHolder.mTimeCountDownView.stop();
                return;
            }
            viewHolder.mOrderCountDownLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.refundOtherInfos.getCountDownDesc())) {
                viewHolder.mOrderCountDownDescTv.setText(order.refundOtherInfos.getCountDownDesc());
            }
            // getRemainingTime is read again here, so the started value can be a few milliseconds
            // lower than the one checked above.
            viewHolder.mTimeCountDownView.start(getRemainingTime(order));
            return;
        }
        // Reached when there is no countdown description; it repeats the hiding done at the top.
        viewHolder.mOrderCountDownLl.setVisibility(View.GONE);
    }

    /**
     * True only when the description is neither null nor zero-length, since TextUtils.isEmpty
     * treats both as empty.
     */
    private boolean hasCountDownDesc(@NonNull RetailRefundOtherInfo retailRefundOtherInfo) {
        if (PatchProxy.isSupport(new Object[]{retailRefundOtherInfo}, this, changeQuickRedirect, false, "f7efd6024bec4c7981053b72084f61ee", 4611686018427387904L, new Class[]{RetailRefundOtherInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{retailRefundOtherInfo}, this, changeQuickRedirect, false, "f7efd6024bec4c7981053b72084f61ee", new Class[]{RetailRefundOtherInfo.class}, Boolean.TYPE)).booleanValue();
        }
        if (!TextUtils.isEmpty(retailRefundOtherInfo.getCountDownDesc())) {
            return true;
        }
        return false;
    }

    private long getRemainingTime(Order order) {
        RetailReturnInfo retailReturnInfo;
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "b481a7b05641a1dd544efbbdf19ee89a", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "b481a7b05641a1dd544efbbdf19ee89a", new Class[]{Order.class}, Long.TYPE)).longValue();
        }
        // Only the first entry of refundGoodsInfoList gives the deadline. Example: a deadline of
        // 120 and a clock of 100000 give 120000 - 100000 = 20000 ms; a clock past 120000 gives a
        // negative result.
        List<RetailReturnInfo> list = order.refundGoodsInfoList;
        // A null or empty list, or a null first entry, yields 0, which bindCountDown treats as no
        // countdown.
        if (CollectionUtils.isEmpty(list) || (retailReturnInfo = list.get(0)) == null) {
            return 0;
        }
        // The deadline is in seconds; the result is in milliseconds.
        return (retailReturnInfo.getRefundDeadlineTime() * 1000L) - CancelListener.currentTimeMillis();
    }
}
