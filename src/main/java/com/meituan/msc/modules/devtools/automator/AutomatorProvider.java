package com.meituan.msc.modules.devtools.automator;

/**
 * Supplies the automator session; the developer tools' hook makes it on first use.
 */
public final class AutomatorProvider {

    private AutomatorProvider() {
    }

    public static AutomatorSession getSession() {
        return com.meituan.msc.dev.aop.AutomatorHolder.getAutomator().value;
    }
}
