/*
 * Process-wide holder for two debug switches, reached through the eagerly created INSTANCE.
 * Turning debug on or off also sets Logger's debug mode. The cache-IP flag is only stored, for
 * callers to read through isIgnoreCacheIps.
 */
package com.dianping.nvtunnelkit.debug;

import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DebugManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final DebugManager INSTANCE;

    public boolean debug;
    public boolean ignoreCacheIps;

    static {
        Paladin.record(4401612123238735249L);
        INSTANCE = new DebugManager();
    }

    public static DebugManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        // Going through this setter keeps the flag and the logger's debug mode in step; assigning
        // the public field directly would leave the logger unchanged.
        this.debug = debug;
        Logger.setLogDebug(debug);
    }

    public boolean isDebug() {
        return debug;
    }

    public void setIgnoreCacheIps(boolean ignoreCacheIps) {
        this.ignoreCacheIps = ignoreCacheIps;
    }

    public boolean isIgnoreCacheIps() {
        return ignoreCacheIps;
    }
}
