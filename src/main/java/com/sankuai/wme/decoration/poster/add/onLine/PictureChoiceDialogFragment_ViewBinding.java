/*
 * Connects PictureChoiceDialogFragment's pager, tab layout and action bar fields to views of its
 * inflated layout, and releases them on unbind. The constructor keeps the fragment as target and
 * looks up each view by id. unbind nulls the three fields and the target, after which another
 * unbind throws.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class PictureChoiceDialogFragment_ViewBinding<T extends PictureChoiceDialogFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("945d662edd1514bfadc56e2c2df421c0");
    }

    @UiThread
    public PictureChoiceDialogFragment_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement, it takes over the constructor and the fields stay
        // unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c01e323715257186a01a9f5ff853c64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c01e323715257186a01a9f5ff853c64");
            return;
        }
        this.target = t;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        t.mPictureViewpager = Utils.findRequiredViewAsType(view, R.id.picture_viewpager, "field 'mPictureViewpager'", ViewPager.class);
        t.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        t.mCommonActionBar = Utils.findRequiredViewAsType(view, R.id.picture_choice_actionbar, "field 'mCommonActionBar'", CommonActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1902d3dfbb1240fc97d66d42548554a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1902d3dfbb1240fc97d66d42548554a0");
            return;
        }
        T t = this.target;
        // A null target means the bindings were already cleared, so the second call fails instead
        // of passing silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mPictureViewpager = null;
        t.mTabLayout = null;
        t.mCommonActionBar = null;
        // Dropping the target releases the fragment from this binder.
        this.target = null;
    }
}
