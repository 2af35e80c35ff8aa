/*
 * Tracks a render lifecycle as a single int that each setter overwrites with its constant. No
 * setter looks at the current state, so transitions are accepted in any order.
 */
package com.meituan.msc.modules.page.render;

/**
 * 默认的RenderState实现
 *
 */

public final class DefaultRenderState implements RenderState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_RENDERING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_DESTROYED = 5;
    /**
     * Starts at STATE_IDLE (0), and no setter returns to it; the field is public, so it can also
     * be written directly.
     */
    public int state = STATE_IDLE;

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setLoading() {
        state = STATE_LOADING;
    }

    @Override
    public void setLoaded() {
        state = STATE_LOADED;
    }

    @Override
    public void setRendering() {
        state = STATE_RENDERING;
    }

    @Override
    public void setPaused() {
        state = STATE_PAUSED;
    }

    @Override
    public void setDestroyed() {
        state = STATE_DESTROYED;
    }
}
