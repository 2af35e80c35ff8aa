/*
 * Startup task that sets ASGSmartManager's debug mode and then initialises it with an environment
 * callback supplying the app id, the session id and a user-ability setting.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.WMEAsgSetting;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.wrapper.ASGEnvironment;
import com.sankuai.wme.asg.wrapper.ASGSetting;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

/**
 * ASGSmartManager 初始化，用户能力配置懒加载
 */
public final class AsgLauncher extends WMTask {

    static {
        Paladin.record(-1022878450945641360L);
    }

    public AsgLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        AppLogger.logDebug("MTSmartManager", "init");
        // Debug mode is the inverse of AppEnv.isCurrentEnv(), so it is on whenever the app runs
        // outside the current environment.
        ASGSmartManager.setDebugMode(!AppEnv.isCurrentEnv());
        ASGSmartManager.getInstance().init(AppEnv.getApplication(), new ASGEnvironment() {
            @Override
            public int getAppID() {
                return WMNetwork.getInstance().getAppId();
            }

            @Override
            public String getUUid() {
                // The UUID given to the SDK is the device session id.
                return DeviceInfo2.getSessionId();
            }

            @Override
            public ASGSetting getUserAbility() {
                // The setting is created on the first request and cached in the field, so later
                // calls return the same instance.
                if (userAbility == null) {
                    userAbility = new WMEAsgSetting();
                }

                return userAbility;
            }
        });
    }

    /**
     * Holds the lazily built user-ability setting and stays null until the SDK first asks for it.
     */
    private WMEAsgSetting userAbility;
}
