/*
 * Calls ScreenShotInitializer.init() when ErrorCodeConfig.isScreenShotEnabled() is true and
 * release() otherwise, so each start() applies the current flag.
 */
package com.sankuai.wme.errorcode;

import com.meituan.android.paladin.Paladin;

public final class ErrorCodeStarter {

    static {
        Paladin.record(-9158053983176711342L);
    }

    public static void start() {

        if (ErrorCodeConfig.isScreenShotEnabled()) {

            ScreenShotInitializer.init();

        } else {

            ScreenShotInitializer.release();
        }
    }
}
