/*
 * Attaches the five views of one shop-entry row to the fields of a ShopEntryViewHolder, and later
 * detaches them. The constructor looks up each view by id inside the row view, stores it in the
 * holder, and keeps the holder as target. unbind() then clears target and all five fields. The two
 * calls pair once each: a second unbind(), with target already null, throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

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

import pnf.this_.object.does.not.Exist;

public class ShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding implements Unbinder {
    /**
     * This is a patch hook checked at the top of each method. When PatchProxy reports a
     * replacement for the call, accessDispatch runs it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ShopRecycleViewAdapter.ShopEntryViewHolder target;

    @UiThread
    public ShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding(ShopRecycleViewAdapter.ShopEntryViewHolder shopEntryViewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{shopEntryViewHolder, view}, this, changeQuickRedirect, false, "1c0d82b42ba3613e9a38ca5f16747e6e", 6917529027641081856L, new Class[]{ShopRecycleViewAdapter.ShopEntryViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopEntryViewHolder, view}, this, changeQuickRedirect, false, "1c0d82b42ba3613e9a38ca5f16747e6e", new Class[]{ShopRecycleViewAdapter.ShopEntryViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = shopEntryViewHolder;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // row or the view is of another class. A layout change therefore fails here rather than
        // showing up later as a null field.
        shopEntryViewHolder.mShopShowIcon = Utils.findRequiredViewAsType(view, R.id.shop_show_icon, "field 'mShopShowIcon'", RoundImageView.class);
        shopEntryViewHolder.mShopShowTitle = Utils.findRequiredViewAsType(view, R.id.shop_show_title, "field 'mShopShowTitle'", TextView.class);
        shopEntryViewHolder.mShopNewFlag = Utils.findRequiredViewAsType(view, R.id.shop_new_flag, "field 'mShopNewFlag'", FrameLayout.class);
        shopEntryViewHolder.mShopShowDesc = Utils.findRequiredViewAsType(view, R.id.shop_show_desc, "field 'mShopShowDesc'", TextView.class);
        shopEntryViewHolder.mShopFlagText = Utils.findRequiredViewAsType(view, R.id.shop_flag_text, "field 'mShopFlagText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a66fbde1dd1879d0a2b62973470d3f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a66fbde1dd1879d0a2b62973470d3f6", new Class[0], Void.TYPE);
            return;
        }
        ShopRecycleViewAdapter.ShopEntryViewHolder shopEntryViewHolder = this.target;
        if (shopEntryViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind() hits the check above instead
        // of silently nulling the fields again. The fields are nulled so the holder stops
        // referring to the row's views.
        this.target = null;
        shopEntryViewHolder.mShopShowIcon = null;
        shopEntryViewHolder.mShopShowTitle = null;
        shopEntryViewHolder.mShopNewFlag = null;
        shopEntryViewHolder.mShopShowDesc = null;
        shopEntryViewHolder.mShopFlagText = null;
    }
}
