package com.sankuai.xm.im;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Which IM modules (peer, group and public chat, data messages, customer service) the app uses,
 * as set at init (InitParam.setSupportModuleConfig); with none set, every module is supported.
 */
public class ModuleConfig {

    public enum Module {
        PEER_CHAT,
        GROUP_CHAT,
        PUB_CHAT,
        DATA,
        KF_CUSTOM
    }

    /**
     * Settings of one supported module.
     */
    public static class Config {
    }

    private static volatile Map<Module, Config> sSupportModules;

    public static void setSupportModuleConfig(Map<Module, Config> supportModules) {
        sSupportModules = supportModules == null ? null : Collections.unmodifiableMap(new HashMap<>(supportModules));
    }

    public static boolean support(Module module) {
        Map<Module, Config> supportModules = sSupportModules;
        return supportModules == null || supportModules.containsKey(module);
    }
}
