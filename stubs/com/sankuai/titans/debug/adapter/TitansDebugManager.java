// Stand-in for com.sankuai.titans.debug.adapter.TitansDebugManager: entry of the Titans debug adapter, which is not bundled, so no debug implementation is present (not the original).
package com.sankuai.titans.debug.adapter;

import com.sankuai.titans.debug.adapter.old.IOldTitansDebug;

public final class TitansDebugManager {

    /** The old-style debug implementation, or null when no debug adapter is installed. */
    public static IOldTitansDebug getOldTitansDebug() {
        return null;
    }
}
