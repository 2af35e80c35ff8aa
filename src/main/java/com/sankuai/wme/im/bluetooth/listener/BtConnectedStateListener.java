/*
 * Broadcast receiver that tells BluetoothManager to disconnect or downgrade when the local adapter
 * powers off or its connection state changes. register subscribes to
 * BluetoothAdapter.ACTION_STATE_CHANGED and ACTION_CONNECTION_STATE_CHANGED, and unregister must
 * be called later on the same Context. In onReceive, an adapter that is turning off or is off
 * leads to disconnect. A connection that is established or lost leads to downgrade when the
 * manager reports isBound, and to disconnect otherwise.
 */
package com.sankuai.wme.im.bluetooth.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.bluetooth.BluetoothManager;
import com.sankuai.wme.im.bluetooth.base.ReceiverLifecycle;
import com.sankuai.wme.utils.LogUtils;

public class BtConnectedStateListener extends BroadcastReceiver implements ReceiverLifecycle {

    private final static String logTag = "IMBT";

    public static ChangeQuickRedirect quickRedirect;

    static {
        com.meituan.android.paladin.b.a("4de0442f5e2967da99705c42ea6dcc4f");
    }

    @Override
    public final void register(final Context context) {
        // If PatchProxy accepts this call, the patch runs instead and neither action is
        // registered.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false,
                "59cbbdf2f619ef2d98e912fe0d729a7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false,
                    "59cbbdf2f619ef2d98e912fe0d729a7a");
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // Unregister on this same Context, because unregistering an instance that was never
        // registered throws IllegalArgumentException.
        context.registerReceiver(this, filter);
    }

    @Override
    public final void unregister(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false,
                "e8431a0a3b0e1cce86369ee4e0859df0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false,
                    "e8431a0a3b0e1cce86369ee4e0859df0");
            return;
        }
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, quickRedirect, false,
                "679d3b9da22c0affb414dc2ac7b0fbbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, quickRedirect, false,
                    "679d3b9da22c0affb414dc2ac7b0fbbf");
            return;
        }
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra gives -1, which matches no adapter state, so the intent is ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            // Both TURNING_OFF and OFF trigger disconnect, so one power-off can call disconnect
            // twice and disconnect must tolerate a repeated call.
            if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
                LogUtils.log(logTag, "正在关闭蓝牙");
                BluetoothManager.getInstance().disconnect();
            }
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
            // The intermediate CONNECTING and DISCONNECTING states are skipped, and a new
            // connection is handled the same way as a lost one.
            if (state == BluetoothAdapter.STATE_CONNECTED || state == BluetoothAdapter.STATE_DISCONNECTED) {
                LogUtils.log(logTag, "onReceive,state:" + state);
                // isBound chooses the path: a bound manager is downgraded instead of fully
                // disconnected.
                if (BluetoothManager.getInstance().isBound()) {
                    BluetoothManager.getInstance().downgrade();
                } else {
                    BluetoothManager.getInstance().disconnect();
                }
            }
        }
    }
}
