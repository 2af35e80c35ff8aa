/*
 * Decides whether code cache is used. It is off when there is no environment info, off in a
 * non-production environment while a device preview is connected, and otherwise follows the
 * config's own flag.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devicepreview.DevicePreviewManager;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.AppEngine;
import com.meituan.msc.modules.service.codecache.CodeCacheConfig;

public final class CodeCacheEnabledAop {

    static {
        Paladin.record(-8883106477413398292L);
    }

    public static boolean isCodeCacheEnabled(CodeCacheConfig config, AppEngine engine) {
        // getEnvInfo is called again below, so a null result here returns false before it can be
        // dereferenced. The engine argument is never read.
        if (MSCEnvHelper.getEnvInfo() == null) {
            return false;
        }
        if (!MSCEnvHelper.getEnvInfo().isProdEnv() && DevicePreviewManager.isConnected()) {
            return false;
        }
        return config.isEnabled();
    }
}
