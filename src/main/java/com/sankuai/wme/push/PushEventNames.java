/*
 * Six event-name strings used in push handling. Because they are compile-time constants, Java
 * copies their values into the code that uses them, so changing a value means recompiling that
 * code as well.
 */
package com.sankuai.wme.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PushEventNames {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-6643623121667223580L);
    }
    public static final String ORDER_CHANGED = "wm_e_order_changed";
    public static final String TODO_CHANGED = "wm_e_todo_changed";
    public static final String APP_COMMAND = "wm_e_app_command";
    public static final String PREORDER = "waimai_e_preorder";
    public static final String ORDER_CANCELED = "messagecenter_order_canceled";
    public static final String ORDER_CANCELED_IN_ONE_MINUTE = "messagecenter_order_canceled_in_oneminute";
}
