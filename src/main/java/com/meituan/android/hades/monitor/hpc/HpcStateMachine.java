/*
 * Runs timed permit windows on its own `HandlerThread` and reports them through `PermitListener`:
 * a start means interception should pause, an end means it may resume. One source is a one-shot
 * screen-off window of a given length. The other is a daily hour range read from `permitState`.
 * `init` must be called before any scheduling method, since it creates `handler`. The runnables
 * run on the handler thread, but `screenOffPermit` calls `onPermitTimeStart` on the caller's
 * thread.
 */
package com.meituan.android.hades.monitor.hpc;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

import com.meituan.android.hades.impl.utils.DeviceProcessUtils;

import java.util.Calendar;

/**
 * 流量请求状态机
 * 这里主要管理的是高耗电阈值区间
 */
public final class HpcStateMachine {

    public static final String TAG = "HpcStateMachine";
    /**
     * Started in `init`. `Thread.start` throws on a second call, so `init` may run only once.
     */
    public final HandlerThread thread = new HandlerThread("HpcStateMachine");
    public HpcDeviceState permitState;
    public PermitListener permitListener;
    public Handler handler;
    public final Runnable screenOffTask = new Runnable() {
        @Override
        public void run() {
            if (HpcStateMachine.this.permitListener != null) {
                HpcConstants.HpcLog.debug(TAG, "screen off PermitTimeEnd reach");
                HpcStateMachine.this.permitListener.onPermitTimeEnd("By ScreenOff");
            }
        }
    };

    /**
     * 开启intervalStartTask 转换为阈值监听状态
     */
    public final Runnable intervalStartTask = new Runnable() {
        @Override
        public void run() {
            if (HpcStateMachine.this.permitListener != null) {
                HpcConstants.HpcLog.debug(TAG, "interval PermitTimeStart reach");
                // Drops a pending screen-off window end so it cannot end the daily window early.
                handler.removeCallbacks(screenOffTask);
                HpcStateMachine.this.permitListener.onPermitTimeStart("By IntervalTime");
            }
        }
    };

    /**
     * 关闭intervalEndTask 转换为阈值不监听状态
     */
    public final Runnable intervalEndTask = new Runnable() {
        @Override
        public void run() {
            if (HpcStateMachine.this.permitListener != null) {
                HpcConstants.HpcLog.debug(TAG, "interval PermitTimeEnd reach");
                HpcStateMachine.this.permitListener.onPermitTimeEnd("By IntervalTime");
            }
        }
    };

    public interface PermitListener {
        void onPermitTimeStart(String reason);

        void onPermitTimeEnd(String reason);
    }

    /**
     * 初始化参数
     */
    public void init(@NonNull Context context, @NonNull PermitListener permitListener, HpcDeviceState permitState) {
        this.permitState = permitState;
        this.permitListener = permitListener;
        thread.start();
        handler = new Handler(thread.getLooper());
        if (!DeviceProcessUtils.isScreenOn(context)) {
            intervalPermit();
        }
    }

    /**
     * 息屏后应该要处于阈值监听状态
     *
     * @param permitTimeMillis 阈值监听时间，以毫秒为为单位
     */
    public final void screenOffPermit(long permitTimeMillis) {
        HpcConstants.HpcLog.debug(TAG, "exeScreenOffPermit " + permitTimeMillis);
        // The listener is called synchronously before the timer is posted. Any earlier
        // `screenOffTask` is replaced, so the window length counts from this call.
        if (!permitState.canMonitor()) {
            HpcConstants.HpcLog.debug(TAG, "exeScreenOffPermit isNetMonitorEnable=false");
            return;
        }

        if (permitListener != null) {
            permitListener.onPermitTimeStart("ByScreenOff");
        }

        handler.removeCallbacks(screenOffTask);
        handler.postDelayed(screenOffTask, permitTimeMillis);
    }

    /**
     * 开启当日息屏时段拦截逻辑
     */
    public final void intervalPermit() {
        HpcConstants.HpcLog.debug(TAG, "exeIntervalPermit ");
        // Pending tasks are removed before the `canMonitor` check, so a disabled state also clears
        // an existing schedule.
        handler.removeCallbacks(intervalStartTask);
        handler.removeCallbacks(intervalEndTask);
        if (!permitState.canMonitor()) {
            HpcConstants.HpcLog.debug(TAG, "exeIntervalPermit isNetMonitorEnable=false");
            return;
        }

        // `x` is the start hour and `y` the last hour included, so the window ends at `y+1`
        // o'clock.
        Point point = permitState.getPermitIntervalPoint();
        if (point != null) {
            int startH = point.x;
            int endH = point.y;
            long startDelay = delayUntilHour(startH);
            long endDelay = delayUntilHour(endH + 1);
            long day = 24L * 60 * 60 * 1000;
            // Example, start 22 and end 5: at 10:00, start is 12 h away and end (6:00) is -4 h,
            // moved to 20 h. At 03:00, start is 19 h and end is 3 h; since start ≥ end, start
            // becomes -5 h, meaning the window is already open.
            if (endDelay <= 0) {
                endDelay += day;
            }
            if (startDelay >= endDelay) {
                startDelay -= day;
            } else if (startDelay + day < endDelay) {
                startDelay += day;
            }
            HpcConstants.HpcLog.debug(TAG, "exeIntervalPermit startDelay:" + (startDelay / 1000) + " s / endDelay:" + (endDelay / 1000) + " s");
            HpcConstants.HpcLog.debug(TAG, "exeIntervalPermit startH:" + startH + "- endH:" + endH);
            // A negative start means the window is already running, so the start task fires
            // immediately.
            if (startDelay < 0) {
                startDelay = 0;
            }
            handler.postDelayed(intervalStartTask, Math.abs(startDelay));
            handler.postDelayed(intervalEndTask, Math.abs(endDelay));
        }
    }

    /**
     * 获取当前时间到当日指定整点的时间差
     */
    private long delayUntilHour(int hour) {
        // Milliseconds are left equal in both calendars, so they cancel out. Hours already passed
        // today give a negative delay. Hour 24 rolls over to the next midnight because Calendar is
        // lenient by default.
        Calendar now = Calendar.getInstance();
        Calendar target = (Calendar) now.clone();

        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);

        return target.getTimeInMillis() - now.getTimeInMillis();
    }

    /**
     * 取消息屏阈值监听
     */
    public final void cancelScreenOffPermit() {
        // Only the screen-off window is cancelled; daily interval tasks stay queued.
        handler.removeCallbacks(screenOffTask);
    }
}
