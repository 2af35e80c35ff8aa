/*
 * Receives the outcome of the processPushMessage calls that RetailPushFlutterPlugin sends over its
 * method channel. Each callback only writes a log line under the PushFlutterPlugin tag, so a
 * success, an error or a missing Dart handler never changes Java-side state. Every callback first
 * checks PatchProxy and hands the call to a registered replacement instead of logging.
 */
package com.sankuai.meituan.retail;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.plugin.common.MethodChannel;

public final class RetailPushFlutterPlugin$1 implements MethodChannel.Result {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailPushFlutterPlugin$1() {
    }

    public final void success(@Nullable Object result) {
        ChangeQuickRedirect changeQuickRedirect = RetailPushFlutterPlugin$1.changeQuickRedirect;
        // Without a registered replacement, the Dart return value is logged through its string
        // form, and nothing is passed on.
        if (!PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "312ce3aa76711178d66a8e8e9b907ebe", 4611686018427387904L)) {
            AppLogger.logInfo("PushFlutterPlugin", "success: " + result);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "312ce3aa76711178d66a8e8e9b907ebe");
    }

    public final void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        ChangeQuickRedirect changeQuickRedirect = RetailPushFlutterPlugin$1.changeQuickRedirect;
        // Only errorMessage reaches the log. errorCode and errorDetails are dropped.
        if (!PatchProxy.isSupport(new Object[]{errorCode, errorMessage, errorDetails}, this, changeQuickRedirect, false, "ccb4bdd7c028b7bce3f3e2494f3ef07b", 4611686018427387904L)) {
            AppLogger.logInfo("PushFlutterPlugin", "error: " + errorMessage);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{errorCode, errorMessage, errorDetails}, this, changeQuickRedirect, false, "ccb4bdd7c028b7bce3f3e2494f3ef07b");
    }

    public final void notImplemented() {
        ChangeQuickRedirect changeQuickRedirect = RetailPushFlutterPlugin$1.changeQuickRedirect;
        // Called when the Dart side has no handler for the invoked method name.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1be710019c441af05cd51d533021d517", 4611686018427387904L)) {
            AppLogger.logInfo("PushFlutterPlugin", "notImplemented");
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1be710019c441af05cd51d533021d517");
    }
}
