/*
 * Links an AuditBannerAdapter.ViewHolder to its item view: the constructor keeps the holder and
 * fills mItemImg with the item_image view, and unbind clears both references.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AuditBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AuditBannerAdapter.ViewHolder target;

    @UiThread
    public AuditBannerAdapter$ViewHolder_ViewBinding(AuditBannerAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "266b75b209d98de85ee448c9480b56be", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "266b75b209d98de85ee448c9480b56be");
            return;
        }
        this.target = viewHolder;
        // Throws if item_image is missing from the view or is not an ImageView; the quoted field
        // name goes into that error.
        viewHolder.mItemImg = Utils.findRequiredViewAsType(view, R.id.item_image, "field 'mItemImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditBannerAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mItemImg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
