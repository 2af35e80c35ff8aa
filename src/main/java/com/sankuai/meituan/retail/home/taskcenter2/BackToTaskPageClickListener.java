/*
 * Button listener that only runs the Runnable it was built with, used for the "back to task page"
 * button of the task-complete dialog.
 */
package com.sankuai.meituan.retail.home.taskcenter2;

import android.content.DialogInterface;

/**
 * 回到任务页面
 */
final class BackToTaskPageClickListener implements DialogInterface.OnClickListener {
    private final Runnable onBack;

    BackToTaskPageClickListener(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // No null check, so the Runnable must be non-null.
        onBack.run();
    }
}
