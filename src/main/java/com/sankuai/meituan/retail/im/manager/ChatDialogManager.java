/*
 * Keeps one new-message dialog reachable through a lazily created singleton. obtainDialog reuses
 * the weakly held dialog until it is garbage-collected or dismissDialog clears the reference, and
 * only then builds a new one for the given activity.
 */
package com.sankuai.meituan.retail.im.manager;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.im.dialog.NewMessageDialog;

import java.lang.ref.WeakReference;

/**
 * 新消息dialog的单例管理类
 */
public final class ChatDialogManager {
    static {
        Paladin.record(-778865045677847087L);
    }

    public WeakReference<NewMessageDialog> dialogRef;

    private ChatDialogManager() {
    }

    /**
     * The holder class loads on the first getInstance call, so JVM class initialisation creates
     * INSTANCE exactly once.
     */
    private static final class InstanceHolder {
        public static final ChatDialogManager INSTANCE = new ChatDialogManager();

        public InstanceHolder() {
        }

        public static ChatDialogManager getInstance() {
            return INSTANCE;
        }
    }

    public static ChatDialogManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public final NewMessageDialog obtainDialog(Activity activity) {
        // A live dialog is returned as is, even if it was built for a different activity than the
        // one passed.
        if (dialogRef == null || dialogRef.get() == null) {
            NewMessageDialog newMessageDialog = new NewMessageDialog(activity);
            dialogRef = new WeakReference<>(newMessageDialog);
        }
        return dialogRef.get();
    }

    public final NewMessageDialog getCurrentDialog() {
        return dialogRef == null ? null : dialogRef.get();
    }

    public final void dismissDialog() {
        NewMessageDialog dialog = getCurrentDialog();
        if (dialog != null && dialog.isShowing() && dialog.activity != null && !dialog.activity.isFinishing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when nothing was dismissed, so the next obtainDialog
        // builds a fresh dialog.
        if (dialogRef != null) {
            dialogRef.clear();
        }
    }
}
