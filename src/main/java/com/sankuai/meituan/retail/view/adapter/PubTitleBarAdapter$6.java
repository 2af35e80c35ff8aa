/*
 * Dialog button handler for the unblock confirmation. It dismisses the dialog first, then sends
 * the unblock request for the current chat's user.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.DialogInterface;

public final class PubTitleBarAdapter$6 implements DialogInterface.OnClickListener {

    public final PubTitleBarAdapter this$0;

    public PubTitleBarAdapter$6(final PubTitleBarAdapter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        PubTitleBarAdapter.unblockUser(this.this$0);
    }
}
