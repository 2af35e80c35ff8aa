package com.meituan.msc.modules.devtools.automator;

/**
 * Access to the automator session: getInstance makes it when there is none yet; the others return
 * the session made so far, or null.
 */
public final class AutomatorHolder {

    private AutomatorHolder() {
    }

    public static AutomatorSession getInstance() {
        return AutomatorProvider.getSession();
    }

    public static AutomatorSession get() {
        return com.meituan.msc.dev.aop.AutomatorHolder.automator;
    }

    public static AutomatorSession getCurrent() {
        return get();
    }

    public static AutomatorSession getSession() {
        return get();
    }
}
