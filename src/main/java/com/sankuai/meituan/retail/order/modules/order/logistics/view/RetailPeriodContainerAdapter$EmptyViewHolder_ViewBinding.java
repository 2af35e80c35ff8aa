/*
 * Connects the eight views that EmptyViewHolder reads in bindData to its fields by looking up each
 * id in the row view: the container layout, title, icon, description, add and edit buttons, title
 * hint and contact line. unbind reverses this. The binding is created through ButterKnife.bind in
 * the holder's constructor. unbind is single use because it nulls target and throws when target is
 * already null.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailPeriodContainerAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPeriodContainerAdapter.EmptyViewHolder target;

    @UiThread
    public RetailPeriodContainerAdapter$EmptyViewHolder_ViewBinding(RetailPeriodContainerAdapter.EmptyViewHolder emptyViewHolder, View view) {
        Object[] params = {emptyViewHolder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch check returns true, the dispatch replaces the whole body, leaving all
        // eight fields unset and target null.
        if (PatchProxy.isSupport(params, this, redirect, false, "b2bdc42fcf41cfda1030df87ef80b4b9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "b2bdc42fcf41cfda1030df87ef80b4b9");
            return;
        }
        this.target = emptyViewHolder;
        // Lookups run in declaration order; the first missing or mistyped id throws an exception
        // naming its field, and the fields after it remain unassigned.
        emptyViewHolder.mEmptyLayout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
        emptyViewHolder.mEmptyTitle = Utils.findRequiredViewAsType(view, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
        emptyViewHolder.mEmptyIcon = Utils.findRequiredViewAsType(view, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        emptyViewHolder.mEmptyDesc = Utils.findRequiredViewAsType(view, R.id.empty_desc, "field 'mEmptyDesc'", TextView.class);
        emptyViewHolder.mEmptyAdd = Utils.findRequiredViewAsType(view, R.id.empty_add, "field 'mEmptyAdd'", TextView.class);
        emptyViewHolder.mEmptyTitleDesc = Utils.findRequiredViewAsType(view, R.id.empty_title_desc, "field 'mEmptyTitleDesc'", TextView.class);
        emptyViewHolder.mEmptyEdit = Utils.findRequiredViewAsType(view, R.id.empty_edit, "field 'mEmptyEdit'", TextView.class);
        // mContactBdView uses the same id, logistics_more_contact_bd, as PeriodViewHolder's
        // contact line, so both layouts must contain a TextView with that id.
        emptyViewHolder.mContactBdView = Utils.findRequiredViewAsType(view, R.id.logistics_more_contact_bd, "field 'mContactBdView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailPeriodContainerAdapter.EmptyViewHolder emptyViewHolder = this.target;
        if (emptyViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        emptyViewHolder.mEmptyLayout = null;
        emptyViewHolder.mEmptyTitle = null;
        emptyViewHolder.mEmptyIcon = null;
        emptyViewHolder.mEmptyDesc = null;
        emptyViewHolder.mEmptyAdd = null;
        emptyViewHolder.mEmptyTitleDesc = null;
        emptyViewHolder.mEmptyEdit = null;
        emptyViewHolder.mContactBdView = null;
    }
}
