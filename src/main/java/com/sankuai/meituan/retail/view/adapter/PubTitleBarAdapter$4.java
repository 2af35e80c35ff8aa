/*
 * Click handler for the block button. It holds the block state captured when the button was last
 * updated and passes it to the adapter's block-or-unblock flow.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

public final class PubTitleBarAdapter$4 implements View.OnClickListener {

    public final PubTitleBarAdapter this$0;
    public final boolean val$isBlocked;

    public PubTitleBarAdapter$4(final PubTitleBarAdapter this$0, final boolean val$isBlocked) {
        this.this$0 = this$0;
        this.val$isBlocked = val$isBlocked;
    }

    @Override
    public final void onClick(final View view) {
        PubTitleBarAdapter.handleBlockAction(this.this$0, this.val$isBlocked);
    }
}
