package com.sankuai.waimai.mach.common;

import com.sankuai.waimai.mach.MachBuildConfig;

/**
 * Process-wide settings of the Mach engine that are read outside a single card.
 */
public final class MachGlobalConfig {

    private static final MachGlobalConfig INSTANCE = new MachGlobalConfig();

    private MachGlobalConfig() {
    }

    public static MachGlobalConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The host app as configured through MachInitializer: its name, version and device uuid, on
     * Android, with this engine version. Fields stay null before the engine is initialised.
     */
    public AppEnvironment getAppEnvironment() {
        AppEnvironment environment = new AppEnvironment();
        environment.platform = "android";
        environment.machVersion = MachBuildConfig.SDK_VERSION;
        MachInitConfig initConfig = MachInitializer.getConfig();
        MachConfig machConfig = initConfig == null ? null : initConfig.machConfig;
        if (machConfig != null) {
            environment.appName = machConfig.appName;
            environment.appVersion = machConfig.versionName;
            environment.uuid = machConfig.uuid;
        }
        return environment;
    }
}
