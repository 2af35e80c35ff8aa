/*
 * Packages a renderer, an index, a render callback and a container into a Runnable so a render can
 * be queued and run later. Running it forwards the captured values unchanged to the static
 * MSCWebViewRenderer.runRenderTask.
 */
package com.meituan.msc.modules.page.render.webview;

import com.meituan.msc.modules.container.ContainerHost;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCWebViewRenderer renderer;
    public final int index;
    public final MSCWebViewRenderer.RenderCallback callback;
    public final ContainerHost container;

    /**
     * Private, so create is the only way to build one, and callers see it only as a Runnable.
     */
    private RenderTask(MSCWebViewRenderer renderer, int index, MSCWebViewRenderer.RenderCallback callback, ContainerHost container) {
        this.renderer = renderer;
        this.index = index;
        this.callback = callback;
        this.container = container;
    }

    public static Runnable create(MSCWebViewRenderer renderer, int index, MSCWebViewRenderer.RenderCallback callback, ContainerHost container) {
        return new RenderTask(renderer, index, callback, container);
    }

    @Override
    public final void run() {
        MSCWebViewRenderer.runRenderTask(this.renderer, this.index, this.callback, this.container);
    }
}
