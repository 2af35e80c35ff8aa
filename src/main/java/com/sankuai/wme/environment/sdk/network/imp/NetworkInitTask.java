/*
 * Launch step that sets up the network stack. It first resolves the network environment to get the
 * Shark filter, then starts WMNetwork with a new NetworkConfigImpl. It adds the test-environment
 * switch and the mock kit only in debug builds. Finally it initializes NetFactorySingleton and the
 * Retrofit downloader, whose log output goes to AppLogger.
 */
package com.sankuai.wme.environment.sdk.network.imp;

import android.app.Application;

import com.meituan.android.singleton.NetFactorySingleton;
import com.sankuai.meituan.kernel.net.impl.INetFactoryImpl;
import com.sankuai.meituan.retrofit2.aa;
import com.sankuai.meituan.retrofit2.downloader.e;
import com.sankuai.meituan.retrofit2.downloader.h;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.meituan.wmnetwork.shark.SharkUrlFilter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.network.NetWorkAppEnvironment;
import com.sankuai.wme.hooker.SystemHooker;
import com.sankuai.wme.launcher.config.DevLaunchConfig;
import com.sankuai.wme.utils.AppLogger;

public class NetworkInitTask extends DevLaunchConfig {
    @Override
    public final void initialize(Application application) {
        AppLogger.logInfo("NetworkTask", "isMainProcess ");
        // Resolving the environment here also lets NetworkConfigImpl, created on the next line,
        // read its static baseHost; both calls throw if the registry does not hold exactly one
        // implementation.
        SharkUrlFilter sharkUrlFilter = NetWorkAppEnvironment.getInstance().getSharkConfig();
        WMNetwork.a(AppEnv.getApplication(), new NetworkConfigImpl(), sharkUrlFilter, WMNetwork.Platform.RETROFIT);
        if (AppEnv.isDebugMode()) {
            SwitchTestEnv.init(AppEnv.getAppContext());
            AppLogger.logInfo("NetworkTask", "set dianping_mock_enable enable ");
            SystemHooker.installAppMockKit();
        }
        NetFactorySingleton.init(AppEnv.getApplication(), new INetFactoryImpl(), null);
        // The downloader builder reuses the call factory from RetrofitFactory, so downloads go
        // through the same client setup as the other requests.
        e.a builder = new e.a(AppEnv.getApplication().getApplicationContext())
                .a(RetrofitFactory.getOk3NvCallFactory());
        // retrofit downloader init
        builder.f = new aa.b() {

            public static final String TAG = "retrofit_downloader";

            @Override
            public void out(String message) {
                AppLogger.logInfo(TAG, message);
            }
        };
        h.a(builder.a());
    }

    @Override
    public final int getVersionCode() {
        return -1;
    }

    @Override
    public final String getChannelName() {
        return "NetWork";
    }

    @Override
    public final int getPriority() {
        return -2;
    }
}
