/*
 * Binds a complaint-reason row holder's title and content TextViews to views looked up in an
 * inflated item view, and clears those fields again on unbind. The constructor first asks
 * PatchProxy whether a replacement implementation is registered; if so, it dispatches to it and
 * skips every lookup. findRequiredViewAsType fails when an id is missing or has the wrong view
 * type, so a bad item layout fails at bind time rather than later at setText.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ComplaintDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so unbind can clear the holder's fields; null here means the binding was already
     * cleared.
     */
    public ComplaintDetailsAdapter.MyViewHolder holder;

    @UiThread
    public ComplaintDetailsAdapter$MyViewHolder_ViewBinding(ComplaintDetailsAdapter.MyViewHolder myViewHolder, View view) {
        Object[] objArr = {myViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch takes over the whole constructor, so neither holder nor the two views
        // are assigned on that path.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e676c81086e7b5351f000bfcfed976ca", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e676c81086e7b5351f000bfcfed976ca");
            return;
        }
        this.holder = myViewHolder;
        myViewHolder.complainTitle = Utils.findRequiredViewAsType(view, R.id.complain_title, "field 'complainTitle'", TextView.class);
        myViewHolder.complainContent = Utils.findRequiredViewAsType(view, R.id.complain_content, "field 'complainContent'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ComplaintDetailsAdapter.MyViewHolder myViewHolder = this.holder;
        if (myViewHolder == null) {
            // Only one unbind per binding is allowed; the first call nulls holder, so a second
            // call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        myViewHolder.complainTitle = null;
        myViewHolder.complainContent = null;
    }
}
