// Stand-in for pin's start reporter: only the member BossWifiStartup calls; it reports nothing (not the original).
package com.meituan.android.pin;

import android.content.Context;

public final class PinStartReporter {

    private PinStartReporter() {
    }

    public static void startReport(Context context, boolean fromWidget, String source) {
    }
}
