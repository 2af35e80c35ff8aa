package com.meituan.epassport.base.ui.basedialog;

import android.content.Context;

/**
 * A dialog that is shown on its own: it can be shown, asked whether it is showing, and taken
 * down, and carries a priority.
 */
public interface IExclusiveDialog {

    void showExclusiveDialog(Context context);

    boolean isExclusiveDialogShowing();

    void dismissExclusiveDialog();

    void setPriority(DialogPriority priority);

    DialogPriority getPriority();
}
