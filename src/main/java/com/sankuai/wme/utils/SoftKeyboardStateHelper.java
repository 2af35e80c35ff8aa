/*
 * Tracks whether the soft keyboard is showing by comparing the root view's height with the
 * window's visible frame on every layout pass of one view. The constructor registers the helper
 * with the view tree observer. From then on each onGlobalLayout flips keyboardOpened and notifies
 * listeners only when the state changes. Listeners live in one list that addListener appends to
 * and setListener replaces. The two sub-interfaces forward the generic callbacks to their own
 * method names.
 */
package com.sankuai.wme.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘显示/隐藏状态
 */

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    static {
        Paladin.record(-8788091894908824362L);
    }

    public boolean keyboardOpened;
    /**
     * This is set only when the keyboard is shown, so after hiding it still holds the last shown
     * height.
     */
    public int keyboardHeight;
    public final List<KeyboardListener> listeners = new LinkedList<>();
    public final View observedView;


    private SoftKeyboardStateHelper(View observedView, boolean isSoftKeyboardOpened) {
        this.observedView = observedView;
        this.keyboardOpened = isSoftKeyboardOpened;
        // Registering here means the very first layout pass is already compared against the
        // initial state.
        observedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    /**
     * 根据可见区域高度判断软键盘状态
     */
    @Override
    public final void onGlobalLayout() {
        final Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        observedView.getWindowVisibleDisplayFrame(r);

        //get screen height and calculate the difference with the useable area from the r
        int height = observedView.getRootView().getHeight();
        // Example: a root height of 2000 px and a visible frame from 0 to 1200 give 800. With a
        // 100 px navigation bar subtracted below, this drops to 700.
        int heightDiff = height - (r.bottom - r.top);

        if (DisplayUtil.hasNavBar(observedView.getContext())) {
            heightDiff -= DisplayUtil.getNavigationBarHeight(observedView.getContext());
        }

        AppLogger.logDebug("SoftKeyboardStateHelper", "" + heightDiff);
        AppLogger.logDebug("SoftKeyboardStateHelper", "isSoftKeyboardOpened is " + keyboardOpened);
        // Only a change of state notifies. Opening needs a difference above the threshold
        // DisplayUtil.dpToPx gives for 50.0F, and closing needs one below it. A difference exactly
        // equal leaves either state unchanged. With a 150 px threshold, the 700 above opens once,
        // and later layouts at 700 notify nothing.
        if (!keyboardOpened && heightDiff > DisplayUtil.dpToPx(AppEnv.getAppContext(), 50.0F)) {
            keyboardOpened = true;
            notifyKeyboardShown(heightDiff);
        } else if (keyboardOpened && heightDiff < DisplayUtil.dpToPx(AppEnv.getAppContext(), 50.0F)) {
            keyboardOpened = false;
            notifyKeyboardHidden();
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    /**
     * KeyboardListener under the callback names onSoftKeyboardOpened and onSoftKeyboardClosed.
     */
    public interface OnSoftKeyboardStateListener extends KeyboardListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();

        /**
         * Implementers supply only the two renamed callbacks, and the notify methods reach them
         * through these defaults.
         */
        @Override
        default void onKeyboardShown(int height) {
            onSoftKeyboardOpened(height);
        }

        @Override
        default void onKeyboardHidden() {
            onSoftKeyboardClosed();
        }
    }

    /**
     * KeyboardListener under the callback names onSoftKeyboardShown and onSoftKeyboardHidden.
     */
    public interface StateListener extends KeyboardListener {
        void onSoftKeyboardShown(int keyboardHeight);

        void onSoftKeyboardHidden();

        @Override
        default void onKeyboardShown(int height) {
            onSoftKeyboardShown(height);
        }

        @Override
        default void onKeyboardHidden() {
            onSoftKeyboardHidden();
        }
    }

    /**
     * set boolean value
     */
    private void setKeyboardOpened(boolean isKeyboardOpened) {
        this.keyboardOpened = isKeyboardOpened;
    }

    /**
     * @return is keyboard visible
     */
    private boolean isKeyboardOpened() {
        return keyboardOpened;
    }

    /**
     * @return keyboard height
     */
    private int getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * register listener
     */
    public final void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public final boolean isSoftKeyboardShowing() {
        return isKeyboardOpened();
    }

    public final void addSoftKeyboardStateListener(KeyboardListener listener) {
        addListener(listener);
    }

    /**
     * The listener replaces any registered before.
     */
    public final void setListener(KeyboardListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public final void setStateListener(KeyboardListener listener) {
        setListener(listener);
    }

    /**
     * remove listener
     */
    private void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }


    /**
     * notify keyboard show
     */
    private void notifyKeyboardShown(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        // Listeners run in registration order over the same LinkedList. A callback that adds or
        // removes a listener makes this loop throw ConcurrentModificationException. Null entries
        // are skipped.
        for (final KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    /**
     * notify keyboard hide
     */
    private void notifyKeyboardHidden() {
        for (final KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

}
