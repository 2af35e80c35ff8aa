/*
 * Binds the views of one edit-title row to the holder's fields, and later clears them, using the
 * ButterKnife Unbinder pattern. The constructor finds the text field, the limit label and the
 * underline in the row view and keeps the holder. unbind runs after it, at most once: a second
 * call finds no holder and throws.
 */
package com.sankuai.meituan.retail.poster.online.adapter;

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

public class RetailEditPosterTitleAdapter$EditViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailEditPosterTitleAdapter.EditViewHolder target;

    @UiThread
    public RetailEditPosterTitleAdapter$EditViewHolder_ViewBinding(RetailEditPosterTitleAdapter.EditViewHolder target, View source) {
        // If PatchProxy reports a redirect for this constructor, the redirect runs instead and no
        // view is looked up.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "eac687fea52c499df5eccdf662f67643", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "eac687fea52c499df5eccdf662f67643");
            return;
        }
        this.target = target;
        // If the id is missing from the row layout, or its view is not of the given class,
        // findRequiredViewAsType throws an exception that names the field.
        target.mItemEditText = Utils.findRequiredViewAsType(source, R.id.item_edit_txt, "field 'mItemEditText'", EditText.class);
        target.mItemLimitEditText = Utils.findRequiredViewAsType(source, R.id.item_edit_limit, "field 'mItemLimitEditText'", TextView.class);
        target.mItemEditLine = Utils.findRequiredView(source, R.id.item_edit_line, "field 'mItemEditLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        RetailEditPosterTitleAdapter.EditViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is cleared before the fields, so a repeated unbind hits the
            // null check above.
            this.target = null;

            target.mItemEditText = null;
            target.mItemLimitEditText = null;
            target.mItemEditLine = null;
        }
    }
}
