// Stand-in for the network kernel's AppMockKit: the mock hook the kernel calls on activity events; the app swaps in its own through the static "instance" field (not the original).
package com.sankuai.meituan.kernel.net.utils;

import android.app.Activity;

public class AppMockKit {
    private static AppMockKit instance = new AppMockKit();

    /** Called when an activity resumes; the default hook does nothing. */
    public void onActivityResumed(Activity activity) {
    }
}
