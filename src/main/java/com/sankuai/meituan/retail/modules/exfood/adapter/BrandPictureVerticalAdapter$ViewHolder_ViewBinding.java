/*
 * Binds and releases the two view fields of a BrandPictureVerticalAdapter.ViewHolder. The
 * constructor looks up the image view and the retry button in the item view and keeps the holder
 * as target. unbind clears those fields and the target, so it must follow construction, and a
 * second call throws.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.weight.SGRatioImageView;

public class BrandPictureVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BrandPictureVerticalAdapter.ViewHolder target;

    @UiThread
    public BrandPictureVerticalAdapter$ViewHolder_ViewBinding(BrandPictureVerticalAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this constructor, the arguments are dispatched
        // through it and the lookups below are skipped, which leaves target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c86ad2f410aecf63727b0ea39ba1e60", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c86ad2f410aecf63727b0ea39ba1e60");
            return;
        }
        this.target = viewHolder;
        // The quoted field name is only used in the error that findRequiredViewAsType raises when
        // the id is missing or the view has the wrong type.
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.retail_brand_picture_image_view, "field 'imageView'", SGRatioImageView.class);
        viewHolder.retryButton = Utils.findRequiredViewAsType(view, R.id.retail_brand_picture_load_again_button, "field 'retryButton'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BrandPictureVerticalAdapter.ViewHolder viewHolder = this.target;
        // A null target means the bindings were already cleared or never set, so that case throws
        // instead of silently passing.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.imageView = null;
            viewHolder.retryButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
