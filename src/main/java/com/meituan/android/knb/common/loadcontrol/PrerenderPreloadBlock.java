/*
 * Preload block whose version is always the prerender type, leaving only the URL to subclasses.
 */
package com.meituan.android.knb.common.loadcontrol;

/**
 * 预渲染困素
 */
public abstract class PrerenderPreloadBlock extends BasePreloadBlock {

    public PrerenderPreloadBlock(String url) {
        super(url);
    }

    @Override
    public final String getVersion() {
        // Fixed as "prerender" for every instance.
        return PRERENDER_TYPE;
    }
}
