/*
 * Butter Knife view binding for TopTipVB.ViewHolder: the constructor stores the holder and looks
 * up its tip TextView, and unbind clears both references.
 */
package com.sankuai.meituan.retail.category.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TopTipVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only between construction and unbind; null marks the binding as already cleared.
     */
    public TopTipVB.ViewHolder target;

    @UiThread
    public TopTipVB$ViewHolder_ViewBinding(TopTipVB.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c715ac7d3769e635aad0ecb049a3a63", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c715ac7d3769e635aad0ecb049a3a63");
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType fails if retail_textview4 is missing or not a TextView, and the
        // string names the field in that error.
        viewHolder.tipTV = Utils.findRequiredViewAsType(view, R.id.retail_textview4, "field 'tipTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopTipVB.ViewHolder viewHolder = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tipTV = null;
    }
}
