package com.meituan.msc.common.lib.multiplex;

import android.content.Context;

import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * Turns engine multiplexing on once the first WebView is cached under the F preload strategy, so
 * the MMP container's preload may use what MSC preloaded.
 */
public final class MultiplexInitializer {

    private MultiplexInitializer() {
    }

    public static void init(Context context) {
        MultiplexManager.getInstance().multiplexEnabled = true;
        ReporterLogger.info("MultiplexInitializer", "multiplex enabled");
    }
}
