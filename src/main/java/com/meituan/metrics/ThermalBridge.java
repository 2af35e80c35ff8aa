/*
 * Forwards thermal events to one static IBatteryThermalManager. sendEvent registers an event as a
 * listener and sendReleaseEvent removes it. getStatus returns the manager's thermal status. When
 * no manager is set, each call does nothing, and getStatus returns -1.
 */
package com.meituan.metrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将温控事件转发给已设置的 IBatteryThermalManager
 */
public final class ThermalBridge {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared target of every forwarding call; it is public and is also written by the private
     * setManager.
     */
    public static IBatteryThermalManager manager;

    private static void setManager(IBatteryThermalManager manager) {
        ThermalBridge.manager = manager;
    }

    public static void sendEvent(ThermalEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "64750a745922d88609d16f4f713422a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "64750a745922d88609d16f4f713422a8");
            return;
        }
        if (manager != null) {
            manager.addThermalListener(event);
        }
    }

    public static void sendReleaseEvent(ThermalEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "861092457ef0881d306da8914f3c03b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "861092457ef0881d306da8914f3c03b4");
            return;
        }
        if (manager != null) {
            manager.removeThermalListener(event);
        }
    }

    public static int getStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "659cde1cd51f70efe6e5608d62ca8c05", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "659cde1cd51f70efe6e5608d62ca8c05");
        }
        if (manager != null) {
            return manager.getThermalStatus();
        }
        // -1 stands for no manager set, separate from any status the manager returns.
        return -1;
    }
}
