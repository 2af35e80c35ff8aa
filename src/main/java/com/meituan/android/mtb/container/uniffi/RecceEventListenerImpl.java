/*
 * Forwards the host's RecceEventListener render events to the core's RecceRenderEventHandler,
 * taken from the root view's compat context. The events map to core methods with different names:
 * onStart goes to onBundleMainFinished, onError to onRenderFinished, onMessage to onResourceReady
 * and onSizeChanged to onContentViewSizeChanged. The handler is resolved once at construction, and
 * when it is absent every event is ignored.
 */
package com.meituan.android.mtb.container.uniffi;

import static com.meituan.android.mtb.container.StringUtils.orEmpty;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceEventListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.belnonex.lib.SimpleOptional;

import uniffi.mtb_container_recce_core.RecceContextCompat;
import uniffi.mtb_container_recce_core.RecceRenderEventHandler;
import uniffi.mtb_container_recce_core.RecceRootView2;

public final class RecceEventListenerImpl implements RecceEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 渲染过程事件监听器
     */
    @Nullable
    public final RecceRenderEventHandler listener;

    static {
        Paladin.record(-1607649215108205283L);
    }

    public RecceEventListenerImpl(@NonNull RecceRootView2 rootView2) {
        RecceContextCompat compat = rootView2.getCompat();
        SimpleOptional<RecceRenderEventHandler> l = compat != null
                ? compat.getRenderEventHandler()
                : null;
        // Null if the compat context is null, or if its optional is null or empty.
        this.listener = l != null && l.isPresent() ? l.get() : null;
    }

    private void handleLoadUrl() {
        if (listener != null) {
            listener.onLoadUrl();
        }
    }

    @Override
    public final void onStart() {
        if (listener != null) {
            listener.onBundleMainFinished();
        }
    }

    @Override
    public final void onError(String msg) {
        if (listener != null) {
            listener.onRenderFinished(orEmpty(msg));
        }
    }

    @Override
    public final void onMessage(String msg, String data) {
        if (listener != null) {
            // Both strings pass through orEmpty before crossing to the core, while onSizeChanged
            // passes width and height unchanged.
            listener.onResourceReady(orEmpty(msg), orEmpty(data));
        }
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        if (listener != null) {
            listener.onContentViewSizeChanged(width, height);
        }
    }
}
