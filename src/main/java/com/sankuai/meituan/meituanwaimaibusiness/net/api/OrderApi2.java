package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Order requests whose bodies callers carry inline (e.g. RefundLogFragment's refund-history page);
 * only the hot-patch slot those inlined calls check is kept here.
 */
public class OrderApi2 {
    public static ChangeQuickRedirect changeQuickRedirect;
}
