/*
 * Queued task that rebuilds a renderer's filter chain with one filter, taking the output size from
 * the renderer's width2 and height2 when drainQueue runs it inside drawFrame.
 */
package com.sankuai.meituan.video.filter.render;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.video.filter.gpuimage.Filter2;

public final class FilterSetupTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Filter2 filter;
    public final FilterRenderer renderer;

    public FilterSetupTask(FilterRenderer filterRenderer, Filter2 filter2) {
        this.renderer = filterRenderer;
        this.filter = filter2;
    }

    /**
     * Width and height are read when the task runs, not when it is created.
     */
    @Override
    public final void run() {
        FilterRenderer.initFilterChain(this.renderer, this.renderer.width2, this.renderer.height2, this.filter);
    }
}
