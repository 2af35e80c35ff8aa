/*
 * Runs the common retail setup: it logs the creation and installs RetailCommonNetworkInterceptor
 * as the shared network interceptor in InterceptorHolder.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.InterceptorHolder;
import com.sankuai.wme.utils.AppLogger;

@Keep
public class RetailCommonApplication extends AbstractRetailCommonApplicationInit {
    public static final String TAG = "RetailCommonApplication";
    public static final String KEY = "RetailCommonApplication";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5012435316918163973L);
    }

    @Override
    public void onApplicationCreate() {
        AppLogger.logInfo(TAG, "onApplicationCreate");
        // Assigning the field replaces any interceptor held before, so this must run before the
        // requests that should be monitored.
        InterceptorHolder.getInstance().interceptor = new RetailCommonNetworkInterceptor();
    }
}
