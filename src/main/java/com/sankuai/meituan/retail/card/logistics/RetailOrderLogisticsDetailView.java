/*
 * Shows a read-only breakdown of an order's delivery fees by inflating a layout whose root is this
 * LinearLayout subclass. Inflation triggers onFinishInflate, where ButterKnife fills the annotated
 * view fields through the generated binding class. The create method then copies fee values from
 * the order's OrderLogistics into those views. The optional rows (coupon, activity, extra fee, tip
 * and pay type) are hidden when their value is zero within tolerance, or empty for pay type. Base
 * fee and paid amount are always filled once logistics data exists.
 */
package com.sankuai.meituan.retail.card.logistics;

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

public class RetailOrderLogisticsDetailView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are public and assigned by the generated binding, not by this class, and they
     * stay null until onFinishInflate has run.
     */
    @BindView(R.id.base_fee)
    public TextView baseFee;
    @BindView(R.id.coupon_layout)
    public View couponLayout;
    @BindView(R.id.coupon_amount)
    public TextView couponAmount;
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
        Paladin.record(4384475872948574108L);
    }

    public RetailOrderLogisticsDetailView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Used by layout inflation; it forwards with a default style of 0.
     */
    public RetailOrderLogisticsDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This runs once the children from the layout have been added, which is the earliest point
        // at which the binding can find them by id. Binding earlier would fail the required-view
        // lookups.
        ButterKnife.bind(this);
    }

    /**
     * Fills the views from order.orderLogistics; a null order or null logistics leaves every view
     * untouched.
     */
    private void bindOrder(Order order) {
        // When PatchProxy reports a redirect for this method, the patched body runs instead of the
        // binding below.
        if (PatchProxy.isSupport(new Object[] {order}, this, changeQuickRedirect, false, "9442e9de192ab33f956836340956711b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {order}, this, changeQuickRedirect, false, "9442e9de192ab33f956836340956711b");
            return;
        }
        if (order == null) {
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics == null) {
            return;
        }
        baseFee.setText(formatPrice(logistics.shippingFeeBase));
        if (NumberFormatUtils.isWithinTolerance(logistics.couponAmount)) {
            couponLayout.setVisibility(GONE);
        } else {
            couponAmount.setText("-" + formatPrice(logistics.couponAmount));
        }
        if (NumberFormatUtils.isWithinTolerance(logistics.activityAmount)) {
            activityLayout.setVisibility(GONE);
        } else {
            activityName.setText(logistics.activityName);
            activityAmount.setText("-" + formatPrice(logistics.activityAmount));
        }
        if (NumberFormatUtils.isWithinTolerance(logistics.extraFee)) {
            extraFeeLayout.setVisibility(GONE);
        } else {
            extraFee.setText(formatPrice(logistics.extraFee));
        }
        if (NumberFormatUtils.isWithinTolerance(logistics.tipFee)) {
            tipFeeLayout.setVisibility(GONE);
        } else {
            tipFee.setText(formatPrice(logistics.tipFee));
        }
        if (!TextUtils.isEmpty(logistics.payType)) {
            payType.setText(logistics.payType);
        } else {
            payTypeLayout.setVisibility(GONE);
        }

        payAmount.setText(formatPrice(logistics.payAmount));
    }



    /**
     * Inflates a new view and binds the order into it. The view is returned even when the order or
     * its logistics is null, in which case no values are set.
     */
    public static RetailOrderLogisticsDetailView create(Context context, Order order) {
    // This is the redirect check for create itself; a patched version returns its own view
    // instead.
    if (PatchProxy.isSupport(new Object[] {context, order}, null, changeQuickRedirect, true, "7e79eec1ccbe7a4379846073e6fa572f", 4611686018427387904L)) {
        return (RetailOrderLogisticsDetailView)PatchProxy.accessDispatch(new Object[] {context, order}, null, changeQuickRedirect, true, "7e79eec1ccbe7a4379846073e6fa572f");
    }
    // With a null root, inflate returns the layout root itself, which must be this class or the
    // cast fails. Inflation has already run onFinishInflate, so the bound fields are ready below.
    RetailOrderLogisticsDetailView self = (RetailOrderLogisticsDetailView)LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_logistics_detail_layout), null);
    // Uses the same dispatch key as bindOrder against the new instance, so a patch registered for
    // bindOrder also takes over the binding here. In that case the inflated view is returned as
    // the patch left it.
    if (PatchProxy.isSupport(new Object[] {order}, self, changeQuickRedirect, false, "9442e9de192ab33f956836340956711b", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[] {order}, self, changeQuickRedirect, false, "9442e9de192ab33f956836340956711b");
        return self;
    }
    if (order == null) {
        return self;
    }
    OrderLogistics logistics = order.orderLogistics;
    if (logistics == null) {
        return self;
    }
    self.baseFee.setText(self.formatPrice(logistics.shippingFeeBase));
    // isWithinTolerance treats near-zero values as absent, and such a row is collapsed with GONE,
    // which also removes its space from the layout.
    if (NumberFormatUtils.isWithinTolerance(logistics.couponAmount)) {
        self.couponLayout.setVisibility(GONE);
    } else {
        // Discounts get a leading minus: a coupon of 5 shows as "-" followed by formatPrice(5),
        // that is "-￥" and the formatted number.
        self.couponAmount.setText("-" + self.formatPrice(logistics.couponAmount));
    }
    if (NumberFormatUtils.isWithinTolerance(logistics.activityAmount)) {
        self.activityLayout.setVisibility(GONE);
    } else {
        // activityName is shown as given, even if it is empty, whenever the activity amount is
        // non-zero.
        self.activityName.setText(logistics.activityName);
        self.activityAmount.setText("-" + self.formatPrice(logistics.activityAmount));
    }
    if (NumberFormatUtils.isWithinTolerance(logistics.extraFee)) {
        self.extraFeeLayout.setVisibility(GONE);
    } else {
        self.extraFee.setText(self.formatPrice(logistics.extraFee));
    }
    if (NumberFormatUtils.isWithinTolerance(logistics.tipFee)) {
        self.tipFeeLayout.setVisibility(GONE);
    } else {
        self.tipFee.setText(self.formatPrice(logistics.tipFee));
    }
    // TextUtils.isEmpty covers both null and empty strings, and either one hides the pay type row.
    if (!TextUtils.isEmpty(logistics.payType)) {
        self.payType.setText(logistics.payType);
    } else {
        self.payTypeLayout.setVisibility(GONE);
    }

    // The paid amount is set unconditionally, so a zero value still shows as a formatted zero.
    self.payAmount.setText(self.formatPrice(logistics.payAmount));
    return self;
    }

    /**
     * Prepends the yuan sign to the output of NumberFormatUtils.formatTwoDecimals; every amount on
     * this card goes through here.
     */
    private String formatPrice(double price) {
        if (PatchProxy.isSupport(new Object[] {new Double(price)}, this, changeQuickRedirect, false, "aaaecf54cbc943f4d6db6737d9c0c147", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[] {new Double(price)}, this, changeQuickRedirect, false, "aaaecf54cbc943f4d6db6737d9c0c147");
        }
        return "￥"+NumberFormatUtils.formatTwoDecimals(price);
    }
}
