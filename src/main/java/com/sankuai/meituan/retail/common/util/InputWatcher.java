/*
 * Detects the soft keyboard opening and closing by listening to layout passes of a view's root and
 * measuring how far the visible window frame falls short of the screen height. The constructor
 * builds the layout listener once. watch stores the callback and adds that listener to the root
 * view's tree observer, and release clears the callback and removes the same listener instance.
 * keyboardShowing carries state from one layout pass to the next, so the callback fires only when
 * the state changes, not on every layout.
 */
package com.sankuai.meituan.retail.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 输入面板变化监听器（显示 or 隐藏）
 */
public final class InputWatcher {
    static {
        Paladin.record(7794875499245227486L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 监听到布局变化才能监听到输入面板高度
     */
    public View targetView;

    /**
     * Set by watch and nulled by release; the layout listener checks it for null before each
     * notification, so layouts after release notify nobody.
     */
    public KeyboardListener callback;

    /**
     * Created once in initLayoutListener and left null if the target or its root view was null at
     * construction; watch adds this exact instance and release removes it.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * 输入面板是否展示中
     */
    public boolean keyboardShowing;

    /**
     * 输入面板高度，未展示时高度为0
     */
    public int keyboardHeight;

    /**
     * 接收展示和隐藏事件，并执行回调
     */
    public interface KeyboardListener {

        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public InputWatcher(View target) {
        this(target, false);
    }

    /**
     * Starts from the given keyboard state; the public constructor passes false, so the first
     * layout with a positive gap reports the keyboard as shown.
     */
    private InputWatcher(View target, boolean keyboardState) {
        targetView = target;
        keyboardShowing = keyboardState;

        initLayoutListener();
    }

    private void initLayoutListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d897023606dbca7f43af76c87d87ce34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d897023606dbca7f43af76c87d87ce34");
            return;
        }
        // Without a root view there is no observer to attach to, so the listener is not created.
        if (this.targetView == null || this.targetView.getRootView() == null) {
            return;
        }
        //根据屏幕高度与可见区域底部的差值决定输入面板是否展示
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    Rect r = new Rect();
                    // Fills r with the part of the window that is actually visible; its bottom
                    // moves up when the keyboard covers the lower screen.
                    targetView.getRootView().getWindowVisibleDisplayFrame(r);

                    // Example: screen height 1920 and visible bottom 1100 give a gap of 820; if a
                    // soft navigation bar of 120 is present, the gap becomes 700, which is
                    // reported as the keyboard height. Without that subtraction the navigation bar
                    // alone would count as an open keyboard.
                    int heightDifference = DisplayUtil2.getScreenHeight(
                            targetView.getContext()) - r.bottom;
                    if (DisplayUtil2.hasSoftNavigationBar(targetView.getContext())) {
                        heightDifference -= DisplayUtil2.getNavigationBarHeight(targetView.getContext());
                    }

                    //输入面板展示
                    if (!keyboardShowing && heightDifference > 0) {
                        keyboardShowing = true;
                        keyboardHeight = heightDifference;

                        if (callback != null) {
                            callback.onKeyboardShown(heightDifference);
                        }

                    } else if (keyboardShowing && heightDifference <= 0) {
                        keyboardShowing = false;

                        if (callback != null) {
                            callback.onKeyboardHidden();
                        }

                    }
                }
            };
        }

    }

    private InputWatcher withCallback(KeyboardListener callback) {
        this.callback = callback;
        return this;
    }

    private boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    private int getKeyboardHeight() {
        return keyboardHeight;
    }

    public final void watch(KeyboardListener watcher) {
        if (PatchProxy.isSupport(new Object[]{watcher}, this, changeQuickRedirect, false, "e0693dac07973ed2e0c4d5c4e4182c1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{watcher}, this, changeQuickRedirect, false, "e0693dac07973ed2e0c4d5c4e4182c1b");
        } else {
            withCallback(watcher);
            targetView.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fc89e6bfe382f6f671aee9a6a454514", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fc89e6bfe382f6f671aee9a6a454514");
        } else {
            InputWatcher watcher;
            watcher = this;
            // The callback is cleared before the null checks, so no notifications are delivered
            // even when the early return skips removing the listener.
            watcher.callback = null;

            if (watcher.targetView == null || watcher.targetView.getRootView() == null) {
                return;
            }
            targetView.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
