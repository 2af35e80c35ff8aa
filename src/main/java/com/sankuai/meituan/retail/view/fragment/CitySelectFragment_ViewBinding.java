/*
 * Acts as the ButterKnife binder for CitySelectFragment. It fills the fragment's mPageTab and
 * mViewPager fields from the given view, keeps the fragment in target, and clears all three on
 * unbind.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class CitySelectFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CitySelectFragment target;

    static {
        Paladin.record(-1637254751669949239L);
    }

    @UiThread
    public CitySelectFragment_ViewBinding(CitySelectFragment citySelectFragment, View view) {
        Object[] params = {citySelectFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a redirect is registered for the constructor, it handles the call and no fields are
        // bound.
        if (PatchProxy.isSupport(params, this, redirect, false, "8dab7430144a519b13b5ed369cbe25b7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "8dab7430144a519b13b5ed369cbe25b7");
            return;
        }
        this.target = citySelectFragment;
        // Both views are required: a missing id, or a view of another class, makes the lookup
        // throw before the fragment can use either field.
        citySelectFragment.mPageTab = Utils.findRequiredViewAsType(view, R.id.pageTab, "field 'mPageTab'", PageTab.class);
        citySelectFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CitySelectFragment citySelectFragment = this.target;
        // After this the fragment's two fields are null again. A second unbind finds target
        // already null and throws IllegalStateException.
        if (citySelectFragment != null) {
            this.target = null;
            citySelectFragment.mPageTab = null;
            citySelectFragment.mViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
