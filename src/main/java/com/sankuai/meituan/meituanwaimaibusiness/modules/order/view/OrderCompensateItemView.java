/*
 * Shows one compensation entry of an order: a timeline marker and point, a title that counts down
 * the time left to apply, a reason, a status time and an action button. bindData drives
 * everything: it stores the order, view id and final flag, sets the marker, resets the title, then
 * either starts a countdown from applyEndTime or shows statusDes, and finally fills the reason,
 * time and button. computeRemaining both returns the seconds left and restyles the title and
 * responsible-status label; bindData calls it, and so does the countdown's onFinish. The expired
 * field gates the button colours and the click handler's toast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.common.TimeOverrideUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class OrderCompensateItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493078)
    public TextView btnCompensateAction;
    @BindView(2131494396)
    public MarkerLineLayout compensateItemview;
    /**
     * Used for strings, colours, the toast and navigation in the click handler.
     */
    private Context context;
    /**
     * True once the apply window has run out; bindData sets it back to false when the entry has no
     * deadline.
     */
    private boolean expired;
    @BindView(2131493732)
    public ImageView imgCompensatePoint;
    /**
     * Kept from bindData so that setMarkerFirstType can keep the final entry's marker type.
     */
    private boolean isFinalType;
    private Order order;
    @BindView(2131495003)
    public TextView tvResponsibleStatus;
    @BindView(2131495085)
    public TextView txtCompensateDesc;
    @BindView(2131495086)
    public TextView txtCompensateTime;
    @BindView(2131495087)
    public CustomCountDownView txtCompensateTitle;
    /**
     * Copied from order.view_id and sent as orderViewId in the click handler's route.
     */
    private long viewId;

    static {
        PaladinResolver.record("baa3b67b1934d3bb3a98ea0fdd3a9262");
    }

    /**
     * These static accessors give the countdown listener and OrderCompensateItemView$2 access to
     * private state and to computeRemaining.
     */
    public static long updateRemaining(OrderCompensateItemView orderCompensateItemView, OrderCompensate orderCompensate) {
        return orderCompensateItemView.computeRemaining(orderCompensate);
    }

    public static boolean isExpired(OrderCompensateItemView orderCompensateItemView) {
        return orderCompensateItemView.expired;
    }

    public static Context contextOf(OrderCompensateItemView orderCompensateItemView) {
        return orderCompensateItemView.context;
    }

    public static long viewIdOf(OrderCompensateItemView orderCompensateItemView) {
        return orderCompensateItemView.viewId;
    }

    public static Order orderOf(OrderCompensateItemView orderCompensateItemView) {
        return orderCompensateItemView.order;
    }

    public OrderCompensateItemView(Context context) {
        super(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5e6e9027ba0c2f3b1c989229ff4cea33", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5e6e9027ba0c2f3b1c989229ff4cea33");
            return;
        }
        this.expired = false;
        // Passing this as root attaches the inflated children to this LinearLayout and returns
        // this, so ButterKnife binds the @BindView fields to the children.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.view_order_compensate_itew), this));
        this.context = context;
    }

    public OrderCompensateItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c413859c45a660089042035a23e2ac8f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c413859c45a660089042035a23e2ac8f");
            return;
        }
        this.expired = false;
    }

    public void bindData(Order order, OrderCompensate orderCompensate, boolean highlighted, boolean isFinal) {
        Object[] objArr = {order, orderCompensate, new Byte(highlighted ? (byte) 1 : 0), new Byte(isFinal ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "590f9eab552be76fa5ed74724b197a2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "590f9eab552be76fa5ed74724b197a2b");
            return;
        }
        // Captured as a final local so the onFinish log line can use it after bindData returns.
        final int orderNum = order.order_num;
        this.order = order;
        this.viewId = order.view_id;
        this.isFinalType = isFinal;
        updateMarker(orderCompensate, highlighted, isFinal);
        // The title colour is reset, stop() is called on the countdown view and the responsible
        // label is hidden before this entry's own timer may start; computeRemaining may show the
        // label again.
        this.txtCompensateTitle.setTextColor(getResources().getColor(R.color.gray_36394D));
        this.txtCompensateTitle.stop();
        this.tvResponsibleStatus.setVisibility(View.GONE);
        // -1 means there is no apply deadline: the title then shows statusDes, no timer starts and
        // the entry is never marked expired.
        if (orderCompensate.applyEndTime.longValue() != -1) {
            // Example: applyEndTime 90 seconds ahead gives remaining 90, expired false, and
            // startTimer(90000).
            long computeRemaining = computeRemaining(orderCompensate);
            this.expired = computeRemaining <= 0;
            if (!this.expired) {
                this.txtCompensateTitle.setCustomDownCountListener(new CustomCountDownView.CustomDownCountListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onFinish() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "57117f8ec4e21a03305a92e9cf5a6126", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, redirect, false, "57117f8ec4e21a03305a92e9cf5a6126");
                            return;
                        }
                        LogUtils.log("onFinish order_num:" + orderNum);
                        // Recomputes the title once the countdown ends and refreshes the expired
                        // field and the button colours from the returned value.
                        if (OrderCompensateItemView.updateRemaining(OrderCompensateItemView.this, orderCompensate) <= 0) {
                            OrderCompensateItemView.this.expired = true;
                            OrderCompensateItemView.this.btnCompensateAction.setBackgroundResource(PaladinResolver.resolve(R.drawable.order_button_grey_bg));
                            OrderCompensateItemView.this.btnCompensateAction.setTextColor(TextFormatUtils.getColor(R.color.gray_36394D));
                        }
                    }

                    @Override
                    public final void onTick(long j) {
                    }
                });
                // remaining is in seconds and the timer takes milliseconds, hence the factor 1000.
                this.txtCompensateTitle.startTimer(1000 * computeRemaining);
            }
            // Grey button when expired, yellow while time remains; onFinish turns it grey once the
            // countdown ends with nothing left.
            if (this.expired) {
                this.btnCompensateAction.setBackgroundResource(PaladinResolver.resolve(R.drawable.order_button_grey_bg));
                this.btnCompensateAction.setTextColor(TextFormatUtils.getColor(R.color.gray_36394D));
            } else {
                this.btnCompensateAction.setBackgroundResource(PaladinResolver.resolve(R.drawable.order_button_yellow_bg));
                this.btnCompensateAction.setTextColor(TextFormatUtils.getColor(R.color.yellow_F89800));
            }
        } else {
            this.txtCompensateTitle.setText(orderCompensate.statusDes);
            this.expired = false;
        }
        this.txtCompensateDesc.setText(orderCompensate.reason);
        updateTime(orderCompensate);
        updateAction(orderCompensate, order);
    }

    /**
     * Call after bindData: it overrides the marker type set by updateMarker, and a final entry
     * keeps type 3 even when first is false.
     */
    public void setMarkerFirstType(boolean first) {
        Object[] objArr = {new Byte(first ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d7965a38f59a15c946ab2e96e4112da1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d7965a38f59a15c946ab2e96e4112da1");
        } else if (first || this.isFinalType) {
            this.compensateItemview.setType(3);
        } else {
            this.compensateItemview.setType(0);
        }
    }

    private void updateMarker(OrderCompensate orderCompensate, boolean highlighted, boolean isFinal) {
        Object[] objArr = {orderCompensate, new Byte(highlighted ? (byte) 1 : 0), new Byte(isFinal ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5cc48c148837678aa171e7b4ed0d1fc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5cc48c148837678aa171e7b4ed0d1fc3");
            return;
        }
        // The marker type set here is overridden when setMarkerFirstType is called later.
        if (isFinal) {
            this.compensateItemview.setType(2);
        } else {
            this.compensateItemview.setType(1);
        }
        if (highlighted) {
            this.imgCompensatePoint.setImageResource(PaladinResolver.resolve(R.drawable.order_big_yellow_point));
        } else {
            this.imgCompensatePoint.setImageResource(PaladinResolver.resolve(R.drawable.order_small_grey_point));
        }
    }

    private void updateTime(OrderCompensate orderCompensate) {
        Object[] objArr = {orderCompensate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b683f7c5f0e86f66c7e94e6125fe4059", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "b683f7c5f0e86f66c7e94e6125fe4059");
        } else if (orderCompensate.statusCode == 1 || orderCompensate.statusCode == 300 || orderCompensate.statusCode == 3 || orderCompensate.statusCode == 7) {
            this.txtCompensateTime.setVisibility(View.GONE);
        } else {
            this.txtCompensateTime.setText(orderCompensate.statusCtime);
            this.txtCompensateTime.setVisibility(View.VISIBLE);
        }
    }

    private void updateAction(OrderCompensate orderCompensate, Order order) {
        Object[] objArr = {orderCompensate, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f10aa4d60a7218cd2ea36cb2cf981228", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f10aa4d60a7218cd2ea36cb2cf981228");
        } else if (orderCompensate.statusCode == 1 || orderCompensate.statusCode == 300) {
            this.btnCompensateAction.setVisibility(View.VISIBLE);
            String str = "";
            if (orderCompensate.statusCode == 1) {
                str = this.context.getString(R.string.order_compensate_once);
            } else if (orderCompensate.statusCode == 300) {
                str = this.context.getString(R.string.order_compensate_again);
            }
            this.btnCompensateAction.setText(str);
            this.btnCompensateAction.setOnClickListener(new OrderCompensateItemView$2(this, order));
        } else {
            this.btnCompensateAction.setVisibility(View.GONE);
        }
    }

    // Returns the seconds left to apply; colours the title and marks it as expired when none are left.
    private long computeRemaining(OrderCompensate orderCompensate) {
        Object[] objArr = {orderCompensate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "e99786d1b219ef2884c964aba7a82b8d", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, redirect, false, "e99786d1b219ef2884c964aba7a82b8d")).longValue();
        }
        // Starts true and is cleared in both branches with time left, so only remaining <= 0 keeps
        // it true.
        boolean expiredNow = true;
        if (orderCompensate.applyEndTime.longValue() == -1) {
            // Returns 0 for the -1 sentinel without changing any view.
            return 0;
        }
        // applyEndTime is compared in seconds against the current time, given in milliseconds and
        // divided by 1000; the result is negative once the deadline has passed.
        long remaining = orderCompensate.applyEndTime.longValue() - (TimeOverrideUtils.currentTimeMillis() / 1000);
        // Example: remaining 3725 gives hours 1, rest 125, minutes 2, seconds 5, formatted as
        // "01", "02", "05".
        int hours = (int) (remaining / 3600);
        long rest = remaining % 3600;
        int minutes = (int) (rest / 60);
        int seconds = (int) (rest % 60);
        String hourText = twoDigits(hours);
        String minuteText = twoDigits(minutes);
        String secondText = twoDigits(seconds);
        int colorRes = R.color.red_FF5F59;
        // 86400 seconds is one day: longer spans take the first branch, zero or less takes the
        // grey branch, and anything between takes the last one.
        if (remaining > 86400) {
            String text = hourText + "\u5c0f\u65f6";
            expiredNow = false;
        } else if (remaining <= 0) {
            colorRes = R.color.gray_36394D;
        } else {
            String text = hourText + ":" + minuteText + ":" + secondText;
            expiredNow = false;
        }
        // The title is red while time remains and grey once it has run out.
        this.txtCompensateTitle.setTextColor(this.context.getResources().getColor(colorRes));
        if (expiredNow) {
            this.txtCompensateTitle.setText("\u5df2\u5931\u6548");
            this.tvResponsibleStatus.setVisibility(View.GONE);
        } else {
            this.tvResponsibleStatus.setVisibility(View.VISIBLE);
        }
        // The raw seconds are returned, possibly zero or negative; both callers treat <= 0 as
        // expired.
        return remaining;
    }

    /**
     * Pads single digits with a zero: 0 gives "00", 7 gives "07", while 12 and 100 stay "12" and
     * "100".
     */
    private String twoDigits(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "6cdc862b4fa01f51541109c5ceccd571", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, false, "6cdc862b4fa01f51541109c5ceccd571");
        }
        String str = "" + i;
        if (i == 0) {
            return "00";
        }
        return i < 10 ? "0" + i : str;
    }
}
