/*
 * Turns level reports from a MotionSensor into LevelCallback notifications by two paths, one
 * immediate and one delayed. The listener set up in the constructor stores each level in
 * currentLevel and reports 101 at once when it differs from previousLevel. pollTask is posted on a
 * Handler after delayMillis and reports whatever currentLevel holds when it fires. start() posts
 * that task the first time, and each 101 restarts its delay. unRegister() stops sensor delivery
 * and the timer, and release() drops the listener and callback.
 */
package com.meituan.android.edfu.sensor;

import android.content.Context;
import android.os.Handler;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 传感器控制
public final class SensorController {
    // 等级变化回调接口
    public interface LevelCallback {
        // 等级变化时回调
        void onLevelChanged(int level);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public MotionSensor sensor; // 底层传感器
    public LevelCallback callback; // 等级回调
    public boolean active; // 是否已激活
    public int previousLevel; // 上一次等级
    public int currentLevel; // 当前等级
    public Handler handler; // Handler
    public long delayMillis; // 延时间隔
    public Runnable pollTask; // 延时任务

    static {
        Paladin.record(-4437340013835089857L);
    }

    // 构造控制器
    public SensorController(Context context) {
        delayMillis = 2000L; // 默认延时间隔
        // Binds to the Looper of the constructing thread, so the constructor needs a thread with a
        // Looper, and pollTask runs on that thread.
        handler = new Handler(); // 当前线程 Handler
        pollTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // 延时回调当前等级
            public final void run() {
                // Does nothing while callback is null, which is also the state after release(). It
                // never reposts itself, so it fires again only after start() or another 101.
                if (callback != null) {
                    callback.onLevelChanged(currentLevel); // 回调当前等级
                    previousLevel = currentLevel; // 更新上一次等级
                    active = true; // 标记激活
                }
            }
        };
        sensor = new MotionSensor(context); // 初始化底层传感器
        sensor.listener = new MotionSensor.MotionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // 监听等级变化
            public final void onMoveLevel(int level) {
                Object[] objArr = {new Integer(level)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // When the PatchProxy check reports a replacement, the level is handed to it and
                // none of the logic below runs.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e48f882c501693a3822ef76e68a4574d",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                            "e48f882c501693a3822ef76e68a4574d");
                    return;
                }
                // 等级为 101 时重新计时
                if (level == 101) {
                    // Removing before posting keeps only one task pending, so it fires delayMillis
                    // after the latest 101, for example 2000 ms after the last 101 of a burst.
                    handler.removeCallbacks(pollTask);
                    handler.postDelayed(pollTask, delayMillis);
                }
                // The first 101 before any report only sets up the state, with no callback. A
                // later change to 101, such as after the task has reported 50, calls back at once.
                if (!active && level == 101 && callback != null) {
                    active = true;
                    currentLevel = level;
                    previousLevel = level;
                    return;
                }
                if (previousLevel != level && level == 101 && callback != null) {
                    callback.onLevelChanged(101);
                    previousLevel = level; // 更新上一次等级
                    active = true; // 标记激活
                }
                // Levels other than 101 are only stored here and reach the callback through
                // pollTask.
                currentLevel = level;
            }

            @Override
            public final void onMoveValue(float value) {
            }

            @Override
            public final void onMoveStatus(int status) {
            }
        };
    }

    // 设置等级变化回调
    private void setCallback(LevelCallback callback) {
        this.callback = callback;
    }

    // 设置延时间隔
    private void setDelayMillis(long delayMillis) {
        Object[] objArr = {new Long(delayMillis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db4f00b48506e52f0a1b979d3fc3bda0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db4f00b48506e52f0a1b979d3fc3bda0");
            return;
        }
        this.delayMillis = delayMillis;
    }

    // 获取当前等级
    private int getCurrentLevel() {
        return this.currentLevel;
    }

    // 应用等级到底层传感器
    public final void applyLevel(MoveLevel moveLevel) {
        sensor.setMoveLevel(moveLevel);
    }

    // 启动控制器和延时任务
    public final void start() {
        sensor.start();
        handler.postDelayed(pollTask, delayMillis);
    }

    // 停止控制器和延时任务
    public final void unRegister() {
        MotionSensor motionSensor = sensor;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = MotionSensor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, motionSensor, changeQuickRedirect2, false, "9f4fa71d12ee26da3250399b6efcd3c8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, motionSensor, changeQuickRedirect2, false,
                    "9f4fa71d12ee26da3250399b6efcd3c8");
        } else if (motionSensor.sensorManager != null) {
            // Stops the sensor's delivery, but the listener field stays set, unlike in release().
            motionSensor.sensorManager.unregisterListener(motionSensor);
        }
        handler.removeCallbacks(pollTask);
    }

    // 释放监听与回调
    public final void release() {
        // With the listener cleared, later sensor reports no longer change this controller's
        // fields.
        sensor.listener = null;
        handler.removeCallbacks(pollTask);
        if (callback != null) {
            callback = null;
        }
    }
}
