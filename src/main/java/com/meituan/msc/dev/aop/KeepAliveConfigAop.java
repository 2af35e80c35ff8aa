/*
 * Lets a debug preference override the keep-alive value. When the boolean isCloseKeepAliveEngine
 * in the default SharedPreferences is true, the intercepted call is skipped and 0 is returned;
 * when it is false or unset, the original call proceeds.
 */
package com.meituan.msc.dev.aop;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.meituan.msc.extern.MSCEnvHelper;
import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class KeepAliveConfigAop {

    public static final String TAG = "MSCConfigAop";

    public static AopResult<Long> aopGetKeepAliveCloseFlag(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext());

        boolean isClose = sharedPreferences.getBoolean("isCloseKeepAliveEngine", false);
        if (isClose) {
            return AopResult.returnValue(0L);
        } else {
            return AopResult.proceed();
        }
    }
}
