/*
 * Maps the engine's launch type string to a numeric runtime type. "preview" gives 2, "test" gives
 * 1, and anything else, including null, gives 0 (release).
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.apploader.LaunchInfo;
import com.meituan.msc.modules.engine.EngineContext;

public final class LaunchTypeAop {
    public static final int TYPE_RELEASE = 0;
    public static final int TYPE_TEST = 1;
    public static final int TYPE_PREVIEW = 2;

    static {
        Paladin.record(3563510351806096612L);
    }

    public static int resolveLaunchType(final LaunchInfo launchInfo, final EngineContext context) {
        final String launchType = context.launchParams.launchType;
        int runtimeType = TYPE_RELEASE;
        // Calling equals on the constant makes a null launchType fall through to release instead
        // of throwing. launchInfo is never consulted.
        if ("preview".equals(launchType)) {
            runtimeType = TYPE_PREVIEW;
        } else if ("test".equals(launchType)) {
            runtimeType = TYPE_TEST;
        }
        return runtimeType;
    }
}
