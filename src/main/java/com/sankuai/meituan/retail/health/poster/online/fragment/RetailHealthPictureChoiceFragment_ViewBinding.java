/*
 * Binds the picture-choice fragment to its layout. The constructor finds the header tab strip and
 * the view pager in the inflated source view and stores them in the fragment's fields. unbind sets
 * both fields back to null. Because target is the only state an instance keeps, each binding can
 * be unbound once.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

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

public class RetailHealthPictureChoiceFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthPictureChoiceFragment target;

    static {
        Paladin.record(-2531123260611642474L);
    }

    @UiThread
    public RetailHealthPictureChoiceFragment_ViewBinding(RetailHealthPictureChoiceFragment target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthPictureChoiceFragment_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the arguments go there and none
        // of the fields below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "11c6562e16e830bba377932018c5f0a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "11c6562e16e830bba377932018c5f0a3");
            return;
        }
        this.target = target;
        // Throws when the id is missing from source or the view has another type, and names the
        // field in the message.
        target.mPictureHeader = Utils.findRequiredViewAsType(source, R.id.picture_header, "field 'mPictureHeader'", PageTab.class);
        target.mPictureViewpager = Utils.findRequiredViewAsType(source, R.id.picture_viewpager, "field 'mPictureViewpager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailHealthPictureChoiceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call hits the exception above.
        this.target = null;
        target.mPictureHeader = null;
        target.mPictureViewpager = null;
    }
}
