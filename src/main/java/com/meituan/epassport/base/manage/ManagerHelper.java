/*
 * Keeps one process-wide IManagerInterface in a static field that setManagerInterface must fill
 * before any getManagerInterface call.
 */
package com.meituan.epassport.base.manage;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ManagerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static IManagerInterface sManagerInterface;

    static {
        Paladin.record(2214271369979746905L);
    }

    /**
     * Overwrites any earlier instance; passing null makes later gets throw again.
     */
    public static void setManagerInterface(IManagerInterface managerInterface) {
        sManagerInterface = managerInterface;
    }

    public static IManagerInterface getManagerInterface() {
        //如果没有调用过setManagerInterface，将抛异常
        if (sManagerInterface == null) {
            throw new IllegalStateException("EpassportAccountManager not initialized!");
        }
        return sManagerInterface;
    }

}
