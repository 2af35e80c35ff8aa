/*
 * Fans out an activity result or a permission-request result to two bridges in turn, the KNB
 * invoker and then the MSI event bridge, passing every argument through unchanged. Both methods
 * are static and keep no state of their own.
 */
package com.meituan.android.recce.common.bridge;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.common.bridge.knb.KnbBridgeInvoker;
import com.meituan.android.recce.common.bridge.msi.MsiEventBridge;
import com.meituan.robust.ChangeQuickRedirect;

public final class ActivityResultDispatcher {
    static {
        Paladin.record(7187888343727493615L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order matters only as call order: KnbBridgeInvoker sees the result before MsiEventBridge,
     * and an exception thrown by the first stops the second from being called.
     */
    private static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        KnbBridgeInvoker.dispatchActivityResult(activity, requestCode, resultCode, data);
        MsiEventBridge.onActivityResult(activity, requestCode, resultCode, data);
    }
    private static void dispatchRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        KnbBridgeInvoker.dispatchRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        MsiEventBridge.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
