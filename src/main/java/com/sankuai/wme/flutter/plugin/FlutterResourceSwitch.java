/*
 * Holds the Flutter resource-monitoring switch, read once from stored preferences when the class
 * loads; it is false when no value is stored.
 */
package com.sankuai.wme.flutter.plugin;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.SpManager;

public final class FlutterResourceSwitch {
    static {
        Paladin.record(-2800622796393071994L);
    }

    public static boolean enabled = SpManager.clearObservers().getBoolean("flutter_resources_switch", false);

    public static boolean isEnabled() {
        return enabled;
    }
}
