/*
 * Shared string constants: a channel name, two switch keys, and a console class named by its full
 * path as text.
 */
package com.sankuai.waimai.touchmatrix.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TouchMatrixConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String channel = "waimai";
    public static final String eventTypeSwitchKey = "event_type_switch";
    /**
     * Kept as a string, so naming this class adds no compile-time dependency on it.
     */
    public static final String floatConsoleClassName = "com.sankuai.waimai.touchmatrix.utils.FloatConsole";
    public static final String touchModelSwitchKey = "touch_model_switch";

    static {
        Paladin.record(7761437664044154999L);
    }
}
