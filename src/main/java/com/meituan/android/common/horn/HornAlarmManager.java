/*
 * Drives periodic polling for registered config types from a repeating alarm. Building the
 * singleton registers an AlarmReceiver for the poll action and schedules a wakeup broadcast every
 * 60000 ms of elapsed time. Each broadcast holds a partial wake lock and skips the round while the
 * SharkPush tunnel reports a positive status. Otherwise it ticks every PollWrapper in the shared
 * static map. A wrapper counts ticks and, once the count reaches the poll duration HornFetcher
 * gives for its type, calls its callback and starts counting again.
 */
package com.meituan.android.common.horn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.sharkpush.SharkPush;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HornAlarmManager {
    /**
     * Action shared by the IntentFilter and the alarm's broadcast Intent; both must match for
     * ticks to reach the receiver.
     */
    private static final String POLL_ACTION = "com.meituan.android.common.horn.horn_poll";
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Static and assigned in the constructor; PollWrapper.run reads it on every tick.
     */
    private static HornFetcher fetcher;
    private static volatile HornAlarmManager mHornAlarmManager;
    /**
     * Keyed by type with one wrapper per type, so a later registration for the same type replaces
     * the earlier one.
     */
    private static Map<String, PollWrapper> mPollWrapper;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "319e5702f0d09d28da66978d79175d74", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "319e5702f0d09d28da66978d79175d74", new Class[0], Void.TYPE);
        } else {
            mPollWrapper = new ConcurrentHashMap();
        }
    }

    /**
     * Per-type tick counter that turns alarm ticks into a callback every N ticks.
     */
    private static class PollWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MsgCallback mCallback;
        private int mCount;
        private String mType;

        public PollWrapper(String str, MsgCallback msgCallback) {
            // If PatchProxy reports a redirect for this constructor, the call is forwarded and the
            // fields below stay unset.
            if (PatchProxy.isSupport(new Object[]{str, msgCallback}, this, changeQuickRedirect, false, "6afb43333618bcdacaade74baaaf2b9c", 6917529027641081856L, new Class[]{String.class, MsgCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, msgCallback}, this, changeQuickRedirect, false, "6afb43333618bcdacaade74baaaf2b9c", new Class[]{String.class, MsgCallback.class}, Void.TYPE);
                return;
            }
            this.mCount = 0;
            this.mType = str;
            this.mCallback = msgCallback;
        }

        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13b666a2ccc8276752840b6ca7701769", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13b666a2ccc8276752840b6ca7701769", new Class[0], Void.TYPE);
                return;
            }
            // The duration counts ticks, not milliseconds, and is read on every tick, so a changed
            // value takes effect without registering again.
            int obtainPollDuration = HornAlarmManager.fetcher.obtainPollDuration(this.mType);
            // A zero or negative duration disables this type: the counter stays where it is and
            // nothing fires.
            if (obtainPollDuration > 0) {
                int i = this.mCount + 1;
                this.mCount = i;
                // Example: with duration 3 the callback fires on ticks 3, 6 and 9. If the duration
                // drops below the current count, the next tick fires at once because of >=.
                if (i >= obtainPollDuration) {
                    this.mCount = 0;
                    if (this.mCallback != null) {
                        // The callback gets code 0, an empty string and an empty map, so it learns
                        // only that the period elapsed.
                        this.mCallback.MsgArrives(0, "", new HashMap());
                    }
                }
            }
        }
    }

    /**
     * Registers or replaces the poll callback for a type. A null callback or an empty type is
     * ignored, and any exception is swallowed. Replacing a type starts its count again at 0.
     */
    public void optPollCallback(String str, MsgCallback msgCallback) {
        if (PatchProxy.isSupport(new Object[]{str, msgCallback}, this, changeQuickRedirect, false, "7ff2724ebaa422a4c096ebaf0b5fae2f", 6917529027641081856L, new Class[]{String.class, MsgCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, msgCallback}, this, changeQuickRedirect, false, "7ff2724ebaa422a4c096ebaf0b5fae2f", new Class[]{String.class, MsgCallback.class}, Void.TYPE);
            return;
        }
        try {
            if (msgCallback != null) {
                if (!TextUtils.isEmpty(str)) {
                    mPollWrapper.put(str, new PollWrapper(str, msgCallback));
                }
            }
        } catch (Throwable unused) {
        }
    }

    private class AlarmReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PowerManager.WakeLock mWakeLock;

        public AlarmReceiver() {
            if (PatchProxy.isSupport(new Object[]{HornAlarmManager.this}, this, changeQuickRedirect, false, "db45d345f42a8f48f70c11bc75341cb9", 6917529027641081856L, new Class[]{HornAlarmManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HornAlarmManager.this}, this, changeQuickRedirect, false, "db45d345f42a8f48f70c11bc75341cb9", new Class[]{HornAlarmManager.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "c6c19a366a127348862dd874d7e49a1c", 6917529027641081856L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "c6c19a366a127348862dd874d7e49a1c", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // The wake lock is taken first and released in finally, so every path out, including
            // the early return for an open tunnel, gives it back.
            try {
                acquireLock();
                if (intent != null) {
                    Logw.d("HORN_DEBUG", "action:" + intent.getAction());
                }
                // No polling while the push tunnel is up
                try {
                    // A positive status skips the whole round without advancing any counter. If
                    // the status call throws, the exception is dropped and polling goes ahead.
                    if (SharkPush.tunnelStatus() > 0) {
                        return;
                    }
                } catch (Exception unused) {
                }
                // The catch sits outside the loop, so an exception in one wrapper stops the
                // remaining wrappers for this round.
                for (Map.Entry entry : HornAlarmManager.mPollWrapper.entrySet()) {
                    ((PollWrapper) entry.getValue()).run();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                releaseLock();
            }
        }

        private void acquireLock() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a20efe1114c0a5c313dda11b596138", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a20efe1114c0a5c313dda11b596138", new Class[0], Void.TYPE);
                return;
            }
            // Created once and reused; level 1 is a partial wake lock, which keeps the CPU
            // running.
            if (this.mWakeLock == null) {
                this.mWakeLock = ((PowerManager) HornAlarmManager.this.mContext.getSystemService("power")).newWakeLock(1, "PushService");
            }
            // The isHeld check keeps the reference-counted lock from being taken twice, so the
            // single release in releaseLock frees it.
            if (!this.mWakeLock.isHeld()) {
                this.mWakeLock.acquire();
            }
        }

        private void releaseLock() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd6a8b1b9980220a5896335ea4a404ae", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd6a8b1b9980220a5896335ea4a404ae", new Class[0], Void.TYPE);
            } else if (this.mWakeLock != null && this.mWakeLock.isHeld()) {
                this.mWakeLock.release();
            }
        }
    }

    /**
     * Creates the singleton on first use under the class lock. Only the first caller's Context is
     * kept; later ones are ignored.
     */
    public static HornAlarmManager getInstance(Context context) {
        HornAlarmManager hornAlarmManager;
        synchronized (HornAlarmManager.class) {
            if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "525e575bbbc3a5c4dce4e26a563e80d0", 6917529027641081856L, new Class[]{Context.class}, HornAlarmManager.class)) {
                return (HornAlarmManager) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "525e575bbbc3a5c4dce4e26a563e80d0", new Class[]{Context.class}, HornAlarmManager.class);
            }
            if (mHornAlarmManager == null) {
                mHornAlarmManager = new HornAlarmManager(context);
            }
            hornAlarmManager = mHornAlarmManager;
        }
        return hornAlarmManager;
    }

    public HornAlarmManager(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1eef788c15fa324834b08085e44f677a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1eef788c15fa324834b08085e44f677a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        AlarmManager alarmManager = (AlarmManager) this.mContext.getSystemService("alarm");
        AlarmReceiver alarmReceiver = new AlarmReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(POLL_ACTION);
        // The receiver is registered before the alarm is set, so the first broadcast, due at once,
        // has somewhere to go.
        this.mContext.registerReceiver(alarmReceiver, intentFilter);
        fetcher = HornFetcher.getInstance(this.mContext, null);
        // Type 2 is ELAPSED_REALTIME_WAKEUP: the first trigger is now, then one every 60000 ms,
        // waking the device. Request code 0 and the same action yield a matching PendingIntent, so
        // setting the alarm again replaces the earlier one.
        alarmManager.setRepeating(2, SystemClock.elapsedRealtime(), 60000, PendingIntent.getBroadcast(this.mContext, 0, new Intent(POLL_ACTION), 0));
    }
}
