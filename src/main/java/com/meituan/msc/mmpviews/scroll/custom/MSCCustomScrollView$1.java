/*
 * Frame callback bound to one MSCCustomScrollView and its ReactContext. On each frame it passes
 * the frame time to the view's static handleFrame, then posts the callback returned by the view's
 * getFrameCallback again, so frame handling keeps running from frame to frame.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.facebook.infer.annotation.Assertions;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.modules.core.ReactChoreographer;
import com.meituan.msc.uimanager.ContextFrameCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCCustomScrollView$1 extends ContextFrameCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MSCCustomScrollView scrollView;

    public MSCCustomScrollView$1(MSCCustomScrollView view, ReactContext reactContext) {
        super(reactContext);
        this.scrollView = view;
    }

    @Override
    public final void onFrame(long frameTime) {
        try {
            MSCCustomScrollView.handleFrame(this.scrollView, frameTime);
            MSCCustomScrollView view = this.scrollView;
            // Schedule the view's frame callback again on the UI dispatch queue
            Assertions.a(MSCCustomScrollView.getChoreographer(view)).postFrameCallback(ReactChoreographer.CallbackType.DISPATCH_UI, MSCCustomScrollView.getFrameCallback(view));
        } catch (Exception e) {
            // If handleFrame throws, the re-post is skipped. Any exception from either step is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
