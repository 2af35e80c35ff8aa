package com.meituan.msc.mmpviews.msiviews;

import android.content.Context;

import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.jse.bridge.ReactContext;

/**
 * The page id of the runtime a component's context belongs to.
 */
public final class CompatMRNScene {

    private CompatMRNScene() {
    }

    /** The page id of context's runtime delegate; -1 when context is no page context. */
    public static int getRuntimeId(Context context) {
        if (!(context instanceof ReactContext)) {
            return -1;
        }
        IRuntimeDelegate delegate = ((ReactContext) context).getRuntimeDelegate();
        return delegate == null ? -1 : delegate.getPageId();
    }
}
