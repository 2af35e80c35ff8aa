/*
 * Connects a SecondListAdapter.ViewHolder to the views of one inflated second-list row, and later
 * releases them. The constructor finds the name text, the check image and the row container by id
 * and casts each to its declared type. unbind drops every reference and throws if the binding was
 * already cleared.
 */
package com.sankuai.wme.knb.mtnb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SecondListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SecondListAdapter.ViewHolder holder;

    /**
     * When PatchProxy.isSupport reports a redirect, the arguments go to PatchProxy.accessDispatch
     * and the holder stays unbound. Otherwise a missing id or a wrong widget type throws, and the
     * message names the field.
     */
    @UiThread
    public SecondListAdapter$ViewHolder_ViewBinding(SecondListAdapter.ViewHolder holder, View view) {
        Object[] args = {holder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f6df779d1b5f4ebec8106d3eeac24028", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f6df779d1b5f4ebec8106d3eeac24028");
            return;
        }
        this.holder = holder;
        holder.name = Utils.findRequiredViewAsType(view, R.id.tv_second, "field 'name'", TextView.class);
        holder.imgCheck = Utils.findRequiredViewAsType(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
        holder.rlSecondItem = Utils.findRequiredViewAsType(view, R.id.rl_second_item, "field 'rlSecondItem'", RelativeLayout.class);
    }

    /**
     * Clearing this.holder first is what turns a repeated call into the IllegalStateException
     * below.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SecondListAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.name = null;
            viewHolder.imgCheck = null;
            viewHolder.rlSecondItem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
