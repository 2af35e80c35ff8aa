package com.meituan.msc.modules.preload;

import android.text.TextUtils;

/**
 * Chooses the base package version a debug launch asks for. Without debug tools only the version
 * the launch names counts; debug tools add a locked version on top of this.
 */
public final class PackageDebugHelper {

    public static final PackageDebugHelper INSTANCE = new PackageDebugHelper();

    private PackageDebugHelper() {
    }

    /**
     * The base package version named by the launch, null when it names none (the latest is used).
     */
    public String getBasePkgVersionOfDebug(String mscVersionOfLaunch) {
        return TextUtils.isEmpty(mscVersionOfLaunch) ? null : mscVersionOfLaunch;
    }
}
