/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.common;

import com.sankuai.meituan.retrofit2.raw.c;
import com.sankuai.waimai.mach.DefaultMachDelegate;

/** Everything MachInitializer.init needs, gathered by the Builder. */
public class MachInitConfig {
    public MachConfig machConfig;
    public DevSettings devSettings;
    public DefaultMachDelegate delegate;
    public c.a callFactory;
    public CommonParamsProvider paramsProvider;

    public static class Builder {
        public MachConfig machConfig;
        public DevSettings devSettings;
        public DefaultMachDelegate delegate;
        public c.a callFactory;
        public CommonParamsProvider paramsProvider;

        public MachInitConfig build() {
            MachInitConfig config = new MachInitConfig();
            config.machConfig = machConfig;
            config.devSettings = devSettings;
            config.delegate = delegate;
            config.callFactory = callFactory;
            config.paramsProvider = paramsProvider;
            return config;
        }
    }
}
