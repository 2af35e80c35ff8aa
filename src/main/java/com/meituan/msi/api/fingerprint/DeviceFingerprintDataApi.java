/*
 * Exposes one MSI API method, getDeviceFingerprintData, which asks MTGuard for device fingerprint
 * data. The result goes back both through the callback's success path and as the return value.
 * Whatever MTGuard returns is passed through unchanged, so this method has no failure path.
 */
package com.meituan.msi.api.fingerprint;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DeviceFingerprintDataApi implements IMsiApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6376819219310980569L);
    }
    @MsiApiMethod(name = "getDeviceFingerprintData", response = FingerprintResponse.class)
    public FingerprintResponse getDeviceFingerprintData(MsiCallback callback) {
        Object[] args = {callback};
        // When a Robust patch is active for this method, PatchProxy runs it, and its result
        // replaces the body below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ddba0c832a8a422e5afed4f3c2deb874",
                4611686018427387904L)) {
            return (FingerprintResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ddba0c832a8a422e5afed4f3c2deb874");
        }
        String fingerprint = MTGuard.deviceFingerprintData(null);
        FingerprintResponse response = new FingerprintResponse();
        response.deviceFingerprintData = fingerprint;
        // Success is reported before returning, so the callback and the direct caller get the same
        // response object.
        callback.onSuccess(response);
        return response;
    }
}
