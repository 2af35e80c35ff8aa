package com.meituan.msi.util;

import android.content.Context;

import com.meituan.msc.extern.IEnvInfo;
import com.meituan.msc.extern.MSCEnvHelper;

/**
 * Facts about the host app that the APIs need.
 */
public final class AppUtils2 {

    private AppUtils2() {
    }

    /** The host's WeChat app id, as the host set up its environment; null when it has not. */
    public static String getAppId(Context context) {
        IEnvInfo envInfo = MSCEnvHelper.getEnvInfo();
        return envInfo != null ? envInfo.getWXAppId() : null;
    }
}
