/*
 * Holds a single process name in a mutable static field, with a getter and a setter; nothing here
 * synchronizes access to it.
 */
package com.meituan.msi.util.ipc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class IpcProcessConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5507960446470560965L);
    }

    /**
     * Starts as an empty string and holds whatever setProcessName last stored, null included.
     */
    public static String processName = "";

    public static String getProcessName() {
        return processName;
    }

    public static void setProcessName(String name) {
        processName = name;
    }
}
