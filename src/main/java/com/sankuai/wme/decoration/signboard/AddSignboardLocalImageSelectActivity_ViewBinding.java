/*
 * ButterKnife-style view binding for the signboard picker: it looks up the recycler_images
 * RecyclerView in a source view and stores it in the activity's mRecyclerImages, and unbind clears
 * that field. Each constructor first asks PatchProxy whether a replacement is registered and hands
 * the call to it if so.
 */
package com.sankuai.wme.decoration.signboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddSignboardLocalImageSelectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddSignboardLocalImageSelectActivity target;

    static {
        Paladin.record(8414590781918117823L);
    }

    @UiThread
    private AddSignboardLocalImageSelectActivity_ViewBinding(AddSignboardLocalImageSelectActivity target) {
        // Delegates to the two-argument constructor with the window's decor view, so binding has
        // already happened before the patch check below runs.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support, the call is dispatched through it; unlike the
        // two-argument form, nothing is skipped afterwards.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93967e2b8545250bc2bceb5512e35f10", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93967e2b8545250bc2bceb5512e35f10");
        }
    }

    @UiThread
    public AddSignboardLocalImageSelectActivity_ViewBinding(AddSignboardLocalImageSelectActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd2fde5478bcbaa5ea593ff0d1e2fd4d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd2fde5478bcbaa5ea593ff0d1e2fd4d");
            // Returning here skips the binding, leaving target and mRecyclerImages unset.
            return;
        }
        this.target = target;
        // The lookup is required, so a layout without recycler_images fails at bind time rather
        // than later with a null field.
        target.mRecyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'mRecyclerImages'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSignboardLocalImageSelectActivity target = this.target;
        // Clearing target first makes a second unbind reach the exception below.
        if (target != null) {
            this.target = null;
            target.mRecyclerImages = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
