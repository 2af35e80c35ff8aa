/*
 * Dialog that reports its visibility to the shared ImDialogManager. Showing it marks the manager
 * paused and records the dialog's mode as the current type. Dismissing it unpauses the manager,
 * stores the dismiss time through setLastShowTime and calls processQueue. The internal listeners
 * are installed in the constructor, and the overridden listener setters wrap any caller listener
 * so the internal one runs first.
 */
package com.sankuai.meituan.retail.im.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.im.manager.ImDialogManager;
import com.sankuai.wme.im.view.ActivityDialog;

public class SessionDialog extends ActivityDialog {
    /**
     * Mode values that the show listener copies into ImDialogManager.currentType.
     */
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    public int mode;
    public OnShowListener showListener;
    public OnDismissListener dismissListener;

    static {
        Paladin.record(717654354983965096L);
    }

    public SessionDialog(Activity ownerActivity, int mode) {
        super(ownerActivity);
        this.mode = mode;
        getHostActivity();
    }

    /**
     * Installs the listeners through super directly; going through the overrides here would wrap
     * the internal listener and run it twice per event.
     */
    private void getHostActivity() {
        this.showListener = new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ImDialogManager.getInstance().paused = true;
                // mode is read when the dialog shows, so changing the public field after
                // construction changes the recorded type.
                ImDialogManager.getInstance().currentType = mode;
            }
        };
        super.setOnShowListener(showListener);
        this.dismissListener = new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ImDialogManager.getInstance().paused = false;
                ImDialogManager.getInstance().setLastShowTime(System.currentTimeMillis());
                // paused is cleared first, so processQueue runs with the manager already unpaused.
                ImDialogManager.getInstance().processQueue();
            }
        };
        super.setOnDismissListener(dismissListener);
    }

    @Override
    public void setOnShowListener(@Nullable final OnShowListener onShowListener) {
        // Each call replaces the previous wrapper, so only the latest caller listener runs;
        // passing null leaves just the internal one.
        super.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (showListener != null) {
                    showListener.onShow(dialog);
                }
                if (onShowListener != null) {
                    onShowListener.onShow(dialog);
                }
            }
        });
    }

    @Override
    public void setOnDismissListener(@Nullable final OnDismissListener onDismissListener) {
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            }
        });
    }
}
