/*
 * Binds the thumbnail image and duration text fields of a VideoLibraryAdapter.ViewHolder to views
 * found by id in the row view, and clears them again on unbind. The constructor records the holder
 * as target. unbind nulls target and both fields, so a second unbind call throws
 * IllegalStateException.
 */
package com.sankuai.wme.video.library;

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

public class VideoLibraryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoLibraryAdapter.ViewHolder target;

    @UiThread
    public VideoLibraryAdapter$ViewHolder_ViewBinding(VideoLibraryAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, the patched code runs instead and the lookups below
        // are skipped, which leaves target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d97985265a4d59fd439bc9071dafdbb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d97985265a4d59fd439bc9071dafdbb");
            return;
        }
        this.target = viewHolder;
        // The quoted field names label the error Butter Knife raises when an id is missing from
        // the inflated row.
        viewHolder.imgThumb = Utils.findRequiredViewAsType(view, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        viewHolder.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        VideoLibraryAdapter.ViewHolder viewHolder = this.target;
        // A null target means the bindings were already cleared, or were never made.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.imgThumb = null;
        viewHolder.tvDuration = null;
    }
}
