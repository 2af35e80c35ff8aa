/*
 * Finds the split strategy configured for a kernel. findSplitStrategy reads a JSON array string
 * from MTWebViewConfigManager, and parseSplitStrategies turns each object into a SplitStrategy.
 * The first entry whose kernelName matches and that passes isValidStrategy is returned, or null if
 * none does. Parse failures are logged and reported rather than thrown, and entries parsed before
 * the failure are still used.
 */
package com.meituan.mtwebkit.internal.optim;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.ExceptionReporter;
import com.meituan.mtwebkit.internal.MTWebViewLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplitStrategyManager {

    public static final String logTag = "MTWebViewSplitStrategyManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2454051500039369852L);
    }

    public static SplitStrategy findSplitStrategy(@NonNull String kernelName) {

        if (PatchProxy.isSupport(new Object[]{kernelName}, null, changeQuickRedirect, true, "afd2099f71da7dd3688bfcf8fb705ba2", 4611686018427387904L)) {
            return (SplitStrategy) PatchProxy.accessDispatch(new Object[]{kernelName}, null, changeQuickRedirect, true, "afd2099f71da7dd3688bfcf8fb705ba2");
        }
        String strategyListStr = MTWebViewConfigManager.getSplitStrategyListConfig();
        MTWebViewLogger.info(logTag, "getSplitStrategyForKernel, kernel: " + kernelName + "strategyListStr: " + strategyListStr);
        // A null or empty config returns null without parsing.
        if (strategyListStr != null && !strategyListStr.isEmpty()) {
            List<SplitStrategy> splitStrategyList = parseSplitStrategies(strategyListStr);
            for (SplitStrategy splitStrategy : splitStrategyList) {
                // An entry for the right kernel that fails validation is skipped, and the loop
                // goes on to later entries for the same kernel.
                if (kernelName.equals(splitStrategy.kernelName)) {
                    if (isValidStrategy(splitStrategy)) {
                        MTWebViewLogger.info(logTag, "策略存在且检查通过");
                        return splitStrategy;
                    }
                }
            }
        }
        return null;
    }

    private static List<SplitStrategy> parseSplitStrategies(@NonNull String rawConfigString) {
        if (PatchProxy.isSupport(new Object[]{rawConfigString}, null, changeQuickRedirect, true, "b07d1004b627c3c71ccbde49ac2c0188", 4611686018427387904L)) {
            return (List<SplitStrategy>) PatchProxy.accessDispatch(new Object[]{rawConfigString}, null, changeQuickRedirect, true, "b07d1004b627c3c71ccbde49ac2c0188");
        }
        MTWebViewLogger.info(logTag, "getSplitStrategyList, rawConfigString: " + rawConfigString);
        List<SplitStrategy> strategyList = new ArrayList<SplitStrategy>();
        // Any exception, such as a missing key or a string that isn't a JSON array, ends parsing
        // at that entry; objects added before it remain in the returned list.
        try {
            JSONArray strategyArray = new JSONArray(rawConfigString);
            for (int i = 0; i < strategyArray.length(); i++) {
                JSONObject strategyObject = strategyArray.getJSONObject(i);
                SplitStrategy splitStrategy = new SplitStrategy();
                splitStrategy.kernelName = strategyObject.getString(SplitStrategy.kernelKey);
                splitStrategy.totalTaskCount = strategyObject.getInt(SplitStrategy.totalKey);
                splitStrategy.runTaskNum = strategyObject.getInt(SplitStrategy.runTaskNumKey);
                // taskArray may be empty here; isValidStrategy rejects that case later.
                int taskArrayLength = strategyObject.getJSONArray(SplitStrategy.taskArrayKey).length();
                splitStrategy.taskArray = new int[taskArrayLength];

                for (int j = 0; j < taskArrayLength; j++) {
                    splitStrategy.taskArray[j] = strategyObject.getJSONArray(SplitStrategy.taskArrayKey).getInt(j);
                }
                splitStrategy.strategyName = strategyObject.getString(SplitStrategy.strategyNameKey);
                strategyList.add(splitStrategy);
            }
        } catch (Throwable throwable) {
            MTWebViewLogger.error(logTag, "getSplitStrategyList, parse json error", throwable);
            ExceptionReporter.report(throwable);
        }
        return strategyList;
    }

    /**
     * Checks only the strategy's internal consistency; it does not compare kernelName, which the
     * caller has already matched.
     */
    private static boolean isValidStrategy(SplitStrategy splitStrategy) {
        if (PatchProxy.isSupport(new Object[]{splitStrategy}, null, changeQuickRedirect, true, "d970246051aac619bdede607d4c29e70", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{splitStrategy}, null, changeQuickRedirect, true, "d970246051aac619bdede607d4c29e70");
        }

        int[] taskArray = splitStrategy.taskArray;
        // A missing or empty task array can't be valid.
        if (taskArray == null || taskArray.length == 0) {
            MTWebViewLogger.info(logTag, "taskArray is null, check splitStrategy fail");
            return false;
        }
        int arraySum = 0;
        for (int i : taskArray) {
            // Each entry must be positive, so a zero or negative count fails at once.
            if (i <= 0) {
                MTWebViewLogger.info(logTag, "taskArray value is error, check splitStrategy fail");
                return false;
            }
            arraySum += i;
        }
        // Valid when the entries add up to totalTaskCount and their number equals runTaskNum. For
        // example, taskArray [2, 3, 5] with totalTaskCount 10 and runTaskNum 3 passes, while
        // runTaskNum 2 or totalTaskCount 9 fails.
        return (arraySum == splitStrategy.totalTaskCount) && (splitStrategy.runTaskNum == taskArray.length);
    }


}
