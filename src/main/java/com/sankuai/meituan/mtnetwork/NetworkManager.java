package com.sankuai.meituan.mtnetwork;

import android.content.Context;

import com.dianping.nvnetwork.NetworkInterceptor;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings the Shark stack reads when it builds its NetworkService: the debug flag, the context
 * (MTNetwork's) and the NV interceptors to add (none).
 */
public final class NetworkManager {

    private static final Config CONFIG = new Config();

    private NetworkManager() {
    }

    public static boolean isDebug() {
        return AppEnv.isDebugMode();
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static Context getContext() {
        return MTNetwork.getContext();
    }

    public static final class Config {
        private final List<NetworkInterceptor> interceptors = new ArrayList<>();

        public List<NetworkInterceptor> getInterceptors() {
            return interceptors;
        }
    }
}
