package com.sankuai.waimai.alita.platform.init;

import com.sankuai.waimai.alita.platform.debug.DebugConfig;

/** Settings for AlitaPlatform.init. */
public class InitConfig {
    public IGlobalConfig globalConfig;
    public DebugConfig debugConfig;

    public static InitConfig create() {
        return new InitConfig();
    }
}
