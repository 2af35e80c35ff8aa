/*
 * Binds the theme-selection fragment to its layout. The constructor finds the theme tab layout and
 * the theme view pager in the inflated source view and assigns them to the fragment's fields.
 * unbind nulls both fields again. target is the only state an instance keeps, so each binding can
 * be unbound once.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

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

public class RetailHealthSelectThemeFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthSelectThemeFragment target;

    static {
        Paladin.record(-4916014376062878315L);
    }

    @UiThread
    public RetailHealthSelectThemeFragment_ViewBinding(RetailHealthSelectThemeFragment target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthSelectThemeFragment_ViewBinding.changeQuickRedirect;
        // If PatchProxy has a redirect for this constructor, the call is dispatched there and
        // neither field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7a1b49b79187fe74c3cd8a693438cd9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c7a1b49b79187fe74c3cd8a693438cd9");
            return;
        }
        this.target = target;
        // Throws when source holds no view with this id or the view is of another type, and names
        // the field in the message.
        target.mThemeOnlineTab = Utils.findRequiredViewAsType(source, R.id.theme_online_two, "field 'mThemeOnlineTab'", TabLayout.class);
        target.mThemeViewpager = Utils.findRequiredViewAsType(source, R.id.theme_viewpager, "field 'mThemeViewpager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailHealthSelectThemeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any repeated unbind call fail with the exception
        // above.
        this.target = null;
        target.mThemeOnlineTab = null;
        target.mThemeViewpager = null;
    }
}
