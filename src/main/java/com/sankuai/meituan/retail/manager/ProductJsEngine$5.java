/*
 * Teardown task queued by ProductJsEngine.destroy: on the worker thread it calls the script's
 * global destroy function if an executor exists, and sends any exception to failFastException. The
 * engine's fields are left unchanged.
 */
package com.sankuai.meituan.retail.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

public final class ProductJsEngine$5 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductJsEngine this$0;

    public ProductJsEngine$5(final ProductJsEngine productJsEngine) {
        this.this$0 = productJsEngine;
    }

    @Override
    public final void run() {
        AppLogger.logError("thread" + Thread.currentThread().getName());
        try {
            if (ProductJsEngine.getJsExecutor(this.this$0) != null) {
                ProductJsEngine.getJsExecutor(this.this$0).invokeMethod(null, "destroy", null);
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }
}
