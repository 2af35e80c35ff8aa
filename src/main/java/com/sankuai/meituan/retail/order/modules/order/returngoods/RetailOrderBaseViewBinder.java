/*
 * Renders one Order as a list row: an order-number badge, a refund status title and a refund
 * countdown. createViewHolder inflates the row layout and wraps it in the inner ViewHolder.
 * ViewHolder.bind calls bindData, which sets the badge, then the refund title, then calls
 * bindCountDown. The badge background and the progress text colour follow one priority:
 * large-amount orders are red, otherwise blue style wins, then orange when delivery_btime is
 * positive, else the default. The countdown runs until the first refund item's deadline and, on
 * finishing, rebinds through refreshCountDown.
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
import com.sankuai.meituan.retail.common.util.TimeUtils;
import com.sankuai.meituan.retail.common.widget.rv.BindingViewHolder;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderStyleUtils;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailRefundOtherInfo;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class RetailOrderBaseViewBinder extends ItemViewBinder<Order> {
    /**
     * Static hook read by every PatchProxy.isSupport call in this class. When support is reported,
     * accessDispatch runs instead and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds no state of its own, so construction does nothing beyond the PatchProxy check.
     */
    public RetailOrderBaseViewBinder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "110c534b5a94b8d79055323293e37465",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "110c534b5a94b8d79055323293e37465",
                    new Class[0], void.class);
        }
    }

    /**
     * Static bridge used by the countdown listener's onFinish to reach the private bindCountDown.
     * It passes the binder, holder and order captured when the row was bound.
     */
    public static void refreshCountDown(RetailOrderBaseViewBinder binder, ViewHolder holder, Order order) {
        binder.bindCountDown(holder, order);
    }

    /**
     * viewType and position do not affect the result: every row gets the same layout and the same
     * ViewHolder type.
     */
    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull ViewGroup parent, RecyclerAdapter.ViewType viewType,
            int position) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        BaseViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{parent, viewType, new Integer(position)}, this, patchRedirect, false,
                "5ece57799ed4808c0701a73b6397b95d", 4611686018427387904L,
                new Class[]{ViewGroup.class, RecyclerAdapter.ViewType.class, int.class},
                BaseViewHolder.class)) {
            viewHolder = (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType,
                    new Integer(position)}, this, patchRedirect, false,
                    "5ece57799ed4808c0701a73b6397b95d",
                    new Class[]{ViewGroup.class, RecyclerAdapter.ViewType.class, int.class},
                    BaseViewHolder.class);
        } else {
            // attachToRoot is false, so parent only supplies layout parameters and adding the view
            // is left to the caller.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.retail_order_base_adapter, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Does the work of bindOrderNum, bindRefundStatus and bindCountDown, in that order, with the
     * first two written out inline. Each inline block checks the same PatchProxy key as the
     * private method it mirrors, so replacing that method also changes this path. order must be
     * non-null; refundOtherInfos may be null.
     */
    public final void bindData(ViewHolder holder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, patchRedirect, false,
                "7c74e71ae68238a37e3a10578974e989", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, patchRedirect, false,
                    "7c74e71ae68238a37e3a10578974e989", new Class[]{ViewHolder.class, Order.class}, void.class);
        } else {
            if (PatchProxy.isSupport(new Object[]{holder, order}, this, patchRedirect, false,
                    "b8f790b5fdb1fec484e6267ef1edba64", 4611686018427387904L,
                    new Class[]{ViewHolder.class, Order.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, patchRedirect, false,
                        "b8f790b5fdb1fec484e6267ef1edba64", new Class[]{ViewHolder.class, Order.class}, void.class);
            } else {
                TextView mOrderNumTv = holder.mOrderNumTv;
                int intValue;
                if (PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false,
                        "3101846376dfcf070c1a2a5f8f599d63", 4611686018427387904L, new Class[]{Order.class},
                        int.class)) {
                    intValue = (Integer) PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false,
                            "3101846376dfcf070c1a2a5f8f599d63", new Class[]{Order.class}, int.class);
                } else {
                    // isLargeAmountOrder is applied after the ternary, so it overrides every other
                    // style. For example, a non-blue order with delivery_btime 5 and
                    // isLargeAmountOrder true gets the red border, not the orange one.
                    intValue = OrderStyleUtils.isBlueStyle(order)
                            ? R.drawable.retail_border_blue_right_corner
                            : order.delivery_btime > 0L ? R.drawable.retail_border_orange_right_corner
                            : R.drawable.retail_border_green_right_corner;
                    if (order.isLargeAmountOrder) {
                        intValue = R.drawable.retail_border_red_right_corner;
                    }
                }
                mOrderNumTv.setBackgroundResource(intValue);
                // order_num is shown as its plain decimal string.
                holder.mOrderNumTv.setText(String.valueOf(order.order_num));
            }
            if (PatchProxy.isSupport(new Object[]{holder, order}, this, patchRedirect, false,
                    "724c6435f7ba57c40109b5a0d31b18e9", 4611686018427387904L,
                    new Class[]{ViewHolder.class, Order.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, patchRedirect, false,
                        "724c6435f7ba57c40109b5a0d31b18e9", new Class[]{ViewHolder.class, Order.class}, void.class);
            } else if (order.refundOtherInfos == null) {
                // With no refund info the whole title row is hidden. The status and progress texts
                // keep whatever they held before, but are not visible.
                holder.mOrderTitleRl.setVisibility(View.GONE);
            } else {
                holder.mOrderTitleRl.setVisibility(View.VISIBLE);
                // Empty or null descriptions clear the text, so the view does not keep the
                // previous order's status.
                holder.mOrderStatusTv.setText(order.refundOtherInfos.getReturnStatusDesc());
                // The colour changes only when there is sub-status text. With empty text the
                // previous colour stays, but nothing is drawn in it.
                if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                    TextView mOrderProgressTv = holder.mOrderProgressTv;
                    Context context = holder.mOrderProgressTv.getContext();
                    int intValue;
                    if (PatchProxy.isSupport(new Object[]{context, order}, this, patchRedirect, false,
                            "4207c9347b100e20bf5f2ee91994c09d", 4611686018427387904L,
                            new Class[]{Context.class, Order.class}, int.class)) {
                        intValue = (Integer) PatchProxy.accessDispatch(new Object[]{context, order}, this,
                                patchRedirect, false, "4207c9347b100e20bf5f2ee91994c09d",
                                new Class[]{Context.class, Order.class}, int.class);
                    } else {
                        // getColor returns a resolved colour int, not a resource id, so it goes to
                        // setTextColor. The priority matches the badge: red for large amount, then
                        // blue, then orange when delivery_btime > 0, otherwise the theme colour.
                        intValue = OrderStyleUtils.isBlueStyle(order)
                                ? context.getResources().getColor(R.color.retail_order_txt_highlight_blue)
                                : order.delivery_btime > 0L
                                ? context.getResources().getColor(R.color.retail_order_txt_highlight_orange)
                                : context.getResources().getColor(R.color.retail_order_txt_theme);
                        if (order.isLargeAmountOrder) {
                            intValue = context.getResources().getColor(R.color.retail_order_txt_highlight_red);
                        }
                    }
                    mOrderProgressTv.setTextColor(intValue);
                }
                // Set even when empty or null, so a reused row does not keep the previous order's
                // progress text.
                holder.mOrderProgressTv.setText(order.refundOtherInfos.getReturnSubStatusDesc());
            }
            // Called whether or not refundOtherInfos is null; bindCountDown hides the countdown
            // row before it decides anything.
            bindCountDown(holder, order);
        }
    }

    /**
     * Sets the order-number badge: the background follows getOrderNumBackground's rules, written
     * inline, and the text comes from order_num.
     */
    private void bindOrderNum(ViewHolder holder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, patchRedirect, false,
                "b8f790b5fdb1fec484e6267ef1edba64", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, patchRedirect, false,
                    "b8f790b5fdb1fec484e6267ef1edba64", new Class[]{ViewHolder.class, Order.class}, void.class);
        } else {
            TextView mOrderNumTv = holder.mOrderNumTv;
            int intValue;
            if (PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false,
                    "3101846376dfcf070c1a2a5f8f599d63", 4611686018427387904L, new Class[]{Order.class}, int.class)) {
                intValue = (Integer) PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false,
                        "3101846376dfcf070c1a2a5f8f599d63", new Class[]{Order.class}, int.class);
            } else {
                intValue = OrderStyleUtils.isBlueStyle(order)
                        ? R.drawable.retail_border_blue_right_corner
                        : order.delivery_btime > 0L ? R.drawable.retail_border_orange_right_corner
                        : R.drawable.retail_border_green_right_corner;
                if (order.isLargeAmountOrder) {
                    intValue = R.drawable.retail_border_red_right_corner;
                }
            }
            mOrderNumTv.setBackgroundResource(intValue);
            holder.mOrderNumTv.setText(String.valueOf(order.order_num));
        }
    }

    /**
     * Shows or hides the refund title row and fills in the status and sub-status. This is the same
     * logic as the second block of bindData.
     */
    private void bindRefundStatus(ViewHolder holder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, patchRedirect, false,
                "724c6435f7ba57c40109b5a0d31b18e9", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, patchRedirect, false,
                    "724c6435f7ba57c40109b5a0d31b18e9", new Class[]{ViewHolder.class, Order.class}, void.class);
        } else if (order.refundOtherInfos == null) {
            holder.mOrderTitleRl.setVisibility(View.GONE);
        } else {
            holder.mOrderTitleRl.setVisibility(View.VISIBLE);
            holder.mOrderStatusTv.setText(order.refundOtherInfos.getReturnStatusDesc());
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                TextView mOrderProgressTv = holder.mOrderProgressTv;
                Context context = holder.mOrderProgressTv.getContext();
                int intValue;
                if (PatchProxy.isSupport(new Object[]{context, order}, this, patchRedirect, false,
                        "4207c9347b100e20bf5f2ee91994c09d", 4611686018427387904L,
                        new Class[]{Context.class, Order.class}, int.class)) {
                    intValue = (Integer) PatchProxy.accessDispatch(new Object[]{context, order}, this, patchRedirect,
                            false, "4207c9347b100e20bf5f2ee91994c09d", new Class[]{Context.class, Order.class},
                            int.class);
                } else {
                    intValue = OrderStyleUtils.isBlueStyle(order)
                            ? context.getResources().getColor(R.color.retail_order_txt_highlight_blue)
                            : order.delivery_btime > 0L
                            ? context.getResources().getColor(R.color.retail_order_txt_highlight_orange)
                            : context.getResources().getColor(R.color.retail_order_txt_theme);
                    if (order.isLargeAmountOrder) {
                        intValue = context.getResources().getColor(R.color.retail_order_txt_highlight_red);
                    }
                }
                mOrderProgressTv.setTextColor(intValue);
            }
            holder.mOrderProgressTv.setText(order.refundOtherInfos.getReturnSubStatusDesc());
        }
    }

    /**
     * The colour is resolved through context resources. For a blue-style order that is also a
     * large-amount order, red wins because the override runs last.
     */
    private int getProgressTextColor(Context context, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        int intValue;
        if (PatchProxy.isSupport(new Object[]{context, order}, this, patchRedirect, false,
                "4207c9347b100e20bf5f2ee91994c09d", 4611686018427387904L, new Class[]{Context.class, Order.class},
                int.class)) {
            intValue = (Integer) PatchProxy.accessDispatch(new Object[]{context, order}, this, patchRedirect, false,
                    "4207c9347b100e20bf5f2ee91994c09d", new Class[]{Context.class, Order.class}, int.class);
        } else {
            intValue = OrderStyleUtils.isBlueStyle(order)
                    ? context.getResources().getColor(R.color.retail_order_txt_highlight_blue)
                    : order.delivery_btime > 0L
                    ? context.getResources().getColor(R.color.retail_order_txt_highlight_orange)
                    : context.getResources().getColor(R.color.retail_order_txt_theme);
            if (order.isLargeAmountOrder) {
                intValue = context.getResources().getColor(R.color.retail_order_txt_highlight_red);
            }
        }
        return intValue;
    }

    /**
     * Returns a drawable resource id meant for setBackgroundResource. It uses the same priority as
     * getProgressTextColor: red, then blue, then orange when delivery_btime > 0, otherwise green.
     */
    private int getOrderNumBackground(Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        int intValue;
        if (PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false, "3101846376dfcf070c1a2a5f8f599d63",
                4611686018427387904L, new Class[]{Order.class}, int.class)) {
            intValue = (Integer) PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false,
                    "3101846376dfcf070c1a2a5f8f599d63", new Class[]{Order.class}, int.class);
        } else {
            intValue = OrderStyleUtils.isBlueStyle(order)
                    ? R.drawable.retail_border_blue_right_corner
                    : order.delivery_btime > 0L ? R.drawable.retail_border_orange_right_corner
                    : R.drawable.retail_border_green_right_corner;
            if (order.isLargeAmountOrder) {
                intValue = R.drawable.retail_border_red_right_corner;
            }
        }
        return intValue;
    }

    /**
     * Starts by hiding the countdown row. Every path that does not reach the start branch
     * therefore leaves it hidden: no refund info, an empty countdown description, or no remaining
     * time.
     */
    private void bindCountDown(ViewHolder holder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // z starts true and is cleared only when the countdown description is empty. This is
        // hasCountDown's test, written inline.
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, patchRedirect, false,
                "99ef83ed8a842ca45fb0b18319bb1e5d", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, patchRedirect, false,
                    "99ef83ed8a842ca45fb0b18319bb1e5d", new Class[]{ViewHolder.class, Order.class}, void.class);
        } else {
            holder.mOrderCountDownLl.setVisibility(View.GONE);
            if (order.refundOtherInfos != null) {
                RetailRefundOtherInfo refundOtherInfos = order.refundOtherInfos;
                if (PatchProxy.isSupport(new Object[]{refundOtherInfos}, this, patchRedirect, false,
                        "e9ed528bdf50e1f38ee96bacb5fbe41f", 4611686018427387904L,
                        new Class[]{RetailRefundOtherInfo.class}, boolean.class)) {
                    z = (Boolean) PatchProxy.accessDispatch(new Object[]{refundOtherInfos}, this, patchRedirect,
                            false, "e9ed528bdf50e1f38ee96bacb5fbe41f", new Class[]{RetailRefundOtherInfo.class},
                            boolean.class);
                } else if (TextUtils.isEmpty(refundOtherInfos.getCountDownDesc())) {
                    z = false;
                }
                if (z) {
                    // A listener is registered on every bind and captures this holder and order.
                    // When the timer finishes, the row is rebound from the same order and checked
                    // again against the current time.
                    holder.mTimeCountDownView.setCustomDownCountListener(new CustomCountDownView.CountDownListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onTick(long millis) {}

                        @Override
                        public final void onFinish() {
                            Exist.mark(Exist.isEnabled() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false,
                                    "28eeaf88a76dd332447c0df158bbccbb", 4611686018427387904L, new Class[0],
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                                        "28eeaf88a76dd332447c0df158bbccbb", new Class[0], void.class);
                            } else {
                                RetailOrderBaseViewBinder.refreshCountDown(RetailOrderBaseViewBinder.this, holder,
                                        order);
                            }
                        }
                    });
                    // The remaining time is computed here and again for start, so the value
                    // started with can be slightly smaller than the one tested. For example, a
                    // deadline of 100 s and a clock of 40 000 ms give 60 000 ms.
                    if (getRefundRemainingTime(order) <= 0L) {
                        // With a passed or missing deadline, any countdown still running on a
                        // reused view is stopped, and the row stays hidden.
                        holder.mTimeCountDownView.stop();
                    } else {
                        holder.mOrderCountDownLl.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(order.refundOtherInfos.getCountDownDesc())) {
                            holder.mOrderCountDownDescTv.setText(order.refundOtherInfos.getCountDownDesc());
                        }
                        // start receives milliseconds, the unit getRefundRemainingTime returns.
                        holder.mTimeCountDownView.start(getRefundRemainingTime(order));
                    }
                } else {
                    holder.mOrderCountDownLl.setVisibility(View.GONE);
                }
            }
        }
    }

    private boolean hasCountDown(@NonNull RetailRefundOtherInfo info) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "e9ed528bdf50e1f38ee96bacb5fbe41f",
                4611686018427387904L, new Class[]{RetailRefundOtherInfo.class}, boolean.class)) {
            z = (Boolean) PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false,
                    "e9ed528bdf50e1f38ee96bacb5fbe41f", new Class[]{RetailRefundOtherInfo.class}, boolean.class);
        } else if (!TextUtils.isEmpty(info.getCountDownDesc())) {
            z = true;
        }
        return z;
    }

    /**
     * Returns the milliseconds until the first refund item's deadline. The result is 0 when the
     * list is empty or its first element is null, and negative once the deadline has passed. For
     * example, a deadline of 100 s and a clock of 40 000 ms give 100 000 − 40 000 = 60 000.
     */
    private long getRefundRemainingTime(Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        long longValue;
        if (PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false, "0a6a392901a58e7bfe80aa90fa5fb1d9",
                4611686018427387904L, new Class[]{Order.class}, long.class)) {
            longValue = (Long) PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false,
                    "0a6a392901a58e7bfe80aa90fa5fb1d9", new Class[]{Order.class}, long.class);
        } else {
            List<RetailReturnInfo> refundGoodsInfoList = order.refundGoodsInfoList;
            if (!CollectionUtils.isEmpty(refundGoodsInfoList)) {
                // Only the first element is read; deadlines of any later items are ignored.
                RetailReturnInfo info = refundGoodsInfoList.get(0);
                // deadline is in seconds, the result in milliseconds
                longValue = info == null ? 0L : info.getRefundDeadlineTime() * 1000L - TimeUtils.currentTimeMillis();
            } else {
                longValue = 0L;
            }
        }
        return longValue;
    }

    /**
     * An inner, non-static class so that bind can call the enclosing binder's bindData.
     * RetailOrderBaseViewBinder$ViewHolder_ViewBinding assigns these fields from the row's views
     * and clears them again on unbind.
     */
    final class ViewHolder extends BindingViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.id_meal_time_main_all_statistics)
        public TextView mOrderCountDownDescTv;
        @BindView(com.sankuai.meituan.retail.R.id.textView4)
        public LinearLayout mOrderCountDownLl;
        @BindView(com.sankuai.meituan.shell.R.id.id_mean_time_main_divide1)
        public TextView mOrderNumTv;
        @BindView(com.sankuai.meituan.shell.R.id.id_meal_time_main_recyclerView)
        public TextView mOrderProgressTv;
        @BindView(com.sankuai.meituan.shell.R.id.id_meal_time_main_statices_title)
        public TextView mOrderStatusTv;
        @BindView(com.sankuai.meituan.shell.R.id.id_meal_time_main_edit)
        public RelativeLayout mOrderTitleRl;
        @BindView(com.sankuai.meituan.shell.R.id.id_mean_time_main_divide2)
        public CustomCountDownView mTimeCountDownView;

        /**
         * Casts the item to Order, so any other item type throws ClassCastException before
         * anything is bound.
         */
        @Override
        public final void bind(Object obj, int position) {
            Exist.mark(Exist.isEnabled() ? 1 : 0);
            Order order = (Order) obj;
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, patchRedirect, false,
                    "2dae43297608301f6d14314117abf7d0", 4611686018427387904L, new Class[]{Order.class, int.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, patchRedirect, false,
                        "2dae43297608301f6d14314117abf7d0", new Class[]{Order.class, int.class}, void.class);
            } else {
                RetailOrderBaseViewBinder.this.bindData(this, order);
            }
        }

        /**
         * mTimeCountDownView must already be assigned when super(itemView) returns, or setShowDay
         * throws a NullPointerException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{RetailOrderBaseViewBinder.this, itemView}, this, patchRedirect,
                    false, "a770bb96fd1af378e2f5f912bd9697ca", 6917529027641081856L,
                    new Class[]{RetailOrderBaseViewBinder.class, View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{RetailOrderBaseViewBinder.this, itemView}, this,
                        patchRedirect, false, "a770bb96fd1af378e2f5f912bd9697ca",
                        new Class[]{RetailOrderBaseViewBinder.class, View.class}, void.class);
            } else {
                this.mTimeCountDownView.setShowDay(true);
            }
        }

        /**
         * Same path as bind but takes an already typed Order, so no cast is needed.
         */
        private void bindOrder(Order order, int position) {
            Exist.mark(Exist.isEnabled() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, patchRedirect, false,
                    "2dae43297608301f6d14314117abf7d0", 4611686018427387904L, new Class[]{Order.class, int.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, patchRedirect, false,
                        "2dae43297608301f6d14314117abf7d0", new Class[]{Order.class, int.class}, void.class);
            } else {
                RetailOrderBaseViewBinder.this.bindData(this, order);
            }
        }
    }
}
