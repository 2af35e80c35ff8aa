/*
 * Carries the refund amount of a weighed retail item as a refunded weight and a refunded price,
 * both plain doubles that default to 0.0. The getters return the fields directly. Each setter
 * first asks PatchProxy whether changeQuickRedirect supplies a replacement, and only assigns the
 * field when it does not.
 */
package com.sankuai.wme.orderapi.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class RetailWeightRefundDetail implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -3661380156318827890L;

    static {
        Paladin.record(31751917498943830L);
    }

    /**
     * 退款重量
     */
    public double refundWeight;

    /**
     * 退款价格
     */
    public double refundPrice;

    /**
     * No PatchProxy check here, so only writes can be redirected, not reads.
     */
    public double getRefundWeight() {
        return refundWeight;
    }

    /**
     * When isSupport reports a redirect, accessDispatch runs the replacement and the return skips
     * the assignment, so the field keeps its old value unless the replacement sets it.
     */
    public void setRefundWeight(double refundWeight) {
        if (PatchProxy.isSupport(new Object[]{refundWeight}, this, changeQuickRedirect, false, "03f291ce8991b9e91e367a03fa1ba189", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refundWeight}, this, changeQuickRedirect, false, "03f291ce8991b9e91e367a03fa1ba189");
            return;
        }
        this.refundWeight = refundWeight;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        if (PatchProxy.isSupport(new Object[]{refundPrice}, this, changeQuickRedirect, false, "9ae885648e3116a572115d37a715e1a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refundPrice}, this, changeQuickRedirect, false, "9ae885648e3116a572115d37a715e1a9");
            return;
        }
        this.refundPrice = refundPrice;
    }
}
