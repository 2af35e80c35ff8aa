/*
 * Connects a RetailPictureChoiceFragment to its inflated layout by looking up the tab header
 * PageTab and the ViewPager by id, and releases both on unbind. unbind can succeed only once after
 * the constructor has stored the target.
 */
package com.sankuai.meituan.retail.poster.online.fragment;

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

public class RetailPictureChoiceFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5725270694786493015L);
    }

    public RetailPictureChoiceFragment target;

    @UiThread
    public RetailPictureChoiceFragment_ViewBinding(RetailPictureChoiceFragment target,
                                                   View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f0baed499e9af687a28567fd908de6f8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f0baed499e9af687a28567fd908de6f8");
            return;
        }
        this.target = target;

        // Each lookup throws, naming its field, when the id is absent from source or the view
        // there has another type, so either both fields are set or construction fails.
        target.mPictureHeader = Utils.findRequiredViewAsType(source, R.id.picture_header, "field 'mPictureHeader'", PageTab.class);
        target.mPictureViewpager = Utils.findRequiredViewAsType(source, R.id.picture_viewpager, "field 'mPictureViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailPictureChoiceFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws here
        // rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling both fields drops the fragment's references to the views of the layout being
        // unbound, so they are not held after teardown.
        target.mPictureHeader = null;
        target.mPictureViewpager = null;
    }
}
