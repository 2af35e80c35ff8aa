/*
 * Broadcast receiver that pauses BluetoothManager for phone calls and resumes it once no call is
 * in progress. register subscribes to outgoing-call and phone-state broadcasts, and onReceive does
 * nothing unless BluetoothManager.isActive. An outgoing call, ringing or off-hook goes through
 * interruptBluetooth, which calls pauseForCall and schedules a background check after delayMillis.
 * An idle state calls resumeBluetooth directly. Both paths share the delayTag task in
 * ThreadManager: an interrupt cancels the pending check before posting a new one, and
 * resumeBluetooth cancels it before resuming.
 */
package com.sankuai.wme.im.bluetooth.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.bluetooth.BluetoothManager;
import com.sankuai.wme.im.bluetooth.base.ReceiverLifecycle;
import com.sankuai.wme.im.bluetooth.utils.BluetoothUtils;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;

public class PhoneStateListener extends BroadcastReceiver implements ReceiverLifecycle {

    private static final String logTag = "IMBT";
    /**
     * Tag for the pending resume check, which lets later interrupts and resumeBluetooth cancel it.
     */
    private static final String delayTag = "IMBT_CALL_INTERRUPT_DELAY_TAG";
    /**
     * Delay in milliseconds, 3 s, before the check that resumes if no call is found.
     */
    private static final int delayMillis = 3000;

    public static ChangeQuickRedirect quickRedirect;

    static {
        com.meituan.android.paladin.b.a("a652e387ae3f62f461626792a4902206");
    }

    /**
     * Calls resumeBluetooth on the given instance; the delayed Runnable passes the outer
     * PhoneStateListener here.
     */
    public static void resumeBluetoothStatic(PhoneStateListener phoneStateBTDeviceHandler) {
        phoneStateBTDeviceHandler.resumeBluetooth();
    }

    @Override
    public final void register(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false,
                "1fbe31b2ae339adc2196d2310a4a50f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false,
                    "1fbe31b2ae339adc2196d2310a4a50f7");
            return;
        }
        IntentFilter filter = new IntentFilter();
        // These raw strings equal Intent.ACTION_NEW_OUTGOING_CALL and
        // TelephonyManager.ACTION_PHONE_STATE_CHANGED, the constants onReceive compares against.
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.intent.action.PHONE_STATE");
        context.registerReceiver(PhoneStateListener.this, filter);
    }

    @Override
    public final void unregister(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false,
                "e82e9ab93373c0d4c250d5492fa69493", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false,
                    "e82e9ab93373c0d4c250d5492fa69493");
            return;
        }
        context.unregisterReceiver(PhoneStateListener.this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, quickRedirect, false,
                "f88e1fcd3d9c2487504f6c576137848b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, quickRedirect, false,
                    "f88e1fcd3d9c2487504f6c576137848b");
            return;
        }
        // Call events are dropped while the manager is inactive, so a call that started before
        // activation never pauses it.
        if (!BluetoothManager.getInstance().isActive()) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
            LogUtils.log(logTag, "打电话");
            interruptBluetooth();
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            // The state is read from TelephonyManager at handling time, not from the intent's
            // extras.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int state = telephonyManager.getCallState();
            switch (state) {
                // A hang-up resumes at once and cancels the pending delayed check.
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.log(logTag, "挂断");
                    resumeBluetooth();
                    break;
                // Ringing and off-hook both pause; each repeat cancels the pending check and posts
                // a new one, pushing the resume check back.
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils.log(logTag, "响铃:");
                    interruptBluetooth();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.log(logTag, "接听");
                    interruptBluetooth();
                    break;
                default:
                    break;
            }
        }
    }

    private void interruptBluetooth() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "6a893bcb6f3b7d718ae090f8c43260f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "6a893bcb6f3b7d718ae090f8c43260f8");
            return;
        }
        // Pause first, then cancel by delayTag before posting under the same tag. Example: ringing
        // at t=0 and off-hook at t=1 s leave only the check posted at 1 s, due at t=4 s.
        BluetoothManager.getInstance().pauseForCall();
        ThreadManager.getInstance().cancel(delayTag);
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            // The Runnable has its own redirect field, separate from the outer class's
            // quickRedirect, for its run method.
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                        "afd77dd9fdc8e73800843ca44f5655d2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                            "afd77dd9fdc8e73800843ca44f5655d2");
                    return;
                }
                // If a call is still going after the delay, nothing happens here, and resuming
                // waits for the IDLE broadcast.
                if (!BluetoothUtils.isInCall()) {
                    // 没有通话，则恢复蓝牙
                    resumeBluetoothStatic(PhoneStateListener.this);
                }
            }
        }, delayMillis, delayTag);
    }

    private void resumeBluetooth() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "5bb20a6f72e19e69480d4465cc1cd399", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "5bb20a6f72e19e69480d4465cc1cd399");
            return;
        }
        // 取消尚未执行的延迟恢复任务
        ThreadManager.getInstance().cancel(delayTag);
        // Runs on every IDLE broadcast while the manager is active, even when no pause came before
        // it.
        BluetoothManager.getInstance().resumeAfterCall();
    }
}
