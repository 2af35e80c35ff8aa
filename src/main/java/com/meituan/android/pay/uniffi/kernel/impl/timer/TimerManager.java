package com.meituan.android.pay.uniffi.kernel.impl.timer;

import android.os.CountDownTimer;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Static registry of one-shot countdowns, keyed by an id based on the time they were scheduled in
 * milliseconds. lock guards timers and lastId, and threads is guarded by its own monitor. The two locks are never held
 * together.
 */
public final class TimerManager {
    public static final Object lock;
    public static final HashMap<Long, CountDownTimer> timers;
    public static final HashMap<Long, HandlerThread> threads;
    private static long lastId;

    public interface TimerListener {
        void onTimeout(long timerId);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(838712836474547717L);
        lock = new Object();
        timers = new HashMap<>();
        threads = new HashMap<>();
    }

    /**
     * Wall-clock milliseconds. The result is the basis of the timer id.
     */
    private static long now() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TimerManager.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "92685c16fe8ec7978d6d4bbe6685a969", 4611686018427387904L) ? (Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "92685c16fe8ec7978d6d4bbe6685a969") : System.currentTimeMillis();
    }

    /**
     * Returns the id. Ids are unique: a timer scheduled in the same millisecond as an earlier one
     * gets the next free id.
     */
    public static long scheduleTimer(long delayMillis, TimerListener timerListener) {
        Object[] objArr = {new Long(delayMillis), timerListener};
        ChangeQuickRedirect changeQuickRedirect = TimerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0d2c20e1850e3c3d0c3969e1f5dcb640", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0d2c20e1850e3c3d0c3969e1f5dcb640")).longValue();
        }
        final long now;
        synchronized (lock) {
            now = Math.max(now(), lastId + 1);
            lastId = now;
        }
        // Without a looper on this thread, run the countdown on a dedicated handler thread
        if (Looper.myLooper() == null) {
            // CountDownTimer posts to the looper of the thread that creates it. So the countdown
            // is started from onLooperPrepared on the new thread, not from here.
            HandlerThread thread = new HandlerThread("recce timer") { // from class: com.meituan.android.pay.uniffi.kernel.impl.timer.TimerManager.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.os.HandlerThread
                public final void onLooperPrepared() {
                    super.onLooperPrepared();
                    TimerManager.startCountDown(delayMillis, timerListener, now);
                }
            };
            // The thread is recorded before start(), so it is found even when its countdown
            // finishes at once.
            synchronized (threads) {
                threads.put(Long.valueOf(now), thread);
            }
            thread.start();
        } else {
            // The caller's own looper delivers onFinish. No thread is stored, so quitThread later
            // finds nothing for this id.
            startCountDown(delayMillis, timerListener, now);
        }
        return now;
    }

    /**
     * Must run on a thread with a looper. With a delay of zero or less, start() calls onFinish at
     * once, after the timer is put in timers.
     */
    public static void startCountDown(final long delayMillis, final TimerListener timerListener, final long timerId) {
        Object[] objArr = {new Long(delayMillis), timerListener, new Long(timerId)};
        ChangeQuickRedirect changeQuickRedirect = TimerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c356a91c6514a1e8468c4df082b6ccb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c356a91c6514a1e8468c4df082b6ccb5");
            return;
        }
        // The interval equals the delay, so no intermediate ticks are needed. onTick is empty and
        // only onFinish acts.
        CountDownTimer timer = new CountDownTimer(delayMillis, delayMillis) { // from class: com.meituan.android.pay.uniffi.kernel.impl.timer.TimerManager.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.CountDownTimer
            public final void onTick(long millisUntilFinished) {
            }

            @Override // android.os.CountDownTimer
            public final void onFinish() {
                TimerListener listener = timerListener;
                if (listener != null) {
                    listener.onTimeout(timerId);
                }
                // After notifying, stop the dedicated thread. For timers on the caller's looper
                // this does nothing.
                synchronized (TimerManager.lock) {
                    TimerManager.timers.remove(Long.valueOf(timerId));
                }
                TimerManager.quitThread(timerId);
            }
        };
        synchronized (lock) {
            timers.put(Long.valueOf(timerId), timer);
        }
        timer.start();
    }

    /**
     * Unknown ids do nothing. quitSafely lets messages that are already due finish before the loop
     * ends, so calling it from onFinish on that same thread does not cut the callback short.
     */
    public static void quitThread(long timerId) {
        Object[] objArr = {new Long(timerId)};
        ChangeQuickRedirect changeQuickRedirect = TimerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2115b591d7a73fa9051e38489829ee94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2115b591d7a73fa9051e38489829ee94");
            return;
        }
        synchronized (threads) {
            HandlerThread remove = threads.remove(Long.valueOf(timerId));
            if (remove != null) {
                remove.quitSafely();
            }
        }
    }

    /**
     * Returns true only when a countdown was stored under timerId. The dedicated thread for that
     * id is stopped either way.
     */
    public static boolean cancelTimer(long timerId) {
        Object[] objArr = {new Long(timerId)};
        ChangeQuickRedirect changeQuickRedirect = TimerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4bd6db2365b422dfa3ecc59dbcb09f97", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4bd6db2365b422dfa3ecc59dbcb09f97")).booleanValue();
        }
        CountDownTimer countDownTimer = null;
        synchronized (lock) {
            countDownTimer = timers.remove(Long.valueOf(timerId));
        }
        if (countDownTimer == null) {
            quitThread(timerId);
            return false;
        }
        countDownTimer.cancel();
        quitThread(timerId);
        return true;
    }
}
