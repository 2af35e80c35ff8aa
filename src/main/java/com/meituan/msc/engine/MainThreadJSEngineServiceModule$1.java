/*
 * Runnable that, when run, hands its captured module and tag to the module's static
 * onScriptLoaded. This lets the script-loaded handling be passed around and run later as a task.
 */
package com.meituan.msc.engine;

import com.meituan.robust.ChangeQuickRedirect;

public final class MainThreadJSEngineServiceModule$1 implements Runnable {

    public final MainThreadJSEngineServiceModule module;

    public final String tag;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MainThreadJSEngineServiceModule$1(MainThreadJSEngineServiceModule mainThreadJSEngineServiceModule, String tag) {
        this.module = mainThreadJSEngineServiceModule;
        this.tag = tag;
    }

    @Override
    public final void run() {
            MainThreadJSEngineServiceModule.onScriptLoaded(this.module, this.tag);
    }
}
