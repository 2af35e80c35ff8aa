// Stand-in for pin's dynamic file manager: the state BossWifiStartup.initDydx sets up, with no loading of its own (not the original).
package com.meituan.android.pin.dynamic2;

import android.content.Context;

import com.meituan.android.pin.dydx.horn.DyConfigManager;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

/**
 * A non-null context marks the manager as initialized.
 */
public final class DyManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile DyManager instance;

    public volatile Context context;
    public ConfigJson config;
    public DyConfigManager hornConfig;
    public HashMap<String, FileBaseInfo> fileInfos;
    public HashMap<String, DyStrategy> strategies;
    public DyManager$1 infoStore;

    private DyManager() {
    }

    public static DyManager getInstance() {
        if (instance == null) {
            synchronized (DyManager.class) {
                if (instance == null) {
                    instance = new DyManager();
                }
            }
        }
        return instance;
    }
}
