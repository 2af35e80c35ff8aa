/*
 * Launch configuration that sets up KNB through KnbBootstrap, installs a
 * DomainWhitelistUrlListener as the URL-wrapping listener and ties debug URL display to the app's
 * debug mode. It reports fixed channel, version code and priority values to the launcher.
 */
package com.sankuai.wme.environment.sdk.knb.imp;

import android.app.Application;

import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.KnbBootstrap;
import com.sankuai.wme.knb.listener.DomainWhitelistUrlListener;
import com.sankuai.wme.launcher.config.DevLaunchConfig;

public class KnbConfigTask extends DevLaunchConfig {

    @Override
    public final void initialize(Application app) {
        KnbBootstrap.init();

        KNBWebManager.setNeedWrapUrlListener(new DomainWhitelistUrlListener());

        // Debug URLs are shown only while AppEnv reports debug mode.
        KNBWebManager.showDebugUrl(AppEnv.isDebugMode());
    }

    @Override
    public final String getChannelName() {
        return "Knb";
    }

    @Override
    public final int getVersionCode() {
        return -1;
    }

    @Override
    public int getPriority() {
        return -2;
    }
}
