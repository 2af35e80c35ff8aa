/*
 * Completion task for the second script injected by the same engine-ready callback. It forwards
 * only the callback's module to onLoadFinished, so tag plays no part here.
 */
package com.meituan.msc.engine;

import com.meituan.robust.ChangeQuickRedirect;

public final class MainThreadJSEngineServiceModule$3$2 implements Runnable {

    public final MainThreadJSEngineServiceModule$3 outer$3;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MainThreadJSEngineServiceModule$3$2(MainThreadJSEngineServiceModule$3 outer$3) {
        this.outer$3 = outer$3;
    }

    @Override
    public final void run() {
            MainThreadJSEngineServiceModule.onLoadFinished(this.outer$3.module);
    }
}
