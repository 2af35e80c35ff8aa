package com.sankuai.ehcore.debug;

import com.sankuai.ehcore.c;
import com.sankuai.ehcore.horn.HornManager;
import com.sankuai.ehcore.util.PrefUtils;

/**
 * The EH debug switch: reloading it reloads the remote config with the stored debug setting.
 */
final class HornDebugSwitch {

    static final class Holder {
        static final HornDebugSwitch INSTANCE = new HornDebugSwitch();
    }

    private HornDebugSwitch() {
    }

    void reload(boolean force) {
        if (c.context == null) {
            return;
        }
        boolean debug = PrefUtils.getBoolean(c.context, DebugFragment.debugKey);
        if (force || debug) {
            HornManager.getInstance().loadConfig(c.context, debug);
        }
    }
}
