/*
 * Installs the native page hooks once per process. It sets up PagePathHelper.NativePathHelper and
 * registers an FFPInstrument with ArbiterHook. It registers a NativeRouterListener only when the
 * remote config enables the router and lifecycle feature.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.arbiter.hook.StartActivityRecord;

public class FFPNative {

    public static volatile boolean isInit = false;

    public static void init(@NonNull Context context) {
        if (isInit) {
            return;
        }
        // The flag is set before any setup runs, so a failure later in the method still leaves it
        // set and later calls do not retry.
        isInit = true;
        PagePathHelper.NativePathHelper.init();
        // Throwables from registering the hooks are printed and swallowed, so init does not fail
        // from this block; NativePathHelper.init runs outside it.
        try {
            ArbiterHook.addMTInstrumentation(new FFPInstrument());
            if (RemoteConfig.sConfig.featureRouterAndLifecycle()) {
                StartActivityRecord.registerListener(new NativeRouterListener());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
