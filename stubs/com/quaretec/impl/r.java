// Stand-in for com.quaretec.impl.r: China Unicom auth SDK settings (obfuscated name) (not the original).
package com.quaretec.impl;

import android.content.Context;

public class r {
    /** Request timeout in milliseconds. */
    public static long a;

    /** Debug switch. */
    public static void a(boolean debug) {
    }

    /** SDK init with the app's credentials. */
    public static void a(Context context, String appId, String appKey) {
    }
}
