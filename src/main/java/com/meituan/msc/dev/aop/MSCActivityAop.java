/*
 * Hooks MSCActivity lifecycle events for dev tools. On create, it applies check-update mocks to
 * the launch intent, records the app id and check-update URL as the app now in use, and forwards
 * to DebugFlagAspect. On start, it records the same pair as the last use and exports a perf trace
 * when perf testing is enabled. The hooks that return AopResult always let the original method
 * proceed.
 */
package com.meituan.msc.dev.aop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.devtools.lockversion.util.AppLastUseStore;
import com.meituan.msc.dev.devtools.lockversion.util.AppNowUseStore;
import com.meituan.msc.dev.perf.PerfTraceManager;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;
import com.meituan.msc.modules.container.MSCActivity;
import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class MSCActivityAop {

    public static AopResult<Void> onActivityCreate(MSCActivity activity, @NonNull Bundle bundle) {
        // The mock is applied before the extras are read on the following lines.
        CheckUpdateMockManager.getInstance().applyIntentMock(activity.getIntent());
        Intent intent = activity.getIntent();
        AppNowUseStore.putNowUse(IntentUtils.getStringExtra(intent, "appId"), IntentUtils.getStringExtra(intent, "checkUpdateUrl"));
        DebugFlagAspect.onActivityCreate(activity, bundle);
        return AopResult.proceed();
    }

    public static AopResult<Void> onNewIntent(MSCActivity activity, Intent intent) {
        // This reads the intent parameter, not the activity's current intent.
        CheckUpdateMockManager.getInstance().applyIntentMock(intent);
        return AopResult.proceed();
    }

    /**
     * Reads the app id and check-update URL from the activity's current intent, as
     * onActivityCreate does, but stores them as the last use.
     */
    public static void onActivityStart(MSCActivity activity) {
        Intent intent = activity.getIntent();
        AppLastUseStore.putLastUse(IntentUtils.getStringExtra(intent, "appId"), IntentUtils.getStringExtra(intent, "checkUpdateUrl"));
        if(PerfDebugSettings.isPerfTestEnabled()) {
            // Export is skipped while a trace is still being recorded.
            if (!PerfTraceManager.isTracing()) {
                PerfTraceManager.exportTraceAsync(activity, PerfDebugSettings.isPrintTraceToLogcat());
            }
        }
    }
}
