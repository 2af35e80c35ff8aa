/*
 * Binds the three child views of an edit-title row by looking each one up in the given source view
 * and storing it in the holder's fields, and clears them again on unbind. The constructor has to
 * run first. After that, unbind can run only once, because it nulls the stored target and a second
 * call throws.
 */
package com.sankuai.meituan.retail.health.poster.online.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailHealthEditPosterTitleAdapter$EditViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthEditPosterTitleAdapter.EditViewHolder target;

    @UiThread
    public RetailHealthEditPosterTitleAdapter$EditViewHolder_ViewBinding(RetailHealthEditPosterTitleAdapter.EditViewHolder target, View source) {
        // When PatchProxy reports a redirect for this constructor, the call is handed to it and no
        // views are bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "73d859ef4667970919218826fb515690", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "73d859ef4667970919218826fb515690");
            return;
        }
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here instead
        // of leaving the field null.
        target.mItemEditText = Utils.findRequiredViewAsType(source, R.id.item_edit_txt, "field 'mItemEditText'", EditText.class);
        target.mItemLimitEditText = Utils.findRequiredViewAsType(source, R.id.item_edit_limit, "field 'mItemLimitEditText'", TextView.class);
        target.mItemEditLine = Utils.findRequiredView(source, R.id.item_edit_line, "field 'mItemEditLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthEditPosterTitleAdapter.EditViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the exception above.
        this.target = null;

        target.mItemEditText = null;
        target.mItemLimitEditText = null;
        target.mItemEditLine = null;
    }
}
