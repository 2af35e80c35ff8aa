/*
 * Finds the picture chooser fragment's PageTab header and ViewPager in its inflated view and
 * assigns them to mPictureHeader and mPictureViewpager. unbind later clears both fields. The
 * fragment reference is held from construction until unbind, so unbind can succeed once; a second
 * call throws.
 */
package com.sankuai.meituan.retail.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.wme.tab.PageTab;

import pnf.this_.object.does.not.Exist;

public class RetailPictureChoiceFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null only after unbind, and unbind uses that as its already-cleared marker.
     */
    private RetailPictureChoiceFragment fragment;

    @UiThread
    public RetailPictureChoiceFragment_ViewBinding(RetailPictureChoiceFragment retailPictureChoiceFragment, View view) {
        // A registered patch takes over construction and leaves both fragment fields unassigned.
        if (PatchProxy.isSupport(new Object[]{retailPictureChoiceFragment, view}, this, patchRedirect, false, "65550218c0b3450cc26c6d237719b008", 6917529027641081856L, new Class[]{RetailPictureChoiceFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailPictureChoiceFragment, view}, this, patchRedirect, false, "65550218c0b3450cc26c6d237719b008", new Class[]{RetailPictureChoiceFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.fragment = retailPictureChoiceFragment;
        // Throws, with the field name in the message, if the id is missing or the found view is
        // not of the requested class.
        retailPictureChoiceFragment.mPictureHeader = Utils.findRequiredViewAsType(view, R.id.picture_header, "field 'mPictureHeader'", PageTab.class);
        retailPictureChoiceFragment.mPictureViewpager = Utils.findRequiredViewAsType(view, R.id.picture_viewpager, "field 'mPictureViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9f1f3d49aec7a8dd67b59c049604ddfb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9f1f3d49aec7a8dd67b59c049604ddfb", new Class[0], Void.TYPE);
            return;
        }
        // The reference is read into a local first, so the null check and the field clearing both
        // use the same fragment.
        RetailPictureChoiceFragment retailPictureChoiceFragment = this.fragment;
        if (retailPictureChoiceFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference stops this binding from keeping the fragment reachable and makes
        // any later unbind throw.
        this.fragment = null;
        retailPictureChoiceFragment.mPictureHeader = null;
        retailPictureChoiceFragment.mPictureViewpager = null;
    }
}
