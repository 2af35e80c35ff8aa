/*
 * Connects a ProcessViewHolder to the views of one inflated row. The constructor looks up the icon
 * image, the label text and the image frame by id and stores them in the holder's fields. unbind
 * later clears those fields again. The binding keeps the holder as its target until unbind, so
 * unbind can run only once after construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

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

import pnf.this_.object.does.not.Exist;

public class VideoProcessAdapter$ProcessViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private VideoProcessAdapter.ProcessViewHolder target;

    @UiThread
    public VideoProcessAdapter$ProcessViewHolder_ViewBinding(VideoProcessAdapter.ProcessViewHolder target, View source) {
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // no views are looked up here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "c5ecfb93e22070a4cf1c40e34d13195d", 6917529027641081856L, new Class[]{VideoProcessAdapter.ProcessViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "c5ecfb93e22070a4cf1c40e34d13195d", new Class[]{VideoProcessAdapter.ProcessViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws if the id is absent from source, with the quoted field name in the
        // message. An item layout lacking any of these three ids therefore fails when the holder
        // is created rather than on first use.
        target.mItemimg = Utils.findRequiredViewAsType(source, R.id.process_item_img, "field 'mItemimg'", ImageView.class);
        target.mItemtv = Utils.findRequiredViewAsType(source, R.id.process_item_tv, "field 'mItemtv'", TextView.class);
        target.mImgLayout = Utils.findRequiredView(source, R.id.process_item_v, "field 'mImgLayout'");
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalStateException If this method has already been called.
     */
    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7de9a588def0025bf7e542afc9df6aca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7de9a588def0025bf7e542afc9df6aca", new Class[0], Void.TYPE);
            return;
        }
        // The target is read into a local and the field is cleared before the holder's views are
        // released, so any later call finds the field null and throws.
        VideoProcessAdapter.ProcessViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mItemimg = null;
        target.mItemtv = null;
        target.mImgLayout = null;
    }
}
