/*
 * Binds the two views of one video list row to the fields of an existing row holder and clears
 * them again. The constructor looks up the thumbnail and duration views in the inflated row by id
 * and stores them on the holder. It keeps the holder so that unbind can null those fields later;
 * unbind only works once.
 */
package com.sankuai.wme.decoration.specialdecorate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;

public class LocalVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LocalVideoListAdapter.ViewHolder target;

    @UiThread
    public LocalVideoListAdapter$ViewHolder_ViewBinding(LocalVideoListAdapter.ViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // no views are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a66372b856898157e2c70cd1b934063", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a66372b856898157e2c70cd1b934063");
            return;
        }
        this.target = target;
        // Each lookup throws if the layout lacks that id or holds a view of another type, so the
        // layout and these fields must change together.
        target.imageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'imageItem'", SquareImageView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LocalVideoListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled first, so a second unbind reaches the check above and throws.
        this.target = null;
        target.imageItem = null;
        target.tvDuration = null;
    }
}
