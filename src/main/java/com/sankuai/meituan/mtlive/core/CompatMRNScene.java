package com.sankuai.meituan.mtlive.core;

import android.content.Context;

/**
 * Base of a dynamically loaded engine (see DynLoaderTxEngine): init receives the context and the
 * load progress callback, getSoNames lists the native libraries the engine needs, unload frees it.
 */
public abstract class CompatMRNScene {

    public void init(Context context, projection progress) {
    }

    public abstract String[] getSoNames();

    public abstract void unload();
}
