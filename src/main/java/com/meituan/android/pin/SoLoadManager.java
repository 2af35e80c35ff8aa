// Stand-in for pin's dynamic so loader: only the member BossWifiStartup and DynSoUtilsAdapter call at start; it downloads and loads nothing (not the original).
package com.meituan.android.pin;

import android.content.Context;

public final class SoLoadManager {

    private SoLoadManager() {
    }

    public static void init(Context context) {
    }
}
