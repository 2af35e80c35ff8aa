/*
 * Timeout task for the Bluetooth headset query: when run, it fails the stored callback with fatal
 * code 10002. HeadsetApi posts it with a delay, and the profile listener removes it once a proxy
 * answers.
 */
package com.meituan.msi.api.audio;

import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class HeadsetApi$1 implements Runnable {
    public final HeadsetApi headsetApi;
    public final MsiCallback callback;
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeadsetApi$1(HeadsetApi headsetApi, MsiCallback msiCallback) {
        this.headsetApi = headsetApi;
        this.callback = msiCallback;
    }

    @Override
    public final void run() {
        this.callback.onError("connected bluetooth service timeout", ApiError.fatal(10002));
    }
}
