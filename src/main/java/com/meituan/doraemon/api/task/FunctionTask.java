/*
 * Packs one module method call, with its target module, method key, arguments and result callback,
 * into a Runnable so that MCRuntimeScheduler can choose the thread it runs on from the module's
 * schedule mode.
 */
package com.meituan.doraemon.api.task;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 方法调用任务
 */
public class FunctionTask implements Cloneable, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("fe005c810a38d9935ef5329361a7d7c0");
    }

    @NonNull
    public MCBaseModule baseModule;
    public String methodKey;
    public IModuleMethodArgumentMap params;
    public IModuleResultCallback callback;

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea59b1e9b80e1822ec0ad67cf70a2023", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea59b1e9b80e1822ec0ad67cf70a2023");
            return;
        }
        // The fields are read only here, when the task runs, so all of them must be set before it
        // is scheduled; params and callback go to invoke unchanged, null included.
        baseModule.invoke(methodKey, params, callback);
    }
}
