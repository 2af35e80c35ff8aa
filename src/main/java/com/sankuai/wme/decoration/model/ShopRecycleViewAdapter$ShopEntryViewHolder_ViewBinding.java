/*
 * Binds the five views of a shop entry row into a ShopEntryViewHolder, and clears them again. The
 * constructor looks up each view by id in the row and stores it in the holder's public fields.
 * Unbind drops the holder and those references, and it may run only once per binding.
 */
package com.sankuai.wme.decoration.model;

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

public class ShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding<T extends ShopRecycleViewAdapter.ShopEntryViewHolder>
        implements Unbinder
{
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public ShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding(T paramT, View paramView)
    {
        // When a patch redirect is installed for this constructor, the patch runs instead, and
        // neither the target nor any view is bound.
        if (PatchProxy.isSupport(new Object[] { paramT, paramView }, this, patchRedirect, false, "bac36852abd702be7f392739eb98828f", 6917529027641081856L))
        {
            PatchProxy.accessDispatch(new Object[] { paramT, paramView }, this, patchRedirect, false, "bac36852abd702be7f392739eb98828f");
            return;
        }
        this.target = paramT;
        // Each lookup throws if the id is missing from the row or the view has another type, and
        // the quoted field text is what that error names.
        paramT.mShopShowIcon = Utils.findRequiredViewAsType(paramView, R.id.shop_show_icon, "field 'mShopShowIcon'", RoundImageView.class);
        paramT.mShopShowTitle = Utils.findRequiredViewAsType(paramView, R.id.shop_show_title, "field 'mShopShowTitle'", TextView.class);
        paramT.mShopNewFlag = Utils.findRequiredViewAsType(paramView, R.id.shop_new_flag, "field 'mShopNewFlag'", FrameLayout.class);
        paramT.mShopShowDesc = Utils.findRequiredViewAsType(paramView, R.id.shop_show_desc, "field 'mShopShowDesc'", TextView.class);
        paramT.mShopFlagText = Utils.findRequiredViewAsType(paramView, R.id.shop_flag_text, "field 'mShopFlagText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4128b8d7cfd72ceec9d1cf03692542c4", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4128b8d7cfd72ceec9d1cf03692542c4");
            return;
        }
        T target = this.target;
        // A second unbind finds the target already null and throws, so callers must unbind each
        // binding at most once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mShopShowIcon = null;
        target.mShopShowTitle = null;
        target.mShopNewFlag = null;
        target.mShopShowDesc = null;
        target.mShopFlagText = null;
        // Clearing the target is what marks this binding as spent for the check above.
        this.target = null;
    }
}
