/*
 * Holds knb_plugin, the module name that QueryPluginHelper passes to KnbLog for plugin parameter
 * merging.
 */
package com.meituan.android.knb.plugin.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PluginConstants {
    public static final String MODULE_NAME = "knb_plugin";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6127588229530282828L);
    }
}
