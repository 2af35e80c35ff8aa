/*
 * Holds a single printer refund info bean in a mutable public field, so callers can share or fill
 * it by reference.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrinterRefundInfoHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6049483899201919490L);
    }

    public OrderPrinterRefundInfoCheckBean.OrderPrinterRefundInfoBean refundInfo;
}
