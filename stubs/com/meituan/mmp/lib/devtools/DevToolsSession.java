// Stand-in for the MMP dev tools session (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.devtools;

import android.app.Activity;

public class DevToolsSession {
    public void attach(Activity activity, String appId, boolean launch) {
    }
}
