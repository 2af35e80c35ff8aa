package com.meituan.msc.modules.page.render;

/**
 * The stage a page's rendering is in (DefaultRenderState's STATE_* values), moved on by the calls.
 */
public interface RenderState {
    int getState();

    void setLoading();

    void setLoaded();

    void setRendering();

    void setPaused();

    void setDestroyed();
}
