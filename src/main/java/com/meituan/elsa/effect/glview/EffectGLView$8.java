/*
 * Holds a view and an image buffer, fixed at construction, so that run can apply the buffer to
 * that view's renderer at a later time.
 */
package com.meituan.elsa.effect.glview;

import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Applies an image buffer to the effect renderer, re-renders and notifies the ready listener.
 */
public final class EffectGLView$8 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EffectGLView view;
    public final ElsaImageBuffer buffer;

    private EffectGLView$8(EffectGLView view, ElsaImageBuffer buffer) {
        this.view = view;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        if (view.effectRender != null) {
            view.effectRender.setImageBuffer(buffer);
        }
        // Runs even when no renderer exists, so renderFlag goes back to 0 and a redraw is
        // requested before the listener hears the buffer is ready.
        view.resetRenderFlag();
        if (view.imageBufferReadyListener != null) {
            view.imageBufferReadyListener.onImageBufferReady();
        }
    }
}
