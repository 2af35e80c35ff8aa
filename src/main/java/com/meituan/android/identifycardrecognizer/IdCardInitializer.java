/*
 * Sets up the ID card recognition module for the whole process. registerJsHandlers links three
 * JavaScript bridge method names to handler classes in the shared handler factory. isDebuggable
 * reports whether the host application was built debuggable, read through the pay base provider.
 */
package com.meituan.android.identifycardrecognizer;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.identifycardrecognizer.jshandler.IdCardOcrJSHandler;
import com.meituan.android.identifycardrecognizer.jshandler.IdCardOcrProcessJSHandler;
import com.meituan.android.identifycardrecognizer.jshandler.StartCertificateJSHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.config.PayBaseProvider;
import com.meituan.robust.ChangeQuickRedirect;

public final class IdCardInitializer {

    public static final String SDK_VERSION = "1.4.1.8";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7406328527618360877L);
    }

    /**
     * Each call registers all three names again. The second argument is an opaque string for each
     * handler and is passed to the factory unchanged. Run this before page script calls these
     * names.
     */
    public static void registerJsHandlers() {
        JsHandlerFactory.registerJsHandler("pay.identifyIdCard", "NK9me3oVzKKU6JBcBEfhHbA7OAEmR3IVDmyMCNkZWo8amYEVkuFy9UTpURMu/YR+HJsMUUKOke5Nq+WjgjWsEA==", IdCardOcrJSHandler.class);
        JsHandlerFactory.registerJsHandler("pay.identifyIdCardProcess", "mRfVQCwHOlxpEfsjeeLKiiOqz+U3f+0ySMLuR1RYfrG5miluIdqC0JexLgK01LpPoTKtJLovlqAa3uq0f2x8ug==", IdCardOcrProcessJSHandler.class);
        JsHandlerFactory.registerJsHandler("pay.startCertificate", "Wp0w9pCLFLUt7R08A3WAlTsAydfS+G2narXa2+1HSUwDb9Eavk97lO9JOFsKrUHmlqSgGGmhOPUxTJjkvee/iQ==", StartCertificateJSHandler.class);
    }

    public static boolean isDebuggable() {
        PayBaseProvider iPayBaseProvider = PayBaseConfig.getProvider();
        // With no provider there is no application context to read flags from, so the method
        // returns false instead of throwing.
        if (iPayBaseProvider != null) {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            return (PayBaseConfig.getProvider().getApplicationContext().getApplicationInfo().flags & 2) != 0;
        }
        return false;
    }
}
