/*
 * Shows the fee breakdown of an order's logistics data: base fee, coupon, activity discount, extra
 * fee, tip, pay type and the amount paid. createView inflates order_logistics_detail_layout, whose
 * root must be this class because the result is cast to it. Inflation triggers onFinishInflate,
 * which binds the child views through ButterKnife, so the fields are ready when createView fills
 * them. Each optional amount row is hidden when NumberFormatUtils.isWithinTolerance accepts its
 * value. The pay type row is hidden when its text is empty, and discounts get a leading minus
 * before formatAmount's currency text. bindOrder applies the same rules to an already inflated
 * instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.NumberFormatUtils;

public class OrderLogisticsDetailView extends LinearLayout {
    /**
     * Read by PatchProxy in createView; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each bound field stays null until ButterKnife.bind runs in onFinishInflate; the generated
     * binding class writes them directly, which is why they are public.
     */
    @BindView(R.id.base_fee)
    public TextView baseFee;

    /**
     * Container of the coupon row, hidden as a whole so that its label goes with couponAmount.
     */
    @BindView(R.id.coupon_layout)
    public View couponLayout;
    @BindView(R.id.coupon_amount)
    public TextView couponAmount;

    /**
     * Container holding both activityName and activityAmount, hidden together when there is no
     * activity discount.
     */
    @BindView(R.id.activity_layout)
    public View activityLayout;
    @BindView(R.id.activity_amount)
    public TextView activityAmount;
    @BindView(R.id.activity_name)
    public TextView activityName;

    @BindView(R.id.extra_fee_layout)
    public View extraFeeLayout;
    @BindView(R.id.extra_fee)
    public TextView extraFee;

    @BindView(R.id.tip_fee_layout)
    public View tipFeeLayout;
    @BindView(R.id.tip_fee)
    public TextView tipFee;

    @BindView(R.id.pay_type)
    public TextView payType;
    @BindView(R.id.pay_type_layout)
    public View payTypeLayout;
    @BindView(R.id.pay_amount)
    public TextView payAmount;

    static {
        Paladin.record(1588858981395340157L);
    }

    /**
     * The two-argument form is the one the layout inflater calls when building this view from XML;
     * it passes 0 as defStyleAttr.
     */
    public OrderLogisticsDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLogisticsDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must follow super.onFinishInflate, and it has to finish before any field is
        // used; createView depends on inflation having already run this.
        ButterKnife.bind(this);
    }

    /**
     * Returns without touching any view on a null order or null logistics data, leaving the
     * layout's defaults. It only ever hides rows and never makes them visible again, so it relies
     * on the rows starting out visible.
     */
    private void bindOrder(Order data) {
        if (data == null) {
            return;
        }

        OrderLogistics orderLogisticsData = data.orderLogistics;
        if (orderLogisticsData == null) {
            return;
        }

        baseFee.setText(formatAmount(orderLogisticsData.shippingFeeBase));

        // A coupon amount that passes isWithinTolerance hides the whole row; otherwise, for 3.5,
        // the text is "-" plus formatAmount's output, such as -¥3.50 if formatTwoDecimals gives
        // 3.50.
        if (NumberFormatUtils.isWithinTolerance(orderLogisticsData.couponAmount)) {
            couponLayout.setVisibility(GONE);
        } else {
            couponAmount.setText("-" + formatAmount(orderLogisticsData.couponAmount));
        }

        if (NumberFormatUtils.isWithinTolerance(orderLogisticsData.activityAmount)) {
            activityLayout.setVisibility(GONE);
        } else {
            activityName.setText(orderLogisticsData.activityName);
            activityAmount.setText("-" + formatAmount(orderLogisticsData.activityAmount));
        }

        if (NumberFormatUtils.isWithinTolerance(orderLogisticsData.extraFee)) {
            extraFeeLayout.setVisibility(GONE);
        } else {
            extraFee.setText(formatAmount(orderLogisticsData.extraFee));
        }

        if (NumberFormatUtils.isWithinTolerance(orderLogisticsData.tipFee)) {
            tipFeeLayout.setVisibility(GONE);
        } else {
            tipFee.setText(formatAmount(orderLogisticsData.tipFee));
        }

        // TextUtils.isEmpty is true for both null and "", so either one removes the pay type row.
        if (!TextUtils.isEmpty(orderLogisticsData.payType)) {
            payType.setText(orderLogisticsData.payType);
        } else {
            payTypeLayout.setVisibility(GONE);
        }
        // Unlike the optional rows, the paid amount is always written, even when it is zero.
        payAmount.setText(formatAmount(orderLogisticsData.payAmount));
    }

    /**
     * Builds and fills a new view for one order. It is inflated with a null parent, so it gets no
     * layout params until the caller adds it to a container.
     */
    public static OrderLogisticsDetailView createView(Context context, Order data) {
        Object[] objArr = {context, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, its result is returned
        // and none of the code below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9a72978331ddf3dc41415c13129251fc", 4611686018427387904L)) {
            return (OrderLogisticsDetailView) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9a72978331ddf3dc41415c13129251fc");
        }
        OrderLogisticsDetailView view = (OrderLogisticsDetailView)
                LayoutInflater.from(context).inflate(Paladin.trace(R.layout.order_logistics_detail_layout), null);
        // A null order, or one with no logistics data, still yields an inflated view showing only
        // the layout's defaults.
        if (data == null) {
            return view;
        }

        OrderLogistics orderLogisticsData = data.orderLogistics;
        if (orderLogisticsData == null) {
            return view;
        }

        // The base fee row has no visibility check and is always shown.
        view.baseFee.setText(view.formatAmount(orderLogisticsData.shippingFeeBase));

        if (NumberFormatUtils.isWithinTolerance(orderLogisticsData.couponAmount)) {
            view.couponLayout.setVisibility(GONE);
        } else {
            view.couponAmount.setText("-" + view.formatAmount(orderLogisticsData.couponAmount));
        }

        if (NumberFormatUtils.isWithinTolerance(orderLogisticsData.activityAmount)) {
            view.activityLayout.setVisibility(GONE);
        } else {
            view.activityName.setText(orderLogisticsData.activityName);
            view.activityAmount.setText("-" + view.formatAmount(orderLogisticsData.activityAmount));
        }

        if (NumberFormatUtils.isWithinTolerance(orderLogisticsData.extraFee)) {
            view.extraFeeLayout.setVisibility(GONE);
        } else {
            view.extraFee.setText(view.formatAmount(orderLogisticsData.extraFee));
        }

        if (NumberFormatUtils.isWithinTolerance(orderLogisticsData.tipFee)) {
            view.tipFeeLayout.setVisibility(GONE);
        } else {
            view.tipFee.setText(view.formatAmount(orderLogisticsData.tipFee));
        }

        if (!TextUtils.isEmpty(orderLogisticsData.payType)) {
            view.payType.setText(orderLogisticsData.payType);
        } else {
            view.payTypeLayout.setVisibility(GONE);
        }
        view.payAmount.setText(view.formatAmount(orderLogisticsData.payAmount));

        return view;
    }

    /**
     * Every amount on this view passes through here; the sign for discounts is added by the
     * callers, not here.
     */
    private String formatAmount(double number) {
        return "¥" + NumberFormatUtils.formatTwoDecimals(number);
    }
}
