/*
 * Binds the activity's RecyclerView field to the view with id recycler_images inside a root view,
 * and clears it again on unbind. The one-argument constructor uses the window's decor view as that
 * root. The activity reference doubles as the bound state, so unbind succeeds only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPosterLocalImageSelectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set while bound. Null after unbind, which makes a second unbind throw.
     */
    private AddPosterLocalImageSelectActivity activity;

    @UiThread
    private AddPosterLocalImageSelectActivity_ViewBinding(AddPosterLocalImageSelectActivity addPosterLocalImageSelectActivity) {
        this(addPosterLocalImageSelectActivity, addPosterLocalImageSelectActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{addPosterLocalImageSelectActivity}, this, changeQuickRedirect, false, "fed3cd35c62a031c7fe4a148ac76d393", 6917529027641081856L, new Class[]{AddPosterLocalImageSelectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPosterLocalImageSelectActivity}, this, changeQuickRedirect, false, "fed3cd35c62a031c7fe4a148ac76d393", new Class[]{AddPosterLocalImageSelectActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddPosterLocalImageSelectActivity_ViewBinding(AddPosterLocalImageSelectActivity addPosterLocalImageSelectActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addPosterLocalImageSelectActivity, view}, this, changeQuickRedirect, false, "f44bd3a54ca0f7e0d7b0095286561594", 6917529027641081856L, new Class[]{AddPosterLocalImageSelectActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPosterLocalImageSelectActivity, view}, this, changeQuickRedirect, false, "f44bd3a54ca0f7e0d7b0095286561594", new Class[]{AddPosterLocalImageSelectActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = addPosterLocalImageSelectActivity;
        // findRequiredViewAsType throws when the id is missing or of another type, and the message
        // names 'field mRecyclerImages'.
        addPosterLocalImageSelectActivity.mRecyclerImages = Utils.findRequiredViewAsType(view, R.id.recycler_images, "field 'mRecyclerImages'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75f522facaa9b2d8c38626e9e22f55fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75f522facaa9b2d8c38626e9e22f55fa", new Class[0], Void.TYPE);
            return;
        }
        AddPosterLocalImageSelectActivity addPosterLocalImageSelectActivity = this.activity;
        if (addPosterLocalImageSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        addPosterLocalImageSelectActivity.mRecyclerImages = null;
    }
}
