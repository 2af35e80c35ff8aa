/*
 * Each show method first works out a context from its anchor and stores it in anchorContext, then
 * runs the platform show through runWhenSafe. dismiss reuses the context from the most recent
 * show, so before any show it calls the platform dismiss directly. Activity contexts go through
 * BadTokenHelper: showDialogOnView with the anchor for showing, and showDialogSafely for
 * dismissing.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;

/**
 * PopupWindow that shows and dismisses through BadTokenHelper when its anchor belongs to an Activity.
 */
public class SafePopupWindow extends PopupWindow {

    static {
        Paladin.record(-9195743287004784609L);
    }

    /**
     * Written by every show call and read by dismiss; it holds the context resolved for the last
     * anchor.
     */
    public Context anchorContext;

    public SafePopupWindow() {
    }

    public SafePopupWindow(Context context) {
        super(context);
    }

    public SafePopupWindow(View contentView) {
        super(contentView);
    }

    public SafePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(final View anchor) {
        // The context is resolved before runWhenSafe, which depends on it to pick a path.
        anchorContext = resolveContext(anchor);
        runWhenSafe(anchor, new Runnable() {
            @Override
            public final void run() {
                SafePopupWindow.super.showAsDropDown(anchor);
            }
        });
    }

    @Override
    public void showAsDropDown(final View anchor,final  int xOff,final  int yOff) {
        anchorContext = resolveContext(anchor);
        runWhenSafe(anchor, new Runnable() {
            @Override
            public final void run() {
                SafePopupWindow.super.showAsDropDown(anchor, xOff, yOff);
            }
        });
    }

    @Override
    public void showAsDropDown(final View anchor,final  int xOff,final  int yOff,final  int gravity) {
        anchorContext = resolveContext(anchor);
        runWhenSafe(anchor, new Runnable() {
            @Override
            public final void run() {
                SafePopupWindow.super.showAsDropDown(anchor, xOff, yOff, gravity);
            }
        });
    }

    @Override
    public void showAtLocation(final View parent,final  int gravity,final  int x,final  int y) {
        // For showAtLocation the parent view plays the anchor's part in resolving the context.
        anchorContext = resolveContext(parent);
        runWhenSafe(parent, new Runnable() {
            @Override
            public final void run() {
                SafePopupWindow.super.showAtLocation(parent, gravity, x, y);
            }
        });
    }

    @Override
    public void dismiss() {
        // A non-Activity context, or none at all, skips the helper and dismisses immediately.
        if (anchorContext instanceof Activity) {
            BadTokenHelper.showDialogSafely(anchorContext, new Runnable() {
                @Override
                public final void run() {
                    SafePopupWindow.super.dismiss();
                }
            }, 2);
        } else {
            super.dismiss();
        }
    }

    /**
     * Only Activity contexts are routed through BadTokenHelper with the anchor. Any other context
     * runs the show synchronously on the caller's thread.
     */
    private void runWhenSafe(View anchor, Runnable run) {
        if (anchorContext instanceof Activity) {
            BadTokenHelper.showDialogOnView(anchorContext, anchor, run, 1);
        } else {
            run.run();
        }
    }

    /**
     * Walks up the view tree until it finds a view whose context is an Activity, a view directly
     * under android.R.id.content, or a view with no View parent. Example: a view with a wrapped
     * context sits in a container whose context is an Activity. The first check fails, the parent
     * is not the content frame, so the method recurses and returns the container's Activity.
     */
    private Context resolveContext(View view) {
        if (view == null) {
            return view.getContext();
        } else if (view.getContext() instanceof Activity) {
            return view.getContext();
        } else {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                View parentView = (View) parent;
                // Stops at the content frame and returns the child's own context, not the frame's.
                if (parentView.getId() == android.R.id.content) {
                    return view.getContext();
                } else {
                    return resolveContext(parentView);
                }
            } else {
                return view.getContext();
            }
        }
    }
}
