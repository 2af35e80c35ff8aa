/*
 * Looks up IconDescCheckbox's five view fields by id within a source view and casts each one to
 * its declared type. unbind clears them again and throws if it is called a second time. No
 * listeners are set here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.widget.ShopCheckbox;

public class IconDescCheckbox_ViewBinding implements Unbinder {
    private IconDescCheckbox target;

    @UiThread
    private IconDescCheckbox_ViewBinding(IconDescCheckbox target) {
        this(target, target);
    }

    @UiThread
    public IconDescCheckbox_ViewBinding(IconDescCheckbox target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not of the given class; the description names
        // the field in that error.
        target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        target.mShopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'mShopDesc'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.shop_compound_btn, "field 'mCheckBox'", ShopCheckbox.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mIcon'", ImageView.class);
        target.mShopState = Utils.findRequiredViewAsType(source, R.id.shop_state, "field 'mShopState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // Nulling this.target first means a repeated unbind finds null and throws.
        IconDescCheckbox target = this.target;
        if (target != null) {
            this.target = null;
            target.mShopTitle = null;
            target.mShopDesc = null;
            target.mCheckBox = null;
            target.mIcon = null;
            target.mShopState = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
