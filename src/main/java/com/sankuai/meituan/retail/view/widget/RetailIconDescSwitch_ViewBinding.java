/*
 * Assigns the title, description, switch and icon fields of a RetailIconDescSwitch from a source
 * view and nulls them on unbind, which is allowed once per binding.
 */
package com.sankuai.meituan.retail.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailIconDescSwitch_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailIconDescSwitch target;

    static {
        Paladin.record(-3101568375474153033L);
    }

    @UiThread
    private RetailIconDescSwitch_ViewBinding(RetailIconDescSwitch target) {
        // The target serves as its own search root, for when the layout was inflated into it.
        this(target, target);

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7ba0d86417a8b1edcbea190cd938fa6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7ba0d86417a8b1edcbea190cd938fa6");
        }
    }

    @UiThread
    public RetailIconDescSwitch_ViewBinding(RetailIconDescSwitch target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect reported by PatchProxy replaces this constructor's body, leaving target and
        // the view fields unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d62a80c52910e4bbc91db954fdf1b075", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d62a80c52910e4bbc91db954fdf1b075");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // field name text appears in that error.
        target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        target.mShopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'mShopDesc'", TextView.class);
        target.mShopSwitch = Utils.findRequiredViewAsType(source, R.id.shop_switch, "field 'mShopSwitch'", SwitchCompat.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mIcon'", ImageView.class);
    }

    /**
     * Overrides of unbind must call through to this one.
     */
    @CallSuper
    @Override
    public void unbind() {
        RetailIconDescSwitch target = this.target;
        if (target == null) {
            // target is null only after an earlier unbind, so unbinding twice throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The widget's fields become null, so setChecked or other use of mShopSwitch after
        // unbinding would fail.
        target.mShopTitle = null;
        target.mShopDesc = null;
        target.mShopSwitch = null;
        target.mIcon = null;
    }
}
