/*
 * Measures each foreground stay and logs its length in milliseconds through the seed store when
 * the app goes to the background.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.ForegroundStateMonitor;
import com.sankuai.wme.seed.SeedManager;

/**
 * 应用前后台停留pm上报
 */
public final class ForegroundTimer implements ForegroundStateMonitor.StateListener {
    static {
        Paladin.record(8187004426813960167L);
    }

    public static final String FOREGROUND_PM_CODE = "50010002";

    public long foregroundStartMillis = 0;

    public static ForegroundTimer instance;

    public static ForegroundTimer getInstance() {
        return instance;
    }

    static {
        instance = new ForegroundTimer();
    }

    @Override
    public void onForeground() {
        foregroundStartMillis = System.currentTimeMillis();
    }

    @Override
    public void onBackground() {
        // A zero start means no foreground began since the last report, so a repeated or unmatched
        // background call logs nothing. Example: start at 1000 and background at 6000 logs "5000".
        if (foregroundStartMillis > 0) {
            long durationMillis = System.currentTimeMillis() - foregroundStartMillis;
            SeedManager.getInstance().seedStore.savePmLog(FOREGROUND_PM_CODE, String.valueOf(durationMillis), "foreground");
            foregroundStartMillis = 0;
        }
    }
}
