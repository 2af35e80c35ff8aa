/*
 * Broadcast receiver that watches headset audio-link state and forwards connect and disconnect
 * events to the BluetoothManager singleton. register subscribes only to
 * BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED on the given Context, and unregister must later be
 * called on that same Context. onReceive reads the new state and calls onAudioConnected or
 * onAudioDisconnected. Any other state, such as connecting, is logged and ignored.
 */
package com.sankuai.wme.im.bluetooth.listener;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.bluetooth.BluetoothManager;
import com.sankuai.wme.im.bluetooth.base.ReceiverLifecycle;
import com.sankuai.wme.utils.LogUtils;

public class BtAudioStateListener extends BroadcastReceiver implements ReceiverLifecycle {

    private final static String logTag = "IMBT";
    public static ChangeQuickRedirect quickRedirect;

    static {
        com.meituan.android.paladin.b.a("674c7347a9c567e5516b0023282e0243");
    }

    @Override
    public final void register(final Context context) {
        // If PatchProxy accepts this call, the patched implementation runs and the registration
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false,
                "06369f193be8551a4c62638e050f2ab2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false,
                    "06369f193be8551a4c62638e050f2ab2");
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        // Each register must be paired with unregister on the same Context; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        context.registerReceiver(this, filter);
    }

    @Override
    public final void unregister(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false,
                "860ddb2e8e9bc5d8403450a03c9e0357", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false,
                    "860ddb2e8e9bc5d8403450a03c9e0357");
            return;
        }
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, quickRedirect, false,
                "1c95546ee622f31afa254b9d70061b0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, quickRedirect, false,
                    "1c95546ee622f31afa254b9d70061b0f");
            return;
        }
        String action = intent.getAction();
        if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
            // A missing extra yields -1, which matches neither state below, so such an intent is
            // only logged.
            int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
            LogUtils.log(logTag, "onReceive，state:" + state);
            if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                BluetoothManager.getInstance().onAudioConnected();
            } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) {
                BluetoothManager.getInstance().onAudioDisconnected();
            }
        }
    }
}
