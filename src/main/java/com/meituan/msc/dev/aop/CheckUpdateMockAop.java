/*
 * Interception hooks that stop update-check calls while the update-check mock is enabled.
 * Otherwise they let the intercepted call run unchanged.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;
import com.sankuai.waimai.manipulator.runtime.InterceptResult;

/**
 * MSC检查小程序更新时转发
 */
public final class CheckUpdateMockAop {
    static {
        Paladin.record(7323847308406602143L);
    }

    /**
     * Void variant: with the mock on, the intercepted method returns at once without running. The
     * obj and arg parameters are ignored.
     */
    public static InterceptResult<Void> resolveVoidResult(Object obj, String arg) {
        if (CheckUpdateMockManager.getInstance().enabled) {
            return InterceptResult.returnVoid();
        } else {
            return InterceptResult.proceed();
        }
    }

    /**
     * String variant: with the mock flag set, it returns an empty string instead of calling
     * through.
     */
    public static InterceptResult<String> resolveStringResult(Object obj) {
        if (CheckUpdateMockManager.getInstance().enabled) {
            return InterceptResult.returnValue("");
        } else {
            return InterceptResult.proceed();
        }
    }
}
