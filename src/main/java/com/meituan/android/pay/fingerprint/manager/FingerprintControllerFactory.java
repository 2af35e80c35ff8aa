/*
 * Builds fingerprint controllers for a requested type after checking that a host context exists,
 * the platform is at least Android M and the fingerprint permission is granted. Types 1 and 2 both
 * yield a FingerprintControllerImpl; any other type, a missing context or an exception yields
 * null. When the level or permission check fails, the listener hears onNotAvailable before null is
 * returned. createForType is the listener-less shortcut used for capability queries.
 */
package com.meituan.android.pay.fingerprint.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.fingerprint.FingerprintBridge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FingerprintControllerFactory {
    public static final String fingerprintPermission = "android.permission.USE_FINGERPRINT";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-599779024890415134L);
    }

    public static FingerprintController createForType(int type) {
        Object[] objArr = {new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = FingerprintControllerFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "326aa977f69fffc60bb6a84d4551424f", 4611686018427387904L)) {
            return (FingerprintController) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "326aa977f69fffc60bb6a84d4551424f");
        }
        // With a null listener the controller gets no authentication callback, so it can answer
        // hardware and enrollment queries but startAuthentication returns false.
        return createController(null, type, "");
    }

    public static FingerprintController createController(FingerprintStateListener listener, int type, String invokeFrom) {
        Object[] objArr = {listener, new Integer(type), invokeFrom};
        ChangeQuickRedirect changeQuickRedirect = FingerprintControllerFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "aab03bffc5a4ff9509dc55b524a71d43", 4611686018427387904L)) {
            return (FingerprintController) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "aab03bffc5a4ff9509dc55b524a71d43");
        }
        FingerprintController fingerprintController = null;

        Context context = FingerprintBridge.getContext();
        // If no host was installed through FingerprintBridge.init, no controller is built at all.
        if (context == null) {
            return null;
        }
        switch (type) {
            case 1:
            case 2:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && context.checkSelfPermission(fingerprintPermission)
                            == PackageManager.PERMISSION_GRANTED) {
                        fingerprintController = new FingerprintControllerImpl(context, listener);
                        break;
                    } else {
                        // Any exception here, including one from calling a null listener, lands in
                        // the catch below, and the method returns null.
                        listener.onNotAvailable();
                        break;
                    }
                } catch (Exception error) {
                    break;
                }
        }
        return fingerprintController;
    }
}
