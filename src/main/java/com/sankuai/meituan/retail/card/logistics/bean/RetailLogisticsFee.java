/*
 * Keep-annotated fee record for one order's delivery: the order id, the shipping fee and the store
 * id, all boxed and nullable. shippingTips is a public field that the constructor leaves null.
 */
package com.sankuai.meituan.retail.card.logistics.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RetailLogisticsFee {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Double shippingFee;
    public String shippingTips;
    public String wmPoiId;
    public Long wmOrderId;

    static {
        Paladin.record(-1413961034310548434L);
    }

    /**
     * Stores the three values exactly as given. If PatchProxy reports a redirect and handles the
     * call, the body is skipped and no field is set here.
     */
    public RetailLogisticsFee(Long wmOrderId, Double shippingFee, String wmPoiId) {
        Object[] objArr = {wmOrderId, shippingFee, wmPoiId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8be3ff6787af07c9d88eba530b9de728", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8be3ff6787af07c9d88eba530b9de728");
            return;
        }
        this.wmOrderId = wmOrderId;
        this.shippingFee = shippingFee;
        this.wmPoiId = wmPoiId;
    }
}
