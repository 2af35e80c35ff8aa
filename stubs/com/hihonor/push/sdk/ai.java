// Stand-in for the Honor push SDK's client (the SDK is not served by any registry; not the original): without the SDK every token request fails through the callback.
package com.hihonor.push.sdk;

import com.hihonor.push.sdk.internal.HonorPushErrorEnum;

public final class ai {
    public static final ai a = new ai();

    private ai() {
    }

    /** Runs a token request; here it always reports failure to the callback. */
    public <T> void a(u task, b<T> callback) {
        if (callback != null) {
            callback.onFailure(HonorPushErrorEnum.ERROR_NOT_SUPPORTED.statusCode, "Honor push SDK not available");
        }
    }
}
