/*
 * Binds and releases the image grid view of AddSignboardLocalImageSelectActivity. The public
 * constructor finds the RecyclerView with id recycler_images under the given root view, stores it
 * in the activity's mRecyclerImages field and keeps the activity as target. Calling unbind later
 * clears both the field and the target, and a second call is rejected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddSignboardLocalImageSelectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose field was bound; it is set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private AddSignboardLocalImageSelectActivity target;

    @UiThread
    private AddSignboardLocalImageSelectActivity_ViewBinding(AddSignboardLocalImageSelectActivity addSignboardLocalImageSelectActivity) {
        this(addSignboardLocalImageSelectActivity, addSignboardLocalImageSelectActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{addSignboardLocalImageSelectActivity}, this, changeQuickRedirect, false, "2843d7c89ca2ccf9e7639e2129c084e2", 6917529027641081856L, new Class[]{AddSignboardLocalImageSelectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardLocalImageSelectActivity}, this, changeQuickRedirect, false, "2843d7c89ca2ccf9e7639e2129c084e2", new Class[]{AddSignboardLocalImageSelectActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddSignboardLocalImageSelectActivity_ViewBinding(AddSignboardLocalImageSelectActivity addSignboardLocalImageSelectActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addSignboardLocalImageSelectActivity, view}, this, changeQuickRedirect, false, "6fbc6d0d5d67d59de9d8b53f09ace63a", 6917529027641081856L, new Class[]{AddSignboardLocalImageSelectActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardLocalImageSelectActivity, view}, this, changeQuickRedirect, false, "6fbc6d0d5d67d59de9d8b53f09ace63a", new Class[]{AddSignboardLocalImageSelectActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = addSignboardLocalImageSelectActivity;
        // findRequiredViewAsType throws an exception naming the field if no view with this id
        // exists or it is not a RecyclerView, so a mismatched layout surfaces at bind time rather
        // than at first use.
        addSignboardLocalImageSelectActivity.mRecyclerImages = Utils.findRequiredViewAsType(view, R.id.recycler_images, "field 'mRecyclerImages'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c63658eb4c5225fea83659d1c686292", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c63658eb4c5225fea83659d1c686292", new Class[0], Void.TYPE);
            return;
        }
        AddSignboardLocalImageSelectActivity addSignboardLocalImageSelectActivity = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (addSignboardLocalImageSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears the field so the activity no longer holds a reference to the bound view.
        addSignboardLocalImageSelectActivity.mRecyclerImages = null;
    }
}
