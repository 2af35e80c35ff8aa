/*
 * Reads notification settings from the notify_pref preference store and returns the current time
 * since boot in place of unset long values.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.os.SystemClock;

import com.sankuai.wme.data.polling.configcenter.ConfigBase;

public class NotifyConfig extends ConfigBase {

    public static final String PREFERENCE_NAME = "notify_pref";
    public static final String KEY_LAST_CHECK_TIME = "k_l_c_t";
    public static final String KEY_LAST_LOCATION_TIME = "k_l_l_t";

    public NotifyConfig() {
        super(PREFERENCE_NAME);
    }

    /**
     * This applies to every long key. A stored 0 or -1 comes back as now, so an unset last-check
     * time reads as just checked.
     */
    @Override
    public final long getLong(final String key) {

        final long time = super.getLong(key);
        // Missing or invalid stored values fall back to the current elapsed time.
        return (time == 0 || time == -1) ? SystemClock.elapsedRealtime() : time;
    }

}
