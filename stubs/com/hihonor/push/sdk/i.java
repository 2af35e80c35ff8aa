// Stand-in for the Honor push SDK's device support check (the SDK is not served by any registry; not the original): without the SDK no device is supported.
package com.hihonor.push.sdk;

import android.content.Context;

import com.hihonor.push.sdk.internal.HonorPushErrorEnum;

public final class i {

    private i() {
    }

    /** The support status of the device; never SUCCESS here. */
    public static int a(Context context) {
        return HonorPushErrorEnum.ERROR_NOT_SUPPORTED.statusCode;
    }
}
