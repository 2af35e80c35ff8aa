/*
 * Binds the root ViewGroup of the wrapper-change screen onto the activity's mRoot and clears it
 * again on unbind. The constructor finds the view by id inside the given root, and the lookup
 * fails with a message naming the field if the view is absent. unbind nulls both mRoot and target,
 * so a second call throws. In each method, when PatchProxy reports a replacement for it, the call
 * is handed over and the method's own body is skipped.
 */
package com.sankuai.meituan.sladelivery.slawrapperchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SlaChangeWrapperActivity_ViewBinding<T extends SlaChangeWrapperActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;
    static {
        PaladinResolver.register("cce877cb135850fd58e0dff726a9e11e");
    }

    @UiThread
    public SlaChangeWrapperActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f4aa35d22ff16f6b5ad617eeb791a38", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f4aa35d22ff16f6b5ad617eeb791a38");
            return;
        }
        this.target = t;
        // The activity builds its view object on this root right after binding, so the lookup must
        // succeed first.
        t.mRoot = Utils.findRequiredViewAsType(view, R.id.sla_change_wrapper_root, "field 'mRoot'", ViewGroup.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe3a6074876d987ec5a6dc0e047463f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe3a6074876d987ec5a6dc0e047463f8");
        } else if (this.target != null) {
            T t = this.target;
            t.mRoot = null;
            this.target = null;
        } else {
            // Reached on a second unbind, or when the constructor body was skipped and target was
            // never set.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
