/*
 * Runnable that, when run, passes its captured module to the static onLoadFinished. This lets the
 * load-finished handling be queued as a task apart from the code that creates it.
 */
package com.meituan.msc.engine;

import com.meituan.robust.ChangeQuickRedirect;

public final class MainThreadJSEngineServiceModule$2 implements Runnable {

    public final MainThreadJSEngineServiceModule module;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MainThreadJSEngineServiceModule$2(MainThreadJSEngineServiceModule mainThreadJSEngineServiceModule) {
        this.module = mainThreadJSEngineServiceModule;
    }

    @Override
    public final void run() {
            MainThreadJSEngineServiceModule.onLoadFinished(this.module);
    }
}
