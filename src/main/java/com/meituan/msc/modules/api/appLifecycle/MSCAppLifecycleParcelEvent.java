/*
 * Typed IPC event carrying MSCAppLifecycleParcel; MSCAppLifecycleIPCUtils calls its inherited
 * publish to broadcast lifecycle changes.
 */
package com.meituan.msc.modules.api.appLifecycle;

import com.android.meituan.multiprocess.event.IPCEvent;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MSCAppLifecycleParcelEvent extends IPCEvent<MSCAppLifecycleParcel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6286361380294737143L);
    }
}
