package com.sankuai.xm.network.setting;

import com.sankuai.xm.login.setting.Setting;
import com.sankuai.xm.login.setting.SettingFactory;

/**
 * Gives the endpoints of the current environment. The environment is chosen through
 * SettingFactory (release unless createSetting picked another).
 */
public class HostManager {
    private static final HostManager sInstance = new HostManager();

    public static HostManager getInstance() {
        return sInstance;
    }

    public Setting getSetting() {
        return SettingFactory.getSetting();
    }
}
