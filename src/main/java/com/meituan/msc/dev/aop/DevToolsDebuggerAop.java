/*
 * Hooks that pass page navigation and refresh requests to the debugger. They act only when the app
 * lifecycle has reached at least CREATED and the top activity is an MSC container with a
 * controller and an engine context. Both methods repeat the same guard chain and return silently
 * on the first condition that fails.
 */
package com.meituan.msc.dev.aop;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.modules.container.AppLifecycleMonitor;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.MSCActivity;
import com.meituan.msc.modules.devtools.DevToolsModule;
import com.meituan.msc.modules.engine.EngineContext;

public final class DevToolsDebuggerAop {

    static {
        Paladin.record(2817893530501495217L);
    }

    /**
     * The engine context is checked but not passed on. Recording goes through the static
     * DomainUtils helper once a live MSC page is confirmed on top.
     */
    public static void logDebugEvent(String pageUrl, String pageTitle, String pageKey, boolean withoutParamsUrl) {
        if (!AppLifecycleMonitor.appLifecycle.state.isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        Activity topActivity = AppLifecycleMonitor.activityStack.getTopActivity();
        // instanceof also rejects a null top activity.
        if (!(topActivity instanceof MSCActivity)) {
            return;
        }
        ContainerController controller = ((MSCActivity) topActivity).getContainerController();
        if (controller == null) {
            return;
        }
        EngineContext engineContext = controller.engineContext;
        if (engineContext == null) {
            return;
        }
        DomainUtils.recordPagePush(pageUrl, pageTitle, pageKey, withoutParamsUrl);
    }

    public static void refreshDebugger() {
        if (!AppLifecycleMonitor.appLifecycle.state.isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        Activity topActivity = AppLifecycleMonitor.activityStack.getTopActivity();
        if (!(topActivity instanceof MSCActivity)) {
            return;
        }
        ContainerController controller = ((MSCActivity) topActivity).getContainerController();
        if (controller == null) {
            return;
        }
        EngineContext engineContext = controller.engineContext;
        if (engineContext == null) {
            return;
        }
        // Prefers the engine's DevToolsModule when one is registered. Without it,
        // DomainUtils.refresh is the fallback, so a refresh still happens.
        DevToolsModule devTools = engineContext.getModule(DevToolsModule.class);
        if (devTools != null) {
            devTools.refresh();
        } else {
            DomainUtils.refresh();
        }
    }
}
