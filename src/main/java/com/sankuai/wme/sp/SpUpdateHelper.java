package com.sankuai.wme.sp;

/**
 * Holds the Horn switch (waimaie_sp_config.enableSpApplyUpdate) for the SharedPreferences
 * apply-based update path.
 */
public final class SpUpdateHelper {
    public static volatile boolean enableSpApplyUpdate;

    public static void setEnableSpApplyUpdate(boolean enable) {
        enableSpApplyUpdate = enable;
    }
}
