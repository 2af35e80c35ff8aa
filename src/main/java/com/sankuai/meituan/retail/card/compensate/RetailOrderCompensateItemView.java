/*
 * Shows one compensation entry of an order as a row: a timeline marker and dot, a title that
 * counts down to the apply deadline, the reason, an optional status time and an action button that
 * opens the compensation route. bindOrder drives it. It stores the order, its view id and the
 * marker flag, runs inline the same steps that updateMarkerAndPoint, updateStatusTime and
 * updateActionButton perform, and calls updateCountdown for the deadline. The expired field is
 * shared state: bindOrder and the countdown finish listener set it, and the click listener reads
 * it at click time to choose between a toast and the route. setMarkerFirstType combines its
 * argument with markerFirst from the last bindOrder. All methods except the constructors and
 * padTime start with a PatchProxy check.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public class RetailOrderCompensateItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7118761100931612805L);
    }

    @BindView(R.id.btn_compensate_action)
    public TextView btnCompensateAction;

    @BindView(R.id.rl_compensate_itemview)
    public MarkerLineLayout compensateItemview;
    /**
     * Set only by the one-argument constructor; it is used for string and colour lookups, the
     * toast and starting the route.
     */
    public Context context;
    /**
     * True once the apply deadline has passed; the click listener reads it to show a toast instead
     * of opening the route.
     */
    public boolean expired = false;

    @BindView(R.id.iv_point)
    public ImageView imgCompensatePoint;
    /**
     * The last z2 given to bindOrder; setMarkerFirstType still picks marker type 3 when this is
     * true, even if its own argument is false.
     */
    public boolean markerFirst;
    /**
     * Both order and orderViewId are passed to the compensation route as the extras "order" and
     * "orderViewId".
     */
    public Order order;
    public long orderViewId;

    @BindView(R.id.tv_responsible_status)
    public TextView tvResponsibleStatus;

    @BindView(R.id.txt_compensate_desc)
    public TextView txtCompensateDesc;

    @BindView(R.id.txt_compensate_time)
    public TextView txtCompensateTime;

    @BindView(R.id.txt_compensate_title)
    public CustomCountDownView txtCompensateTitle;

    public RetailOrderCompensateItemView(Context context2) {
        super(context2, null);
        this.context = context2;
        ButterKnife.bind(this, LayoutInflater.from(context2).inflate(Paladin.trace(R.layout.retail_order_compensate_itew), this));
    }

    /**
     * Stores neither the context nor the bound views, because this constructor does no inflation
     * or binding.
     */
    public RetailOrderCompensateItemView(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
    }

    /**
     * z picks the big yellow dot over the small grey one, and z2 picks marker type 2 over 1 and is
     * saved in markerFirst. The body runs only when the patch check fails; otherwise the call is
     * dispatched at the end.
     */
    void bindOrder(Order order2, final OrderCompensate orderCompensate, boolean z, boolean z2) {
        boolean z3;
        String str;
        Object[] objArr = {order2, orderCompensate, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52afa94728f125fa238fa83ae2ccc368", 4611686018427387904L)) {
            // Captured so the finish listener can log which order's countdown ended.
            final int i = order2.order_num;
            this.order = order2;
            this.orderViewId = order2.view_id;
            this.markerFirst = z2;
            Object[] objArr2 = {orderCompensate, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // Same steps as updateMarkerAndPoint, with that method's own patch key.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "35f22d673c8c12fd1d906bf6c5bd0088", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "35f22d673c8c12fd1d906bf6c5bd0088");
            } else {
                if (z2) {
                    this.compensateItemview.setType(2);
                } else {
                    this.compensateItemview.setType(1);
                }
                if (z) {
                    this.imgCompensatePoint.setImageResource(Paladin.trace(R.drawable.order_big_yellow_point));
                } else {
                    this.imgCompensatePoint.setImageResource(Paladin.trace(R.drawable.order_small_grey_point));
                }
            }
            // Resetting colour, stopping the timer and hiding the status first keeps a countdown
            // or label from an earlier bind from carrying over when the row is bound again.
            this.txtCompensateTitle.setTextColor(getResources().getColor(R.color.gray_36394D));
            this.txtCompensateTitle.stop();
            this.tvResponsibleStatus.setVisibility(View.GONE);
            // applyEndTime must not be null, because it is unboxed here. A value of -1 means there
            // is no deadline: the title shows statusDes, expired is cleared and the button colours
            // are left as they are.
            if (orderCompensate.applyEndTime.longValue() == -1) {
                this.txtCompensateTitle.setText(orderCompensate.statusDes);
                this.expired = false;
            } else {
                // Besides returning the seconds left, this call sets the title colour and the
                // responsible-status visibility. For example, applyEndTime 1000 with server time
                // 1000500 ms gives 1000 - 1000 = 0, so the entry counts as expired.
                long updateCountdown = updateCountdown(orderCompensate);
                if (updateCountdown <= 0) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                this.expired = z3;
                if (!this.expired) {
                    // When the timer finishes, updateCountdown runs again to switch the title to
                    // the expired text and grey colour, and expired and the button colours follow
                    // its result.
                    this.txtCompensateTitle.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onTick4(long j) {
                        }

                        @Override
                        public void onFinish4() {
                            AppLogger.logInfo("onFinish order_num:" + i);
                            if (RetailOrderCompensateItemView.this.updateCountdown(orderCompensate) <= 0) {
                                RetailOrderCompensateItemView.this.expired = true;
                                RetailOrderCompensateItemView.this.btnCompensateAction.setBackgroundResource(Paladin.trace(R.drawable.order_button_grey_bg));
                                RetailOrderCompensateItemView.this.btnCompensateAction.setTextColor(TextResources.getColor4(R.color.gray_36394D));
                            }
                        }
                    });
                    // The timer takes milliseconds, so 3725 seconds left becomes 3725000.
                    this.txtCompensateTitle.startTimer(updateCountdown * 1000);
                }
                // Runs only when there is a deadline: grey button when it has passed, yellow while
                // it is still open.
                if (this.expired) {
                    this.btnCompensateAction.setBackgroundResource(Paladin.trace(R.drawable.order_button_grey_bg));
                    this.btnCompensateAction.setTextColor(TextResources.getColor4(R.color.gray_36394D));
                } else {
                    this.btnCompensateAction.setBackgroundResource(Paladin.trace(R.drawable.order_button_yellow_bg));
                    this.btnCompensateAction.setTextColor(TextResources.getColor4(R.color.yellow_F89800));
                }
            }
            this.txtCompensateDesc.setText(orderCompensate.reason);
            Object[] objArr3 = {orderCompensate};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            // Same rule as updateStatusTime: the status time is hidden for codes 1, 300, 3 and 7
            // and shows statusCtime for any other code.
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "037a5b72cc628ef17e9211324b875f6c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "037a5b72cc628ef17e9211324b875f6c");
            } else if (!(orderCompensate.statusCode == 1 || orderCompensate.statusCode == 300 || orderCompensate.statusCode == 3 || orderCompensate.statusCode == 7)) {
                this.txtCompensateTime.setText(orderCompensate.statusCtime);
                this.txtCompensateTime.setVisibility(View.VISIBLE);
            } else {
                this.txtCompensateTime.setVisibility(View.GONE);
            }
            Object[] objArr4 = {orderCompensate};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            // Same steps as updateActionButton; a dispatched call skips the button setup entirely.
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "fe18674fd5b88a50bace28632bd09421", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "fe18674fd5b88a50bace28632bd09421");
                return;
            }
            // The button is shown only for codes 1 and 300, with the "once" text for 1 and the
            // "again" text for 300; any other code hides it.
            if (orderCompensate.statusCode == 1 || orderCompensate.statusCode == 300) {
                this.btnCompensateAction.setVisibility(View.VISIBLE);
                if (orderCompensate.statusCode == 1) {
                    str = this.context.getString(R.string.retail_order_compensate_once);
                } else if (orderCompensate.statusCode == 300) {
                    str = this.context.getString(R.string.retail_order_compensate_again);
                } else {
                    str = "";
                }
                this.btnCompensateAction.setText(str);
                // The listener keeps a reference to orderCompensate, so statusCode and expired are
                // read when the button is tapped, not when the row is bound.
                this.btnCompensateAction.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        String str;
                        // Code 1 reports one click event name and code 300 the other, before
                        // either the toast or the route.
                        boolean z = orderCompensate.statusCode == 1;
                        if (z) {
                            str = "b_ixvoza_online_e_efsekh78_mc";
                        } else {
                            str = "b_ixvoza_online_e_iwm742av_mc";
                        }
                        OrderTrackReporter.reportOrderPageView(str, RetailOrderCompensateItemView.this.order);
                        if (RetailOrderCompensateItemView.this.expired) {
                            ToastUtils2.showToast(RetailOrderCompensateItemView.this.context, "已过申请赔付的有效时间！");
                        } else {
                            // Opens the "/retail/order/compensate" route from this view's context,
                            // carrying the view id, the order and this compensation entry.
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/compensate").putExtra("orderViewId", RetailOrderCompensateItemView.this.orderViewId).putExtra("order", RetailOrderCompensateItemView.this.order).putExtra("orderCompensate", orderCompensate).start(RetailOrderCompensateItemView.this.context);
                        }
                    }
                });
                return;
            }
            this.btnCompensateAction.setVisibility(View.GONE);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52afa94728f125fa238fa83ae2ccc368");
    }

    /**
     * z2 selects marker type 2 over 1, and z selects the big yellow point over the small grey one.
     */
    private void updateMarkerAndPoint(OrderCompensate orderCompensate, boolean z, boolean z2) {
        Object[] objArr = {orderCompensate, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35f22d673c8c12fd1d906bf6c5bd0088", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35f22d673c8c12fd1d906bf6c5bd0088");
            return;
        }
        if (z2) {
            this.compensateItemview.setType(2);
        } else {
            this.compensateItemview.setType(1);
        }
        if (z) {
            this.imgCompensatePoint.setImageResource(Paladin.trace(R.drawable.order_big_yellow_point));
        } else {
            this.imgCompensatePoint.setImageResource(Paladin.trace(R.drawable.order_small_grey_point));
        }
    }

    /**
     * Type 3 if either the argument or markerFirst is true, otherwise 0. For example, after
     * bindOrder with z2 true, setMarkerFirstType(false) still sets type 3.
     */
    public void setMarkerFirstType(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3516b5639e0ef9af7fd68eef42be07ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3516b5639e0ef9af7fd68eef42be07ae");
        } else if (z || this.markerFirst) {
            this.compensateItemview.setType(3);
        } else {
            this.compensateItemview.setType(0);
        }
    }

    /**
     * Codes 1, 300, 3 and 7 hide the status time; every other code shows statusCtime.
     */
    private void updateStatusTime(OrderCompensate orderCompensate) {
        Object[] objArr = {orderCompensate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "037a5b72cc628ef17e9211324b875f6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "037a5b72cc628ef17e9211324b875f6c");
        } else if (orderCompensate.statusCode == 1 || orderCompensate.statusCode == 300 || orderCompensate.statusCode == 3 || orderCompensate.statusCode == 7) {
            this.txtCompensateTime.setVisibility(View.GONE);
        } else {
            this.txtCompensateTime.setText(orderCompensate.statusCtime);
            this.txtCompensateTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the button only for codes 1 and 300, sets its text and click handling, and hides it
     * for any other code.
     */
    private void updateActionButton(final OrderCompensate orderCompensate) {
        String str;
        Object[] objArr = {orderCompensate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe18674fd5b88a50bace28632bd09421", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe18674fd5b88a50bace28632bd09421");
        } else if (orderCompensate.statusCode == 1 || orderCompensate.statusCode == 300) {
            this.btnCompensateAction.setVisibility(View.VISIBLE);
            if (orderCompensate.statusCode == 1) {
                str = this.context.getString(R.string.retail_order_compensate_once);
            } else if (orderCompensate.statusCode == 300) {
                str = this.context.getString(R.string.retail_order_compensate_again);
            } else {
                str = "";
            }
            this.btnCompensateAction.setText(str);
            this.btnCompensateAction.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    String str;
                    boolean z = orderCompensate.statusCode == 1;
                    if (z) {
                        str = "b_ixvoza_online_e_efsekh78_mc";
                    } else {
                        str = "b_ixvoza_online_e_iwm742av_mc";
                    }
                    OrderTrackReporter.reportOrderPageView(str, RetailOrderCompensateItemView.this.order);
                    if (RetailOrderCompensateItemView.this.expired) {
                        ToastUtils2.showToast(RetailOrderCompensateItemView.this.context, "已过申请赔付的有效时间！");
                    } else {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/compensate").putExtra("orderViewId", RetailOrderCompensateItemView.this.orderViewId).putExtra("order", RetailOrderCompensateItemView.this.order).putExtra("orderCompensate", orderCompensate).start(RetailOrderCompensateItemView.this.context);
                    }
                }
            });
        } else {
            this.btnCompensateAction.setVisibility(View.GONE);
        }
    }

    // Returns the seconds left until the apply deadline and refreshes the title's color and expiry state.
    private long updateCountdown(OrderCompensate orderCompensate) {
        String str;
        boolean z = false;
        Object[] objArr = {orderCompensate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f124c6ec6991f39ef22d839558e72eb9", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f124c6ec6991f39ef22d839558e72eb9")).longValue();
        }
        // With no deadline this returns 0 without touching the title or status views; bindOrder
        // takes its own branch for -1 before calling here.
        if (orderCompensate.applyEndTime.longValue() == -1) {
            return 0;
        }
        // Server time is divided down to whole seconds, so applyEndTime is compared as seconds.
        // For example, end 5000 at 1200000 ms gives 5000 - 1200 = 3800.
        long longValue = orderCompensate.applyEndTime.longValue() - (TimeUtil2.getServerTimeMillis() / 1000);
        int i = (int) (longValue / 3600);
        int i2 = (int) ((longValue % 3600) / 60);
        int i3 = (int) ((longValue % 3600) % 60);
        String padTime = padTime(i);
        String padTime2 = padTime(i2);
        String padTime3 = padTime(i3);
        // The title turns red while any time is left and grey once the result is zero or below.
        int i4 = R.color.red_FF5F59;
        if (longValue > 86400) {
            str = padTime + "小时";
        } else if (longValue <= 0) {
            z = true;
            i4 = R.color.gray_36394D;
        } else {
            str = padTime + ":" + padTime2 + ":" + padTime3;
        }
        this.txtCompensateTitle.setTextColor(this.context.getResources().getColor(i4));
        // On expiry the title shows the fixed expired label and the responsible status is hidden;
        // only a positive remainder makes that status visible again after bindOrder hid it.
        if (z) {
            this.txtCompensateTitle.setText("已失效");
            this.tvResponsibleStatus.setVisibility(View.GONE);
        } else {
            this.tvResponsibleStatus.setVisibility(View.VISIBLE);
        }
        return longValue;
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07", 12 stays "12", and 123 keeps all three
     * digits.
     */
    private String padTime(int i) {
        String valueOf = String.valueOf(i);
        if (i == 0) {
            return "00";
        }
        if (i < 10) {
            return "0" + i;
        }
        return valueOf;
    }
}
