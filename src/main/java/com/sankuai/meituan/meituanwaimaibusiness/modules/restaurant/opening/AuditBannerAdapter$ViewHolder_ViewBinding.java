/*
 * Binds a banner row's image view into an AuditBannerAdapter.ViewHolder and later releases it. The
 * constructor records the holder as target and looks up item_image in the given view.
 * ButterKnife's required lookup throws if that view is missing or is not an ImageView. unbind sets
 * both target and the holder's field to null so the holder no longer references the view.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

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
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4cb9631b554ac32722fba0f926f1abe7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4cb9631b554ac32722fba0f926f1abe7");
            return;
        }
        this.target = viewHolder;
        viewHolder.mItemImg = Utils.findRequiredViewAsType(view, R.id.item_image, "field 'mItemImg'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AuditBannerAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mItemImg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
