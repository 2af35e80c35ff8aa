/*
 * Runs a callback after a delay on the thread that built the timer, once or repeatedly. startTimer
 * sets the running flag and posts the shared runnable. Each run checks that flag, calls the
 * callback and, when repeating, posts itself again. stopTimer clears the flag and drops pending
 * posts.
 */
package com.sankuai.xm.login.util;

import android.os.Handler;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.LoginLog;

public class AsyncTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the timer must be
     * built on a thread that has one, and every callback runs on that thread.
     */
    public Handler mHandler = new Handler();
    public int mInterval = 0;
    public boolean mRepeat = false;
    public TimerCallback mCallback = null;
    public boolean mIsRunning = false;

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued or executing when stopTimer cleared the flag exits
            // here without calling back.
            if (!mIsRunning) {
                return;
            }
            mCallback.onTimeOut();
            // The repost happens after the callback returns, so ticks drift by its run time; with
            // an interval of 1000 ms and a callback taking 200 ms, ticks land about 1200 ms apart.
            if (mRepeat) {
                mHandler.postDelayed(mRunnable, mInterval);
            }
        }
    };

    static {
        Paladin.record(-2136027664175928301L);
    }

    public AsyncTimer(TimerCallback callback, int interval, boolean isRepeat) {
        Object[] args = {callback, new Integer(interval), new Byte(isRepeat ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hot-patch hook: a patched constructor replaces the body below
        if (PatchProxy.isSupport(args, this, redirect, false, "1e008f8ecc01a1ab8ef758bbfa68b41c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1e008f8ecc01a1ab8ef758bbfa68b41c");
            return;
        }
        mCallback = callback;
        mInterval = interval;
        mRepeat = isRepeat;
    }

    public void startTimer() {
        LoginLog.i("AsyncTimer::startTimer");
        mIsRunning = true;
        // Calling this twice without stopTimer queues the runnable twice, so a repeating timer
        // then fires twice per interval.
        mHandler.postDelayed(mRunnable, mInterval);
    }

    public void stopTimer() {
        LoginLog.i("AsyncTimer::stopTimer");
        mIsRunning = false;
        mHandler.removeCallbacks(mRunnable);
        // Passing null clears every pending post on this Handler, including anything other code
        // posted through the public field.
        mHandler.removeCallbacksAndMessages(null);
    }

    public int getInterval() {
        return mInterval;
    }

    public void setInterval(int interval) {
        // Takes effect at the next scheduling; a delay already posted keeps its old length.
        mInterval = interval;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public interface TimerCallback {
        void onTimeOut();
    }
}
