/*
 * Connects a ThirdListAdapter.ViewHolder to the two views of a third-list row: the name text and
 * the check image. The constructor finds and casts both by id, and unbind nulls them. A binding
 * can be released once, and a second unbind throws.
 */
package com.sankuai.wme.knb.mtnb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ThirdListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ThirdListAdapter.ViewHolder holder;

    /**
     * A redirect reported by PatchProxy.isSupport sends the call to PatchProxy.accessDispatch and
     * skips binding. Otherwise a missing or mistyped view throws with the field name in the
     * message.
     */
    @UiThread
    public ThirdListAdapter$ViewHolder_ViewBinding(ThirdListAdapter.ViewHolder holder, View view) {
        Object[] args = {holder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "879bee8468f1806cce8dc751859bfc20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "879bee8468f1806cce8dc751859bfc20");
            return;
        }
        this.holder = holder;
        holder.name = Utils.findRequiredViewAsType(view, R.id.tv_third, "field 'name'", TextView.class);
        holder.imgCheck = Utils.findRequiredViewAsType(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    }

    /**
     * Setting this.holder to null first means the next call sees null and throws.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ThirdListAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.name = null;
            viewHolder.imgCheck = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
