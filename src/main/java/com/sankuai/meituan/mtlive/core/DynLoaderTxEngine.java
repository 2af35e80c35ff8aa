/*
 * Extends CompatMRNScene to keep the application context and progress callback from init and to
 * report a fixed list of native library names; setup and unload do nothing.
 */
package com.sankuai.meituan.mtlive.core;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DynLoaderTxEngine extends CompatMRNScene {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public projection callback;

    /**
     * getSoNames returns this array itself, so changing it changes what callers get.
     */
    public String soNames[] = {"txffmpeg", "downloadproxy", "tpthirdparties-master", "txsoundtouch", "liteavsdk", "tpcore-master"};

    static {
        Paladin.record(-2124493895077966213L);
    }

    @Override
    public final void init(Context context, projection progress) {
        super.init(context, progress);
        // Keeps the application context, not the one passed in, so no shorter-lived context is
        // held.
        this.context = context.getApplicationContext();
        this.callback = progress;
    }

    @Override
    public final String[] getSoNames() {
        return soNames;
    }

    private void setup() {
    }

    @Override
    public final void unload() {
    }
}
