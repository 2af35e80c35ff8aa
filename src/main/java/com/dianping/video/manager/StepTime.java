/*
 * Logs how many milliseconds passed between named steps, using one static timestamp shared by
 * every caller.
 */
package com.dianping.video.manager;

import com.dianping.video.log.CodeLogProxy;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * func：统计步骤耗时
 */
public class StepTime {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static long preStep;//上一个耗时节点

    static {
        b.a("db3d3d07f9f3a67c65c276b48bc1fc18");
        preStep = 0;
    }

    /**
     * 统计步骤耗时
     */
    public static void step(String stepName) {
        // A null name only resets the baseline without logging; call step(null) first, or the
        // first logged cost is measured from 0 and equals the current epoch time.
        if (stepName == null) {
            preStep = System.currentTimeMillis();
            return;
        }

        long curStep = System.currentTimeMillis();
        CodeLogProxy.getInstance().print("StepTime", stepName + " cost time = " + (curStep - preStep));
        preStep = curStep;
    }
}
