/*
 * Binds the six view fields of a sign-list row holder by looking each one up by id in the inflated
 * row view, and clears them again on unbind. The constructor records the holder as target, then
 * fills every field, so a missing or wrongly typed view fails when the row is built rather than at
 * first use. Each binding may be unbound only once, because unbind uses the nulled target to
 * detect a repeated call.
 */
package com.sankuai.meituan.retail.view.adapter;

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

public class RetailShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set only when a Robust patch targets this class; while it is null, PatchProxy lets the body
     * below run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailShopSignListRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public RetailShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding(RetailShopSignListRecyclerViewAdapter.ViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = RetailShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d9d6deebcadf2898f4be03cd82067b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d9d6deebcadf2898f4be03cd82067b0");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the quoted field in the message.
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
        RetailShopSignListRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes a second unbind hit the exception above, and the field
            // resets drop the holder's references to the row's views.
            this.target = null;
            target.mPic = null;
            target.status = null;
            target.mLlPrompt = null;
            target.mIvPrompt = null;
            target.mContentView = null;
            target.mDelete = null;
        }
    }
}
