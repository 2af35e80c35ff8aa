/*
 * Renders the title row of a return-goods order card for a list of Order items. onCreateViewHolder
 * inflates retail_order_base_adapter into a ViewHolder whose annotated fields are bound by the
 * matching _ViewBinding class, and onBind passes each Order to bindData. bindData sets the order
 * number with its status background, then the return status texts, then a countdown. Styles come
 * from OrderCardStyleHelper as a two-entry array. The countdown listener re-runs bindCountDown
 * when it finishes, which hides the countdown once the deadline taken from the first refund goods
 * entry has passed. Each method with a body first lets PatchProxy dispatch to a registered
 * replacement.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderCardStyleHelper;
import com.sankuai.meituan.retail.common.util.TimeUtil;
import com.sankuai.meituan.retail.common.widget.rv.ItemViewHolder;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailRefundOtherInfo;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

import java.util.List;

public final class RetailOrderRGTitleViewBinder extends BaseItemViewBinder<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("c584486c7f17656e51fa432e4ff9b3be");
    }

    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, AdapterPageInfo adapterPageInfo, int i) {
        Object[] objArr = {viewGroup, adapterPageInfo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // attachToRoot is false, so the parent only supplies layout parameters and the inflated
        // view is not added to it here.
        return (BaseViewHolder) (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ab25d9695776b5075a899d1d680475f", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ab25d9695776b5075a899d1d680475f") : new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(PaladinResolver.resolve(R.layout.retail_order_base_adapter), viewGroup, false)));
    }

    /**
     * Holds the title-row views. Its fields are filled by
     * RetailOrderRGTitleViewBinder$ViewHolder_ViewBinding and nulled again by that class's unbind.
     */
    final class ViewHolder extends ItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131494121)
        public LinearLayout mOrderNumLL;
        @BindView(2131495657)
        public TextView mOrderNumTv;
        @BindView(2131495650)
        public TextView mOrderProgressTv;
        @BindView(2131494052)
        public LinearLayout mOrderCountDownLl;
        @BindView(2131495384)
        public TextView mOrderCountDownDescTv;
        @BindView(2131495651)
        public TextView mOrderStatusTv;
        @BindView(2131494348)
        public RelativeLayout mOrderTitleRl;
        @BindView(2131495748)
        public CustomCountDownView mTimeCountDownView;

        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {RetailOrderRGTitleViewBinder.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28222a5ee795cf6bd3a386dc907aa788", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28222a5ee795cf6bd3a386dc907aa788");
                return;
            }
            // mTimeCountDownView must already be bound when super(view) returns, or this call
            // throws NullPointerException. The setting is applied once per holder, not on each
            // bind.
            this.mTimeCountDownView.setShowDay(true);
        }

        @Override
        public final void onBind(Object obj, int i) {
            Order order = (Order) obj;
            Object[] objArr = {order, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d465ad36b43ee25260f9be77a78a0837", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d465ad36b43ee25260f9be77a78a0837");
            } else {
                // All view updates are delegated to the outer bindData, so onBind holds no binding
                // logic of its own.
                RetailOrderRGTitleViewBinder.this.bindData(this, order);
            }
        }

        /**
         * Same body and PatchProxy key as onBind, so a replacement registered for that key serves
         * both methods.
         */
        private void bindOrder(Order order, int i) {
            Object[] objArr = {order, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d465ad36b43ee25260f9be77a78a0837", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d465ad36b43ee25260f9be77a78a0837");
            } else {
                RetailOrderRGTitleViewBinder.this.bindData(this, order);
            }
        }
    }

    /**
     * Fills the row in a fixed order: order number, refund status, then countdown. The first two
     * steps copy the bodies of bindOrderNum and bindRefundStatus along with their PatchProxy keys,
     * so a replacement registered for either method still takes over that step here.
     */
    public final void bindData(ViewHolder viewHolder, Order order) {
        ViewHolder viewHolder2 = viewHolder;
        Order order2 = order;
        Object[] objArr = {viewHolder2, order2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "710d1987237ed22ad2ebeca4c6db2976", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "710d1987237ed22ad2ebeca4c6db2976");
            return;
        }
        // [0]: background of the order number, [1]: color of the progress text
        int[] styles = OrderCardStyleHelper.getStatusStyle(viewHolder2.context, order2);
        // The array needs at least two entries; a shorter one throws
        // ArrayIndexOutOfBoundsException at this line or at the read of index 1.
        int backgroundRes = styles[0];
        Object[] objArr2 = {viewHolder2, order2, Integer.valueOf(backgroundRes)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "823c503db96924384bf8df4f7dda7417", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "823c503db96924384bf8df4f7dda7417");
        } else {
            viewHolder2.mOrderNumLL.setBackgroundResource(backgroundRes);
            viewHolder2.mOrderNumTv.setText(String.valueOf(order2.order_num));
        }
        int progressColor = styles[1];
        Object[] objArr3 = {viewHolder2, order2, Integer.valueOf(progressColor)};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "95c4b50dff3a1be04d7e8568cdd5217b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "95c4b50dff3a1be04d7e8568cdd5217b");
        } else if (order2.refundOtherInfos == null) {
            viewHolder2.mOrderTitleRl.setVisibility(View.GONE);
        } else {
            viewHolder2.mOrderTitleRl.setVisibility(View.VISIBLE);
            viewHolder2.mOrderStatusTv.setText(order2.refundOtherInfos.getReturnStatusDesc());
            // The color is set only for a non-empty sub-status, which keeps whatever text color
            // was set before. The empty or null text is still applied on the next line.
            if (!TextUtils.isEmpty(order2.refundOtherInfos.getReturnSubStatusDesc())) {
                viewHolder2.mOrderProgressTv.setTextColor(progressColor);
            }
            viewHolder2.mOrderProgressTv.setText(order2.refundOtherInfos.getReturnSubStatusDesc());
        }
        // The countdown is bound on every call, even when refundOtherInfos is null; in that case
        // it only hides the countdown area.
        bindCountDown(viewHolder2, order2);
    }

    /**
     * Standalone form of the order-number step in bindData; i is the background resource taken
     * from index 0 of the style array.
     */
    private void bindOrderNum(ViewHolder viewHolder, Order order, int i) {
        Object[] objArr = {viewHolder, order, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "823c503db96924384bf8df4f7dda7417", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "823c503db96924384bf8df4f7dda7417");
            return;
        }
        viewHolder.mOrderNumLL.setBackgroundResource(i);
        viewHolder.mOrderNumTv.setText(String.valueOf(order.order_num));
    }

    /**
     * Standalone form of the refund-status step in bindData; i is the progress text color, applied
     * only when the sub-status text is non-empty.
     */
    private void bindRefundStatus(ViewHolder viewHolder, Order order, int i) {
        Object[] objArr = {viewHolder, order, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95c4b50dff3a1be04d7e8568cdd5217b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95c4b50dff3a1be04d7e8568cdd5217b");
        } else if (order.refundOtherInfos == null) {
            viewHolder.mOrderTitleRl.setVisibility(View.GONE);
        } else {
            viewHolder.mOrderTitleRl.setVisibility(View.VISIBLE);
            viewHolder.mOrderStatusTv.setText(order.refundOtherInfos.getReturnStatusDesc());
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                viewHolder.mOrderProgressTv.setTextColor(i);
            }
            viewHolder.mOrderProgressTv.setText(order.refundOtherInfos.getReturnSubStatusDesc());
        }
    }

    /**
     * Shows the countdown only when refund info has a non-empty countdown description and the
     * deadline is still ahead. Every other path leaves mOrderCountDownLl hidden.
     */
    private void bindCountDown(ViewHolder viewHolder, Order order) {
        Object[] objArr = {viewHolder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a0e82993f2693b7cc8fbb853dd38889", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a0e82993f2693b7cc8fbb853dd38889");
            return;
        }
        // Hidden first, so every early return below leaves the area hidden unless it is explicitly
        // shown.
        viewHolder.mOrderCountDownLl.setVisibility(View.GONE);
        if (order.refundOtherInfos != null) {
            if (hasCountDown(order.refundOtherInfos)) {
                viewHolder.mTimeCountDownView.setCustomDownCountListener(new CustomCountDownView.OnCountDownListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onFinish() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7d36915ab32dd0a42f3ab290768e16d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7d36915ab32dd0a42f3ab290768e16d");
                        } else {
                            // When the countdown ends, the same holder and order are re-bound.
                            // With no time left, that pass hides the area and calls
                            // finishCountDown.
                            RetailOrderRGTitleViewBinder.this.bindCountDown(viewHolder, order);
                        }
                    }

                    @Override
                    public final void onTick(long j) {
                    }
                });
                // A deadline at or before now stops the view through finishCountDown and keeps the
                // area hidden.
                if (getRemainingMillis(order) <= 0) {
                    viewHolder.mTimeCountDownView.finishCountDown();
                    return;
                }
                viewHolder.mOrderCountDownLl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.refundOtherInfos.getCountDownDesc())) {
                    viewHolder.mOrderCountDownDescTv.setText(order.refundOtherInfos.getCountDownDesc());
                }
                // Remaining time is computed again here rather than reused. Example: a deadline of
                // 1,000,100 s with the clock at 1,000,000,000 ms gives 100,000 ms, so a 100-second
                // countdown starts.
                viewHolder.mTimeCountDownView.startCountDown(getRemainingMillis(order));
                return;
            }
            viewHolder.mOrderCountDownLl.setVisibility(View.GONE);
        }
    }

    /**
     * A countdown is present exactly when the description text is non-empty; the deadline itself
     * is not checked here.
     */
    private boolean hasCountDown(@NonNull RetailRefundOtherInfo retailRefundOtherInfo) {
        Object[] objArr = {retailRefundOtherInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d2c2471290e3a16477845b5e3ad950f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d2c2471290e3a16477845b5e3ad950f")).booleanValue();
        }
        return !TextUtils.isEmpty(retailRefundOtherInfo.getCountDownDesc());
    }

    /**
     * Reads only the first entry of refundGoodsInfoList and returns its deadline converted to
     * milliseconds minus the current time. A result of 0 or below is treated as expired by
     * bindCountDown.
     */
    private long getRemainingMillis(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "089efcc660e28be3e6d01b826e60998e", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "089efcc660e28be3e6d01b826e60998e")).longValue();
        }
        List<RetailReturnInfo> list = order.refundGoodsInfoList;
        if (!CollectionUtils2.isEmpty(list)) {
            RetailReturnInfo retailReturnInfo = list.get(0);
            // A null first entry yields 0, which shows no countdown, even if later entries carry
            // deadlines.
            if (retailReturnInfo == null) {
                return 0;
            }
            // deadline is in seconds
            return (retailReturnInfo.getRefundDeadlineTime() * 1000L) - TimeUtil.currentTimeMillis();
        }
        // A null or empty list also yields 0, so no countdown is shown.
        return 0;
    }
}
