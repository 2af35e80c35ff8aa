/*
 * Fills PictureChoiceFragment's header and pager fields by looking up a PageTab and a ViewPager
 * under the given root view. unbind sets both fields and the binding's own fragment reference back
 * to null. Both lookups are required, so a layout lacking either id fails during construction. No
 * listeners are attached, so unbind has nothing to detach.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

import pnf.this_.object.does.not.Exist;

public class PictureChoiceFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PictureChoiceFragment fragment;

    @UiThread
    public PictureChoiceFragment_ViewBinding(PictureChoiceFragment pictureChoiceFragment, View view) {
        // When a replacement is registered through changeQuickRedirect, it handles construction
        // and neither field is assigned here.
        if (PatchProxy.isSupport(new Object[]{pictureChoiceFragment, view}, this, changeQuickRedirect, false, "afd991d048a8dc3fb406db4f9ab91c35", 6917529027641081856L, new Class[]{PictureChoiceFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureChoiceFragment, view}, this, changeQuickRedirect, false, "afd991d048a8dc3fb406db4f9ab91c35", new Class[]{PictureChoiceFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.fragment = pictureChoiceFragment;
        // findRequiredViewAsType fails if the id is absent or the view is not of the named class;
        // the quoted text only appears in that error.
        pictureChoiceFragment.mPictureHeader = Utils.findRequiredViewAsType(view, R.id.picture_header, "field 'mPictureHeader'", PageTab.class);
        pictureChoiceFragment.mPictureViewpager = Utils.findRequiredViewAsType(view, R.id.picture_viewpager, "field 'mPictureViewpager'", ViewPager.class);
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16326948f363741097630c9933baf886", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16326948f363741097630c9933baf886", new Class[0], Void.TYPE);
            return;
        }
        PictureChoiceFragment pictureChoiceFragment = this.fragment;
        // The first successful unbind nulls this.fragment below, so any later call throws instead
        // of touching a stale fragment.
        if (pictureChoiceFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the binding reads as already unbound before the fragment's fields are
        // reset.
        this.fragment = null;
        pictureChoiceFragment.mPictureHeader = null;
        pictureChoiceFragment.mPictureViewpager = null;
    }
}
