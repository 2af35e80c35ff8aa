/*
 * Bridges the Timer2 interface to TimerManager. scheduleTimer wraps the caller's TimerCallbackImpl
 * in a TimerManager.TimerListener and returns TimerManager's id, and cancelTimer passes that id
 * back to stop the countdown. When a countdown finishes, TimerManager calls onTimeout on the
 * looper thread that ran it, which forwards the id to onFire.
 */
package com.meituan.android.pay.uniffi.kernel.impl.timer;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.Timer2;
import com.meituan.android.pay.uniffi.kernel.TimerCallbackImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimerApiImpl implements Timer2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-319526599434128766L);
    }

    @Override
    public final Boolean cancelTimer(Long l) {
        Object[] objArr = {l};
        ChangeQuickRedirect changeQuickRedirect = TimerApiImpl.changeQuickRedirect;
        // Returns true only when TimerManager still held a countdown for the id and cancelled it.
        // An id that already fired, was cancelled or was never issued gives false.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8344e15bb7b484eb75eac49ec6a90e7d", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8344e15bb7b484eb75eac49ec6a90e7d") : Boolean.valueOf(TimerManager.cancelTimer(l.longValue()));
    }

    @Override
    public final Long scheduleTimer(Integer num, final TimerCallbackImpl timerCallbackImpl) {
        Object[] objArr = {num, timerCallbackImpl};
        ChangeQuickRedirect changeQuickRedirect = TimerApiImpl.changeQuickRedirect;
        // The Integer delay is unboxed and widened to long, so a null delay throws
        // NullPointerException before any id is taken. A delay of zero or less finishes the
        // countdown as soon as it starts.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "86405f8ec4c0c2736f48f18efc78e0c1", 4611686018427387904L) ? (Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "86405f8ec4c0c2736f48f18efc78e0c1") : Long.valueOf(TimerManager.scheduleTimer(num.intValue(), new TimerManager.TimerListener() { // from class: com.meituan.android.pay.uniffi.kernel.impl.timer.TimerApiImpl.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.pay.uniffi.kernel.impl.timer.TimerManager.TimerListener
            public final void onTimeout(long timerId) {
                Object[] objArr2 = {new Long(timerId)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "813353d790e08ad1ce2d346da528cfc7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "813353d790e08ad1ce2d346da528cfc7");
                    return;
                }
                // With a null callback, the countdown still runs and is cleaned up; only the
                // notice is dropped. onFire runs before TimerManager removes the timer, so calling
                // cancelTimer from inside it still finds the entry and returns true.
                TimerCallbackImpl callback = timerCallbackImpl;
                if (callback != null) {
                    callback.onFire(Long.valueOf(timerId));
                }
            }
        }));
    }
}
