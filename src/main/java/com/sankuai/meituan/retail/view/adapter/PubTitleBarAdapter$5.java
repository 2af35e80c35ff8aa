/*
 * Dialog button handler that only dismisses the unblock confirmation and leaves the block state
 * unchanged.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.DialogInterface;

public final class PubTitleBarAdapter$5 implements DialogInterface.OnClickListener {

    public final PubTitleBarAdapter this$0;

    public PubTitleBarAdapter$5(final PubTitleBarAdapter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
