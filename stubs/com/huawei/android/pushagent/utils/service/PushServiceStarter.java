// Stand-in for the Huawei push agent's service starter (com.huawei.android.pushagent, not served; not the original): only the call DecoupledUtil makes.
package com.huawei.android.pushagent.utils.service;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the push service with the given intent.
 */
public final class PushServiceStarter {
    private PushServiceStarter() {
    }

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }
}
