/*
 * Carries a product type (val$key) and its data (val$value) onto the engine's worker thread and
 * hands them to notifyProductChange, so changes reach the script one at a time in submission
 * order.
 */
package com.sankuai.meituan.retail.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

public final class ProductJsEngine$7 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductJsEngine this$0;
    public final String val$key;
    public final String val$value;

    public ProductJsEngine$7(final ProductJsEngine productJsEngine, final String val$key, final String val$value) {
        this.this$0 = productJsEngine;
        this.val$key = val$key;
        this.val$value = val$value;
    }

    @Override
    public final void run() {
        AppLogger.logError("thread" + Thread.currentThread().getName());
        ProductJsEngine.notifyProductChange(this.this$0, this.val$key, this.val$value);
    }
}
