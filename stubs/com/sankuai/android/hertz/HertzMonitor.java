// Stand-in for the Hertz SDK's HertzMonitor (com.sankuai.android.hertz): not the original; logs page records only.
package com.sankuai.android.hertz;

import android.util.Log;

public final class HertzMonitor {
    private static final HertzMonitor INSTANCE = new HertzMonitor();

    public static HertzMonitor getInstance() {
        return INSTANCE;
    }

    public void recordPage(String page, int type) {
        Log.d("Hertz", "page " + page + " type " + type);
    }
}
