/*
 * Fills the four view fields of a RetailIconDescCheckbox by id lookup in a source view and clears
 * them again on unbind. One binding instance serves one target and can be unbound only once.
 */
package com.sankuai.meituan.retail.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailIconDescCheckbox_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIconDescCheckbox target;

    static {
        Paladin.record(-3185752540685683557L);
    }

    @UiThread
    private RetailIconDescCheckbox_ViewBinding(RetailIconDescCheckbox target) {
        // Uses the target itself as the view to search, for a layout inflated directly into the
        // target.
        this(target, target);

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87b9798b32320f13ef91e744905a499e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87b9798b32320f13ef91e744905a499e");
        }
    }

    @UiThread
    public RetailIconDescCheckbox_ViewBinding(RetailIconDescCheckbox target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and none of the fields below are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98763e2f52fdd48fcc40df2c8aab862b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98763e2f52fdd48fcc40df2c8aab862b");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type; the quoted field name goes into that error message.
        target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        target.mShopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'mShopDesc'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.shop_compound_btn, "field 'mCheckBox'",
                RetailShopCheckbox.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mIcon'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this one.
     */
    @CallSuper
    @Override
    public void unbind() {
        RetailIconDescCheckbox target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the widget's view fields read null, so any later use of them in
        // RetailIconDescCheckbox, such as setChecked, would fail.
        target.mShopTitle = null;
        target.mShopDesc = null;
        target.mCheckBox = null;
        target.mIcon = null;
    }
}
