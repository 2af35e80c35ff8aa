/*
 * Builds a RecceContext backed by a new HostThread named after the bundle. It uses
 * RecceABTestHornManager to set the thread's run-on-UI-thread flag and, per bundle, to override
 * config.runInline. The flag is computed from runInline before the override, so a changed
 * runInline reaches the RecceContext but not the thread setting made just before it. The caller's
 * config object is changed in place, and createThreaded repeats the same steps as create.
 */
package com.meituan.android.recce.context;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.abtest.RecceABTestHornManager;
import com.meituan.android.recce.host.HostThread;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ThreadedContextFactory implements RecceContextFactory {
    static {
        Paladin.record(-5978090336804487068L);
    }

    private RecceContext createThreaded(Context context, RecceContext3 config) {
        if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false, "8d2364640fc6fa1e079f71a4d799c570", 4611686018427387904L)) {
            return (RecceContext) PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false, "8d2364640fc6fa1e079f71a4d799c570");
        }
        HostThread hostThread = new HostThread(config.getBundle().bundleName);
        boolean isRunOnUIThread = RecceABTestHornManager.shouldRunOnUiThread(config.getBundle().bundleName);
        // Same order as create: the UI-thread flag reads runInline before the size map may replace
        // it.
        if (config.runInline) {
            hostThread.setIsHostRunOnUIThread(false);
        } else {
            hostThread.setIsHostRunOnUIThread(isRunOnUIThread);
        }
        Map<String, Boolean> reccesizeConfig = RecceABTestHornManager.getQuicklyReturnSizeConfig();
        if (reccesizeConfig != null && reccesizeConfig.containsKey(config.getBundle().bundleName)) {
            Boolean size = reccesizeConfig.get(config.getBundle().bundleName);
            if (size != null) {
                config.runInline = size;
            }
        }
        return new RecceContext(context, config, hostThread);
    }

    @Override
    public final RecceContext create(Context context, RecceContext3 config) {
        if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false, "8d2364640fc6fa1e079f71a4d799c570", 4611686018427387904L)) {
            return (RecceContext) PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false, "8d2364640fc6fa1e079f71a4d799c570");
        }
        HostThread thread = new HostThread(config.getBundle().bundleName);
        boolean shouldRunOnUiThread = RecceABTestHornManager.shouldRunOnUiThread(config.getBundle().bundleName);
        // runInline true forces the flag to false whatever shouldRunOnUiThread says; otherwise its
        // answer is used, so runInline false with shouldRunOnUiThread true gives true.
        if (config.runInline) {
            thread.setIsHostRunOnUIThread(false);
        } else {
            thread.setIsHostRunOnUIThread(shouldRunOnUiThread);
        }
        Map<String, Boolean> sizeConfig = RecceABTestHornManager.getQuicklyReturnSizeConfig();
        // Only a non-null entry for this bundle overrides runInline. For example, the map {"shop":
        // true} with runInline false leaves the thread flag as set above but passes runInline true
        // to the RecceContext.
        if (sizeConfig != null && sizeConfig.containsKey(config.getBundle().bundleName)) {
            Boolean quicklyReturnSize = sizeConfig.get(config.getBundle().bundleName);
            if (quicklyReturnSize != null) {
                config.runInline = quicklyReturnSize;
            }
        }
        return new RecceContext(context, config, thread);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
