// Stand-in for the DP push SDK's ROM check (outside code no registry serves; not the original): only the Honor check callers use.
package com.dianping.base.push.pushservice.util;

import android.os.Build;

public final class ROMUtils {

    private ROMUtils() {
    }

    /** True on devices whose manufacturer or brand is Honor. */
    public static boolean isHonorMagic() {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.BRAND);
    }
}
