/*
 * Binds the six child views of one sign-list row into the fields of
 * ShopSignListRecyclerViewAdapter.ViewHolder and clears them again. The constructor looks up each
 * view by resource id in the row view and casts it to the field's type. unbind drops the holder
 * reference and nulls the same six fields. The constructor must run first, and unbind may run only
 * once, because a second call finds target null and throws. Both methods first offer the call to
 * PatchProxy and skip their own body when it reports a redirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ShopSignListRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public ShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding(ShopSignListRecyclerViewAdapter.ViewHolder viewHolder, View view) {
        // When PatchProxy.isSupport reports a redirect for this call, accessDispatch runs instead
        // and target is never set, so a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "de5ea44fd32fd894e5a8e625f988d888", 6917529027641081856L, new Class[]{ShopSignListRecyclerViewAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "de5ea44fd32fd894e5a8e625f988d888", new Class[]{ShopSignListRecyclerViewAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType throws if the id is missing from the row view or the view is not
        // of the given class. The quoted string names the field in that error message.
        viewHolder.mPic = Utils.findRequiredViewAsType(view, R.id.shop_sign_list_item_pic, "field 'mPic'", ImageView.class);
        viewHolder.status = Utils.findRequiredViewAsType(view, R.id.shop_sign_list_item_status, "field 'status'", TextView.class);
        viewHolder.mContentView = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContentView'", TextView.class);
        viewHolder.mNoticeIcon = Utils.findRequiredViewAsType(view, R.id.icon_notice, "field 'mNoticeIcon'", ImageView.class);
        viewHolder.mFlContent = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        viewHolder.mDelete = Utils.findRequiredViewAsType(view, R.id.id_shop_sign_list_item_delete, "field 'mDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e00498d51c370fe5dc3d2f6029bf343", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e00498d51c370fe5dc3d2f6029bf343", new Class[0], Void.TYPE);
            return;
        }
        ShopSignListRecyclerViewAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mPic = null;
        viewHolder.status = null;
        viewHolder.mContentView = null;
        viewHolder.mNoticeIcon = null;
        viewHolder.mFlContent = null;
        viewHolder.mDelete = null;
    }
}
