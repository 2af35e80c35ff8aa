/*
 * Runnable that asks DDLoader for one named model under a fixed business key, preferring a local
 * copy. It passes the result to its listener through ModelLoadCallback. On every run, the loader's
 * debug flag is set from CardScanner's config before the request.
 */
package com.meituan.android.edfu.cardscanner.model;

import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * load models using ddloader
 */
public final class ModelLoader implements Runnable {

    public static final String TAG = "ModelLoader";

    /**
     * Key passed to DDLoaderFactory.getLoader; every model is requested under it.
     */
    public static final String MODEL_BIZ = "edfu";

    public static ChangeQuickRedirect changeQuickRedirect;

    public String modelName;

    public ModelLoadListener listener;

    static {
        Paladin.record(-8040544272688875729L);
    }

    // accessors used by the load callback
    public static String getModelName(ModelLoader loader) {
        return loader.modelName;
    }

    public static ModelLoadListener getListener(ModelLoader loader) {
        return loader.listener;
    }

    /**
     * When the redirect claims construction, it returns before either field is assigned, so both
     * stay null.
     */
    public ModelLoader(String modelName, @NonNull final ModelLoadListener listener) {
        Object[] args = {modelName, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bf2f9a4df3dcba1410641ae258cdf981",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bf2f9a4df3dcba1410641ae258cdf981");
            return;
        }
        this.modelName = modelName;
        this.listener = listener;
    }

    private void loadModel() {
        DDLoader loader = DDLoaderFactory.getLoader(MODEL_BIZ);
        // Read on each run, so a config change takes effect on the next load; the flag is written
        // onto the loader that the factory returns.
        boolean isDebug = CardScanner.getInstance().config.isDebug;
        loader.debug = isDebug;
        EdfuLogWrapper.logRaw(TAG, "set dd env:" + (isDebug ? "debug" : "release"));
        // Timing starts after the factory lookup and debug setup, so the cost metric covers the
        // loadResource call and what follows.
        final long startTime = System.currentTimeMillis();
        // The outcome is delivered through ModelLoadCallback, not returned from here.
        loader.loadResource(modelName, DDLoadStrategy.LOCAL_FIRST, new ModelLoadCallback(this, startTime));
    }

    @Override
    public void run() {
        loadModel();
    }

}
