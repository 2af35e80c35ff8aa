/*
 * Binds the two views of one comment image cell, icon and imgNum, to
 * CommentImageAdapter.ViewHolder and clears them on unbind. The constructor records the holder as
 * target and looks up both ids in the cell view; unbind nulls target and both fields, and a second
 * call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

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

public class CommentImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommentImageAdapter.ViewHolder target;

    @UiThread
    public CommentImageAdapter$ViewHolder_ViewBinding(CommentImageAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the call, the return skips binding and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b11847718e0e8e00ed4c2b6153223a8c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b11847718e0e8e00ed4c2b6153223a8c");
            return;
        }
        this.target = viewHolder;
        // Both ids must exist in the cell layout that CommentImageAdapter inflates, or
        // findRequiredViewAsType throws naming the field.
        viewHolder.icon = Utils.findRequiredViewAsType(view, R.id.img_adapter_comment, "field 'icon'", ImageView.class);
        viewHolder.imgNum = Utils.findRequiredViewAsType(view, R.id.txt_adapter_img_num, "field 'imgNum'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommentImageAdapter.ViewHolder viewHolder = this.target;
        // Null target means bindings were already cleared, so a repeat call fails here.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.icon = null;
        viewHolder.imgNum = null;
    }
}
