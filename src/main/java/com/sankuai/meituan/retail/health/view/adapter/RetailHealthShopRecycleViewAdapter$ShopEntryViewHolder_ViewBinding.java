/*
 * Attaches the five views of a shop entry row to the matching fields of ShopEntryViewHolder, and
 * clears them again on unbind. The constructor looks up each view by id inside source, casts it
 * and stores it, then keeps the holder. unbind nulls those same fields and drops the holder, so a
 * second call throws. ButterKnife.bind(this, itemView) in the holder's constructor finds this
 * class by its name.
 */
package com.sankuai.meituan.retail.health.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.RoundImageView;

public class RetailHealthShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between a completed constructor and unbind, which is how unbind detects a
     * repeated call.
     */
    public RetailHealthShopRecycleViewAdapter.ShopEntryViewHolder holder;

    @UiThread
    public RetailHealthShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding(RetailHealthShopRecycleViewAdapter.ShopEntryViewHolder holder, View source) {
        Object[] objArr = {holder, source};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding.changeQuickRedirect;
        // If a patch handles the constructor, no view is bound here and holder stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "db9aa3dd58cda6f10d357df61c91e555", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "db9aa3dd58cda6f10d357df61c91e555");
            return;
        }
        this.holder = holder;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source
        // or the view is not the requested type.
        holder.mShopShowIcon = Utils.findRequiredViewAsType(source, R.id.shop_show_icon, "field 'mShopShowIcon'", RoundImageView.class);
        holder.mShopShowTitle = Utils.findRequiredViewAsType(source, R.id.shop_show_title, "field 'mShopShowTitle'", TextView.class);
        holder.mShopNewFlag = Utils.findRequiredViewAsType(source, R.id.shop_new_flag, "field 'mShopNewFlag'", FrameLayout.class);
        holder.mShopShowDesc = Utils.findRequiredViewAsType(source, R.id.shop_show_desc, "field 'mShopShowDesc'", TextView.class);
        holder.mShopFlagText = Utils.findRequiredViewAsType(source, R.id.shop_flag_text, "field 'mShopFlagText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthShopRecycleViewAdapter.ShopEntryViewHolder holder = this.holder;
        // Reached on a second unbind, or after a patched constructor that never stored the holder.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Every field assigned in the constructor is nulled here, so a field added to one list
            // must be added to the other.
            this.holder = null;
            holder.mShopShowIcon = null;
            holder.mShopShowTitle = null;
            holder.mShopNewFlag = null;
            holder.mShopShowDesc = null;
            holder.mShopFlagText = null;
        }
    }
}
