/*
 * Reports any error from the count request to ProductListSniffer; it sits before
 * EmptyResponseFallback, so it sees the error before that fallback replaces it.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.util.sniffer.ProductListSniffer;

import rx.functions.Action1;

public final class CountErrorLogger implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CountErrorLogger(CategoryMergeLoader loader) {
    }

    @Override
    public void call(Throwable t) {
        ProductListSniffer.reportSecondApiError();
    }
}
