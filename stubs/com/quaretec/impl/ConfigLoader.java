// Stand-in for com.quaretec.impl.ConfigLoader: China Unicom auth SDK config load before a request; fetches the init config when none is held (not the original).
package com.quaretec.impl;

public class ConfigLoader {
    public static void load() {
        if (CrashReport.getInstance().getCuccLoginInfo() == null) {
            CrashReport.getInstance().init();
        }
    }
}
