/*
 * Startup task that initialises Sniffer with a config providing the user id and city id, then sets
 * Sniffer's debug mode from AppEnv.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;

/**
 * Sniffer 初始化
 */
public final class SnifferLauncher extends WMTask {

    static {
        Paladin.record(-7981572205994675046L);
    }

    public SnifferLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        Sniffer.init(AppEnv.getAppContext(), new SnifferConfig() {

            @Override
            public String getUserId() {
                // The user id comes through the account IPC bridge, and null is mapped to an empty
                // string, so this getter never returns null.
                String accId = AccountIpcBridge.getAccId();
                return accId == null? "" : accId;
            }

            @Override
            public String getCityId() {
                // Unlike the user id, the city id comes from UserCenter2, and it is converted with
                // String.valueOf.
                return String.valueOf(UserCenter2.getCityId());
            }

        });
        // Debug mode is set only after init and follows AppEnv.isDebugMode().
        Sniffer.setDebugMode(AppEnv.isDebugMode());
    }

}
