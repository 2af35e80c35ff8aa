// Stand-in for Robust's entry point (com.meituan.robust.assistant.report.Robust): written from the app's calls (not the original).
package com.meituan.robust.assistant.report;

import android.content.Context;

/**
 * Robust hot-patch entry. This stand-in fetches and applies no patches; init keeps the host's
 * parameter provider for the reporter.
 */
public final class Robust {
    private static volatile RobustParamsProvider sParamsProvider;

    private Robust() {
    }

    public static void init(Context context, RobustParamsProvider provider) {
        sParamsProvider = provider;
    }

    /** The provider given to init; null before init. */
    public static RobustParamsProvider getRobustParamsProvider() {
        return sParamsProvider;
    }
}
