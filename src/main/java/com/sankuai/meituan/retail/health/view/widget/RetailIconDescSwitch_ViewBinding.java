/*
 * ButterKnife binding that looks up the four child views of a RetailIconDescSwitch by id, assigns
 * them to its fields, and clears them again on unbind. The two-argument constructor does the
 * lookups against the given root view; the one-argument form uses the target itself as that root.
 * unbind may run once, and after it the target's view fields are null.
 */
package com.sankuai.meituan.retail.health.view.widget;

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
        Paladin.record(6596708196005415255L);
    }

    @UiThread
    private RetailIconDescSwitch_ViewBinding(RetailIconDescSwitch target2) {
        // Delegation performs the full binding first; the PatchProxy check that follows has no
        // further body to skip.
        this(target2, target2);
        Object[] objArr = {target2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fe05f91cf302767526e8e14881dbdd3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fe05f91cf302767526e8e14881dbdd3");
        }
    }

    @UiThread
    public RetailIconDescSwitch_ViewBinding(RetailIconDescSwitch target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b64cd536b50d390efa14a8bc6b03bd31", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b64cd536b50d390efa14a8bc6b03bd31");
            return;
        }
        this.target = target2;
        // findRequiredViewAsType throws if a view with this id is absent or of another type, so
        // the inflated layout must contain all four ids.
        target2.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        target2.mShopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'mShopDesc'", TextView.class);
        target2.mShopSwitch = Utils.findRequiredViewAsType(source, R.id.shop_switch, "field 'mShopSwitch'", SwitchCompat.class);
        target2.mIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailIconDescSwitch target2 = this.target;
        if (target2 == null) {
            // A second unbind fails here because target was cleared by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields releases the views while the switch object itself may live on.
        target2.mShopTitle = null;
        target2.mShopDesc = null;
        target2.mShopSwitch = null;
        target2.mIcon = null;
    }
}
