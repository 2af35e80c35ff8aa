/*
 * Binds the picture search activity's back button, tab strip and pager from a root view onto the
 * activity's fields, and clears them again in unbind. It must be built on the UI thread after the
 * activity's layout is set, because each lookup fails when a required id is missing or has the
 * wrong type. When a Robust patch supports a constructor, PatchProxy runs the patched code
 * instead.
 */
package com.sankuai.meituan.retail.health.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

public class RetailHealthPictureSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
     */
    public RetailHealthPictureSearchActivity target;

    static {
        Paladin.record(-5151287017957233837L);
    }

    @UiThread
    private RetailHealthPictureSearchActivity_ViewBinding(RetailHealthPictureSearchActivity retailHealthPictureSearchActivity) {
        // The window's decor view is the lookup root, so this works only after the activity's
        // content view has been set.
        this(retailHealthPictureSearchActivity, retailHealthPictureSearchActivity.getWindow().getDecorView());
        Object[] objArr = {retailHealthPictureSearchActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7894e5631ac5a31674052ac76f1b8bbf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7894e5631ac5a31674052ac76f1b8bbf");
        }
    }

    @UiThread
    public RetailHealthPictureSearchActivity_ViewBinding(RetailHealthPictureSearchActivity retailHealthPictureSearchActivity, View view) {
        Object[] objArr = {retailHealthPictureSearchActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5517522ddcb51a7ddfc7477517f9f247", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5517522ddcb51a7ddfc7477517f9f247");
            // A patch handled the call, so none of the fields are bound here.
            return;
        }
        this.target = retailHealthPictureSearchActivity;
        // Each lookup throws if the id is absent from the view tree or the view is not of the
        // given class. The quoted text names the field in that error.
        retailHealthPictureSearchActivity.mPageBack = Utils.findRequiredViewAsType(view, R.id.page_back, "field 'mPageBack'", ImageView.class);
        retailHealthPictureSearchActivity.mTabPage = Utils.findRequiredViewAsType(view, R.id.tab_page, "field 'mTabPage'", PageTab.class);
        retailHealthPictureSearchActivity.mPictureVp = Utils.findRequiredViewAsType(view, R.id.picture_vp, "field 'mPictureVp'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthPictureSearchActivity retailHealthPictureSearchActivity = this.target;
        if (retailHealthPictureSearchActivity != null) {
            this.target = null;
            retailHealthPictureSearchActivity.mPageBack = null;
            retailHealthPictureSearchActivity.mTabPage = null;
            retailHealthPictureSearchActivity.mPictureVp = null;
            return;
        }
        // Calling unbind a second time fails here instead of doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
