/*
 * Options for a one-shot location request: the constructor fixes the parent's second argument to
 * true, and each override only delegates to LocationOption.
 */
package com.sankuai.meituan.location.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SingleLocationOption extends LocationOption {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7048935259170551103L);
    }

    /**
     * token goes straight to LocationOption.
     */
    public SingleLocationOption(String token) {
        super(token, true);
    }

    /**
     * This override and those below add no behavior; the rules live in LocationOption.
     */
    @Override
    public void setCacheValidTime(int cacheValidTime) {
        super.setCacheValidTime(cacheValidTime);
    }

    @Override
    public void setNeedReGeo(boolean reGeo) {
        super.setNeedReGeo(reGeo);
    }

    @Override
    public void setGpsFirstWaitTime(int gpsFirstWaitTime) {
        super.setGpsFirstWaitTime(gpsFirstWaitTime);
    }

    @Override
    public void setLocationScene(int locationScene) {
        super.setLocationScene(locationScene);
    }

    @Override
    public void setTimeout(int timeout) {
        super.setTimeout(timeout);
    }
}
