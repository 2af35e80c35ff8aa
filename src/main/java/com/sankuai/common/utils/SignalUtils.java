// Stand-in for the common utils' SignalUtils: only the member pin's NetworkStateUtil calls, with no signal reading of its own (not the original).
package com.sankuai.common.utils;

import android.content.Context;

public final class SignalUtils {

    private SignalUtils() {
    }

    /**
     * Signal level as a fraction from 0 to 1; this stand-in reads no signal and gives 0.
     */
    public static float getSignalLevel(Context context) {
        return 0f;
    }
}
