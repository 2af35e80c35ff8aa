/*
 * Declares Command2, a handler that takes a DeviceDebugger.MessageInfo and reports a name, plus
 * two implementations that both return null.
 */
package com.meituan.msc.dev.devicedebugger;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;

public final class CommandManager {
    static {
        Paladin.record(3741110231957773120L);
    }

    public interface Command2 {
        Object execute(DeviceDebugger.MessageInfo JsonBean);

        String getName();
    }

    /**
     * Non-static inner class with a private constructor, so only code in CommandManager that has
     * an enclosing instance can create it.
     */
    public final class EmptyCommand implements Command2 {
        private EmptyCommand() {
        }

        @Override
        public Object execute(DeviceDebugger.MessageInfo JsonBean) {
            return null;
        }

        @Override
        public String getName() {
            // cdp名称
            return null;
        }
    }

    public static final class PageResourceTreeCommand implements Command2 {
        @Override
        public Object execute(DeviceDebugger.MessageInfo JsonBean) {
            // Only logs the incoming message; callers receive null as the result.
            ReporterLogger.log("CommandManager", "PageResourceTreeCommand:" + JsonBean);
            return null;
        }

        @Override
        public String getName() {
            return "Page.getResourceTree";
        }
    }
}
