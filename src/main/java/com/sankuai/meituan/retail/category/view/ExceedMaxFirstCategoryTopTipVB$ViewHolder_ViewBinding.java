/*
 * Binds and releases the single notify view of an ExceedMaxFirstCategoryTopTipVB.ViewHolder. The
 * constructor stores the holder as target and looks up retail_notify_view as a RetailNotifyView.
 * unbind() clears that field and the target, and it throws if run twice.
 */
package com.sankuai.meituan.retail.category.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.notify.RetailNotifyView;

public class ExceedMaxFirstCategoryTopTipVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ExceedMaxFirstCategoryTopTipVB.ViewHolder target;

    @UiThread
    public ExceedMaxFirstCategoryTopTipVB$ViewHolder_ViewBinding(ExceedMaxFirstCategoryTopTipVB.ViewHolder viewHolder, View view) {
        Object[] args = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect = ExceedMaxFirstCategoryTopTipVB$ViewHolder_ViewBinding.changeQuickRedirect;
        // A registered patch redirect replaces the lookup entirely, leaving target and notifyView
        // unset.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0f535e6a083ed0e100e1a8e34619d25e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0f535e6a083ed0e100e1a8e34619d25e");
            return;
        }
        this.target = viewHolder;
        // Throws, naming notifyView, if the row lacks this id or the view found is not a
        // RetailNotifyView.
        viewHolder.notifyView = Utils.findRequiredViewAsType(view, R.id.retail_notify_view, "field 'notifyView'", RetailNotifyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ExceedMaxFirstCategoryTopTipVB.ViewHolder viewHolder = this.target;
        // A null target marks bindings that were already released.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.notifyView = null;
    }
}
