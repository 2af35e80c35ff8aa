/*
 * Wraps a view in a transparent frame that reports when rendering completes. wrapView moves the
 * view's layout params onto the wrapper and makes the child fill it. After each draw pass, until
 * completion is recorded, the wrapper asks the callback under its tag whether rendering is
 * complete. The visibility and background setters do nothing, so the wrapper stays visible and
 * transparent.
 */
package com.sankuai.android.hertz.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public final class RenderFrameLayout extends FrameLayout implements Renderable {
    private String tag;
    private RenderCallback callback;
    private boolean complete = false;

    private RenderFrameLayout(Context context, String tag, RenderCallback callback) {
        super(context);
        this.tag = tag;
        this.callback = callback;
        // Calls super directly because this class's own setBackgroundColor ignores every call.
        super.setBackgroundColor(Color.TRANSPARENT);
    }

    public static RenderFrameLayout wrapView(String tag, View view, RenderCallback callback) {
        RenderFrameLayout rootView = new RenderFrameLayout(view.getContext(), tag, callback);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            rootView.setLayoutParams(layoutParams);
        }
        // The child fills the wrapper, and the wrapper takes the child's original params so it
        // occupies the same slot in the parent.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView.addView(view);
        return rootView;
    }

    @Override
    public final void setVisibility(int visibility) {
    }

    @Override
    public final void setBackgroundColor(int color) {
    }

    @Override
    public final void setBackgroundDrawable(Drawable background) {
    }

    @Override
    public final void setBackground(Drawable background) {
    }

    /**
     * Setting false makes the next draw pass query the callback again.
     */
    public final void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * Children are drawn first; the callback is then polled on each draw until it returns true,
     * and after that it is no longer called.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!complete) {
            this.complete = callback.checkComplete(this, tag);
        }
    }
}
