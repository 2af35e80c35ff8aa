/*
 * Declares what a render page built on BaseRenderer must provide: attach state, current and
 * pending page paths, hiding and scrolling, and binding page state to a JS evaluation callback.
 * Flags for retries, loading, visibility and destruction are kept here as public fields that
 * subclasses and callers share.
 */
package com.meituan.msc.modules.page.render;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.page.render.webview.ErrorCallback;

import java.util.List;
import java.util.Set;

/**
 * webview
 */
public abstract class BaseRenderPage extends BaseRenderer {
    public int retryCount = 0;
    public boolean loaded;
    /**
     * Volatile, so a write from one thread is seen by reads on other threads; a page starts out
     * visible.
     */
    public volatile boolean visible = true;
    public boolean destroyed;

    public abstract boolean isAttached();

    private boolean isLoaded() {
        return loaded;
    }

    public abstract void setPagePath(String pagePath, boolean reCreate);

    public abstract void setPendingPaths(@Nullable List<String> pendingPaths);

    @NonNull
    public abstract Set<String> getLoadedPaths();

    @NonNull
    public abstract Set<String> getPendingPaths();

    private boolean isVisible() {
        return visible;
    }

    private void setVisible(boolean visible) {
        this.visible = visible;
    }

    public abstract boolean isHidden();

    public abstract void bindPageState(@Nullable JsEvalCallback jsEvalCallback);

    public abstract void bindPageStateWithFlag(@Nullable JsEvalCallback jsEvalCallback, boolean applyReadyPagePathChange);

    /**
     * Returns a BaseRenderPage, so callers can chain further calls on the result.
     */
    public abstract BaseRenderPage attachWebView(ErrorCallback mRefreshCallback);

    public abstract boolean isScrollable();
}
