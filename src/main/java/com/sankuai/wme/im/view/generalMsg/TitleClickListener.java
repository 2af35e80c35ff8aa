/*
 * Click listener for the dialog's title area; a tap opens the matching chat and closes the dialog.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {

    private final ImPushDialog dialog;

    TitleClickListener(ImPushDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.openChatAndDismiss();
    }
}
