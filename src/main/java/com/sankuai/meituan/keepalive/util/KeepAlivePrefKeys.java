/*
 * Holds the preference key strings the keep-alive code reads and writes, covering a screen
 * timestamp, notification title and content, and several feature switches. The stored key is the
 * literal text, not the constant's name; for example, LAST_SCREEN_TIME_STAMP_KEY stores under
 * "lat_screen_time_stamp". Editing a literal strands whatever was saved under the old key.
 */
package com.sankuai.meituan.keepalive.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/*
 *preference key
 * */

public final class KeepAlivePrefKeys {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LAST_SCREEN_TIME_STAMP_KEY = "lat_screen_time_stamp";
    public static final String LOCK_SCREEN_SWITCH_KEY = "lock_screen_switch";
    public static final String NOTIFICATION_CONTENT_KEY = "notification_content";
    public static final String NOTIFICATION_TITLE_KEY = "notification_title";
    public static final String ONE_PIXEL_KEEPALIVE_SWITCH_KEY = "one_pixel_keepalive_switch";
    public static final String PORT_THREAD_SWITCH_KEY = "port_thread_switch";
    public static final String POLLING_BIND_GUARD_KEY = "key_polling_bind_guard";
    public static final String POLLING_LOCATOR_KEY = "key_polling_locator";
    public static final String USE_THREAD_SWITCH_KEY = "useThreadSwitch";

    static {
        Paladin.record(-5545719604241093612L);
    }
}
