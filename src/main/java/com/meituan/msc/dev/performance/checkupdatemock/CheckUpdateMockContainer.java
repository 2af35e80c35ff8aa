/*
 * Intent instrumentation hook that passes intents to the CheckUpdateMockManager singleton's
 * applyIntentMock: on every processIntent call, and in callActivityOnNewIntent only for intents
 * isIntentProcessed does not report as handled, before delegating to the base class.
 */
package com.meituan.msc.dev.performance.checkupdatemock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.IntentInstrumentationBase;

public final class CheckUpdateMockContainer extends IntentInstrumentationBase {
    static {
        Paladin.record(493426738846445878L);
    }

    public CheckUpdateMockContainer(Context mBase) {
        super(mBase);
    }

    @Override
    public final void callActivityOnNewIntent(Activity activity, Intent intent) {
        if (!isIntentProcessed(intent)) {
            // 尚未处理过的 Intent 才应用 mock
            CheckUpdateMockManager.getInstance().applyIntentMock(intent);
        }
        super.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public final boolean processIntent(Context context, Intent intent, boolean flag) {
        // 对即将启动的 Intent 应用 mock，context 与 flag 未使用
        CheckUpdateMockManager.getInstance().applyIntentMock(intent);
        // Always returns false, whatever the mock did.
        return false;
    }
}
