/*
 * Lazily creates one AutomatorManager and returns it as the hooked session getter's result.
 * isEnabled ignores its argument and always returns true.
 */
package com.meituan.msc.dev.aop;

import com.meituan.msc.dev.automator.AutomatorManager;
import com.meituan.msc.modules.devtools.automator.AutomatorProvider;
import com.meituan.msc.modules.devtools.automator.AutomatorSession;
import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class AutomatorHolder {

    public static volatile AutomatorSession automator;

    public static AopResult<AutomatorSession> getAutomator() {
        if (automator == null) {
            // Locks on AutomatorProvider.class, and the field is volatile, so concurrent first
            // calls create only one manager.
            synchronized (AutomatorProvider.class) {
                if (automator == null) {
                    automator = new AutomatorManager();
                }
            }
        }
        return AopResult.returnValue(automator);
    }

    public static boolean isEnabled(boolean raw) {
        return true;
    }

}
