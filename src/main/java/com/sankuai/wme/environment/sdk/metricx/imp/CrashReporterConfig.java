/*
 * Launch configuration that first runs CrashReportInitializer.init. Then, on API 26 to 28 and in
 * the main process only, it may call a "suppressionGC" method on TombstoneManager by reflection.
 * That call happens only when the stored "suppressionGC" preference is true and CrashProtector
 * counts zero crashes today. Its Integer result, or -1 otherwise, is printed to standard output.
 * The other overrides return fixed launcher values.
 */
package com.sankuai.wme.environment.sdk.metricx.imp;

import android.app.Application;
import android.os.Build;

import com.meituan.snare.TombstoneManager;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;
import com.sankuai.wme.monitor.CrashProtector;
import com.sankuai.wme.monitor.crashreport.CrashReportInitializer;
import com.sankuai.wme.sp.SpManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CrashReporterConfig extends ProdLaunchConfig {

    @Override public void initialize(Application context) {
        CrashReportInitializer.init();
        // 8.0-9.0 生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                ProcessUtils.isMainProcess(context)) {
            // Requiring zero crashes today means a day that has already crashed skips the
            // reflective call.
            if (SpManager.getInstance().getBoolean("suppressionGC", false) && CrashProtector.getTodayCrashCount() == 0) {
                // Stays -1 when the call throws, returns null or returns something that is not an
                // Integer.
                int verifyCode = -1;
                try {
                    Object verifyTag =  invokeMethodByName(TombstoneManager.getInstance(), "suppressionGC");
                    if (verifyTag instanceof Integer) {
                        verifyCode = (int)verifyTag;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("suppressionGC: " + verifyCode);
            }
        }
    }

    /**
     * Tries getDeclaredMethod first, which finds methods of any visibility declared on the class
     * itself, then getMethod, which finds public ones including inherited; setAccessible lets a
     * private one be called, and any Throwable, from a missing method or from inside the target,
     * gives null.
     */
    private Object invokeMethodByName(Object object, String methodName) {
        try {
            Method method1;
            Method verifyMethod;
            try {
                method1 = object.getClass().getDeclaredMethod(methodName);
                verifyMethod = method1;
            } catch (Exception e) {
                verifyMethod = object.getClass().getMethod(methodName);
            }
            verifyMethod.setAccessible(true);
            return verifyMethod.invoke(object);
        } catch (Throwable verifyInstance) {
            return null;
        }
    }

    @Override public int getPriority() {
        return -2;
    }

    @Override public String getChannelName() {
        return "CrashReporter";
    }

    @Override public int getVersionCode() {
        return -1;
    }

    @Override public boolean isEnabled() {
        return false;
    }

    @Override public List<String> getWhiteList() {
        List<String> strings = new ArrayList<>();
        strings.add("Horn");
        return strings;
    }
}
