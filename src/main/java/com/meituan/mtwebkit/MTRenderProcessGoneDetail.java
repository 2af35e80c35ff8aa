package com.meituan.mtwebkit;

/**
 * Why the renderer process went away.
 */
public abstract class MTRenderProcessGoneDetail {
    public abstract boolean didCrash();

    public abstract int rendererPriorityAtExit();
}
