/*
 * Holds the two action strings for Bluetooth connected and disconnected status broadcasts, as
 * public static final constants on a final class that has no instance members.
 */
package com.sankuai.meituan.print.connect;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ConnectActions {

    /**
     * 蓝牙连接状态广播的 Action
     */

    public static final String bluetoothConnectedAction = "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected";
    public static final String bluetoothDisconnectAction = "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1394004360980540757L);
    }
}
