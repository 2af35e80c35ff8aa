/*
 * Startup task that chooses a map type from stored preferences, initialises the map SDK with it,
 * and then initialises the master locator.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.sdk.locator.imp.MasterLocatorHolder;
import com.sankuai.wme.sp.SpManager;

/**
 * 地图 SDK 与定位初始化
 */
public final class MapLauncher extends WMTask {

    static {
        Paladin.record(-1577958478101340976L);
    }

    public MapLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        // Defaults to 3 when the preference is absent.
        int mapType = SpManager.getInstance().getInt("waimaie_map_type_config_new", 3);

        // A stored 0 is also replaced by the default, so both a missing value and 0 end up as type
        // 3.
        if (mapType == 0) {
            mapType = 3;
        }
        // Besides the map type, the SDK receives the fixed number 15 and the app name, and the
        // last argument is null.
        MapsInitializer.initMapSDK(AppEnv.getAppContext(), mapType, 15,
                DeviceInfo2.appName, null);
        MasterLocatorHolder.getInstance().init(AppEnv.getApplication());
    }

}
