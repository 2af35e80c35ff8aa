/*
 * Module registered by attachRenderer under the name "InteractionMonitor", with one synchronous
 * method that acknowledges touch events.
 */
package com.meituan.msc.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.manager.MSCMethod;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.robust.ChangeQuickRedirect;

@ModuleName(name = "InteractionMonitor")
public class InteractionMonitorModule extends ModuleBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7685556970508594407L);
    }

    /**
     * All four arguments are ignored, and every call returns true.
     */
    @MSCMethod(isSync = true)
    public boolean ackTouchEvent(String reqId, int tag, boolean isPass, String metaKey) {
        return true;
    }
}
