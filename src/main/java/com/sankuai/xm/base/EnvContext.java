package com.sankuai.xm.base;

import android.content.Context;

import com.sankuai.xm.base.lifecycle.LifecycleService;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.network.setting.EnvType;
import com.sankuai.xm.network.setting.HostManager;

/**
 * The SDK's running environment: the application context and the server environment in use.
 */
public class EnvContext {
    private static final EnvContext sInstance = new EnvContext();

    public static EnvContext get() {
        return sInstance;
    }

    /**
     * The application (LifecycleService), else the context IMClient was initialised with.
     */
    public Context getContext() {
        Context app = LifecycleService.getInstance().getApp();
        return app != null ? app : IMClient.getInstance().getContext();
    }

    public EnvType getEnvType() {
        return HostManager.getInstance().getSetting().getType();
    }
}
