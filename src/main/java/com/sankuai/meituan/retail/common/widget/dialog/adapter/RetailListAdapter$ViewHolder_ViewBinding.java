/*
 * Wires a list row holder's text view and releases it again: the constructor finds the required
 * TextView by id inside the row view and stores it on the holder, and unbind nulls both the holder
 * reference and that field. Unbind may run once per binding; a second call throws.
 */
package com.sankuai.meituan.retail.common.widget.dialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailListAdapter.ViewHolder holder;

    @UiThread
    public RetailListAdapter$ViewHolder_ViewBinding(RetailListAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, the call goes to accessDispatch and the view lookup
        // is skipped, which leaves holder null so a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "359c6537356755adc885cd852a7b7dcf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "359c6537356755adc885cd852a7b7dcf");
            return;
        }
        this.holder = viewHolder;
        viewHolder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailListAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.text = null;
    }
}
