/*
 * Value object that carries a print task's outcome: whether it succeeded, its task id and whether
 * the print was automatic. The fields are public and mutable. The constructor only copies its
 * three arguments, and toString renders them for logs.
 */
package com.sankuai.meituan.print.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrintResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isAuto;
    public boolean success;
    public long taskId;

    static {
        Paladin.record(6448780246088919246L);
    }

    public PrintResult(boolean success, long taskId, boolean isAuto) {
        // The booleans are boxed as Byte 1 or 0 for the PatchProxy argument array. When a redirect
        // applies, the fields below are not assigned here and keep their defaults of false and 0.
        Object[] args = {new Byte(success ? (byte) 1 : (byte) 0), new Long(taskId), new Byte(isAuto ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "aa9125c3e3ec23ccb2e56d02f8182aa0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "aa9125c3e3ec23ccb2e56d02f8182aa0");
            return;
        }
        this.success = success;
        this.taskId = taskId;
        this.isAuto = isAuto;
    }

    @Override
    public final String toString() {
        // Labels success as result and taskId as taskID; for example, new PrintResult(true, 7,
        // false) prints PrintResult{result=true, taskID=7, isAuto=false}.
        return "PrintResult{result=" + this.success + ", taskID=" + this.taskId + ", isAuto=" + this.isAuto + '}';
    }
}
