/*
 * Gives KNB its settings: debug mode can be on only in a debug app build, and the web timeout is
 * fixed at 25 * 1000.
 */
package com.sankuai.wme.knb.config;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;

public final class KnbSettings implements KNBWebManager.ISetting {
    static {
        Paladin.record(671629412858846044L);
    }

    @Override
    public boolean isDebug() {
        if (AppEnv.isDebugMode()) {
            // In a debug build the stored "debugKnb" preference decides, and it counts as true
            // when it has never been set.
            return SpManager.clearObservers().getBoolean("debugKnb", true);
        }
        return false;
    }

    @Override
    public int getWebTimeout() {
        return 25 * 1000;
    }
}
