/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro;

import com.sankuai.waimai.machpro.adapter.EnvironmentAdapter;
import com.sankuai.waimai.machpro.adapter.FontAdapter;
import com.sankuai.waimai.machpro.adapter.StatusBarAdapter;
import com.sankuai.waimai.machpro.adapter.TimeAdapter;

/** The adapters through which the engine asks the app about itself. */
public class AppInfo2 {
    public final EnvironmentAdapter environmentAdapter;
    public final TimeAdapter timeAdapter;
    public final StatusBarAdapter statusBarAdapter;
    public final FontAdapter fontAdapter;

    private AppInfo2(Builder builder) {
        this.environmentAdapter = builder.environmentAdapter;
        this.timeAdapter = builder.timeAdapter;
        this.statusBarAdapter = builder.statusBarAdapter;
        this.fontAdapter = builder.fontAdapter;
    }

    public static class Builder {
        public EnvironmentAdapter environmentAdapter;
        public TimeAdapter timeAdapter;
        public StatusBarAdapter statusBarAdapter;
        public FontAdapter fontAdapter;

        public AppInfo2 build() {
            return new AppInfo2(this);
        }
    }
}
