/*
 * Matches FFPView instances other than FFPSelfRenderView during a view scan, and hooks a render
 * listener on each unfinished one so the native end is told when it renders. match decides whether
 * a view counts, matchView registers at most one listener per view and tracks it in
 * viewListenerMap, and clear unregisters every tracked listener. A view that has already rendered,
 * or a scan whose helper flags are not both 1, is reported as matched at once without a listener.
 */
package com.meituan.android.common.weaver.impl.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.common.weaver.impl.natives.INativeEnd;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class FFPViewMatcher extends AbstractViewMatcher {

    /**
     * Weak keys let views be collected without calling clear; each value is the listener that
     * clear must unregister from its key.
     */
    public Map<FFPView, FFPView.ViewRenderListener> viewListenerMap;

    /**
     * Held weakly so the matcher does not keep the native end alive; once it is collected, render
     * callbacks do nothing.
     */
    public WeakReference<INativeEnd> nativeEndRef;

    public FFPViewMatcher(INativeEnd nativeEnd) {
        this.viewListenerMap = new WeakHashMap<>();
        this.nativeEndRef = new WeakReference<>(nativeEnd);
    }

    @Override
    public boolean match(View view, @NonNull PagePathHelper pagePathHelper) {
        if (view instanceof FFPView && !(view instanceof FFPSelfRenderView)) {
            return matchFFPView(view, pagePathHelper);
        }
        return false;
    }

    private boolean matchFFPView(View view, PagePathHelper pagePathHelper) {
        // A null helper skips this shortcut and goes on to listener registration; otherwise both
        // correctFfp and detectLive must return 1 to wait for rendering.
        if (pagePathHelper != null && (1 != pagePathHelper.correctFfp() || 1 != pagePathHelper.detectLive())) {
            return true;
        }
        return matchView((FFPView) view);
    }

    public boolean matchView(FFPView view) {
        if (view.isRenderEnd()) {
            return true; // 已经渲染结束的FFPView，不再配置listener
        }

        // Stops duplicate listeners when the same view turns up in several scans; the result is
        // false either way until rendering ends.
        if (viewListenerMap.get(view) == null) {
            FFPView.ViewRenderListener viewRenderListener = new FFPView.ViewRenderListener() {
                @Override
                public void onRenderEnd(FFPView renderView) {
                    INativeEnd finderEnd = nativeEndRef.get();
                    if (finderEnd != null) {
                        finderEnd.onViewRender();
                    }
                }
            };
            view.registerListener(viewRenderListener);
            viewListenerMap.put(view, viewRenderListener);
        }
        return false;
    }

    @Override
    public void clear() {
        for (Map.Entry<FFPView, FFPView.ViewRenderListener> viewListenerEntry : viewListenerMap.entrySet()) {
            FFPView view = viewListenerEntry.getKey();
            FFPView.ViewRenderListener listener = viewListenerEntry.getValue();
            if (view != null && listener != null) {
                view.unregisterListener(listener);
            }
        }

        // Emptying the map after unregistering lets the next scan register fresh listeners on the
        // same views.
        viewListenerMap.clear();
    }

    @Nullable
    @Override
    public String match(View view) {
        // Self-render views are left to the subclass or the base matcher, so only plain FFPView
        // gets "L" here.
        if (view instanceof FFPView && !(view instanceof FFPSelfRenderView)) {
            return "L";
        }
        return super.match(view);
    }

    @Override
    public String getViewType() {
        return "L";
    }
}
