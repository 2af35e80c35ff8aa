/*
 * Button listener for "continue creating" in the task-complete dialog; it runs its Runnable when
 * one was given.
 */
package com.sankuai.meituan.retail.home.taskcenter2;

import android.content.DialogInterface;

/**
 * 继续创建
 */
final class ContinueCreateClickListener implements DialogInterface.OnClickListener {
    private final Runnable onContinue;

    ContinueCreateClickListener(Runnable onContinue) {
        this.onContinue = onContinue;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // onContinue may be null, matching the nullable onContinue of the dialog methods; a null
        // Runnable makes the click do nothing here.
        if (null != onContinue) {
            onContinue.run();
        }
    }
}
