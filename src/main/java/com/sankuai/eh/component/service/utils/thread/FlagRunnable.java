/*
 * Runnable whose only effect is to set the public running flag, so code that holds it can check
 * afterwards whether it has been run.
 */
package com.sankuai.eh.component.service.utils.thread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @description 用于校验Runnable是否被执行的Flag
 */
public final class FlagRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean running = false;

    static {
        Paladin.record(3760847279729926421L);
    }

    @Override
    public final void run() {
        // Only sets the flag; running it again leaves it true, and nothing clears it except the
        // private reset.
        running = true;
    }

    /**
     * @description reset
     */
    private void reset() {
        running = false;
    }

    /**
     * @description 检测Runnable是否被执行.
     */
    private boolean isRunning() {
        return running;
    }
}
