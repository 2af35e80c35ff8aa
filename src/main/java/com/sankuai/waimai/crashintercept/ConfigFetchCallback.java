/*
 * Receives the result of a Horn config fetch, stores it through CrashInterceptor and releases the
 * CountDownLatch, so a thread waiting on the fetch can go on.
 */
package com.sankuai.waimai.crashintercept;

import android.text.TextUtils;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.CountDownLatch;

public final class ConfigFetchCallback implements HornCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CountDownLatch latch;

    public ConfigFetchCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onChanged(boolean success, String config) {

        // Called before the success check, so a failed or empty fetch is still marked as fetched.
        CrashInterceptorManager.markConfigFetched();

        // A failed or empty result stores an empty string and leaves the dirty flag unset. Only a
        // non-empty config reaches setConfigDirty.
        if (!success || TextUtils.isEmpty(config)) {
            CrashInterceptor.saveConfig("");
            latch.countDown();
            return;
        }

        CrashInterceptor.saveConfig(config);
        CrashInterceptorManager.setConfigDirty(true);
        latch.countDown();
    }
}
