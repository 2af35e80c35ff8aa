/*
 * Runs a countdown on the main thread's Looper. start records an end time on the elapsedRealtime
 * clock and posts one message. Each handled message then waits out a short remainder, calls onTick
 * and reschedules itself, or calls onFinish once the end time has passed. The handler, start and
 * cancel all synchronize on the same instance, and mCancelled makes any message still queued after
 * cancel do nothing.
 */
package com.dianping.luban.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主线程的CountDownTimer
 */
public abstract class MainTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    //倒计时完成的时候调用的方法
    public abstract void onFinish();
    //倒计时进行中的一个周期，执行的方法（每次以countDownInterval为单位去执行这个方法）
    public abstract void onTick(long millisUntilFinished);

    //执行方法时候的message what
    private static final int MSG = 1;

    //循环的总时长
    private long mMillisInFuture;
    //每次循环间隔的时间
    private long mCountdownInterval;
    //循环结束时的时间点（开始执行时，手机开机到现在的时间计算） SystemClock.elapsedRealtime()
    private long mStopTimeInFuture;

    //标志，代表循环是否取消
    private boolean mCancelled;

    private Handler mHandler;

    /**
     * 构造方法
     * @param millisInFuture The total number of millis to count down. 总时间长度
     *
     * @param countDownInterval The interval along the way to receive 每次循环执行方法的间隔时间
     *   {@link #onTick(long)} callbacks.
     */
    public MainTimer(long millisInFuture, long countDownInterval) {
        // Builds the handler but posts nothing; the countdown begins only with start.
        if (PatchProxy.isSupport(new Object[]{millisInFuture, countDownInterval}, this, changeQuickRedirect, false, "410c8e0e5f53e36e00ebda28125ec21b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{millisInFuture, countDownInterval}, this, changeQuickRedirect, false, "410c8e0e5f53e36e00ebda28125ec21b");
            return;
        }
        mCancelled = false;
        mHandler = new Handler(Looper.getMainLooper()) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "b74912b51fd9a13ecc458a54da99764e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "b74912b51fd9a13ecc458a54da99764e");
                    return;
                }

                synchronized (MainTimer.this) {
                    if (mCancelled) {
                        return;
                    }

                    // Measured on elapsedRealtime, which keeps counting during deep sleep, so
                    // changes to the wall clock do not move the end time.
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                    if (millisLeft <= 0) {
                        onFinish();
                    } else if (millisLeft < mCountdownInterval) {
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        MainTimer.this.onTick(millisLeft);

                        // take into account user's onTick taking time to execute
                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += mCountdownInterval;

                        // Example with an interval of 1000: if onTick took 2500 ms, delay starts
                        // at -1500, and the loop lifts it to -500 and then to 500, so the next
                        // tick stays on the interval grid.
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };

        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53dd065c741a543ef526f36514734a86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53dd065c741a543ef526f36514734a86");
            return;
        }
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public final synchronized MainTimer start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf99d372eb64fa739cade1ac5b675ab0", 4611686018427387904L)) {
            return (MainTimer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf99d372eb64fa739cade1ac5b675ab0");
        }
        mCancelled = false;
        // A zero or negative total finishes synchronously inside start, without posting any
        // message.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }

        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }
}
