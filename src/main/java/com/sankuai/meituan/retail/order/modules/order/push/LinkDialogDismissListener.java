package com.sankuai.meituan.retail.order.modules.order.push;

import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.router.RouterHelper;

public final class LinkDialogDismissListener implements DialogInterface.OnClickListener {
    private final String linkUrl;

    public LinkDialogDismissListener(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     *               {@link Dialog#BUTTON_POSITIVE}) or the position
     *               of the item clicked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RouterHelper.openUrl(ActivityStackTracker.getCurrentActivityIfIncluded(), linkUrl, (String) null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
