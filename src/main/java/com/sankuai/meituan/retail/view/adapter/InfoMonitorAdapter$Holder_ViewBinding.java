/*
 * Binds an InfoMonitorAdapter.Holder to its single TextView and releases it again.
 * ButterKnife.bind reaches this constructor for a Holder; it stores the holder as target and looks
 * up R.id.textView. unbind clears both references and throws IllegalStateException on a second
 * call.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class InfoMonitorAdapter$Holder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public InfoMonitorAdapter.Holder target;

    @UiThread
    public InfoMonitorAdapter$Holder_ViewBinding(InfoMonitorAdapter.Holder holder, View view) {
        Object[] objArr = {holder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e0a9f9818d51a6eaff7a448bb2ba175", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e0a9f9818d51a6eaff7a448bb2ba175");
            return;
        }
        this.target = holder;
        // Both layouts the adapter inflates for Holder must contain this id, or the lookup throws
        // while the holder is being built.
        holder.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        InfoMonitorAdapter.Holder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.textView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
