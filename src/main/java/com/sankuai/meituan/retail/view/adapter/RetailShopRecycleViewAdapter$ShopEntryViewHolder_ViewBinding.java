/*
 * Wires the five child views of a shop entry row into the matching public fields of
 * ShopEntryViewHolder, and clears them again on unbind. The constructor does every lookup against
 * the inflated source view, so the holder's fields are ready as soon as it returns. unbind hands
 * the holder back with all five set to null and may run only once.
 */
package com.sankuai.meituan.retail.view.adapter;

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

public class RetailShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    public RetailShopRecycleViewAdapter.ShopEntryViewHolder target;

    @UiThread
    public RetailShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding(RetailShopRecycleViewAdapter.ShopEntryViewHolder target, View source) {
        // When PatchProxy reports support, the whole call goes to accessDispatch and none of the
        // fields below is assigned.
        if(PatchProxy.isSupport(new Object[]{target,source},this,changeQuickRedirect,false,"824373cad07d628379e1e191a93aa193",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{target,source},this,changeQuickRedirect,false,"824373cad07d628379e1e191a93aa193");
            return;
        }
        this.target = target;
        // Each lookup fails instead of returning null when the ID is absent from source or the
        // view is of another class, and the quoted field name appears in the error.
        target.mShopShowIcon = Utils.findRequiredViewAsType(source, R.id.shop_show_icon, "field 'mShopShowIcon'", RoundImageView.class);
        target.mShopShowTitle = Utils.findRequiredViewAsType(source, R.id.shop_show_title, "field 'mShopShowTitle'", TextView.class);
        target.mShopNewFlag = Utils.findRequiredViewAsType(source, R.id.shop_new_flag, "field 'mShopNewFlag'", FrameLayout.class);
        target.mShopShowDesc = Utils.findRequiredViewAsType(source, R.id.shop_show_desc, "field 'mShopShowDesc'", TextView.class);
        target.mShopFlagText = Utils.findRequiredViewAsType(source, R.id.shop_flag_text, "field 'mShopFlagText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailShopRecycleViewAdapter.ShopEntryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopShowIcon = null;
        target.mShopShowTitle = null;
        target.mShopNewFlag = null;
        target.mShopShowDesc = null;
        target.mShopFlagText = null;
    }
}
