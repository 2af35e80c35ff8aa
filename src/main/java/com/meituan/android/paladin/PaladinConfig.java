/*
 * Holds one set of remote Paladin settings (enable flag, sampling ratio, executor shutdown flag
 * and task-queue limit) in public fields that PaladinHornCallback fills directly and copies onto
 * PaladinManager.
 */
package com.meituan.android.paladin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 配置类
 * Paladin 的配置内容包括:
 * 是否开启 {@link #enable}
 * 采样比例 {@link #ratio}
 * 是否终止线程池工作 {@link #shutDown}
 * 线程池任务队列长度 {@link #taskLimit}
 */
public final class PaladinConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enable;
    public double ratio;
    public boolean shutDown;
    /**
     * Only applied by the callback when it is at least MIN_TASK_LIMIT (200), so the default 0
     * leaves the manager's limit unchanged.
     */
    public int taskLimit;

    private boolean isEnable() {
        return enable;
    }

    private void setEnable(boolean enable) {
        this.enable = enable;
    }

    private double getRatio() {
        return ratio;
    }

    /**
     * If an installed patch claims this method, it runs instead and the field is not assigned
     * here.
     */
    private void setRatio(double ratio) {
        Object[] args = {new Double(ratio)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "978a66dbd19b4b6ee1b4ac30dda6bcd3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "978a66dbd19b4b6ee1b4ac30dda6bcd3");
            return;
        }
        this.ratio = ratio;
    }

    private boolean isShutDown() {
        return shutDown;
    }

    private void setShutDown(boolean shutDown) {
        this.shutDown = shutDown;
    }

    private int getTaskLimit() {
        return taskLimit;
    }

    private void setTaskLimit(int taskLimit) {
        this.taskLimit = taskLimit;
    }

    /**
     * Used in the callback's debug log line.
     */
    @Override
    public final String toString() {
        return "enable:" + enable + " - ratio:" + ratio + " - isShutDown:" + shutDown + " - taskLimit:" + taskLimit;
    }
}
