/*
 * Tells PlayerEngine which native library names this engine needs, returned from the
 * supportedEngines array.
 */
package com.sankuai.meituan.mtplayer.oneplayer.engine;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtlive.core.PlayerEngine;

public class OnePlayerVodEngine extends PlayerEngine {
    static {
        Paladin.record(8752161786752041316L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getNativeLibraries returns this same array, so a caller that changes it also changes what
     * later calls return.
     */
    public String[] supportedEngines = {"ijkffmpeg", "xplayer"};

    @Override
    public String[] getNativeLibraries() {
        return supportedEngines;
    }
}
