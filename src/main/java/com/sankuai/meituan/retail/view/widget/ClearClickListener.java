/*
 * Click handler for the clear icon: empties the owner's EditText, which runs its text watcher and
 * value-change stream, then hides the owner's error tip.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class ClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GoodsAttrBasicView owner;

    public ClearClickListener(GoodsAttrBasicView goodsAttrBasicView) {
        this.owner = goodsAttrBasicView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.etContent.setText("");
        this.owner.clearError();
    }
}
