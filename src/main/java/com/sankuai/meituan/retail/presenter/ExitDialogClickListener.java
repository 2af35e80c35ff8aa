/*
 * Dismisses the clicked dialog and then finishes the presenter's page through the static
 * finishPage, whichever button was pressed.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final CompleteProductPresenter2 owner;

    public ExitDialogClickListener(CompleteProductPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CompleteProductPresenter2.finishPage(owner);
    }
}
