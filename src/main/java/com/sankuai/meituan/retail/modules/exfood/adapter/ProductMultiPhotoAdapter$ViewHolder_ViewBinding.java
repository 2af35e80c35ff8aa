/*
 * Binds the photo ViewHolder's view fields to children of an inflated item view, and clears them
 * again on unbind. The constructor stores the holder as target and looks up each child by id, and
 * unbind nulls the same fields. The two lists must therefore stay in step. Only one unbind is
 * allowed per binding.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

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

public class ProductMultiPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductMultiPhotoAdapter.ViewHolder target;

    @UiThread
    public ProductMultiPhotoAdapter$ViewHolder_ViewBinding(ProductMultiPhotoAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The body runs unless PatchProxy.isSupport reports true; in that case the call goes to
        // PatchProxy.accessDispatch below instead.
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34a0884a141759c2c5a229203029ba92", 6917529027641081856L)) {
            this.target = viewHolder;
            // ivPhoto is required, so Butter Knife throws if the id is absent; the optional
            // lookups leave their field null, which is why the adapter null-checks those fields.
            viewHolder.ivPhoto = Utils.findRequiredViewAsType(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
            viewHolder.tvLabel = Utils.findOptionalViewAsType(view, R.id.tvLabel, "field 'tvLabel'", TextView.class);
            viewHolder.mTvImgBad = Utils.findOptionalViewAsType(view, R.id.tvImgBad, "field 'mTvImgBad'", TextView.class);
            // Plain findViewById, so coverView stays null when the layout has no view with that
            // id.
            viewHolder.coverView = view.findViewById(R.id.iv_cover);
            viewHolder.ivDel = Utils.findOptionalViewAsType(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34a0884a141759c2c5a229203029ba92");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductMultiPhotoAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and falls through to the
        // IllegalStateException.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivPhoto = null;
            viewHolder.tvLabel = null;
            viewHolder.mTvImgBad = null;
            viewHolder.coverView = null;
            viewHolder.ivDel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
