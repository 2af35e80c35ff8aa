/*
 * Detects the soft keyboard opening and closing by watching global layout passes of a root view
 * and comparing its height with the window's visible frame. The constructor registers this object
 * with the view's ViewTreeObserver, so onGlobalLayout runs on each layout pass until release
 * removes it. onGlobalLayout flips keyboardShown only when the state changes and fans the change
 * out to every registered KeyboardListener, recording the height on a show. Calls run on the
 * view's UI thread.
 */
package com.meituan.android.uitool.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

/** 键盘状态监听 */
public final class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9094389044691367323L);
    }

    /** 键盘弹起状态 */
    public boolean keyboardShown;

    /** 键盘高度 */
    public int keyboardHeight;

    /** 对应的View */
    public View rootView;

    /** 监听器列表 */
    public List<KeyboardListener> listeners;

    /**
     * 构造函数
     *
     * @param root 对应的View（一般为window的分离帧）
     */
    public SoftKeyboardWatcher(View root) {
        this(root, false);
    }

    /**
     * 构造函数
     *
     * @param root            对应的View（一般为window的分离帧）
     * @param isKeyboardShown 初始是否弹起状态
     */
    private SoftKeyboardWatcher(View root, boolean isKeyboardShown) {
        // The boolean is boxed as byte 1 or 0 for PatchProxy; when isSupport reports a patch,
        // accessDispatch runs instead and the constructor returns before any field below is set.
        Object[] args = {root, Byte.valueOf(isKeyboardShown ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = SoftKeyboardWatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7e5eb397b1235ddc6e278c414a2b27eb",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7e5eb397b1235ddc6e278c414a2b27eb");
            return;
        }
        listeners = new LinkedList<>();
        rootView = root;
        keyboardShown = isKeyboardShown;
        // From here on this object receives a callback on every layout of rootView's tree, so
        // release must be called to stop them.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** 移除布局监听并清空监听器 */
    public void release() {
        // Removing a listener from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, hence the check.
        if (rootView.getViewTreeObserver().isAlive()) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        listeners.clear();
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        // Fills rect with the part of the window not covered by system windows such as the
        // keyboard; rect.bottom falls when the keyboard rises.
        rootView.getWindowVisibleDisplayFrame(rect);

        //华为魅族等手机有虚拟按键，需要减去头部才是键盘真实的高度
        int navigationBarHeight = DisplayUtils.getNavigationBarHeight();

        // root底部被可视区域遮挡的高度
        int heightDiff = rootView.getHeight() - rect.bottom;
        // The keyboardShown flag makes each transition fire once; later layouts in the same state
        // notify nothing, and a difference of 5 px or less counts as hidden.
        if (!keyboardShown && (heightDiff - navigationBarHeight) > 5) {
            // 当前键盘状态为弹出，并将键盘的状态值设定为已经弹出
            keyboardShown = true;
            // Listeners get the raw heightDiff, which still includes the navigation bar (800 in
            // the example, not 700).
            notifyKeyboardShown(heightDiff);
        } else if (keyboardShown && (heightDiff - navigationBarHeight) <= 5) {
            // 当前键盘状态为没有弹出，而且之前键盘的状态为已经弹出
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }

    /**
     * Callbacks are made on the thread running the layout pass, one call per state change.
     */
    public interface KeyboardListener {
        /** 弹起回调方法 */
        void onKeyboardShown(int keyboardHeight);

        /** 收起回调方法 */
        void onKeyboardHidden();
    }

    /** getters and setters */
    private void setKeyboardShown(boolean showing) {
        keyboardShown = showing;
    }

    /** @return Returns the isKeyboardShown. */
    private boolean isKeyboardShown() {
        return keyboardShown;
    }

    /** @return Returns the keyboardHeight. */
    private int getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * 添加监听事件
     *
     * @param listener 对应的listener
     */
    public void addListener(KeyboardListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = SoftKeyboardWatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "994464b6e02b35aa59bbf3e4eb3eea3c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "994464b6e02b35aa59bbf3e4eb3eea3c");
            return;
        }
        // Duplicates are allowed, so a listener added twice is called twice per change; null is
        // accepted and skipped during notification.
        listeners.add(listener);
    }

    /**
     * 移除监听事件
     *
     * @param listener 对应的listener
     */
    private void removeListener(KeyboardListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = SoftKeyboardWatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d3bbe489fe533b5be78f0da5c5a48f20",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d3bbe489fe533b5be78f0da5c5a48f20");
            return;
        }
        // List.remove drops only the first matching entry.
        listeners.remove(listener);
    }

    /**
     * 通知软键盘出现
     *
     * @param keyboardHeight 键盘高度
     */
    private void notifyKeyboardShown(int keyboardHeight) {
        Object[] args = {Integer.valueOf(keyboardHeight)};
        ChangeQuickRedirect redirect = SoftKeyboardWatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "86fb22a4be64c64de455de90d4c93e41",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "86fb22a4be64c64de455de90d4c93e41");
            return;
        }
        // The stored height is set only on show and keeps its last value after the keyboard hides.
        this.keyboardHeight = keyboardHeight;
        // The list is iterated directly, so a listener that adds or removes listeners from inside
        // its callback causes a ConcurrentModificationException.
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    /** 通知软键盘隐藏 */
    private void notifyKeyboardHidden() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = SoftKeyboardWatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f841293dc4d4fa3af09243a68f662726",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f841293dc4d4fa3af09243a68f662726");
            return;
        }
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }
}
