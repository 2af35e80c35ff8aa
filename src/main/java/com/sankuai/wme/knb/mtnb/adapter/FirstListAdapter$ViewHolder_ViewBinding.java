/*
 * Connects a FirstListAdapter.ViewHolder to the views of one inflated first-list row, and later
 * releases those references. The constructor looks up the row's name text, check mark and row
 * container by id and stores them in the holder's fields. unbind clears them again and can succeed
 * only once per binding object.
 */
package com.sankuai.wme.knb.mtnb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FirstListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FirstListAdapter.ViewHolder holder;

    /**
     * If PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch and
     * no field is bound. Otherwise each required lookup throws, with a message naming the field,
     * when the row view lacks that id.
     */
    @UiThread
    public FirstListAdapter$ViewHolder_ViewBinding(FirstListAdapter.ViewHolder holder, View view) {
        Object[] args = {holder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "89f7ac966c6e4fe340d81553d9943151", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "89f7ac966c6e4fe340d81553d9943151");
            return;
        }
        this.holder = holder;
        holder.name = Utils.findRequiredViewAsType(view, R.id.tv_first, "field 'name'", TextView.class);
        // mImgCheck is declared as a plain View, so unlike the other two fields it needs no type
        // check.
        holder.mImgCheck = Utils.findRequiredView(view, R.id.img_check, "field 'mImgCheck'");
        holder.mLlFistItem = Utils.findRequiredViewAsType(view, R.id.ll_fist_item, "field 'mLlFistItem'", LinearLayout.class);
    }

    /**
     * Nulling this.holder before clearing the fields makes any second call fall through to the
     * exception.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FirstListAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.name = null;
            viewHolder.mImgCheck = null;
            viewHolder.mLlFistItem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
