package com.meituan.msc.modules.page.view;

import android.content.Context;
import android.view.View;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.BasePage;
import com.meituan.msc.modules.page.render.BaseRenderer;

import java.lang.ref.WeakReference;

/**
 * The view of one page: it holds the renderer that draws the page at url, and the renderer's
 * content view once it is attached.
 */
public class PageViewWrapper extends BasePage {

    private final EngineContext runtime;
    private BaseRenderer renderer;
    private final String url;
    private final int viewId;
    /**
     * Set for a page shown as a popup (no navigation bar above it).
     */
    public boolean isPopupFeature;
    public WeakReference<View> contentViewRef;

    public PageViewWrapper(Context context, EngineContext runtime, BaseRenderer renderer, String url, int viewId) {
        super(context);
        this.runtime = runtime;
        this.renderer = renderer;
        this.url = url;
        this.viewId = viewId;
    }

    public EngineContext getRuntime() {
        return runtime;
    }

    public BaseRenderer getRenderer() {
        return renderer;
    }

    public String getUrl() {
        return url;
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * Shows the renderer's content view as this page's content.
     */
    public void setContentView(View contentView) {
        if (contentViewRef != null && contentViewRef.get() != null) {
            removeView(contentViewRef.get());
        }
        contentViewRef = contentView == null ? null : new WeakReference<>(contentView);
        if (contentView != null) {
            addView(contentView, 0);
        }
    }

    /**
     * Drops the renderer and its content view, e.g. when the renderer's process is gone.
     */
    public void detachRenderer() {
        setContentView(null);
        renderer = null;
    }
}
