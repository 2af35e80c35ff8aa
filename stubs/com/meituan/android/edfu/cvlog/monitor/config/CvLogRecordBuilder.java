// Stand-in for Edfu's CV log record builder (com.meituan.android.edfu.cvlog.monitor.config, not in the tree): the fields the card scanner sets (not the original).
package com.meituan.android.edfu.cvlog.monitor.config;

/** Settings for CvLogMonitor.init: the app id, the business name records go under, and the debug flag. */
public class CvLogRecordBuilder {
    public String appId;
    public String business;
    public boolean debug;

    public Config build() {
        return new Config(appId, business, debug);
    }

    /** The built settings (the class name is this stand-in's own). */
    public static class Config {
        public final String appId;
        public final String business;
        public final boolean debug;

        Config(String appId, String business, boolean debug) {
            this.appId = appId;
            this.business = business;
            this.debug = debug;
        }
    }
}
