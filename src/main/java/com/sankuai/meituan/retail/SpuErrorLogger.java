/*
 * Reports any error from the SPU-in-tag request as a list API error, before SpuInTagFallback
 * replaces it.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.util.sniffer.ProductListSniffer;

import rx.functions.Action1;

public final class SpuErrorLogger implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpuErrorLogger(CategoryMergeLoader loader) {
    }

    @Override
    public void call(Throwable t) {
        ProductListSniffer.reportListApiError();
    }
}
