/*
 * Binds the six view fields of the shop sign row holder to children of the row view, finding each
 * one by its resource id and casting it to the field's type, and clears them again on unbind. The
 * constructor keeps the holder so that unbind can null those same fields later; a second unbind
 * finds no holder and throws.
 */
package com.sankuai.wme.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; null means the bindings are already
     * gone.
     */
    private ShopSignListRecyclerViewAdapter.ViewHolder holder;

    @UiThread
    public ShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding(ShopSignListRecyclerViewAdapter.ViewHolder target, View source) {
        this.holder = target;

        // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
        // field name appears in that error.
        target.mPic = Utils.findRequiredViewAsType(source, R.id.shop_sign_list_item_pic, "field 'mPic'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.shop_sign_list_item_status, "field 'status'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
        target.mNoticeIcon = Utils.findRequiredViewAsType(source, R.id.icon_notice, "field 'mNoticeIcon'", ImageView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.id_shop_sign_list_item_delete, "field 'mDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopSignListRecyclerViewAdapter.ViewHolder target = holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeated call fails the null check above.
        holder = null;

        target.mPic = null;
        target.status = null;
        target.mContentView = null;
        target.mNoticeIcon = null;
        target.mFlContent = null;
        target.mDelete = null;
    }
}
