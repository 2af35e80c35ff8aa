// Stand-in for the MMP engine's app loader (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.engine;

import java.util.HashMap;
import java.util.Map;

public class BaseAppLoader {

    public final LaunchInfo launchInfo = new LaunchInfo();
    public Object updateApi;
    public Object updateListener;
    public LaunchStatus launchStatus = LaunchStatus.INITIAL;

    /** Back to the initial state, so the next launch loads again. */
    public void reset() {
        launchStatus = LaunchStatus.INITIAL;
        launchInfo.reportParams.clear();
    }

    public enum LaunchStatus {
        INITIAL,
        PRELOAD_WEBVIEW,
        PRELOAD,
        PRELOAD_FOR_LAUNCH,
        LAUNCHED
    }

    /** Values of the current launch that go with its reports (e.g. "isFusion", "checkUpdateMode"). */
    public static class LaunchInfo {
        public final Map<String, Object> reportParams = new HashMap<>();

        public Map<String, Object> getReportParams() {
            return reportParams;
        }
    }
}
