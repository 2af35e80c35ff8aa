/*
 * Looks up the row's four child views by id and assigns each one, cast to its declared type, into
 * the target's fields. unbind nulls those fields once and throws on a second call. No click
 * listeners are installed here, so the checkbox listener that the row sets up for itself stays in
 * place.
 */
package com.sankuai.meituan.retail.health.view.widget;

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
        Paladin.record(2378406161615973182L);
    }

    /**
     * Binds against the row itself as the source view.
     */
    @UiThread
    private RetailIconDescCheckbox_ViewBinding(RetailIconDescCheckbox target) {
        this(target, target);
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6eb612f5b2dcf2aaea648bae0536def5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6eb612f5b2dcf2aaea648bae0536def5");
        }
    }

    @UiThread
    public RetailIconDescCheckbox_ViewBinding(RetailIconDescCheckbox target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e036b395117901fbd330d287207a35a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e036b395117901fbd330d287207a35a3");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class; none of
        // the four assignments reads another, so their order does not matter.
        target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        target.mShopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'mShopDesc'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.shop_compound_btn, "field 'mCheckBox'", RetailShopCheckbox.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailIconDescCheckbox target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only fields are cleared; this binding keeps no stored views or listeners to release.
        this.target = null;
        target.mShopTitle = null;
        target.mShopDesc = null;
        target.mCheckBox = null;
        target.mIcon = null;
    }
}
