/*
 * Int codes for receipt kinds: IM codes at 1–2 and GIM codes at 3–4, each pair ordered
 * send-message receipt, then message receipt.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

public class ReceiptType {
    public static final int IM_RECEIPT_SEND_MSG = 1;
    public static final int IM_RECEIPT_MSG = 2;
    public static final int GIM_RECEIPT_SEND_MSG = 3;
    public static final int GIM_RECEIPT_MSG = 4;

    public static ChangeQuickRedirect changeQuickRedirect;
}
