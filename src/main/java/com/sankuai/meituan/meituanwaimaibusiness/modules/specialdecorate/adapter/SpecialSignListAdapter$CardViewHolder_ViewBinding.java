/*
 * Connects a card row's view fields to child views of its item layout, and later clears them. The
 * constructor looks up seven required children of the source view by id, casts each one to its
 * widget type and stores it on the target holder. Unbind releases the holder and every field the
 * constructor filled. Both methods first ask PatchProxy whether to dispatch the call elsewhere; if
 * it does, no binding or clearing happens.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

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

public class SpecialSignListAdapter$CardViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook passed to PatchProxy.isSupport; each method checks it before running its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder whose fields are filled. It is null after unbind, which is how a second unbind is
     * detected.
     */
    private SpecialSignListAdapter.CardViewHolder target;

    @UiThread
    public SpecialSignListAdapter$CardViewHolder_ViewBinding(SpecialSignListAdapter.CardViewHolder target, View source) {
        // When PatchProxy accepts the call, accessDispatch runs in its place and the return skips
        // every lookup, leaving target and its fields unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "bf463d5a852567555ea56c95b981c426", 6917529027641081856L, new Class[]{SpecialSignListAdapter.CardViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "bf463d5a852567555ea56c95b981c426", new Class[]{SpecialSignListAdapter.CardViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type. Layout mismatches therefore surface at bind time rather than on
        // first use.
        target.mBoardPic = Utils.findRequiredViewAsType(source, R.id.shop_sign_list_item_pic, "field 'mBoardPic'", ImageView.class);
        target.mImagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'mImagePlay'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.shop_sign_list_item_status, "field 'status'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
        target.mNoticeIcon = Utils.findRequiredViewAsType(source, R.id.icon_notice, "field 'mNoticeIcon'", ImageView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.id_shop_sign_list_item_delete, "field 'mDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5808b3cc82a73e954b77db11964848f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5808b3cc82a73e954b77db11964848f3", new Class[0], Void.TYPE);
            return;
        }
        SpecialSignListAdapter.CardViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dropping each view reference lets the inflated views be released even while the holder
        // object stays alive.
        target.mBoardPic = null;
        target.mImagePlay = null;
        target.status = null;
        target.mContentView = null;
        target.mNoticeIcon = null;
        target.mFlContent = null;
        target.mDelete = null;
    }
}
