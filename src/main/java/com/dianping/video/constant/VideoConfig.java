/*
 * Holds one process-wide switch, ENABLE_ST_MATRIX, which the static initializer sets to true and
 * setEnableStMatrix can overwrite at runtime.
 */
package com.dianping.video.constant;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class VideoConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean ENABLE_ST_MATRIX;

    static {
        b.a("f58c5c52f0e0cfd412a301f0a6eed703");
        ENABLE_ST_MATRIX = true;
    }

    public VideoConfig() {
    }

    public static void setEnableStMatrix(boolean z) {
        ENABLE_ST_MATRIX = z;
    }
}
