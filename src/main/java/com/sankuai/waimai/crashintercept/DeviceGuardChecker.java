/*
 * Matcher that marks a crash for interception when the device is rooted, is a simulator or reports
 * unsafe memory. It checks in that order and stops at the first hit. A true return means the
 * record was decided here, and false means no check fired and needHook is left as it was.
 */
package com.sankuai.waimai.crashintercept;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DeviceGuardChecker extends InterceptorBuilder.Matcher2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3433328834015397425L);
    }

    @Override
    public boolean match(String match, CrashInterceptConfig cfg, CrashRecord result) {
        // With no config there is nothing to check, so the record is set not to hook and the
        // method still returns true.
        if (cfg == null || cfg.guardConfig == null) {
            result.needHook = false;
            return true;
        }

        // The && short-circuits, so MTGuard is queried only when the switch is on.
        boolean rootUnsafe = cfg.guardConfig.rootCheck && MTGuard.isrootDetect();
        if (rootUnsafe) {
            result.needHook = true;
            result.recordKey = "RootedIntercept:";
            return true;
        }

        boolean simulatorUnsafe = cfg.guardConfig.simulatorCheck && MTGuard.issimulatorDetect();
        if (simulatorUnsafe) {
            result.needHook = true;
            result.recordKey = "SimulatorIntercept:";
            return true;
        }

        // Unsafe only when the detector returns a positive number; zero or a negative value
        // passes.
        boolean memoryUnsafe = cfg.guardConfig.unsafeMemoryCheck && MTGuard.isunsafeMemoryDetect() > 0;
        if (memoryUnsafe) {
            result.needHook = true;
            result.recordKey = "UnsafeMemoryDetectIntercept:";
            return true;
        }

        return false;
    }
}
