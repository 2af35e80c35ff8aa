/*
 * Binds LocalVideoSelectActivity's single RecyclerView field from a root view and clears it again
 * in unbind. The two-argument constructor does the lookup, and the private one passes the window's
 * decor view as the root. unbind nulls target on its first call, so a second call throws.
 */
package com.sankuai.wme.decoration.specialdecorate;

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

public class LocalVideoSelectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LocalVideoSelectActivity target;

    static {
        Paladin.record(3681899740654014332L);
    }

    /**
     * Delegates first, so the recycler is already bound when the patch check below runs.
     */
    @UiThread
    private LocalVideoSelectActivity_ViewBinding(LocalVideoSelectActivity localVideoSelectActivity) {
        this(localVideoSelectActivity, localVideoSelectActivity.getWindow().getDecorView());
        Object[] objArr = {localVideoSelectActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4703ed60de2bb9cec968da1c8940f40f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4703ed60de2bb9cec968da1c8940f40f");
        }
    }

    /**
     * If PatchProxy takes the call, this returns before setting target and nothing is bound.
     * Otherwise the view with id recycler_images must exist and be a RecyclerView, or
     * findRequiredViewAsType throws.
     */
    @UiThread
    public LocalVideoSelectActivity_ViewBinding(LocalVideoSelectActivity localVideoSelectActivity, View view) {
        Object[] objArr = {localVideoSelectActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88e79a7ca173c930931ffc0f2e241e61", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88e79a7ca173c930931ffc0f2e241e61");
            return;
        }
        this.target = localVideoSelectActivity;
        localVideoSelectActivity.mRecyclerVideos = Utils.findRequiredViewAsType(view, R.id.recycler_images, "field 'mRecyclerVideos'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LocalVideoSelectActivity localVideoSelectActivity = this.target;
        if (localVideoSelectActivity != null) {
            this.target = null;
            localVideoSelectActivity.mRecyclerVideos = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
