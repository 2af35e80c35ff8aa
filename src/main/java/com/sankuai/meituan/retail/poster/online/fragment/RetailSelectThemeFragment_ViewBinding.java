/*
 * Looks up the fragment's tab layout and view pager by id from its root view and stores them in
 * its fields, then clears them again in unbind. The constructor keeps the target so unbind can
 * null its fields. unbind works once per binding; a second call throws.
 */
package com.sankuai.meituan.retail.poster.online.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailSelectThemeFragment_ViewBinding implements Unbinder {
    static {
        Paladin.record(5541043806549524518L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailSelectThemeFragment target;

    @UiThread
    public RetailSelectThemeFragment_ViewBinding(RetailSelectThemeFragment retailSelectThemeFragment, View view) {
        Object[] objArr = {retailSelectThemeFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bd09b98ca103f56c3c9b5163c9b5cc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bd09b98ca103f56c3c9b5163c9b5cc2");
            return;
        }
        this.target = retailSelectThemeFragment;
        // findRequiredViewAsType throws if the id is not found under the view or the view has the
        // wrong type. The quoted field name appears in that error.
        retailSelectThemeFragment.mThemeOnlineTab = Utils.findRequiredViewAsType(view, R.id.theme_online_two, "field 'mThemeOnlineTab'", TabLayout.class);
        retailSelectThemeFragment.mThemeViewpager = Utils.findRequiredViewAsType(view, R.id.theme_viewpager, "field 'mThemeViewpager'", ViewPager.class);
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        RetailSelectThemeFragment retailSelectThemeFragment = this.target;
        if (retailSelectThemeFragment != null) {
            // Clearing target first means a second unbind reaches the IllegalStateException below.
            this.target = null;
            retailSelectThemeFragment.mThemeOnlineTab = null;
            retailSelectThemeFragment.mThemeViewpager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
