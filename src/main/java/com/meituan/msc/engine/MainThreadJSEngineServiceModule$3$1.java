/*
 * Completion task for the first script injected by the engine-ready callback
 * MainThreadJSEngineServiceModule$3. It reads the module and tag from that callback and forwards
 * them to onScriptLoaded.
 */
package com.meituan.msc.engine;

import com.meituan.robust.ChangeQuickRedirect;

public final class MainThreadJSEngineServiceModule$3$1 implements Runnable {

    public final MainThreadJSEngineServiceModule$3 outer$3;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MainThreadJSEngineServiceModule$3$1(MainThreadJSEngineServiceModule$3 outer$3) {
        this.outer$3 = outer$3;
    }

    @Override
    public final void run() {
            MainThreadJSEngineServiceModule.onScriptLoaded(this.outer$3.module, this.outer$3.tag);
    }
}
