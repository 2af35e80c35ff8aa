/*
 * On a lifecycle callback, runs AlarmScheduler.scheduleAlarms only if the order sound config
 * exists with timingStartValid set. A static flag, cleared after the first run, keeps repeated
 * callbacks from scheduling again.
 */
package com.sankuai.wme.order.keepalive;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.OrderSoundConfig;
import com.sankuai.wme.orderapi.IOrderLifecycle;
import com.sankuai.wme.utils.AppLogger;

// 定时拉活策略
public class TimerActivationJob implements IOrderLifecycle {
    static {
        Paladin.record(4040110871047511510L);
    }

    /**
     * True until the first scheduling run; it lives only in memory, so a new process schedules
     * again.
     */
    public static boolean alarmScheduled = true;

    @Override
    public final void onLifecycle() {
        final OrderSoundConfig orderSoundConfig = OrderSoundConfig.getOrderSoundConfig();

        if (orderSoundConfig != null && orderSoundConfig.timingStartValid) {
            //避免多次触发导致重复注册
            if (alarmScheduled) {
                AlarmScheduler.scheduleAlarms();
                alarmScheduled = false;
            } else {
                AppLogger.logInfo("AlarmByBeginTimeUtil", "已经设置过了,不再重复设置");
            }
        } else {
            AppLogger.logInfo("AlarmByBeginTimeUtil", "定时启动开关未开启");
        }
    }
};
