/*
 * Binds the six child views of one sign-list row to the holder's fields, and later clears them.
 * The constructor looks up each view by id in source and casts it to the type of its field. unbind
 * nulls those fields and works only once per binding: a second call finds target already null and
 * throws.
 */
package com.sankuai.meituan.retail.health.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailHealthShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailHealthShopSignListRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public RetailHealthShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding(RetailHealthShopSignListRecyclerViewAdapter.ViewHolder target, View source) {
        // When PatchProxy reports a redirect for this constructor, the dispatched call runs
        // instead and none of the lookups below happen.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c81e9589e98f8c21fd600f0f6a141fba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c81e9589e98f8c21fd600f0f6a141fba");
            return;
        }
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source and names the field in
        // its message, so a row layout without any of these ids fails here at bind time.
        target.mPic = Utils.findRequiredViewAsType(source, R.id.shop_sign_list_item_pic, "field 'mPic'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.shop_sign_list_item_status, "field 'status'", TextView.class);
        target.mLlPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'mLlPrompt'", LinearLayout.class);
        target.mIvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mIvPrompt'", ImageView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.id_shop_sign_list_item_delete, "field 'mDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthShopSignListRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a repeated unbind trips the check above.
        this.target = null;

        target.mPic = null;
        target.status = null;
        target.mLlPrompt = null;
        target.mIvPrompt = null;
        target.mContentView = null;
        target.mDelete = null;

    }
}
