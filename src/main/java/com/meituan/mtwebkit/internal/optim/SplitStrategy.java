/*
 * Holds one split strategy read from config, together with the JSON key names used to read each of
 * its fields; the keys are set once in the static initializer.
 */
package com.meituan.mtwebkit.internal.optim;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class SplitStrategy {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String kernelName;
    /**
     * Must equal the sum of taskArray for the strategy to pass validation.
     */
    public int totalTaskCount;
    public int runTaskNum;
    public int[] taskArray;
    public String strategyName;

    public static String kernelKey;
    public static String totalKey;
    public static String runTaskNumKey;
    public static String taskArrayKey;
    public static String strategyNameKey;

    static {
        Paladin.record(-226289275900180787L);

        kernelKey = "kernel";
        totalKey = "total";
        runTaskNumKey = "runTaskNum";
        taskArrayKey = "taskArray";
        strategyNameKey = "strategyName";
    }

}
