/*
 * Connects the view fields of a MultiPhotoAdapter.ViewHolder to child views of its item view, and
 * clears them again on unbind. The constructor does every lookup at once and keeps the holder in
 * target. unbind is the only other entry point.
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

public class MultiPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MultiPhotoAdapter.ViewHolder target;

    @UiThread
    public MultiPhotoAdapter$ViewHolder_ViewBinding(MultiPhotoAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call goes to it and none
        // of the lookups below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29f7c171591f47915124233a256e2de6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29f7c171591f47915124233a256e2de6");
            return;
        }
        this.target = viewHolder;
        // ivPhoto and coverView are required, so any layout given to this holder must contain both
        // ids or construction fails. tvLabel and mTvImgBad are optional and stay null when absent.
        viewHolder.ivPhoto = Utils.findRequiredViewAsType(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        viewHolder.tvLabel = Utils.findOptionalViewAsType(view, R.id.tvLabel, "field 'tvLabel'", TextView.class);
        viewHolder.mTvImgBad = Utils.findOptionalViewAsType(view, R.id.tvImgBad, "field 'mTvImgBad'", TextView.class);
        viewHolder.coverView = Utils.findRequiredView(view, R.id.iv_cover, "field 'coverView'");
        // This is a plain findViewById, so sampleView is simply null in layouts without this id.
        viewHolder.sampleView = view.findViewById(R.id.tv_label_sample);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiPhotoAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.ivPhoto = null;
        viewHolder.tvLabel = null;
        viewHolder.mTvImgBad = null;
        viewHolder.coverView = null;
        viewHolder.sampleView = null;
    }
}
