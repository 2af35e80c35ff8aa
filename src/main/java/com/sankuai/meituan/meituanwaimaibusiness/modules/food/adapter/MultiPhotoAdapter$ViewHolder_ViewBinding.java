/*
 * Connects a MultiPhotoAdapter.ViewHolder to the image and the two text views of one photo row,
 * and later releases them. ButterKnife.bind in the holder's constructor creates this object. The
 * constructor finds each view by id and writes it into the holder's public fields. unbind nulls
 * those fields and the holder reference, and any later unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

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

public class MultiPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private MultiPhotoAdapter.ViewHolder target;

    @UiThread
    public MultiPhotoAdapter$ViewHolder_ViewBinding(MultiPhotoAdapter.ViewHolder target,
                                                    View source) {
        // With a patch registered, PatchProxy runs it instead, and none of the three fields is
        // assigned here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1570e3ce4cd5f26b7093342ef3a8faf9", 6917529027641081856L, new Class[]{MultiPhotoAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1570e3ce4cd5f26b7093342ef3a8faf9", new Class[]{MultiPhotoAdapter.ViewHolder.class, View.class}, Void.TYPE);
        } else {
            this.target = target;

            // Each lookup throws if the id is missing from source or the view has another class. A
            // layout that lacks any one of the three views therefore fails when the holder is
            // created, not later when a row is bound.
            target.mIvShowImage = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'mIvShowImage'", ImageView.class);
            target.mTvCoverDesc = Utils.findRequiredViewAsType(source, R.id.tv_cover_desc, "field 'mTvCoverDesc'", TextView.class);
            target.mTvShowDesc = Utils.findRequiredViewAsType(source, R.id.tv_show_desc, "field 'mTvShowDesc'", TextView.class);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7555467d3749ba3ba63aa6ee949c3dc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7555467d3749ba3ba63aa6ee949c3dc4", new Class[0], Void.TYPE);
        } else {
            MultiPhotoAdapter.ViewHolder target = this.target;
            // This null check is the only thing that turns a repeated unbind into an error instead
            // of a no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mIvShowImage = null;
            target.mTvCoverDesc = null;
            target.mTvShowDesc = null;
        }
    }
}
