package com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.utils;

/**
 * 启动状态：首页空闲任务执行后标记启动完成
 */
public final class LaunchStateUtils {

    private static volatile boolean launchCompleted;

    private LaunchStateUtils() {
    }

    public static void setLaunchCompleted(boolean completed) {
        launchCompleted = completed;
    }
}
