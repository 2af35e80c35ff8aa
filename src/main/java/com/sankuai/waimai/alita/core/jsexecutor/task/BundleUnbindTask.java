/*
 * Unbinds a module from its bundle by evaluating delete statements on the bundle object. It
 * deletes both the plain module name and the CompatMRNScene-encoded module name, both taken from
 * the callback.
 */
package com.sankuai.waimai.alita.core.jsexecutor.task;

import com.meituan.android.paladin.Paladin;

/**
 * 解绑Bundle实例
 */
public final class BundleUnbindTask extends Callback2 {
    static {
        Paladin.record(-3097678774781852753L);
    }

    public BundleUnbindTask(RenewalCallback callback) {
        super(callback);
    }

    @Override
    public String getName() {
        return "BundleUnbindTask";
    }

    @Override
    public Runnable createRunnable() {
        final RenewalCallback callback = getCallback();
        return new Runnable() {
            @Override
            public void run() {
                String compatModuleName = CompatMRNScene.encodeName(callback.moduleName);
                String moduleScript = "delete this." + callback.bundleName + "." + callback.moduleName + ";";
                String compatScript = "delete this." + callback.bundleName + "." + compatModuleName + ";";
                // Both deletes run in one evaluation. For example, bundle "b" and module "m" yield
                // "delete this.b.m;" followed by the delete for the encoded name.
                String script = moduleScript + compatScript;
                evaluate(script);
            }
        };
    }
}
