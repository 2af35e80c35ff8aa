/*
 * Engine setup task, run on ProductJsEngine's single worker thread: it gives the native loader an
 * app context if it has none, initializes SoLoader, creates a JSExecutor and stores it on the
 * engine, loads the script through loadBundle, and then registers the two Java result handlers.
 * The executor must be stored before loadBundle and the registrations run, since both read it from
 * the engine's field.
 */
package com.sankuai.meituan.retail.manager;

import com.dianping.jscore.JSExecutor;
import com.dianping.jscore.SOLibraryLoader;
import com.meituan.android.soloader.SoLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.utils.js.DynamicViewBatchResultInterface;
import com.sankuai.meituan.retail.framework.utils.js.DynamicViewResultInterface;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

public final class ProductJsEngine$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductJsEngine this$0;

    public ProductJsEngine$1(final ProductJsEngine productJsEngine) {
        this.this$0 = productJsEngine;
    }

    @Override
    public final void run() {
        AppLogger.logError("js_thread_process" + Thread.currentThread().getName());
        try {
            // An existing context is kept; only a missing one is filled in.
            if (SOLibraryLoader.sContext == null) {
                SOLibraryLoader.sContext = AppEnv.getAppContext();
            }
            SoLoader.init(AppEnv.getAppContext(), false);
            ProductJsEngine.setJsExecutor(this.this$0, JSExecutor.create());
            this.this$0.loadBundle();
            ProductJsEngine engine = this.this$0;
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = ProductJsEngine.changeQuickRedirect;
            // Inline copy of registerJsInterfaces, including its patch check, so the handlers are
            // added on the worker thread right after the script has loaded.
            if (PatchProxy.isSupport(args, engine, redirect, false, "b6fdb41d956ec19727ef3def0d39000e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, engine, redirect, false, "b6fdb41d956ec19727ef3def0d39000e");
            } else {
                try {
                    engine.jsExecutor.addJavaScriptInterface("handleConfigChange", new DynamicViewResultInterface());
                    engine.jsExecutor.addJavaScriptInterface("handleConfigChanges", new DynamicViewBatchResultInterface());
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        } catch (Throwable t) {
            // Errors as well as exceptions are only logged, so the worker thread stays usable;
            // jsExecutor may then still be null.
            AppLogger.logThrowable(t);
        }
    }
}
