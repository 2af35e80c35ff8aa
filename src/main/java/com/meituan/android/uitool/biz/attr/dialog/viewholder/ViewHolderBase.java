/*
 * Common base for the attribute dialog's row holders: it passes the row view to
 * RecyclerView.ViewHolder, and each subclass implements bind to fill that view from an attribute
 * typed by K and V.
 */
package com.meituan.android.uitool.biz.attr.dialog.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.uitool.biz.attr.dialog.mode.PxeBaseAttr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ViewHolderBase<K, V> extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewHolderBase(View itemView) {
        super(itemView);
        Object[] broken = {itemView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The redirect check can only follow super, because Java requires the super call first.
        if (PatchProxy.isSupport(broken, this, redirect, false, "cb5c21c018be02bd7634936e1820c529", 6917529027641081856L)) {
            PatchProxy.accessDispatch(broken, this, redirect, false, "cb5c21c018be02bd7634936e1820c529");
            return;
        }
    }

    public abstract void bind(PxeBaseAttr<K, V> attr);
}
