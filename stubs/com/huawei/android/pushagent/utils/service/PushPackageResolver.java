// Stand-in for the Huawei push agent's package resolver (com.huawei.android.pushagent, not served; not the original): only the call DecoupledUtil makes.
package com.huawei.android.pushagent.utils.service;

import android.content.Context;

/**
 * Finds the package whose push service is voted to run. With no other push-agent package known to
 * this stand-in, that is this app's own package.
 */
public final class PushPackageResolver {
    private PushPackageResolver() {
    }

    public static String getHighPackageName(Context context) {
        return context.getPackageName();
    }
}
