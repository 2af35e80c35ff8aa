package com.meituan.android.mercury.msc.adaptor.core;

import com.meituan.android.mercury.msc.adaptor.AdaptorConfig;

/**
 * Build switches the adaptor core reads.
 */
public final class Callback {

    private Callback() {
    }

    public static boolean isDebug() {
        return AdaptorConfig.DEBUG;
    }
}
