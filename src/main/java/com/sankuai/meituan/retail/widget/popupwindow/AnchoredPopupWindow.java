/*
 * Lets show requests go through a PopupScheduler. When a scheduler is set, each public show call
 * hands it the window's mode as priority, plus the anchor, offsets and gravity, instead of showing
 * at once. The PopupAction methods show and hide do the real display, only on a usable anchor, and
 * then fire the optional shown callback. An internal dismiss listener reports every dismissal to
 * the scheduler and stays in place when callers add their own. Without a scheduler, each show call
 * displays immediately.
 */
package com.sankuai.meituan.retail.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;

/**
 * 跟锚点View关联的有智能排队功能的PopupWindow
 */

public class AnchoredPopupWindow extends PopupWindow implements PopupScheduler.PopupAction {

    static {
        Paladin.record(3354676767777376196L);
    }

    public interface OnShownCallback {

        void onShown();
    }

    public static final String TAG = AnchoredPopupWindow.class.getSimpleName();
    /**
     * Null means no queuing, so each show override below displays directly.
     */
    public PopupScheduler delegate;
    /**
     * Sent as the priority with every enqueue call; it comes from the constructor's priority
     * argument.
     */
    public int mode;
    public OnShownCallback showCallback;
    public OnDismissListener dismissListener;

    public AnchoredPopupWindow(Context context, PopupScheduler delegate, int priority) {
        super(context);
        this.delegate = delegate;
        this.mode = priority;
        initDismissListener();
    }

    /**
     * Leaves delegate null, so an instance built this way always shows directly.
     */
    public AnchoredPopupWindow() {
        initDismissListener();
    }

    private void setShowCallback(OnShownCallback showCallback) {
        this.showCallback = showCallback;
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    private void setDelegate(PopupScheduler scheduler) {
        this.delegate = scheduler;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (delegate != null) {
            // Defaults match a plain drop-down: zero offsets and TOP|START gravity.
            delegate.enqueueShow(mode, this, anchor, 0, 0, Gravity.TOP | Gravity.START);
        } else {
            super.showAsDropDown(anchor);
            notifyShown();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (delegate != null) {
            delegate.enqueueShow(mode, this, anchor, xoff, yoff, Gravity.TOP | Gravity.START);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
            notifyShown();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (delegate != null) {
            delegate.enqueueShow(mode, this, anchor, xoff, yoff, gravity);
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            notifyShown();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (delegate != null) {
            // Location-based shows are queued through enqueueHide; the matching action is hide,
            // which calls showAtLocation.
            delegate.enqueueHide(mode, this, parent, gravity, x, y);
        } else {
            super.showAtLocation(parent, gravity, x, y);
            notifyShown();
        }
    }

    /**
     * Both constructors install this through the superclass setter, so dismissals reach the
     * scheduler even if no caller listener is ever set.
     */
    private void initDismissListener() {
        dismissListener = new OnDismissListener() {
            @Override
            public final void onDismiss() {
                if (delegate != null) {
                    delegate.onPopupDismissed(AnchoredPopupWindow.this);
                }
            }
        };
        super.setOnDismissListener(dismissListener);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // The wrapper runs the internal scheduler listener first and the caller's second, so
        // setting a listener never cuts off the scheduler.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * The four-argument showAsDropDown with gravity exists only from API 19.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @Override
    public final void show(View anchor, int offsetX, int offsetY, int gravity) {
        // An invalid anchor drops the request silently: no show and no shown callback.
        if (isAnchorValid(anchor)) {
            // Calls super on purpose; this class's own override would enqueue the window again
            // instead of showing it.
            super.showAsDropDown(anchor, offsetX, offsetY, gravity);
            notifyShown();
        }
    }

    @Override
    public final void hide(View parent, int gravity, int x, int y) {
        if (isAnchorValid(parent)) {
            super.showAtLocation(parent, gravity, x, y);
            notifyShown();
        }
    }

    private boolean isAnchorValid(View anchor) {
        // Needs an anchor attached to a window (non-null token) whose context is not a finishing
        // Activity; a popup cannot be shown against a detached or closing window.
        return anchor != null && anchor.getWindowToken() != null &&
                !(anchor.getContext() instanceof Activity && ((Activity) anchor.getContext()).isFinishing());
    }

    private void notifyShown() {
        if (showCallback != null) {
            showCallback.onShown();
        }
    }
}
