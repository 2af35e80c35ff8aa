/*
 * Binds IconDescCheckbox's five child views by id through ButterKnife. unbind clears those fields
 * and may run only once.
 */
package com.sankuai.wme.decoration.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IconDescCheckbox_ViewBinding implements Unbinder {

    static {
        Paladin.record(1792784633441874272L);
    }

    public IconDescCheckbox target;

    /**
     * Searches the target's own children for the views.
     */
    @UiThread
    private IconDescCheckbox_ViewBinding(IconDescCheckbox target) {
        this(target, target);
    }

    @UiThread
    public IconDescCheckbox_ViewBinding(IconDescCheckbox target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type.
        target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        target.mShopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'mShopDesc'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.shop_compound_btn, "field 'mCheckBox'", ShopCheckbox.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mIcon'", ImageView.class);
        target.mShopState = Utils.findRequiredViewAsType(source, R.id.shop_state, "field 'mShopState'", TextView.class);
    }

    /**
     * Throws on a second call, since target is nulled on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        IconDescCheckbox target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopTitle = null;
        target.mShopDesc = null;
        target.mCheckBox = null;
        target.mIcon = null;
        target.mShopState = null;
    }
}
